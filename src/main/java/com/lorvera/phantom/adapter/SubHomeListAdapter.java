/*
 * Binds a list of ModelUserImage entries into row_new_home rows, each showing the image, a heart
 * reflecting its liked state and its like count. A tap on the like area goes to the listener with
 * the enclosing post's index, the requested new state and the image's index; the adapter does not
 * change the data itself. A tap on the image gathers every image URL in the list and opens a
 * full-screen bottom sheet pager on the tapped one.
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
import com.lorvera.phantom.databinding.RowNewHomeBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserImage;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * @description This adapter is used to show posted images pager of home screen. In which images has been pass in model list.
 */
public class SubHomeListAdapter extends RecyclerView.Adapter<SubHomeListAdapter.MyViewHolder> {

    private SubHomeListAdapterClickListener clickListener;
    private ArrayList<ModelUserImage> images;
    private Context mActivity;
    /**
     * Index of the enclosing post in the outer list, passed unchanged to every like callback so
     * the listener can tell which post this image belongs to.
     */
    private int postPosition;

    public SubHomeListAdapter(ArrayList<ModelUserImage> images, int postPosition, Context mActivity, SubHomeListAdapterClickListener clickListener) {
        this.images = images;
        this.postPosition = postPosition;
        this.mActivity = mActivity;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with mActivity's inflater rather than the parent's context, so the rows take
        // the theme of the context given to the constructor.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.row_new_home, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final RowNewHomeBinding binding = (RowNewHomeBinding) holder.getBinding();
        final ModelUserImage image = images.get(position);
        ImageLoadInView.setProfileLargeSrcUrl(binding.ivImage, image.getImage());
        if (image.isLike()) binding.ivLike.setImageResource(R.drawable.fav_heart_select);
        else binding.ivLike.setImageResource(R.drawable.fav_heart_unselect);
        binding.tvLikeCount.setText(String.valueOf(image.getTotalLikes()));
        // Sends the opposite of the current state: a liked image asks for false (unlike), an
        // unliked one for true. The icon and count only change once the listener updates the model
        // and the row is rebound. Example: image 2 of post 5, already liked, gives
        // onLikeButtonClicked(view, 5, false, 2).
        binding.llLike.setOnClickListener(view -> {
            if (image.isLike()) clickListener.onLikeButtonClicked(view, postPosition, false, position);
            else clickListener.onLikeButtonClicked(view, postPosition, true, position);
        });
        // The URL list is built at tap time from the whole images list, and position is the row's
        // index from bind time, so the pager opens on the same image that was tapped.
        binding.ivImage.setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<>();
            for (ModelUserImage image1 : images) {
                list.add(image1.getImage());
            }

            openFullScreenImage(list, position);

        });

    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * @description Set up binding with view holder object
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs pending bindings once at creation; later data is set directly on the views in
            // onBindViewHolder.
            binding.executePendingBindings();


        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * @description Callback for like button clicks on a posted image
     */
    public interface SubHomeListAdapterClickListener {
        /**
         * isClickOnFavorite is the requested state (true to like); childPosition is the image's
         * index within the post given by postPosition.
         */
        void onLikeButtonClicked(View view, int postPosition, boolean isClickOnFavorite, int childPosition);
    }


    /*
    this method with call when user click on post image and open bottomsheet dialog for full screen and zoom image view.
     */
    private void openFullScreenImage(ArrayList<String> list, int position) {
        //Create the object of Bottom Sheet Dialog for showing the dialog
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity, R.style.CustomBottomSheetDialogTheme);
        //Binding the view of Bottom Sheet Dialog
        ActivityFullImageBinding mBottomSheetBinding = (ActivityFullImageBinding) DataBindingUtil
                .inflate(LayoutInflater.from(mActivity), R.layout.activity_full_image, null, false);
        // The pager adapter also gets the dialog and the pager it will be shown in.
        ProfilePagerZoomAdapter userAvatarZoomAdapter = new ProfilePagerZoomAdapter(mActivity,
                list, mBottomSheetDialog, mBottomSheetBinding.vpImages);
        mBottomSheetBinding.vpImages.setAdapter(userAvatarZoomAdapter);
        // Set after setAdapter so the requested page exists in the adapter.
        mBottomSheetBinding.vpImages.setCurrentItem(position);
        // The tab indicator is wired to the pager only for two or more images; with zero or one it
        // is hidden.
        if (list.isEmpty() || list.size() == 1) {
            mBottomSheetBinding.tlImageIndicator.setVisibility(View.GONE);
        } else {
            mBottomSheetBinding.tlImageIndicator.setVisibility(View.VISIBLE);
            mBottomSheetBinding.tlImageIndicator.setupWithViewPager(mBottomSheetBinding.vpImages);
        }
        // Reaches into the TabLayout's first child, the strip holding the tab views, and gives
        // each tab 4 px left and right margins; setMargins takes raw pixels, not dp.
        for (int i = 0; i < mBottomSheetBinding.tlImageIndicator.getTabCount(); i++) {
            View tab = ((ViewGroup) mBottomSheetBinding.tlImageIndicator.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(4, 0, 4, 0);
            tab.requestLayout();
        }
        mBottomSheetBinding.ivBack.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.setContentView(mBottomSheetBinding.getRoot());
        // The sheet container is only found after setContentView. Expanding it and skipping the
        // collapsed state makes the sheet open at full height and close in one step when dragged
        // down.
        FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            //Set skip collapsed to true make sure that the BottomSheetDialog won't go to the STATE_COLLAPSED
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
        }
        mBottomSheetDialog.show();

    }
}
