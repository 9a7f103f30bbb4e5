/*
 * Tests the notifications tab, its unread badges, push messages and push tokens against the
 * in-test backend. The setup creates the signed-in user, Ana, and one post of the user's that
 * notices can point to. The notice helper adds backend notices from Ana, each dated a number of
 * days back, so tests can build the newest-first, day-grouped list. Lists are read only after the
 * app's own adapter replaces the loading skeleton, and rows are scrolled into view before they are
 * read.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.firebase.MyFirebaseMessagingService;
import com.lorvera.phantom.storage.SessionManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.CountDownLatch;

import backend.State;

/** Notifications tab: another user's actions grouped by day, paging, "who added me". */
public class NotificationsTest extends AppTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private State.User me, ana;
    private State.Post post;

    @Before
    public void users() {
        me = backend.addUser("6505550100", "Me", 48.85, 2.35);
        ana = backend.addUser("6505550101", "Ana", 48.86, 2.34);
        // The post is put into the backend's state directly, with a fixed id of 500 for notices to
        // point to.
        post = new State.Post();
        post.id = 500;
        post.userId = me.id;
        post.message = "My first post";
        backend.state.posts.add(post);
    }

    /** Ana acted on me daysAgo days ago; the backend lists the newest first. */
    private State.Notice notice(String type, int postId, int daysAgo) {
        State.Notice n = new State.Notice();
        // Ids follow the number of notices already stored, so the first is 1000, the next 1001,
        // and so on.
        n.id = 1000 + backend.state.notices.size();
        n.to = me.id;
        n.from = ana.id;
        n.type = type;
        n.postId = postId;
        // Moves the notice's creation time back by whole days: daysAgo 1 takes away 86,400,000 ms.
        n.created -= daysAgo * DAY;
        backend.state.notices.add(n);
        return n;
    }

    private void follow() {
        // A follow is both an entry in Ana's following map and a notice of type UserFollowers.
        ana.following.put(me.id, System.currentTimeMillis());
        notice("UserFollowers", 0, 0);
    }

    @Test
    public void likeCommentAndFollowShowGroupedByDayWithTheUnreadBadge() {
        notice("post_like", post.id, 1);
        notice("post_comment", post.id, 0);
        follow();
        Activity home = home(me);
        waitUntil(() -> home.findViewById(R.id.counter_badge) != null);
        // The badge counts all three notices.
        assertEquals("3", text(home, R.id.counter_badge));
        // All notices are marked read in the backend while the badge still shows the count.
        assertTrue(backend.state.notices.stream().allMatch(n -> n.read));
        home.findViewById(R.id.actionNotification).performClick();
        assertNull(home.findViewById(R.id.counter_badge));
        RecyclerView list = rows(home, R.id.rvNotificationDate);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.today), date(list, 0));
        // Rows of one day show the date only on the first of them, so the second today row hides
        // it.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvDate).getVisibility());
        // The like, made a day earlier, comes last under Yesterday.
        assertEquals(context.getString(R.string.yesterday), date(list, 2));
    }

    @Test
    public void tappingANotificationOpensThePostOrTheProfile() {
        notice("post_like", post.id, 0);
        follow();
        Activity home = home(me);
        home.findViewById(R.id.actionNotification).performClick();
        RecyclerView list = rows(home, R.id.rvNotificationDate);
        // The follow is the newest notice, so the like is at position 1 and the follow at 0.
        row(list, 1).findViewById(R.id.clRowNotificationMain).performClick();
        Activity details = next(home);
        assertTrue(details instanceof PostDetailsActivity);
        assertEquals(post.id, details.getIntent().getIntExtra("post_id", 0));
        row(list, 0).findViewById(R.id.clRowNotificationMain).performClick();
        Activity profile = next(home);
        assertTrue(profile instanceof ProfileNewActivity);
        assertEquals(ana.id, profile.getIntent().getIntExtra("user_id", 0));
    }

    @Test
    public void openingTheTabTakesOnlyItsOwnBadge() {
        notice("post_like", post.id, 0);
        State.Message hello = new State.Message();
        hello.id = 900;
        hello.from = ana.id;
        hello.to = me.id;
        hello.text = "Hello";
        backend.state.messages.add(hello);
        // The chatIds answer is held so the message badge appears after the notification badge.
        CountDownLatch chats = backend.hold("chatIds");     // the chat badge comes last
        Activity home = home(me);
        View notifications = home.findViewById(R.id.actionNotification), messages = home.findViewById(R.id.actionMessage);
        waitUntil(() -> notifications.findViewById(R.id.counter_badge) != null);
        chats.countDown();
        waitUntil(() -> messages.findViewById(R.id.counter_badge) != null);
        notifications.performClick();
        assertNull(notifications.findViewById(R.id.counter_badge));
        // Opening the notifications tab removes its badge only; the message badge still shows 1.
        assertEquals("1", text(messages, R.id.counter_badge));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheListLoaded() {
        notice("post_like", post.id, 0);
        // A 1 ms lifetime makes the token given at sign-in expire before its first use; then an
        // hour's lifetime, 3,600,000 ms, lets the refreshed one last.
        backend.setTokenTtl(1);
        signIn(me);
        backend.setTokenTtl(3_600_000);
        Activity home = next(launch());
        home.findViewById(R.id.actionNotification).performClick();
        // The list loads even though the session started with an expired token.
        assertEquals(1, rows(home, R.id.rvNotificationDate).getAdapter().getItemCount());
    }

    @Test
    public void aSecondPageLoadsAtTheEnd() {
        for (int i = 0; i < 25; i++) notice("post_like", post.id, 0);
        Activity home = home(me);
        home.findViewById(R.id.actionNotification).performClick();
        RecyclerView list = rows(home, R.id.rvNotificationDate);
        // The first page holds 20 of the 25 notices.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end triggers the second page with the remaining 5.
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void whoAddedMeListsTheFollowerToFollowBackOrRemove() {
        follow();
        Activity home = home(me);
        home.findViewById(R.id.actionNotification).performClick();
        RecyclerView users = rows(home, R.id.rvNotificationUsers);
        TextView add = users.getChildAt(0).findViewById(R.id.tvFollow);
        assertEquals("@" + ana.phantomId, text(users.getChildAt(0), R.id.tvUserId));
        add.performClick();
        // Following back must reach the backend, then the row's button text changes to text_added.
        waitUntil(() -> me.following.containsKey(ana.id));
        waitUntil(() -> context.getString(R.string.text_added).contentEquals(((TextView) users.getChildAt(0).findViewById(R.id.tvFollow)).getText()));
        users.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        // Removing the only follower hides the whole users list.
        assertEquals(View.GONE, home.findViewById(R.id.llUsersList).getVisibility());
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheNamedPost() {
        Activity home = home(me);
        Bundle push = new Bundle();
        push.putString("type", "post");
        push.putString("title", ana.phantomId);
        push.putString("message", "liked your post");
        push.putString("post_id", String.valueOf(post.id));
        // The push is delivered straight to the messaging service, as a RemoteMessage built from
        // the bundle.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(ana.phantomId, shown.extras.getString(Notification.EXTRA_TITLE));
        // Starts the intent saved in the notification's pending intent, as a tap on the
        // notification would.
        Activity details = start(shadowOf(shown.contentIntent).getSavedIntent());
        assertTrue(details instanceof PostDetailsActivity);
        assertEquals(post.id, details.getIntent().getIntExtra("post_id", 0));
        // Once the post has opened, no notification is left shown.
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void aNewPushTokenIsSavedAndSentWithTheDevicePosition() {
        // The token arrives before sign-in; it reaches the backend only after the app starts
        // signed in with a stored position.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        signIn(me);
        // The device position is stored as strings under last_lat and last_lng.
        SessionManager.getSharedPref(context).edit().putString("last_lat", "48.85").putString("last_lng", "2.35").commit();
        next(launch());
        waitUntil(() -> "push-token-1".equals(me.deviceToken));
    }

    private RecyclerView rows(Activity home, int id) {
        RecyclerView list = home.findViewById(id);
        // the skeleton's placeholder adapter gives way to the app's own once the list has loaded
        waitUntil(() -> list.getAdapter().getClass().getName().startsWith("com.lorvera") && list.getChildCount() > 0);
        return list;
    }

    /** Scrolls the row into view, as a user does, and gives it. */
    private View row(RecyclerView list, int position) {
        // Scrolling first lets the list lay out the row if it was off screen.
        list.scrollToPosition(position);
        View[] row = new View[1];
        // The row is taken only once no layout is pending, and the assignment inside the check
        // keeps the found view.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null && !list.isLayoutRequested()
                && (row[0] = list.findViewHolderForAdapterPosition(position).itemView) != null);
        return row[0];
    }

    private String date(RecyclerView list, int position) {
        TextView date = row(list, position).findViewById(R.id.tvDate);
        // Only rows that start a day show their date, so a hidden one fails here.
        assertEquals(View.VISIBLE, date.getVisibility());
        return date.getText().toString();
    }
}
