/*
 * Holds one page of orders: a status code and a data object wrapping a list of order rows, each
 * with customer, service, code, a price and a pet that carries only its profile photo. Compared
 * with the similar SearchResult rows, these add phoneNumber and carry pethoodPirce instead of
 * storePirce and listSummary.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

import java.util.List;

public class OrderListBean implements ResponseBean {

    private String statusCode;
    private DataBean data;

    public String getStatusCode() {
        return statusCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The list may be null as well as empty, so check both before iterating.
         */
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {

            private long medicalOrderId;
            private String nickname;
            private String phoneNumber;
            private String serviceName;
            private String serviceTime;
            private String orderCode;
            /**
             * The price is text, read through getPethoodPirce, spelled as it stands.
             */
            private String pethoodPirce;
            private PetBean pet;

            public long getMedicalOrderId() {
                return medicalOrderId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getServiceName() {
                return serviceName;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getPethoodPirce() {
                return pethoodPirce;
            }

            public PetBean getPet() {
                return pet;
            }

            public static class PetBean {

                /**
                 * The pet of a row holds only its photo.
                 */
                private String profilePhoto;

                public String getProfilePhoto() {
                    return profilePhoto;
                }
            }
        }
    }
}
