/*
 * Single callback delivering a fetched ad list; loading and errors come through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseAdList;

public interface IAdsView extends IView {
    void onAdsSuccess(ResponseAdList responseAdList);
}
