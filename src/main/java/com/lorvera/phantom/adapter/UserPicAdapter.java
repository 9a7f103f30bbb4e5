/*
 * Shows editable picture slots. Each slot displays a local image Uri if it has one, else a remote
 * image URL, else stays blank with its delete icon hidden. Taps go to the supplied listener: a tap
 * on the picture asks to replace or add, and a tap on the delete icon asks to delete. Both use the
 * position captured at bind.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowAddPictureBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserImage;

import java.util.ArrayList;

public class UserPicAdapter extends RecyclerView.Adapter<UserPicAdapter.MyViewHolder> {

    private ArrayList<ModelUserImage> imageList;
    private Context mActivity;
    private UserPicAdapterClickListener clickListener;

    public UserPicAdapter(ArrayList<ModelUserImage> imageList, Context mActivity,
                          UserPicAdapterClickListener clickListener) {
        this.imageList = imageList;
        this.mActivity = mActivity;
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_add_picture, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final RowAddPictureBinding binding = (RowAddPictureBinding) holder.getBinding();
        // A local Uri takes priority over a remote URL when both are set.
        Uri imageUri = imageList.get(position).getImageUri();
        String image = imageList.get(position).getImage();

        if (imageUri != null) {
            ImageLoadInView.setImageURI(binding.ivAddPicture, imageUri);
            binding.ivDeletePicture.setVisibility(View.VISIBLE);
        }
        else if (image != null) {
            ImageLoadInView.setProfileLargeSrcUrl(binding.ivAddPicture, image);
            binding.ivDeletePicture.setVisibility(View.VISIBLE);
        }
        else {
            // Clearing the drawable stops a recycled view from showing a previous slot's picture.
            binding.ivAddPicture.setImageDrawable(null);
            binding.ivDeletePicture.setVisibility(View.GONE);
        }

        // Only a slot with a local Uri asks to replace. A slot showing just a remote image and an
        // empty slot both call addImage.
        binding.ivAddPicture.setOnClickListener(view -> {
            if (imageUri != null)
                clickListener.replaceImage(view, position);
            else
                clickListener.addImage(view);
        });

        // Shown only for slots holding a picture, and it reports the position this slot had when
        // bound.
        binding.ivDeletePicture.setOnClickListener(view -> clickListener.deleteImage(view, position));
    }

    @Override
    public int getItemCount() {

        // imageList must be non-null. Entries with neither a Uri nor a URL still count and show as
        // blank slots.
        return imageList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public interface UserPicAdapterClickListener {
        void addImage(View view);

        void replaceImage(View view, int position);

        void deleteImage(View view, int position);
    }
}
