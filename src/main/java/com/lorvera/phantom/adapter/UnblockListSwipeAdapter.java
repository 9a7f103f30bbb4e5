/*
 * Lists blocked users by their phantom id, each row wrapped in a SwipeRevealLayout whose hidden
 * secondary panel is the unblock action. Tapping the row opens the panel; tapping the revealed
 * panel sends the row's position to the listener and closes the panel again. Removing the user
 * from the list and refreshing the adapter is left to the listener.
 */
package com.lorvera.phantom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowUnblockSwipeBinding;
import com.lorvera.phantom.model.ModelUserInfo;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;

/**
 * @description The UnblockListSwipeAdapter is responsible for populating information
 * related to the list of blocked users.
 * Each row has a swipe layout which displays the unblock button.
 */
public class UnblockListSwipeAdapter extends RecyclerView.Adapter<UnblockListSwipeAdapter.MyViewHolder> {

    private UnblockAdapterClickListener clickListener;

    /**
     * The caller's list is kept as given; getItemCount and onBindViewHolder read it directly, so
     * any change the caller makes must be followed by a notify call.
     */
    private ArrayList<ModelUserInfo> blockedUsersList;

    //Helper for swipe layouts, set to allow only one open at a time
    private final ViewBinderHelper mViewBinderHelper;

    public UnblockListSwipeAdapter(ArrayList<ModelUserInfo> blockedUsersList,
                                   UnblockAdapterClickListener clickListener) {
        this.blockedUsersList = blockedUsersList;
        this.clickListener = clickListener;
        mViewBinderHelper = new ViewBinderHelper();
        mViewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_unblock_swipe, parent, false);
        return new MyViewHolder(binding);
    }



    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //binding has declared and initialized
        final RowUnblockSwipeBinding binding = (RowUnblockSwipeBinding) holder.getBinding();
        final ModelUserInfo modelUserInfo = blockedUsersList.get(position);


        // Shows the id with an "@" prefix, e.g. "@ghost12".
        binding.carNum.setText("@".concat(modelUserInfo.getPhantomId()));


        // A plain tap on the row opens the swipe panel with animation, so the unblock action can
        // be reached without swiping.
        binding.rowClickFram.setOnClickListener(v -> {
            binding.swipeLayout.open(true);
        });
        // position is captured when the row is bound; it is reported to the listener before the
        // panel is closed.
        binding.flSecondary.setOnClickListener(v -> {
            clickListener.onRowSwiped(v, position);
            binding.swipeLayout.close(true);
        });

        // Set on every bind, replacing any listener from the row's previous binding; all three
        // callbacks do nothing.
        binding.swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {

            }

            @Override
            public void onOpened(SwipeRevealLayout view) {

            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return blockedUsersList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();


        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Called when the revealed unblock panel is tapped, with the row's position from bind time.
     */
    public interface UnblockAdapterClickListener {
        void onRowSwiped(View v, int pos);
    }
}
