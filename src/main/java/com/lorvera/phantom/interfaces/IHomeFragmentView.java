/*
 * Callbacks for a home feed fragment covering the post list, ads, profiles, follows, likes, post
 * deletion, location update, languages, search and new post counts. Each method takes the response
 * of one kind of request, so an implementing screen reacts per request type, and IView adds the
 * loading bar, error messages and Context.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ResponseAdList;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseLanguageList;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;

public interface IHomeFragmentView extends IView {

    void onPostListSuccess(HomePostListModel responseDefault);

    void onFollowUnfollowSuccess(ResponseDefault responseDefault);

    /**
     * Adding a post to the profile yields its own AddChannelPostOnProfileModel rather than a
     * ResponseDefault.
     */
    void onAddPostToProfileSuccess(AddChannelPostOnProfileModel responseDefault);

    void onAdsSuccess(ResponseAdList responseAdList);

    void onUserProfileSuccess(ResponseUserInfo responseUserInfo);

    void onSendMailSuccess(ResponseDefault defaultResponse);

    void onFollowPostSuccess(ResponseDefault defaultResponse);

    void onDeletePostSuccess(ResponseDefault defaultResponse);

    void onLikeUnlikeSuccess(ResponseDefault defaultResponse);

    void onUserLocationUpdateSuccess(ResponseDefault defaultResponse);

    void onLanguageListSuccess(ResponseLanguageList responseLanguageList);

    void onNewTokenSuccess(ResponseOauthLogin responseOauthLogin);

    /**
     * Search results arrive as a ResponseUserList, a list of users rather than posts.
     */
    void onSearchListSuccess(ResponseUserList responseOauthLogin);

    void onNewPostCountSuccess(ResponseDefault responseDefault);

}
