/*
 * Carries the access token a successful log-in returns, read only through its getter.
 */
package com.solvelin.common.entity.login;

/**
 * The server's answer to a log-in: the session token.
 */
public class LoginBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
