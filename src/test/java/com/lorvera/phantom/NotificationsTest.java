package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;

import org.junit.Before;
import org.junit.Test;

import backend.State;

/** Notifications tab (issue 10): another user's actions grouped by day, paging, "who added me". */
public class NotificationsTest extends AppTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private State.User me, ana;
    private State.Post post;

    @Before
    public void users() {
        me = backend.addUser("6505550100", "Me", 48.85, 2.35);
        ana = backend.addUser("6505550101", "Ana", 48.86, 2.34);
        post = new State.Post();
        post.id = 500;
        post.userId = me.id;
        post.message = "My first post";
        backend.state.posts.add(post);
    }

    /** Ana acted on me daysAgo days ago; the backend lists the newest first. */
    private State.Notice notice(String type, int postId, int daysAgo) {
        State.Notice n = new State.Notice();
        n.id = 1000 + backend.state.notices.size();
        n.to = me.id;
        n.from = ana.id;
        n.type = type;
        n.postId = postId;
        n.created -= daysAgo * DAY;
        backend.state.notices.add(n);
        return n;
    }

    private void follow() {
        ana.following.put(me.id, System.currentTimeMillis());
        notice("UserFollowers", 0, 0);
    }

    @Test
    public void likeCommentAndFollowShowGroupedByDayWithTheUnreadBadge() {
        notice("post_like", post.id, 1);
        notice("post_comment", post.id, 0);
        follow();
        signIn(me);
        Activity home = next(launch());
        waitUntil(() -> home.findViewById(R.id.counter_badge) != null);
        assertEquals("3", ((TextView) home.findViewById(R.id.counter_badge)).getText().toString());
        assertTrue(backend.state.notices.stream().allMatch(n -> n.read));
        home.findViewById(R.id.actionNotification).performClick();
        assertNull(home.findViewById(R.id.counter_badge));
        RecyclerView list = rows(home, R.id.rvNotificationDate);
        assertEquals(3, list.getChildCount());
        assertEquals(context.getString(R.string.today), date(list, 0));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvDate).getVisibility());
        assertEquals(context.getString(R.string.yesterday), date(list, 2));
    }

    @Test
    public void tappingANotificationOpensThePostOrTheProfile() {
        notice("post_like", post.id, 0);
        follow();
        signIn(me);
        Activity home = next(launch());
        home.findViewById(R.id.actionNotification).performClick();
        RecyclerView list = rows(home, R.id.rvNotificationDate);
        list.getChildAt(1).findViewById(R.id.clRowNotificationMain).performClick();
        Activity details = next(home);
        assertTrue(details instanceof PostDetailsActivity);
        assertEquals(post.id, details.getIntent().getIntExtra("post_id", 0));
        list.getChildAt(0).findViewById(R.id.clRowNotificationMain).performClick();
        Activity profile = next(home);
        assertTrue(profile instanceof ProfileNewActivity);
        assertEquals(ana.id, profile.getIntent().getIntExtra("user_id", 0));
    }

    @Test
    public void aSecondPageLoadsAtTheEnd() {
        for (int i = 0; i < 25; i++) notice("post_like", post.id, 0);
        signIn(me);
        Activity home = next(launch());
        home.findViewById(R.id.actionNotification).performClick();
        RecyclerView list = rows(home, R.id.rvNotificationDate);
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void whoAddedMeListsTheFollowerToFollowBackOrRemove() {
        follow();
        signIn(me);
        Activity home = next(launch());
        home.findViewById(R.id.actionNotification).performClick();
        RecyclerView users = rows(home, R.id.rvNotificationUsers);
        TextView add = users.getChildAt(0).findViewById(R.id.tvFollow);
        assertEquals("@" + ana.phantomId, ((TextView) users.getChildAt(0).findViewById(R.id.tvUserId)).getText().toString());
        add.performClick();
        waitUntil(() -> me.following.containsKey(ana.id));
        waitUntil(() -> context.getString(R.string.text_added).contentEquals(((TextView) users.getChildAt(0).findViewById(R.id.tvFollow)).getText()));
        users.getChildAt(0).findViewById(R.id.ivRemove).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.llUsersList).getVisibility());
    }

    private RecyclerView rows(Activity home, int id) {
        RecyclerView list = home.findViewById(id);
        // the skeleton's placeholder adapter gives way to the app's own once the list has loaded
        waitUntil(() -> list.getAdapter().getClass().getName().startsWith("com.lorvera") && list.getChildCount() > 0);
        return list;
    }

    private static String date(RecyclerView list, int row) {
        TextView date = list.getChildAt(row).findViewById(R.id.tvDate);
        assertEquals(View.VISIBLE, date.getVisibility());
        return date.getText().toString();
    }
}
