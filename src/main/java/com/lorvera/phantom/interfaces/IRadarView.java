/*
 * Single callback delivering the radar users list as a ResponseUserList.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseUserList;

public interface IRadarView extends IView {
    void onRadarUsersListSuccess(ResponseUserList responseUserList);
}
