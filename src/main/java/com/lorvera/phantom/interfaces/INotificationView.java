/*
 * Callbacks for a notification screen: the notification list, sending and read status updates, new
 * users and chat notification results.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseNotification;
import com.lorvera.phantom.model.ResponseUserList;

public interface INotificationView extends IView {
    void onNotificationListSuccess(ResponseNotification responseData);

    void onSendNotification(ResponseDefault responseData);

    void onUpdateReadStatus(ResponseDefault responseData);

    /**
     * New users arrive as a ResponseUserList rather than as a notification model.
     */
    void onNewUsersSuccess(ResponseUserList responseData);

    void onSendChatNotification(ResponseDefault responseDefault);
}
