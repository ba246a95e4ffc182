/*
 * Holds the user's id and nested account details, read through getters only.
 */
package com.solvelin.common.entity.login;

/**
 * The logged-in user's profile as the server sends it. UserManager keeps it as JSON.
 */
public class UserInfoBean {
    private String userId;
    private UserInfo userInfo;

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Account details; null when the server has no profile for the token.
     */
    public static class UserInfo {
        /**
         * These fields have no accessors, so only code that converts the whole object, such as its
         * JSON form, sees them.
         */
        private String account;
        private String email;
        private String countryCode;
    }
}
