/*
 * Callbacks for a phone login screen: settings, social login data as a raw String, OAuth login and
 * user profile results, plus IView's loading and error hooks.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;

public interface ILoginPhoneActivityView extends IView {
    void onSettingDataSuccess(ModelGeneralSetting settingData);

    void onSocialLoginRegister(String data);

    void onOauthSuccess(ResponseOauthLogin responseOauthLogin);

    void onUserProfileSuccess(ResponseUserInfo responseUserInfo);
}
