/*
 * Single callback receiving the block user result; loading and errors come through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;

public interface IBlockuserView extends IView {
    void onBloackuserSuccess(ResponseDefault responseData);
}
