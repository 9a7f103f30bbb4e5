/*
 * Renders users as rows with picture, first and last name and handle, and forwards taps to a
 * listener that opens either a profile or a chat. Each bind compares the row's user id with the
 * logged-in user's id from SessionManager. For that user the send icon is hidden and no chat
 * listener is attached. Holders wrap a data binding inflated from the row layout, which is cast
 * back to the generated row binding when bound.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowFollowingFollowerBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.storage.SessionManager;

import java.util.ArrayList;

public class FollowingFollowerAdapter extends RecyclerView.Adapter<FollowingFollowerAdapter.MyViewHolder> {

    //Interfaces
    public interface FollowingAdapterClickListener{
        void onProfileRedirection(View view, int position);
        void onChatRedirection(View view, int position);
    }

    //Allocate Objects
    private FollowingAdapterClickListener clickListener;

    /**
     * Users in display order. getItemCount and every bind read this list directly, so it must not
     * change without the adapter being told.
     */
    private ArrayList<ModelUserInfo> usersList;
    private Context mActivity;

    public FollowingFollowerAdapter(ArrayList<ModelUserInfo> usersList, Context mActivity, FollowingAdapterClickListener clickListener) {
        this.usersList = usersList;
        this.mActivity = mActivity;
        this.clickListener = clickListener;
    }

    @Override
    public FollowingFollowerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_following_follower, parent, false);
        return new FollowingFollowerAdapter.MyViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(FollowingFollowerAdapter.MyViewHolder holder, int position) {
        RowFollowingFollowerBinding binding = (RowFollowingFollowerBinding) holder.getBinding();

        //Model Object
        ModelUserInfo userInfo = usersList.get(position);

        //Check if the user info matches with the current logged in user
        if (userInfo.getId() != SessionManager.getUserInfo(mActivity).getId()){
            binding.ivSend.setVisibility(View.VISIBLE);
        }else {
            binding.ivSend.setVisibility(View.GONE);
        }

        //Load Image in a circular imageview
        if (userInfo.getProfileThumbPic() != null && !userInfo.getProfileThumbPic().isEmpty()){
            ImageLoadInView.setProfileSrcUrl(binding.civUserImage, userInfo.getProfileThumbPic());
        }else {
            binding.civUserImage.setImageResource(R.drawable.default_user_image);
        }

        //Set first name last name and user name
        binding.tvFirstName.setText(userInfo.getFirstName());
        // A space goes before the last name and an @ before the handle. concat needs both getters
        // to return non-null strings.
        binding.tvLastName.setText(" ".concat(userInfo.getLastName()));
        binding.tvUserName.setText("@".concat(userInfo.getPhantomId()));

        //Profile Redirection
        binding.civUserImage.setOnClickListener(view -> clickListener.onProfileRedirection(view, position));
        binding.llUserName.setOnClickListener(view -> clickListener.onProfileRedirection(view, position));

        //Chat Redirection
        if (userInfo.getId() != SessionManager.getUserInfo(mActivity).getId()){
            binding.ivSend.setOnClickListener(view -> clickListener.onChatRedirection(view, position));
        }
    }

    @Override
    public int getItemCount() {
        return usersList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            viewDataBinding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
