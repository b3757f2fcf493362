/*
 * Holds withdrawal records: unlike the other beans, data is the list itself rather than an object
 * wrapping one. Each record has a name, a numeric amount, and its creation time and status as
 * text.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

import java.util.List;

public class WithDrawListBean implements ResponseBean {

    private String statusCode;
    private List<DataBean> data;

    public String getStatusCode() {
        return statusCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private double amount;
        /**
         * createTimeStr and withdrawStatusStr are text; no numeric time or status code sits beside
         * them.
         */
        private String createTimeStr;
        private String withdrawStatusStr;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getWithdrawStatusStr() {
            return withdrawStatusStr;
        }
    }
}
