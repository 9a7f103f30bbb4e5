/*
 * OAuth login callbacks: social login data as a String, or a parsed login response.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseOauthLogin;

public interface IOauthView extends IView {
    void onSocialLoginRegister(String data);

    void onOauthSuccess(ResponseOauthLogin responseOauthLogin);
}
