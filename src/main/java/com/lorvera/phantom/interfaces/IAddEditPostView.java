/*
 * Callbacks for an add or edit post screen: results of adding, editing, image upload, post details
 * and token refresh each arrive as a response model, alongside IView's loading and error hooks.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.model.ResponsePostDetails;

public interface IAddEditPostView extends IView {
    void onAddPostSuccess(ResponseDefault responseDefault);

    void onEditPostSuccess(ResponseDefault responseDefault);

    void onImageUploadSuccess(ResponseDefault responseDefault);

    void onNewTokenSuccess(ResponseOauthLogin responseOauthLogin);

    void onPostDetailsSuccess(ResponsePostDetails responseData);
}
