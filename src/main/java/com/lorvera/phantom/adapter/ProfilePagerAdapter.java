/*
 * Shows a user's pictures as swipeable pages and opens a full-screen zoom pager when one is
 * tapped. instantiateItem inflates fragment_image_holder, loads the URL at that position and wires
 * the tap to openFullScreenImage. That method builds a BottomSheetDialog around
 * ProfilePagerZoomAdapter, over the same URL list and starting at the tapped page. An empty list
 * still yields one page with no image, so the pager shows one page.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.ActivityFullImageBinding;
import com.lorvera.phantom.databinding.FragmentImageHolderBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ProfilePagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> userImages;

    public ProfilePagerAdapter(Context context, ArrayList<String> userImages) {
        this.mContext = context;
        this.userImages = userImages;
    }

    @Override
    public int getCount() {
        // Returns 1 for an empty list so a single placeholder page appears; instantiateItem checks
        // the same condition before indexing the list.
        if (userImages.size() == 0) {
            return 1;
        }
        return userImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FragmentImageHolderBinding imageHolderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_holder, container, false);

        if (userImages.size() == 0) {
            ImageLoadInView.setImageURI(imageHolderBinding.imageView, null);
        } else {
            ImageLoadInView.setProfileLargeSrcUrl(imageHolderBinding.imageView, userImages.get(position));
        }

        imageHolderBinding.imageView.setOnClickListener((v) -> openFullScreenImage(userImages, position));
        container.addView(imageHolderBinding.getRoot());
        return imageHolderBinding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The root of fragment_image_holder must be a ConstraintLayout for this cast to hold.
        container.removeView((ConstraintLayout) object);
    }

    private void openFullScreenImage(ArrayList<String> userImages, int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme);
        ActivityFullImageBinding activityFullImageBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_full_image, null, false);
        // The zoom adapter shares this list and is given the dialog and the pager it will fill.
        ProfilePagerZoomAdapter adapter = new ProfilePagerZoomAdapter(mContext, userImages, bottomSheetDialog, activityFullImageBinding.vpImages);
        activityFullImageBinding.vpImages.setAdapter(adapter);
        // Opens on the page that was tapped.
        activityFullImageBinding.vpImages.setCurrentItem(position);
        // The dot indicator appears only when there are two or more images.
        if (userImages.isEmpty() || userImages.size() == 1) {
            activityFullImageBinding.tlImageIndicator.setVisibility(View.GONE);
        } else {
            activityFullImageBinding.tlImageIndicator.setVisibility(View.VISIBLE);
            activityFullImageBinding.tlImageIndicator.setupWithViewPager(activityFullImageBinding.vpImages);
        }

        // The TabLayout's first child holds the tab views, and each tab gets side margins of 4 in
        // raw pixels.
        for (int i = 0; i < activityFullImageBinding.tlImageIndicator.getTabCount(); i++) {
            View tab = ((ViewGroup) activityFullImageBinding.tlImageIndicator.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(4, 0, 4, 0);
            tab.requestLayout();
        }

        activityFullImageBinding.ivBack.setOnClickListener((v) -> {
            bottomSheetDialog.dismiss();
        });
        // The content must be set before design_bottom_sheet can be found inside the dialog.
        bottomSheetDialog.setContentView(activityFullImageBinding.getRoot());
        //Get the bottomsheet view
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            //Get the behavior of the bottomsheet
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            // With the sheet expanded and the collapsed state skipped, it opens at full height,
            // and a downward drag dismisses it instead of stopping half way.
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        }

        bottomSheetDialog.show();
    }

}
