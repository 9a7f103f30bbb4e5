/*
 * Exercises the home feed and its search, post creation and rating flows as a user does, against
 * the in-test backend with two users. Rows are found by their text, with the list scrolled until
 * they show, since the adapter may hold more items than are laid out. Some tests hold a backend
 * answer with a latch to force the order in which posts and ads arrive, then release it. Menu
 * items and dialog buttons are driven through Robolectric shadows, and each check is made on both
 * the backend's state and the screen.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.AddEditPostActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import backend.State;

/** The home screen's feed (HomeNewFragment in HomeActivity), opened from the launcher. */
public class HomeTest extends AppTest {

    /**
     * Anna is the signed-in user; Bruno is the other author, close by.
     */
    private State.User me, bob;

    @Before
    public void users() {
        me = backend.addUser("+33611111111", "Anna", 48.85, 2.35);
        bob = backend.addUser("+33622222222", "Bruno", 48.86, 2.34);
    }

    /** The row of the list that shows the text, scrolling the list as a user does until it shows. */
    private View row(RecyclerView list, String text) {
        View[] row = new View[1];
        // Kept in an array so the polled lambda can advance it between calls.
        int[] step = {0};
        waitUntil(() -> {
            // The loop also stops once a row is found, so the first matching child is the one
            // returned.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (withText(list.getChildAt(i), text) != null) row[0] = list.getChildAt(i);
            }
            // The empty check avoids a modulo by zero; the step wraps, so with 5 items positions
            // go 0, 1, 2, 3, 4, 0 and rows rebound later can still be reached.
            if (row[0] == null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(step[0]++ % list.getAdapter().getItemCount());
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Opens a row's overflow menu and returns the shown item whose title starts with the text, or null. */
    private MenuItem menu(View row, String title) {
        row.findViewById(R.id.ivMore).performClick();
        // The tap on the overflow icon is what opens this popup, so the latest popup menu is this
        // row's.
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Hidden items are skipped, so a menu that keeps both Add and Remove items finds only
            // the one currently shown.
            if (menu.getItem(i).isVisible() && menu.getItem(i).getTitle().toString().startsWith(title)) return menu.getItem(i);
        }
        return null;
    }

    private void pick(MenuItem item) {
        // Calls the popup's listener directly, as a tap on the item would, then lets the main
        // looper run what it posts.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    @Test
    public void feedShowsPostsAnonymousOneMasked() {
        backend.addPost(bob, "First walk");
        // Flagging the post as phantom is what makes its row hide the author.
        backend.addPost(bob, "Secret crush").phantom = true;
        backend.addPost(me, "My own note");
        RecyclerView feed = home(me).findViewById(R.id.rvHome);
        // Public posts show the author's id prefixed with @.
        assertNotNull(withText(row(feed, "First walk"), "@" + bob.phantomId));
        View secret = row(feed, "Secret crush");
        assertNull(withText(secret, bob.phantomId));
        assertNull(withText(secret, "Bruno"));
        // The phantom post shows neither Bruno's id nor his name; Bruno is shown as B****.
        assertNotNull(withText(secret, "B****"));
        // Anna's own post shows her name.
        assertNotNull(withText(row(feed, "My own note"), "Anna"));
    }

    @Test
    public void feedLoadsNextPageOnScroll() {
        for (int i = 1; i <= 12; i++) backend.addPost(bob, "Post " + i + ".");
        RecyclerView feed = home(me).findViewById(R.id.rvHome);
        row(feed, "Post 12.");
        int firstPage = feed.getAdapter().getItemCount();
        // The first load brings 10 to 12 of the 12 posts, so Post 1 may still be missing.
        assertTrue(firstPage >= 10 && firstPage <= 12);
        // Reaching the oldest post needs scrolling to the end, which must have loaded more items.
        row(feed, "Post 1.");
        assertTrue(feed.getAdapter().getItemCount() > firstPage);
    }

    @Test
    public void languageFilterKeepsPostsInThatLanguage() {
        me.language = "1,2";
        backend.addPost(bob, "Bonjour a tous").lc = "fr";
        backend.addPost(bob, "Hello everyone").lc = "en";
        Activity home = home(me);
        RecyclerView feed = home.findViewById(R.id.rvHome);
        row(feed, "Bonjour a tous");
        row(home.findViewById(R.id.rvLanguage), "English").performClick();
        // After the English filter, the French post is gone and the English one shows.
        waitUntil(() -> withText(feed, "Bonjour a tous") == null && withText(feed, "Hello everyone") != null);
        assertEquals(1, feed.getAdapter().getItemCount());
    }

    @Test
    public void adRowsShowOnTheFirstLoadWhenTheAdsComeLast() {
        for (int i = 1; i <= 10; i++) backend.addPost(bob, "Post " + i + ".");
        // The adslist answer is withheld until countDown, so the posts answer arrives first.
        CountDownLatch ads = backend.hold("adslist");
        RecyclerView feed = home(me).findViewById(R.id.rvHome);
        row(feed, "Post 10.");
        ads.countDown();
        // Even with ads arriving after the posts, an ad row must show without further reloads.
        adRow(feed);
    }

    @Test
    public void tappingAnAdOpensItsLink() {
        for (int i = 1; i <= 5; i++) backend.addPost(bob, "Post " + i + ".");
        Activity home = home(me);
        adRow(home.findViewById(R.id.rvHome)).findViewById(R.id.ivAdHome).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The ad's link is the backend's base url followed by page/ad1, opened with ACTION_VIEW.
        assertEquals(backend.url() + "page/ad1", link.getDataString());
    }

    /**
     * My feed, with the ads answered before the posts: a reload for late ads could otherwise
     * redraw a row from an answer read before a tap on it.
     */
    private RecyclerView settledFeed() {
        // The posts answer is withheld until the ads are stored in the session.
        CountDownLatch posts = backend.hold("getPostList");
        RecyclerView feed = home(me).findViewById(R.id.rvHome);
        waitUntil(() -> SessionManager.getAdsList(context) != null);
        posts.countDown();
        return feed;
    }

    /** The feed's first ad row, scrolling the list as a user does until it shows. */
    private View adRow(RecyclerView feed) {
        View[] ad = new View[1];
        int[] step = {0};
        waitUntil(() -> {
            for (int i = 0; i < feed.getChildCount() && ad[0] == null; i++) {
                // A row counts as an ad only if its ad image is visible; the loop ends at the
                // first one.
                if (feed.getChildAt(i).findViewById(R.id.ivAdHome).getVisibility() == View.VISIBLE) ad[0] = feed.getChildAt(i);
            }
            if (ad[0] == null && feed.getAdapter().getItemCount() > 0) {
                // Same wrapping scroll as in row, again skipped while the list is empty.
                feed.scrollToPosition(step[0]++ % feed.getAdapter().getItemCount());
            }
            return ad[0] != null;
        });
        return ad[0];
    }

    @Test
    public void likeChangesBackendAndRow() {
        State.Post post = backend.addPost(bob, "Nice view");
        RecyclerView feed = settledFeed();
        row(feed, "Nice view").findViewById(R.id.llLike).performClick();
        // The row is looked up again on each check because the list may have rebound its views
        // since the tap.
        waitUntil(() -> "1".equals(text(row(feed, "Nice view"), R.id.tvLike)));
        // The like must reach the backend as well as change the count shown.
        waitUntil(() -> post.likes.contains(me.id));
    }

    @Test
    public void copyToProfileChangesBackendAndRow() {
        State.Post post = backend.addPost(bob, "Nice view");
        RecyclerView feed = settledFeed();
        row(feed, "Nice view").findViewById(R.id.llPostProfile).performClick();
        waitUntil(() -> "1".equals(text(row(feed, "Nice view"), R.id.tvPostProfile)));
        assertTrue(post.copies.contains(me.id));
    }

    @Test
    public void followAuthorFromTheRowMenu() {
        backend.addPost(bob, "Follow me");
        RecyclerView feed = settledFeed();
        // The menu's item text names the author's id; after following, the Add item gives way to
        // Remove.
        pick(menu(row(feed, "Follow me"), "Add @" + bob.phantomId));
        waitUntil(() -> menu(row(feed, "Follow me"), "Remove @" + bob.phantomId) != null);
        assertTrue(me.following.containsKey(bob.id));
    }

    @Test
    public void deleteOwnPostFromTheFeed() {
        State.Post post = backend.addPost(me, "Delete this");
        backend.addPost(bob, "Keep that");
        RecyclerView feed = settledFeed();
        pick(menu(row(feed, "Delete this"), "Delete"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The post must leave both the backend and the feed, while the other post stays.
        waitUntil(() -> !backend.state.posts.contains(post) && withText(feed, "Delete this") == null);
        row(feed, "Keep that");
    }

    @Test
    public void searchFindsUserAndOpensProfile() {
        Activity home = home(me);
        EditText search = home.findViewById(R.id.etSearch);
        search.setText("brun");
        // Search runs from the keyboard's search action rather than a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(home.findViewById(R.id.rvSearchUser), "Bruno").performClick();
        Activity profile = next(home);
        assertTrue(profile instanceof ProfileNewActivity);
        // The profile screen receives the chosen user's id as the user_id extra.
        assertEquals(bob.id, profile.getIntent().getIntExtra("user_id", 0));
    }

    @Test
    public void searchWithNoMatchSaysSo() {
        Activity home = home(me);
        EditText search = home.findViewById(R.id.etSearch);
        search.setText("zorro");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No match gives a toast instead of an empty list.
        waitUntil(() -> toast() != null);
        assertEquals("No user found.", toast());
    }

    @Test
    public void emptySearchSendsNothingAndGivesTheFeedBack() {
        backend.addPost(bob, "Still here");
        Activity home = home(me);
        RecyclerView results = home.findViewById(R.id.rvSearchUser);
        EditText search = home.findViewById(R.id.etSearch);
        search.setText("brun");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        row(results, "Bruno");
        // The dialog shown for the first search; if a second search were sent, a newer dialog
        // would be the latest.
        android.app.Dialog searching = ShadowDialog.getLatestDialog();
        // Whitespace alone counts as an empty search.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertSame("a search was sent", searching, ShadowDialog.getLatestDialog());
        // The results list is hidden and emptied, and the feed shows again.
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(0, results.getAdapter().getItemCount());
        row(home.findViewById(R.id.rvHome), "Still here");
    }

    @Test
    public void ratingDialogAfterNewPostSendsRating() {
        Activity home = home(me);
        home.findViewById(R.id.llAddPost).performClick();
        AddEditPostActivity add = (AddEditPostActivity) next(home);
        ((EditText) add.findViewById(R.id.etPostMessage)).setText("Hello all");
        add.findViewById(R.id.btnAddPost).performClick();
        waitUntil(add::isFinishing);
        // Robolectric does not return a started activity's result by itself, so the add screen's
        // result is handed back to home here.
        shadowOf(home).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        View stars = ShadowDialog.getLatestDialog().findViewById(R.id.srbStars);
        // Releasing at half the bar's width, at y = 1, gives a rating of 3.0 in the backend.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() * 0.5f, 1, 0));
        waitUntil(() -> !backend.state.ratings.isEmpty());
        assertEquals("3.0", backend.state.ratings.get(0).fields.get("rating"));
        // the dialog closes and the toast shows once the app has the answer
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && ShadowToast.getLatestToast() != null);
    }
}
