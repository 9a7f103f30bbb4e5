/*
 * Callbacks for a chat screen covering messages, recent users, chat detail, image upload, online
 * status, notifications and a user chat list, with loading and errors through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseChatMessages;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;

public interface IChatView extends IView {
    void onChatMessagesSuccess(ResponseChatMessages responseData);

    void onRecentUsersListSuccess(ResponseUserList responseData);

    void onChatDetailSuccess(ResponseUserInfo responseDefault);

    void onUploadImageSuccess(ResponseDefault responseDefault);

    /**
     * Online statuses come back as a ResponseUserList, the same type as the recent users and
     * onUsreChatListData results.
     */
    void onUsersOnlineStatusSuccess(ResponseUserList responseDefault);

    void onChatNotifySuccess(ResponseDefault responseDefault);

    void onUsreChatListData(ResponseUserList responseDefault);
}
