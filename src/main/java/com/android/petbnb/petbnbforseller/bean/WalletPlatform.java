/*
 * Holds the wallet reply: the current balance and a list of wallet entries, each with a service
 * name, an amount and a creation time. Balance and amounts are doubles, unlike the text prices of
 * the order beans, so display formatting is up to the caller.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

import java.util.List;

public class WalletPlatform implements ResponseBean {

    private String statusCode;
    private DataBean data;

    public String getStatusCode() {
        return statusCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double currentBalance;
        /**
         * May be null; check before iterating.
         */
        private List<WalletDetailsBean> walletDetails;

        public double getCurrentBalance() {
            return currentBalance;
        }

        public List<WalletDetailsBean> getWalletDetails() {
            return walletDetails;
        }

        public static class WalletDetailsBean {

            private String serviceName;
            private double amount;
            private String createTime;

            public String getServiceName() {
                return serviceName;
            }

            public double getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
