/*
 * Sign up callbacks for the sign up result, image creation and the mail check.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface ISignUpView extends IView {
    void onSuccess(ResponseDefault responseDefault);

    void onCreateImageSuccess(ResponseDefault responseDefault);

    void onChkMailSuccess(ResponseDefault ressponseData);
}
