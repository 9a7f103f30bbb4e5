/*
 * Drives the post editor through the UI and checks two sides of each result: the post the backend
 * stores and what the feed or a toast shows. Tests open the editor from home or from a post's
 * details, type text, add or delete pictures, and tap publish. They then wait for the editor to
 * finish before reading backend state. A tag word is stored replaced by the post's keyReplace
 * value while the feed shows the tag again, so tests compare both forms.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.AddEditPostActivity;
import com.lorvera.phantom.activities.PostDetailsActivity;

import org.junit.Test;

import backend.State;

/** Writing a post and editing one (AddEditPostActivity), from the home screen and a post's details. */
public class PostTest extends PostAppTest {

    @Test
    public void postWithTagAndTwoPicturesShowsInTheFeed() {
        Activity home = home(me);
        // The camera icon asks for a picture before the editor opens, so the editor starts with
        // one picture.
        home.findViewById(R.id.ivCamera).performClick();
        pickPicture(home);
        AddEditPostActivity add = (AddEditPostActivity) next(home);
        RecyclerView pictures = add.findViewById(R.id.recyclerView);
        // Two children are the picked picture and a trailing add tile; child 1 is the tile tapped
        // next.
        waitUntil(() -> pictures.getChildCount() == 2 && pictures.getChildAt(0).findViewById(R.id.ivDeletePicture).isShown());
        pictures.getChildAt(1).findViewById(R.id.ivAddPicture).performClick();
        pickPicture(add);
        // Three children: two pictures plus the add tile, which is why two images are stored.
        waitUntil(() -> pictures.getChildCount() == 3);
        ((EditText) add.findViewById(R.id.etPostMessage)).setText("Sunny day #beach");
        add.findViewById(R.id.btnAddPost).performClick();
        // The editor finishes only after publishing, so waiting on it orders the backend read
        // after the save.
        waitUntil(add::isFinishing);

        State.Post post = backend.state.posts.get(0);
        // Only the tag word is swapped: "Sunny day #beach" is stored as "Sunny day #" +
        // keyReplace, and "beach" goes into tags.
        assertEquals("Sunny day #" + post.keyReplace, post.message);
        assertEquals("beach", post.tags.get(0).get("tag"));
        assertEquals(2, post.images.size());
        // A new launch builds the feed from the backend, where the row shows "#beach" again.
        row(next(launch()).findViewById(R.id.rvHome), "Sunny day #beach");
    }

    @Test
    public void editFromDetailsChangesTheTextAndRemovesAPicture() {
        State.Post post = backend.addPost(me, "Old text", png(), png());
        // The second image's id is kept to prove that deleting index 0 removed the first image and
        // not this one.
        int kept = post.images.get(1).id;
        PostDetailsActivity details = details(me, post);
        // The first row of the details list holds the post, whose "more" icon opens the menu with
        // the edit entry.
        details.binding.rvPostDetails.getChildAt(0).findViewById(R.id.ivMore).performClick();
        menu(R.id.menu_edit_post);
        AddEditPostActivity edit = (AddEditPostActivity) next(details);
        RecyclerView pictures = edit.findViewById(R.id.recyclerView);
        // Two existing pictures plus the add tile.
        waitUntil(() -> pictures.getChildCount() == 3);
        pictures.getChildAt(0).findViewById(R.id.ivDeletePicture).performClick();
        ((EditText) edit.findViewById(R.id.etPostMessage)).setText("New text");
        edit.findViewById(R.id.btnAddPost).performClick();
        waitUntil(edit::isFinishing);
        // The test relies on the post returned by addPost being the object the backend updates, so
        // no reload is needed.
        assertEquals("New text", post.message);
        assertEquals(1, post.images.size());
        assertEquals(kept, post.images.get(0).id);
    }

    @Test
    public void anonymousPostIsMaskedToAnotherUser() {
        Activity home = home(me);
        home.findViewById(R.id.llAddPost).performClick();
        AddEditPostActivity add = (AddEditPostActivity) next(home);
        ((EditText) add.findViewById(R.id.etPostMessage)).setText("Guess who");
        // With this switch on, the backend stores the post as phantom.
        add.findViewById(R.id.switchPhantomPower).performClick();
        add.findViewById(R.id.btnAddPost).performClick();
        waitUntil(add::isFinishing);
        assertTrue(backend.state.posts.get(0).phantom);

        // Another user's feed shows the author masked: a first letter and stars for the name,
        // stars after "@" for the user name.
        View row = row(home(other).findViewById(R.id.rvHome), "Guess who");
        assertEquals("A***", text(row, R.id.tvFirstName));
        assertEquals("@*****", text(row, R.id.tvUserName));
    }

    @Test
    public void aLoneHashStaysPlainText() {
        Activity home = home(me);
        home.findViewById(R.id.llAddPost).performClick();
        AddEditPostActivity add = (AddEditPostActivity) next(home);
        ((EditText) add.findViewById(R.id.etPostMessage)).setText("Me # you #fun");
        add.findViewById(R.id.btnAddPost).performClick();
        waitUntil(add::isFinishing);
        State.Post post = backend.state.posts.get(0);
        // A "#" followed by a space is not a tag, so it stays; only "fun" is replaced by
        // keyReplace.
        assertEquals("Me # you #" + post.keyReplace, post.message);
        row(next(launch()).findViewById(R.id.rvHome), "Me # you #fun");
    }

    @Test
    public void emptyPostIsRefusedWithTheServiceMessage() {
        Activity home = home(me);
        home.findViewById(R.id.llAddPost).performClick();
        AddEditPostActivity add = (AddEditPostActivity) next(home);
        add.findViewById(R.id.btnAddPost).performClick();
        // A refused post gives a toast instead of closing the editor, so the test waits for the
        // toast.
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals("Your post is empty.", toast());
        // Refusal keeps the editor open and stores nothing.
        assertFalse(add.isFinishing());
        assertTrue(backend.state.posts.isEmpty());
    }
}
