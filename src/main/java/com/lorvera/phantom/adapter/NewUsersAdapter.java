/*
 * Shows suggested users in a RecyclerView, with one data-bound row per ModelUserInfo.
 * onCreateViewHolder inflates row_new_users into MyViewHolder, and onBindViewHolder casts the
 * binding back to RowNewUsersBinding and fills it from the list entry at that position. Follow and
 * remove taps go back with the row position through NewUsersAdapterClickListener. Taps on the
 * avatar, name or handle open ProfileNewActivity from the host activity. The list is kept by
 * reference, so whoever changes it must notify the adapter.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.databinding.RowNewUsersBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserInfo;

import java.util.ArrayList;

public class NewUsersAdapter extends RecyclerView.Adapter<NewUsersAdapter.MyViewHolder> {

    /**
     * Supplies colors and starts activities; onBindViewHolder casts it to HomeActivity, so it must
     * be one.
     */
    private Context mActivity;
    private ArrayList<ModelUserInfo> usersList;
    private NewUsersAdapterClickListener clickListener;

    public NewUsersAdapter(Context mActivity, ArrayList<ModelUserInfo> usersList, NewUsersAdapterClickListener clickListener) {
        this.mActivity = mActivity;
        this.usersList = usersList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_new_users, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowNewUsersBinding binding = (RowNewUsersBinding) holder.getBinding();
        ModelUserInfo modelUserInfo = usersList.get(position);
        // Null and empty thumbnail URLs both go through as an empty string, so the loader is
        // called on every bind and never with null.
        if (modelUserInfo.getProfileThumbPic() != null && !modelUserInfo.getProfileThumbPic().isEmpty()) {
            ImageLoadInView.setProfileSrcUrl(binding.civUser, modelUserInfo.getProfileThumbPic());
        } else {
            ImageLoadInView.setProfileSrcUrl(binding.civUser, "");
        }

        binding.tvUserName.setText(modelUserInfo.getFirstName());
        // The handle is shown with a leading @, so id abc becomes @abc.
        binding.tvUserId.setText("@".concat(modelUserInfo.getPhantomId()));

        // Both branches set background, text and color, because rows are recycled and any property
        // left unset would carry over from the previous user.
        if (modelUserInfo.isMeFollowingOther()) {
            binding.tvFollow.setBackgroundResource(R.drawable.rectangle_solid_white_stroke_purple_rounded_4);
            binding.tvFollow.setText(R.string.text_added);
            binding.tvFollow.setTextColor(mActivity.getResources().getColor(R.color.color_BD10E0));
        } else {
            binding.tvFollow.setBackgroundResource(R.drawable.rectangle_solid_purple_rounded_4);
            binding.tvFollow.setText(R.string.text_add);
            binding.tvFollow.setTextColor(mActivity.getResources().getColor(R.color.colorWhite));
        }
        // Listeners receive the position captured at bind time and decide themselves what to do
        // with that list entry.
        binding.tvFollow.setOnClickListener((v) -> clickListener.onFollowButtonClicked(v, position));
        binding.ivRemove.setOnClickListener((v) -> clickListener.onRemoveButtonClicked(v, position));
        // Each of the three profile taps starts ProfileNewActivity with the user's id under
        // user_id, using startActivityForResult with request code 1011 so the result returns to
        // HomeActivity.
        binding.civUser.setOnClickListener((v) -> {
            Intent intent = new Intent(mActivity, ProfileNewActivity.class);
            intent.putExtra("user_id", modelUserInfo.getId());
            ((HomeActivity) mActivity).startActivityForResult(intent, 1011);
        });
        binding.tvUserId.setOnClickListener((v) -> {
            Intent intent = new Intent(mActivity, ProfileNewActivity.class);
            intent.putExtra("user_id", modelUserInfo.getId());
            ((HomeActivity) mActivity).startActivityForResult(intent, 1011);
        });
        binding.tvUserName.setOnClickListener((v) -> {
            Intent intent = new Intent(mActivity, ProfileNewActivity.class);
            intent.putExtra("user_id", modelUserInfo.getId());
            ((HomeActivity) mActivity).startActivityForResult(intent, 1011);
        });
    }

    @Override
    public int getItemCount() {
        return usersList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Flushes pending binding work straight after inflation.
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Implemented by the host; position indexes the list given to the constructor.
     */
    public interface NewUsersAdapterClickListener {
        void onFollowButtonClicked(View view, int position);

        void onRemoveButtonClicked(View view, int position);
    }
}
