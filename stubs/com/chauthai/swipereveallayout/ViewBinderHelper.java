// Stand-in for the SwipeRevealLayout library's ViewBinderHelper (see SwipeRevealLayout); the app
// never binds a layout to it, so it has nothing to do.
package com.chauthai.swipereveallayout;

public class ViewBinderHelper {

    public void setOpenOnlyOne(boolean openOnlyOne) {
    }
}
