/*
 * Single callback receiving the password change result; failures are reported through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface IChangePasswordView extends IView {
    void onChangePassSuccess(ResponseDefault responseDefault);
}
