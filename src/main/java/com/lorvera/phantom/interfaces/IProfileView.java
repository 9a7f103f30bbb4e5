/*
 * Callbacks for a profile screen: the profile and setting edits both arrive as ResponseUserInfo,
 * kisses, follow, block and uploads report ResponseDefault, and the kiss, contact and blocked
 * lists have their own models.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseKissList;
import com.lorvera.phantom.model.ResponseUserImage;
import com.lorvera.phantom.model.ResponseUserInfo;
import com.lorvera.phantom.model.ResponseUserList;

public interface IProfileView extends IView {
    void onUserProfileSuccess(ResponseUserInfo responseUserInfo);

    void onEditSetting(ResponseUserInfo responseUserInfo);

    void onSendKissSuccess(ResponseDefault responseDefault);

    void onFollowUnfollowSuccess(ResponseDefault responseDefault);

    void onBlockUnblockSuccess(ResponseDefault responseDefault);

    void onImageUploadSuccess(ResponseDefault responseDefault);

    void onUserKissSuccess(ResponseKissList responseKissList);

    void onUserContactListSuccess(ResponseUserList responseData);

    void onBlockedUsersListSuccess(ResponseUserList responseData);

    /**
     * User image uploads return a ResponseUserImage, unlike onImageUploadSuccess, which gets a
     * ResponseDefault.
     */
    void onUserImageUploadSuccess(ResponseUserImage responseUserImage);
}
