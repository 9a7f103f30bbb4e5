/*
 * Single callback receiving the location update result as a ResponseDefault.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface ILocationUpdateView extends IView {
    void onLocUpdateSuccess(ResponseDefault responseData);
}
