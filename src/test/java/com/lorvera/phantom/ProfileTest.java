/*
 * Checks another user's profile, reached by tapping the author picture on a post in the home feed.
 * Setup stores two users and gives Vera two photos, a birth date just past 25 years and one post.
 * Each test then taps the screen and checks either the UI or the backend: age, photos and posts,
 * liking, following, kisses, blocking and reporting. Helpers open the profile, pick a "more" menu
 * entry by its item id, open the followers list, and count the feed after a fresh launch.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvera.phantom.activities.FollowListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;

import backend.State;

/** Another user's profile, opened from their post in the feed. */
public class ProfileTest extends AppTest {

    /**
     * Backend user objects; tests read their fields to see what the app changed.
     */
    private State.User me, vera;

    @Before
    public void users() {
        me = backend.addUser("600000001", "Me", 48.85, 2.35);
        vera = backend.addUser("600000002", "Vera", 48.80, 2.13);
        // One day past 25 years keeps the shown age at 25 on any run date, away from the birthday
        // edge.
        vera.dob = LocalDate.now().minusYears(25).minusDays(1).toString();
        backend.addImage(vera, png());
        backend.addImage(vera, png());
        // Built and added to posts directly with a fixed id and no images.
        State.Post post = new State.Post();
        post.id = 9001;
        post.userId = vera.id;
        post.message = "Hello from Vera";
        backend.state.posts.add(post);
    }

    @Test
    public void showsPhotosDataAndPublications() {
        Activity profile = veraProfile(home(me));
        // dob lies 25 years and a day back, so the age reads "25".
        assertEquals("25", text(profile, R.id.tvUserAge));
        assertEquals("@" + vera.phantomId, text(profile, R.id.tvUserNameBottom));
        ViewPager photos = profile.findViewById(R.id.vpUserImages);
        // One page for each of the two images added in setup.
        assertEquals(2, photos.getAdapter().getCount());
        // the first page shows the profile photo, not the placeholder it had while loading
        waitUntil(() -> ((ImageView) photos.getChildAt(0).findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
        // rbNews switches to the tab listing her publications.
        profile.findViewById(R.id.rbNews).performClick();
        RecyclerView posts = profile.findViewById(R.id.rvUserPosts);
        waitUntil(() -> posts.getChildCount() == 1);
        assertEquals("Hello from Vera", text(posts.getChildAt(0), R.id.tvPost));
        // The count matches the single post from setup.
        assertEquals("1", text(profile, R.id.tvPublicationCount));
    }

    @Test
    public void aPublicationsPictureIsLiked() {
        // A second post carrying one image, the target of the like.
        State.Post post = backend.addPost(vera, "A picture", new byte[]{3});
        Activity profile = veraProfile(home(me));
        profile.findViewById(R.id.rbNews).performClick();
        RecyclerView posts = profile.findViewById(R.id.rvUserPosts);
        waitUntil(() -> posts.getChildCount() == 2);
        // Row order of the two posts is not fixed, so both rows are checked and only one with a
        // picture is tapped.
        for (int i = 0; i < 2; i++) {
            RecyclerView images = posts.getChildAt(i).findViewById(R.id.rvImages);
            if (images.getChildCount() > 0) {
                images.getChildAt(0).findViewById(R.id.llLike).performClick();
            }
        }
        // Likes are kept per image as user ids; the test waits for mine.
        waitUntil(() -> post.images.get(0).likes.contains(me.id));
    }

    @Test
    public void followAndUnfollowChangeTheCountsAndTheLists() {
        Activity profile = veraProfile(home(me));
        profile.findViewById(R.id.layoutSubscribe).performClick();
        // Following makes me her one follower, so the count reads "1" and her list shows one row.
        waitUntil(() -> "1".equals(text(profile, R.id.tvFollowerCount)));
        assertTrue(me.following.containsKey(vera.id));
        assertEquals(1, followers(profile).getChildCount());

        // A second tap on the same control unfollows, bringing count and list back to zero.
        profile.findViewById(R.id.layoutSubscribe).performClick();
        waitUntil(() -> "0".equals(text(profile, R.id.tvFollowerCount)));
        assertFalse(me.following.containsKey(vera.id));
        assertEquals(0, followers(profile).getChildCount());
    }

    @Test
    public void sentKissShowsInTheReceivedKisses() {
        Activity profile = veraProfile(home(me));
        profile.findViewById(R.id.btnKiss).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSendWow).performClick();
        // The kiss is stored asynchronously, so the test waits for it before checking its type.
        waitUntil(() -> backend.state.kisses.size() == 1);
        assertEquals(2, backend.state.kisses.get(0).type);

        // Opening the received kisses must show a row naming the sender, "Me".
        profile.findViewById(R.id.kissWow).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvFirstName) != null);
        assertEquals("Me", text(ShadowDialog.getLatestDialog().findViewById(R.id.clKissRow), R.id.tvFirstName));
    }

    @Test
    public void blockHidesTheUserFromTheFeedAndUnblockBringsThemBack() {
        Activity home = home(me);
        Activity profile = veraProfile(home);
        // Item 3 blocks; the profile closes once it is done.
        menu(profile, 3);
        waitUntil(profile::isFinishing);
        assertTrue(me.blocked.contains(vera.id));
        // Vera owns the only post, so blocking her empties the feed.
        assertEquals(0, feed());

        // Unblocking goes through my own profile, its settings and the blocked-users list.
        home.findViewById(R.id.actionProfile).performClick();
        Activity mine = next(home);
        // Waits for my profile to load before opening its settings.
        waitUntil(() -> "Me".equals(text(mine, R.id.tvFirstName)));
        mine.findViewById(R.id.ivSettings).performClick();
        Activity settings = next(mine);
        settings.findViewById(R.id.llBlockedUsers).performClick();
        RecyclerView list = next(settings).findViewById(R.id.rvUsers);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.row_click_fram).performClick();
        // Tapping the row and then its secondary action removes the block.
        list.getChildAt(0).findViewById(R.id.flSecondary).performClick();
        waitUntil(() -> me.blocked.isEmpty());
        // With the block gone her post returns to a fresh feed.
        assertEquals(1, feed());
    }

    @Test
    public void reportIsStored() {
        Activity profile = veraProfile(home(me));
        // Item 2 opens the report dialog with a message field.
        menu(profile, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textInputEdtMsg)).setText("Fake profile");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(profile::isFinishing);
        State.Record report = backend.state.reports.get(0);
        // The reporter is stored as userId and the reported user as a string field, e.g.
        // "profile_id" equals String.valueOf(vera.id).
        assertEquals(me.id, report.userId);
        assertEquals(String.valueOf(vera.id), report.fields.get("profile_id"));
        assertEquals("Fake profile", report.fields.get("message"));
    }

    // ------------------------------------------------------------------------------------------

    /** Taps Vera's picture on her post in the feed. */
    private Activity veraProfile(Activity home) {
        RecyclerView feed = home.findViewById(R.id.rvHome);
        // Every post in the feed is Vera's, so the first row is one of hers once the feed has
        // loaded.
        waitUntil(() -> feed.getChildCount() > 0);
        feed.getChildAt(0).findViewById(R.id.rlProfileImage).performClick();
        Activity profile = next(home);
        // Waits for her name so tests read a loaded profile.
        waitUntil(() -> "Vera".equals(text(profile, R.id.tvFirstName)));
        return profile;
    }

    /** Picks an entry of the profile's "more" menu: 2 report, 3 block or unblock. */
    private void menu(Activity profile, int item) {
        profile.findViewById(R.id.ivMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's click listener with the item found by id, as tapping that entry would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        // Lets the work the click started run before the caller checks results.
        idle();
    }

    /** Opens the profile's followers list and waits for it. */
    private RecyclerView followers(Activity profile) {
        profile.findViewById(R.id.llFollower).performClick();
        Activity list = next(profile);
        assertTrue(list instanceof FollowListActivity);
        // Either the empty message or at least one row shows the list has loaded; zero followers
        // shows the message.
        waitUntil(() -> list.findViewById(R.id.tvNoUsers).getVisibility() == View.VISIBLE
                || ((RecyclerView) list.findViewById(R.id.rvUsers)).getChildCount() > 0);
        // Finishing the list brings the profile back in front, while its RecyclerView can still be
        // read for the count.
        list.finish();
        return list.findViewById(R.id.rvUsers);
    }

    /** Opens the app again and counts the posts its feed shows. */
    private int feed() {
        Activity home = next(launch());
        RecyclerView feed = home.findViewById(R.id.rvHome);
        // Waits for rows or the no-post view, so a zero is a real count and not a list still
        // loading.
        waitUntil(() -> feed.getChildCount() > 0 || home.findViewById(R.id.llNoPost).getVisibility() == View.VISIBLE);
        return feed.getChildCount();
    }
}
