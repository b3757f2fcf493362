/*
 * Holds the full detail of one order: a status code and a data object with the order's own fields
 * plus four nested parts, the chosen solution with its two prices, the pet, the price breakdown by
 * category, and a list of suitable hospitals. Every part is read through getters only, so a part
 * absent from the reply stays null and must be checked before getters are chained onto it. Dates,
 * times and all prices arrive as text, so any formatting or arithmetic on them starts with
 * parsing.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

import java.util.List;

public class OrderDetailBean implements ResponseBean {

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
         * orderId is a long, like petId below; orderType and orderStatus are int codes whose
         * meanings this class does not define.
         */
        private long orderId;
        private int orderType;
        private int orderStatus;
        private String orderSummary;
        private String orderCode;
        /**
         * startDate, endDate and paidTimeStr are kept as text; nothing here parses them.
         */
        private String startDate;
        private String endDate;
        private String userPhoneNumber;
        private String paidTimeStr;
        private String tips;
        /**
         * Each of these four can be null; for example getPriceRelated().getCategories().get(0)
         * needs priceRelated and categories both non-null and at least one category in the list.
         */
        private SolutionSummaryBean solutionSummary;
        private PetBean pet;
        private PriceRelatedBean priceRelated;
        private List<SuitHospitalsBean> suitHospitals;

        public long getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderSummary() {
            return orderSummary;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public String getPaidTimeStr() {
            return paidTimeStr;
        }

        public String getTips() {
            return tips;
        }

        public SolutionSummaryBean getSolutionSummary() {
            return solutionSummary;
        }

        public PetBean getPet() {
            return pet;
        }

        public PriceRelatedBean getPriceRelated() {
            return priceRelated;
        }

        public List<SuitHospitalsBean> getSuitHospitals() {
            return suitHospitals;
        }

        public static class SolutionSummaryBean {

            private String img;
            private String name;
            /**
             * The solution's prices sit in their own object, so getPrice can be null even when
             * name and img are set.
             */
            private PriceBean price;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public PriceBean getPrice() {
                return price;
            }

            public static class PriceBean {

                /**
                 * Two prices kept side by side as text, one for the store and one named pethood;
                 * neither is computed from the other here.
                 */
                private String storePrice;
                private String pethoodPrice;

                public String getStorePrice() {
                    return storePrice;
                }

                public String getPethoodPrice() {
                    return pethoodPrice;
                }
            }
        }

        public static class PetBean {

            private long petId;
            private String name;
            private String profilePhoto;
            private int type;
            private int breed;
            private int sex;
            /**
             * vaccineCheck and identificationCheck are int codes, not booleans; this class gives
             * their values no meaning.
             */
            private int vaccineCheck;
            private int identificationCheck;

            public long getPetId() {
                return petId;
            }

            public String getName() {
                return name;
            }

            public String getProfilePhoto() {
                return profilePhoto;
            }

            public int getType() {
                return type;
            }

            public int getBreed() {
                return breed;
            }

            public int getSex() {
                return sex;
            }

            public int getVaccineCheck() {
                return vaccineCheck;
            }

            public int getIdentificationCheck() {
                return identificationCheck;
            }
        }

        public static class PriceRelatedBean {

            /**
             * fosterPrice is text and separate from the category items; nothing here adds the
             * items up into it.
             */
            private String fosterPrice;
            private List<CategoriesBean> categories;

            public String getFosterPrice() {
                return fosterPrice;
            }

            public List<CategoriesBean> getCategories() {
                return categories;
            }

            public static class CategoriesBean {

                /**
                 * Each category groups its items under a title with an int type; the items list
                 * may be null or empty.
                 */
                private int type;
                private String title;
                private List<ItemsBean> items;

                public int getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public static class ItemsBean {

                    /**
                     * One priced line inside a category, with the price kept as text.
                     */
                    private String name;
                    private String price;

                    public String getName() {
                        return name;
                    }

                    public String getPrice() {
                        return price;
                    }
                }
            }
        }

        public static class SuitHospitalsBean {

            /**
             * Display data for one hospital: logo, name and address, all text.
             */
            private String logo;
            private String hospitalName;
            private String address;

            public String getLogo() {
                return logo;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
