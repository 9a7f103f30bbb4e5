/*
 * Callbacks for a home activity: general settings, post reveal, rating, token refresh and
 * subscription update results each arrive as their own model, alongside IView's shared hooks.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ModelGeneralSetting;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;

public interface IHomeActivityView extends IView {
    void onSettingDataSuccess(ModelGeneralSetting settingData);

    void onPostRevealedSuccess(ResponseDefault responseData);

    void onRatingSuccess(ResponseDefault responseDefault);

    void onNewTokenSuccess(ResponseOauthLogin responseOauthLogin);

    void onSubscriptionUpdateSuccess(ResponseDefault responseDefault);
}
