/*
 * Callbacks for a settings screen: setting edits, mail, rating and daily redeem results, with one
 * method serving both logout and delete, told apart by its isLogout flag.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseUserInfo;

public interface ISettingView extends IView {
    void onEditSetting(ResponseUserInfo responseUserInfo);

    void onSendMailSuccess(ResponseDefault defaultResponse);

    void onLogoutDeleteSuccess(ResponseDefault responseData, boolean isLogout);

    void onRatingSuccess(ResponseDefault responseDefault);

    void onDailyRedeemSuccess(ResponseDefault responseDefault);

}
