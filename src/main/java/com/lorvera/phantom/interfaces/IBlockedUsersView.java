/*
 * Single callback delivering the blocked users list; loading and errors come through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseUserList;

public interface IBlockedUsersView extends IView {
    void onBlockedUsersListSuccess(ResponseUserList responseData);
}
