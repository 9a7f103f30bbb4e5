/*
 * Renders a chat list in which each row is either a horizontal strip of recently active users or
 * one conversation with avatar, name, presence dot, last message, unread badge and local time.
 * onBindViewHolder picks the mode per row by whether the item carries a non-empty recent-users
 * list. In strip mode it builds a fresh NewUsersAdapter and keeps it in a field, so that
 * updateRecentUsersList and updateNewUserAdapter can notify it later. Every user action (follow,
 * remove, delete, open chat) goes to the listener given at construction, identified by a position.
 */
package com.lorvera.phantom.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.R;
import com.lorvera.phantom.databinding.RowMessageSwipeBinding;
import com.lorvera.phantom.extras.ImageLoadInView;
import com.lorvera.phantom.model.ModelUserChatList;
import com.lorvera.phantom.model.ModelUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UserChatListAdapter extends RecyclerView.Adapter<UserChatListAdapter.ViewHolder> {

    /**
     * Users of the most recently bound strip row, overwritten on each strip bind.
     */
    private ArrayList<ModelUserInfo> recentUserList;
    private ArrayList<ModelUserChatList> userChatsList;
    /**
     * Adapter of the most recently bound strip. It is null until the first strip bind and replaced
     * on every later one, so both update methods need a strip to have been bound first.
     */
    private NewUsersAdapter newUsersAdapter;
    private Context context;
    /**
     * First visible strip position, saved when a user is removed and restored after the strip is
     * rebuilt, so the strip does not jump back to its start. One value is shared by every strip
     * row.
     */
    private int visibleItemPosition = 0;
    private UserChatListAdapterClickListener clickListener;

    public UserChatListAdapter(Context context,
                               ArrayList<ModelUserChatList> userChatsList,
                               UserChatListAdapterClickListener clickListener) {
        this.context = context;
        this.userChatsList = userChatsList;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_message_swipe, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RowMessageSwipeBinding binding = (RowMessageSwipeBinding) holder.getBinding();

        // render separator when size > 6
        if(userChatsList.size() > 6)
            binding.view1.setVisibility(View.VISIBLE);
        else
            binding.view1.setVisibility(View.GONE);

        final ModelUserChatList userChat = userChatsList.get(position);

        /** Recent Active Users List **/
        if (userChat.getRecentUsersList() != null && !userChat.getRecentUsersList().isEmpty()) {
            // Both containers get an explicit visibility in each branch because a recycled view
            // may come from the other mode.
            binding.srlRowChat.setVisibility(View.GONE);
            binding.llUsersList.setVisibility(View.VISIBLE);
            recentUserList = userChat.getRecentUsersList();

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

            // A new inner adapter is made on every bind, so its callbacks close over this bind's
            // layout manager and binding.
            newUsersAdapter = new NewUsersAdapter(context, recentUserList, new NewUsersAdapter.NewUsersAdapterClickListener() {
                @Override
                public void onFollowButtonClicked(View view, int position) {
                    clickListener.recentUserFollowed(position);

                }

                @Override
                public void onRemoveButtonClicked(View view, int position) {
                    // Save the scroll position before the listener changes the list, then empty
                    // the recycled view pool and redraw every item of the strip.
                    visibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    clickListener.recentUserRemoved(position, newUsersAdapter);
                    binding.rvChatUsers.getRecycledViewPool().clear();
                    newUsersAdapter.notifyDataSetChanged();
                }
            });

            binding.rvChatUsers.setLayoutManager(linearLayoutManager);
            binding.rvChatUsers.setItemAnimator(new DefaultItemAnimator());
            binding.rvChatUsers.setAdapter(newUsersAdapter);

            // Scrolls to the position saved by the last removal, or to 0 if nothing has been
            // removed yet.
            binding.rvChatUsers.scrollToPosition(visibleItemPosition);
        }
        /** Recent Active Users List **/

            /** Chat User List **/
        else {
            binding.srlRowChat.setVisibility(View.VISIBLE);
            binding.llUsersList.setVisibility(View.GONE);
            ImageLoadInView.setProfileSrcUrl(binding.civUserImage, userChat.getUserImage());
            binding.tvUserName.setText((userChat.getUserName()));

            // Values other than 0, 1 or 2 set no icon, so the row keeps whatever dot its recycled
            // view last showed.
            switch(userChat.isOnline()) {
                case 0: // offline-dot
                    binding.ivOnlineStatus.setImageResource(R.drawable.ic_clear_dot);
                    break;
                case 1: // online-dot green
                    binding.ivOnlineStatus.setImageResource(R.drawable.ic_green_dot);
                    break;
                case 2: // background online-dot orange
                    binding.ivOnlineStatus.setImageResource(R.drawable.ic_orange_dot);
                    break;
            }

            Typeface fontMedium = ResourcesCompat.getFont(context,R.font.gotham_rounded_book);
            Typeface fontBold = ResourcesCompat.getFont(context,R.font.gotham_rounded_medium);
            // A zero or negative count hides the badge and uses grey text with the lighter font. A
            // positive count shows the number and sets black text with the heavier font on
            // message, separator and time.
            if(userChat.getUnreadCount() <= 0){
                binding.tvUnreadCount.setVisibility(View.GONE);
                binding.tvLastMessage.setTextColor(context.getResources().getColor(R.color.color_B4B4B4));
                binding.tvLastMessage.setTypeface(fontMedium);
                binding.tvSeparator.setTypeface(fontMedium);
                binding.tvDateTime.setTypeface(fontMedium);
            }else{
                binding.tvUnreadCount.setVisibility(View.VISIBLE);
                binding.tvUnreadCount.setText(String.valueOf(userChat.getUnreadCount()));
                binding.tvLastMessage.setTextColor(context.getResources().getColor(R.color.black));
                binding.tvLastMessage.setTypeface(fontBold);
                binding.tvSeparator.setTypeface(fontBold);
                binding.tvDateTime.setTypeface(fontBold);
            }

            // getContentType must be non-null. Any value other than exactly "message" shows the
            // word image instead of the text.
            if(userChat.getContentType().equals("message"))
                binding.tvLastMessage.setText(userChat.getLastMessage());
            else
                binding.tvLastMessage.setText("image");

            // A bullet with two spaces on each side, placed between the last message and the time.
            binding.tvSeparator.setText("  \u2022  ");

            // The timestamp is epoch milliseconds, so the Calendar's UTC zone does not change the
            // instant. The formatter prints it in the device's default zone as abbreviated month,
            // day and 12-hour time with AM/PM marker, with default-locale names.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(userChat.getTimestamp());
            Date currentTime = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, hh:mm aa", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            String dateLastMessage = sdf.format(currentTime);
            binding.tvDateTime.setText(dateLastMessage);


            // With dragging locked, the long-click toggle below is how this code opens the row.
            binding.srlRowChat.setLockDrag(true);

            /** Delete Chat  **/
            binding.flSecondary.setOnClickListener( view -> {
                // Close a revealed row before acting so it does not stay open. The position
                // reported is the one captured when this row was bound.
                if(binding.srlRowChat.isOpened()){
                    binding.srlRowChat.close(true);
                }
                clickListener.deleteChat(position);
            } );

            /** Click Listener to redirect to Chat **/
            binding.flMain.setOnClickListener(view -> {
                // Same close-then-act order as delete, here opening the conversation.
                if(binding.srlRowChat.isOpened()){
                    binding.srlRowChat.close(true);
                }
                clickListener.redirectToChat(position);
            });

            /** Long Click Open the Secondary View **/
            binding.flMain.setOnLongClickListener( view -> {
                // Long click toggles the row between open and closed. Returning true consumes the
                // event, so the plain click does not also fire.
                if(binding.srlRowChat.isOpened()){
                    binding.srlRowChat.close(true);
                }else{
                    binding.srlRowChat.open(true);
                }
                return true;
            } );
        }
            /** Chat User List **/
    }

    public int getItemCount() {
        // A null list counts as empty.
        if(userChatsList != null)
            return userChatsList.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies pending binding values at once rather than on the next frame.
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    public void updateRecentUsersList(int noOfUsers){
        // Forwards a removal at the given index to the adapter of the last bound strip.
        newUsersAdapter.notifyItemRemoved(noOfUsers);
    }

    public void updateNewUserAdapter(int noOfUsers){
        // Forwards a change at the given index to the adapter of the last bound strip.
        newUsersAdapter.notifyItemChanged(noOfUsers);
    }

    /**
     * Implemented by the host. recentUserRemoved also receives the strip's adapter, so the host
     * can notify it directly.
     */
    public interface UserChatListAdapterClickListener {
        void recentUserRemoved(int newUserPosition, NewUsersAdapter newUsersAdapter);

        void recentUserFollowed(int position);

        void deleteChat(int position);

        void redirectToChat(int position);
    }
}
