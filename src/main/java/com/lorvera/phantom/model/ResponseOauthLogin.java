package com.lorvera.phantom.model;

/**
 * The OAuth token answer of oauth/token and socialLoginchk. The field names are the JSON keys.
 * Calls send it as "Authorization: token_type access_token"; the refresh grant sends
 * refresh_token.
 */
public class ResponseOauthLogin {

    private String token_type;

    private String access_token;

    private String refresh_token;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
