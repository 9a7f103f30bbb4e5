/*
 * Single callback receiving the online status change result as a ResponseDefault.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface IChangeOnlineStatusView extends IView {
    void onChangeOnlineStatusSuccess(ResponseDefault responseDefault);
}
