/*
 * Single callback receiving the telephone update result as a ResponseDefault.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface IUpdateTelephoneView extends IView {
    void onUpdateTelephoneSuccess(ResponseDefault responseDefault);
}
