package com.lorvera.phantom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.PostDetailsActivity;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.State;

/**
 * Posts and post details as a user reaches them: from the launcher, the home feed and its rows, on
 * a phone-sized screen.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class PostAppTest extends AppTest {

    protected State.User me, other;

    @Before
    public void users() {
        me = backend.addUser("+33611111111", "Anna", 48.85, 2.35);
        other = backend.addUser("+33622222222", "Bruno", 48.86, 2.34);
    }

    /** Opens a post's details from its row in the home feed. */
    protected PostDetailsActivity details(State.User user, State.Post post) {
        Activity home = home(user);
        row(home.findViewById(R.id.rvHome), post.message).findViewById(R.id.llComment).performClick();
        PostDetailsActivity details = (PostDetailsActivity) next(home);
        row(details.binding.rvPostDetails, post.message);
        return details;
    }

    /** The row of a list that shows the text, once it shows. */
    protected View row(RecyclerView list, String text) {
        View[] row = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Picks the item of the last popup menu shown, as a tap on it does. */
    protected void menu(int itemId) {
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(itemId));
        idle();
    }
}
