/*
 * Single callback receiving the forgot password request result; errors come through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface IForgotPasswordView extends IView {
    void onForgotPasswordSuccess(ResponseDefault responseDefault);
}
