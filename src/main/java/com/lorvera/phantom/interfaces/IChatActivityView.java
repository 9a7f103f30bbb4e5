/*
 * Callbacks for a chat activity: profile loading, kisses, follow and block toggles, mail, read
 * status and chat notifications each report a result model, while IView supplies loading, errors
 * and Context.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;

public interface IChatActivityView extends IView {
    void onUserProfileSuccess(ResponseUserInfo responseUserInfo);

    void onSendKissSuccess(ResponseDefault responseDefault);

    void onFollowUnfollowSuccess(ResponseDefault responseDefault);

    void onBlockUnblockSuccess(ResponseDefault responseDefault);

    void onSendMailSuccess(ResponseDefault responseDefault);

    void onUpdateReadStatus(ResponseDefault responseData);

    void onSendChatNotification(ResponseDefault responseDefault);

    /**
     * Receives the new token as a ResponseOauthLogin, unlike the ResponseDefault results of the
     * other actions.
     */
    void onNewTokenSuccess(ResponseOauthLogin responseOauthLogin);
}
