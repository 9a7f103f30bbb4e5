/*
 * Callbacks for post screens, covering home and plain post lists, creating, editing and deleting
 * posts, details, likes on posts and images, comments, following posts, new post counts and user
 * lists. Most actions report a ResponseDefault, while lists and details have their own models, and
 * IView adds loading, error and Context hooks.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.AddChannelPostOnProfileModel;
import com.lorvera.phantom.model.HomePostListModel;
import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponsePostDetails;
import com.lorvera.phantom.model.ResponsePostList;
import com.lorvera.phantom.model.ResponseUserList;

public interface IPostView extends IView {
    /**
     * Home feed lists use HomePostListModel, distinct from the ResponsePostList given to
     * onPostListSuccess.
     */
    void onHomePostListSuccess(HomePostListModel responseDefault);

    void onPostListSuccess(ResponsePostList responseData);

    void onAddPostSuccess(ResponseDefault responseDefault);

    void onEditPostSuccess(ResponseDefault responseDefault);

    void onDeletePostSuccess(ResponseDefault responseDefault);

    void onPostDetailsSuccess(ResponsePostDetails responseData);

    void onLikeUnlikeSuccess(ResponseDefault responseDefault);

    void onAddChannelPostSuccess(AddChannelPostOnProfileModel responseDefault);

    void onAddCommentSuccess(ResponseDefault responseDefault);

    void onEditCommentSuccess(ResponseDefault responseDefault);

    void onDeleteCommentSuccess(ResponseDefault responseDefault);

    void onFollowPostSuccess(ResponseDefault responseDefault);

    void onLikeUnlikeImageSuccess(ResponseDefault responseDefault);

    void onNewPostCountSuccess(ResponseDefault responseDefault);

    void onUsersListSuccess(ResponseUserList responseData);
}
