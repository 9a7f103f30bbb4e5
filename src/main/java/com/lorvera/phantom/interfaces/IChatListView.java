/*
 * Callbacks for a recent chats list: the user list, follow or unfollow results and new token
 * responses each arrive through their own method.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserList;

public interface IChatListView extends IView {
    void onRecentUsersListSuccess(ResponseUserList responseData);

    void onFollowUnfollowSuccess(ResponseDefault responseDefault);

    void onNewTokenSuccess(ResponseOauthLogin responseOauthLogin);
}
