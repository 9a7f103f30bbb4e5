/*
 * Single callback receiving the unread count response as a ResponseDefault.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface ITotalUnreadcountView extends IView {
    void onUnreadCount(ResponseDefault responseDefault);
}
