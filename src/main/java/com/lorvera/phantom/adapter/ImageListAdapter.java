/*
 * Shows a post's images as a row of large thumbnails, and a tap on any of them opens a full-height
 * bottom sheet with a swipeable, zoomable pager. A tap gathers every image URL in the list and
 * hands it to openFullScreenImage together with the tapped index, so the pager opens on that
 * image. The sheet's tab indicator appears only when there is more than one image, and the back
 * button dismisses the dialog.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.ActivityFullImageBinding;
import com.lorvera.phantom.databinding.RowImageListBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserImage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.MyViewHolder> {

    private ArrayList<ModelUserImage> images;
    /**
     * Index of the parent feed post these images belong to, as passed by HomeViewAdapter.
     */
    private int postPosition;
    private Context mActivity;

    public ImageListAdapter(ArrayList<ModelUserImage> images, int postPosition, Context mActivity) {
        this.images = images;
        this.postPosition = postPosition;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates from the stored context rather than the parent's.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.row_image_list, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowImageListBinding binding = (RowImageListBinding) holder.getBinding();

        ModelUserImage modelImages = images.get(position);
        ImageLoadInView.setProfileLargeSrcUrl(binding.ivImage, modelImages.getImage());
        // The URL list is rebuilt at tap time from the adapter's current images, so it matches
        // what the list holds at that moment.
        binding.ivImage.setOnClickListener(view -> {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (ModelUserImage userImage : images) {
                stringArrayList.add(userImage.getImage());
            }
            openFullScreenImage(stringArrayList, position);
        });
    }


    @Override
    public int getItemCount() {
        return images.size();
    }


    /**
     * The dialog is passed into the pager adapter along with the pager.
     */
    private void openFullScreenImage(ArrayList<String> imageList, int currentPos) {

        BottomSheetDialog dialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);

        ActivityFullImageBinding fullImageBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.activity_full_image, null, false);

        ProfilePagerZoomAdapter adapter = new ProfilePagerZoomAdapter(mActivity,imageList,dialog,fullImageBinding.vpImages);

        fullImageBinding.vpImages.setAdapter(adapter);
        // Opens the pager on the image that was tapped instead of the first one.
        fullImageBinding.vpImages.setCurrentItem(currentPos);

        // With zero or one image there is nothing to page between, so the indicator stays hidden.
        if (imageList.isEmpty() || imageList.size() == 1) {
            fullImageBinding.tlImageIndicator.setVisibility(View.GONE);
        } else {
            fullImageBinding.tlImageIndicator.setVisibility(View.VISIBLE);
            fullImageBinding.tlImageIndicator.setupWithViewPager(fullImageBinding.vpImages);
        }

        // The TabLayout's first child is the strip holding the tab views, and each tab gets
        // 4-pixel side margins so the indicator dots are spaced apart.
        for (int i = 0; i < fullImageBinding.tlImageIndicator.getTabCount(); i++) {
            View tab = ((ViewGroup) fullImageBinding.tlImageIndicator.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(4, 0, 4, 0);
            tab.requestLayout();
        }

        fullImageBinding.ivBack.setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(fullImageBinding.getRoot());

        // Looks up the Material bottom-sheet container inside the dialog so its behavior can be
        // set.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Opens the sheet fully expanded, and skipping the collapsed state means a drag down
            // dismisses it instead of stopping halfway.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        }

        dialog.show();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public MyViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
