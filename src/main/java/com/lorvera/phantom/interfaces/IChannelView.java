/*
 * Single callback delivering the channel list response; loading and errors come through IView.
 */
package com.lorvera.phantom.interfaces;

import com.lorvera.phantom.model.ResponseChannelList;

public interface IChannelView extends IView {
    void onChannelListSuccess(ResponseChannelList responseChannelList);
}
