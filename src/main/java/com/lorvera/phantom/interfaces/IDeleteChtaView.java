/*
 * Single callback receiving the delete chat result as a ResponseDefault.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface IDeleteChtaView extends IView {
    void onDeleteChat(ResponseDefault responseDefault);
}
