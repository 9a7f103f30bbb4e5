/*
 * Backs the full-screen image pager inside the bottom sheet that ProfilePagerAdapter opens. Each
 * page inflates fragment_image_zoom_holder, passes its image view the dialog, the pager and the
 * image count, and loads the URL for that position. An empty list gives one page with no image.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.FragmentImageZoomHolderBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ProfilePagerZoomAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> userImages;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The pager that shows this adapter, passed on to each page's image view.
     */
    private ViewPager viewPager;

    public ProfilePagerZoomAdapter(Context context, ArrayList<String> userImages, BottomSheetDialog bottomSheetDialog, ViewPager viewPager) {
        this.mContext = context;
        this.userImages = userImages;
        this.bottomSheetDialog = bottomSheetDialog;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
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
        FragmentImageZoomHolderBinding imageHolderBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_zoom_holder, container, false);
        // The dialog, pager and count are passed to every page before its image is loaded.
        imageHolderBinding.imageView.setBottomSheetDialog(bottomSheetDialog, viewPager, userImages.size());
        if (userImages.size() == 0) {
            ImageLoadInView.setImageURI(imageHolderBinding.imageView, null);
        } else {
            ImageLoadInView.setProfileLargeSrcUrl(imageHolderBinding.imageView, userImages.get(position));
        }
        container.addView(imageHolderBinding.getRoot());
        return imageHolderBinding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Requires the root of fragment_image_zoom_holder to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

}
