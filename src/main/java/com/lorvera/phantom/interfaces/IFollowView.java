/*
 * Single callback delivering a user list; loading and errors come through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseUserList;

public interface IFollowView extends IView {
    void onListSuccess(ResponseUserList responseData);
}
