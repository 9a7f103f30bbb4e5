/*
 * Single callback delivering the find friends list as a ResponseFindFriends.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseFindFriends;

public interface IFindFriendsView extends IView {
    void onFindFriendsListSuccess(ResponseFindFriends responseFindFriends);
}
