/*
 * Callbacks for the subscription result and the post revealed result, both ResponseDefault.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface ISubscribeView extends IView {
    void onSubscriptionSuccess(ResponseDefault responseDefault);

    void onPostRevealedSuccess(ResponseDefault responseData);

}
