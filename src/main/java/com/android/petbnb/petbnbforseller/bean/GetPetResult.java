/*
 * Holds the reply for one pet's profile: a status code and a data object wrapping the pet. Fields
 * have no setters, so one left unfilled keeps Java's default: null for text and objects, 0 for
 * numbers, false for flags.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

public class GetPetResult implements ResponseBean {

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
         * Callers should check getPet for null before reading any of the pet's fields.
         */
        private PetBean pet;

        public PetBean getPet() {
            return pet;
        }

        public static class PetBean {

            /**
             * photos is a single string, not a list.
             */
            private String name;
            private String photos;
            private String introduction;
            /**
             * type, breed, sex and bodyType are numeric codes; this class holds no table for what
             * each number means.
             */
            private int type;
            private int breed;
            private int sex;
            private String birthday;
            private int bodyType;
            /**
             * Declared Object, so the runtime type of weight depends on how the reply is parsed;
             * check it with instanceof before use.
             */
            private Object weight;
            /**
             * These four flags read false whenever they are not filled.
             */
            private boolean birthControl;
            private boolean insectRepel;
            private boolean DHPP;
            private boolean rabiesVaccine;

            public String getName() {
                return name;
            }

            public String getPhotos() {
                return photos;
            }

            public String getIntroduction() {
                return introduction;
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

            public String getBirthday() {
                return birthday;
            }

            public int getBodyType() {
                return bodyType;
            }

            public Object getWeight() {
                return weight;
            }

            public boolean isBirthControl() {
                return birthControl;
            }

            public boolean isInsectRepel() {
                return insectRepel;
            }

            public boolean isDHPP() {
                return DHPP;
            }

            public boolean isRabiesVaccine() {
                return rabiesVaccine;
            }
        }
    }
}
