/*
 * Callbacks for search results as a post list and for the add user seen result.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseDefault;
import com.lorvera.phantom.model.ResponsePostList;

public interface ISearchView extends IView {
    void onSearchListSuccess(ResponsePostList responseData);

    void onAddUserSeenSuccess(ResponseDefault responseData);
}
