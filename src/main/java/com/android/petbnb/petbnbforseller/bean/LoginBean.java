/*
 * Holds the login reply: status code, message, and the session data that LoginPresenter copies
 * field by field into Sputils after a 10002 status.
 */
package com.android.petbnb.petbnbforseller.bean;

import com.android.petbnb.petbnbforseller.base.ResponseBean;

public class LoginBean implements ResponseBean {

    private String statusCode;
    private String message;
    /**
     * Null data on a 10002 reply makes LoginPresenter show the server-error toast and save
     * nothing.
     */
    private DataBean data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * userId and token are text; role and hospitalId are ints, saved as they arrive.
         */
        private String userId;
        private String userName;
        private String avatar;
        private String token;
        private int role;
        private int hospitalId;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getToken() {
            return token;
        }

        public int getRole() {
            return role;
        }

        public int getHospitalId() {
            return hospitalId;
        }
    }
}
