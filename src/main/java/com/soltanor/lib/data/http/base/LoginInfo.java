package com.soltanor.lib.data.http.base;

/**
 * OAuth2 token reply of oauth/oauth/token; on a rejected login only error and error_description
 * are set.
 */
public class LoginInfo {

    private String access_token;
    private String token_type;
    private Long expires_in;
    private String scope;
    private String error;
    private String error_description;

    public String getAccess_token() {
        return access_token;
    }

    public Long getExpires_in() {
        return expires_in;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
