/*
 * Callbacks for settings changes: notification updates, the language list, adding a language and
 * sending email verification, each reporting one response model.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;

public interface ISettingsView extends IView {
    void onUpdateNotificationSuccess(ResponseDefault responseDefault);

    void onLanguageListSuccess(ResponseLanguageList responseLanguageList);

    void onLanguageAddSuccess(ResponseDefault responseDefault);

    void onSendEmailVerificationSuccess(ResponseDefault responseDefault);
}
