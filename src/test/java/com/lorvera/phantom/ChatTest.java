/*
 * Drives the chat screens through the whole app against the local backend, with two users signed
 * in one after the other. Each test seeds the backend by adding Ann and Bob and, where needed,
 * putting messages straight into backend.state.messages. That same list is what the backend
 * changes when the app sends, reads or hides a message. chats() clears the session, then goes from
 * the launcher to the home screen's chat tab. row() and history() wait until the lists have
 * loaded. The checks then cover both the views and the backend's stored messages.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.ChatActivity;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.List;

import backend.State;

/** Chat: conversations between two users signed in one after the other. */
public class ChatTest extends AppTest {

    private State.User ann, bob;

    @Before
    public void users() {
        // Runs before each test, after AppTest's backend start, because superclass @Before methods
        // run first.
        ann = backend.addUser("6505550110", "Ann", 48.85, 2.35);
        bob = backend.addUser("6505550111", "Bob", 48.86, 2.34);
    }

    /** A message already kept by the backend. */
    private State.Message message(State.User from, State.User to, String text) {
        State.Message x = new State.Message();
        // Ids follow the list size, so in one test the first seeded message is 900 and the next
        // 901.
        x.id = 900 + backend.state.messages.size();
        x.from = from.id;
        x.to = to.id;
        x.text = text;
        // Added straight to the backend's list, so the app sees it only when it next loads.
        backend.state.messages.add(x);
        return x;
    }

    /** Signs the user in (after signing the previous one out), opens the app on the chat tab. */
    private Activity chats(State.User user) {
        // Clearing first drops the previous user's session, so home() signs in only the given
        // user.
        SessionManager.clearAll(context);
        Activity home = home(user);
        // Switches the home screen to its chat tab.
        home.findViewById(R.id.actionMessage).performClick();
        return home;
    }

    /** The row of the only conversation, under the recent-users strip, once it has loaded. */
    private View row(Activity home) {
        RecyclerView list = home.findViewById(R.id.rvChatList);
        // Child 0 is the recent-users strip, so more than one child means the first conversation
        // row is laid out.
        waitUntil(() -> list.getChildCount() > 1);
        return list.getChildAt(1);
    }

    /** The conversation's history once it shows the given number of messages. */
    private RecyclerView history(Activity chat, int messages) {
        RecyclerView rv = chat.findViewById(R.id.rvChat);
        // the partner's online row comes last
        waitUntil(() -> rv.getAdapter().getItemCount() == messages + 1 && rv.getChildCount() > messages);
        return rv;
    }

    private void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.etMessage)).setText(text);
        chat.findViewById(R.id.ivSend).performClick();
    }

    @Test
    public void aTextAndAPhotoAreSentFromAProfile() throws Exception {
        Activity home = chats(ann);
        // the recent-users strip, the list's first row
        RecyclerView list = home.findViewById(R.id.rvChatList);
        // Waits for the strip to hold at least one user before tapping its first avatar.
        waitUntil(() -> list.getChildCount() > 0 && ((RecyclerView) list.getChildAt(0).findViewById(R.id.rvChatUsers)).getChildCount() > 0);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.rvChatUsers)).getChildAt(0).findViewById(R.id.civUser).performClick();
        // The avatar opens the other user's profile.
        Activity profile = next(home);
        // A filled online status shows that the profile has loaded.
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tvOnlineStatus)).length() > 0);
        profile.findViewById(R.id.layoutContact).performClick();
        Activity chat = next(profile);
        // The chat's user_id extra names Bob, the other user this class adds.
        assertEquals(bob.id, chat.getIntent().getIntExtra("user_id", 0));

        send(chat, "Hello Bob");
        // Waits until the backend keeps the text before sending the photo, which fixes the order
        // of the two stored messages.
        waitUntil(() -> backend.state.messages.size() == 1);
        chat.findViewById(R.id.ivCamera).performClick();
        pickPicture(chat);
        waitUntil(() -> backend.state.messages.size() == 2);

        // Index 0 is the text and index 1 the photo, in that sending order.
        State.Message text = backend.state.messages.get(0), image = backend.state.messages.get(1);
        assertEquals(List.of(ann.id, bob.id, "Hello Bob"), List.of(text.from, text.to, text.text));
        assertEquals("image", image.type);
        // the photo is served back from where chatUploadPic stored it
        assertTrue(new URL(backend.url() + "files/" + image.image).openStream().readAllBytes().length > 0);
        // Ann's own messages appear on the right side of her history.
        RecyclerView rv = history(chat, 2);
        assertEquals("Hello Bob", text(rv.getChildAt(0), R.id.tvMessageRight));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.cvImageRight).getVisibility());
    }

    @Test
    public void theOtherUsersListShowsTheUnreadCount() {
        message(ann, bob, "Hello Bob");
        message(ann, bob, "Still there?");
        Activity home = chats(bob);
        View row = row(home);
        assertEquals("Ann", text(row, R.id.tvUserName));
        assertEquals("Still there?", text(row, R.id.tvLastMessage));
        // The row counts both unread messages from Ann.
        assertEquals("2", text(row, R.id.tvUnreadCount));
        // The chat tab's badge shows the same total.
        assertEquals("2", text(home.findViewById(R.id.actionMessage), R.id.counter_badge));
    }

    @Test
    public void openingAConversationMarksItRead() {
        State.Message hello = message(ann, bob, "Hello Bob");
        Activity home = chats(bob);
        // Tapping the row's main part opens the conversation.
        row(home).findViewById(R.id.flMain).performClick();
        Activity chat = next(home);
        assertTrue(chat instanceof ChatActivity);
        // A message from the partner appears on the left.
        assertEquals("Hello Bob", text(history(chat, 1).getChildAt(0), R.id.tvMessageLeft));
        // Opening the conversation makes the backend mark the message read.
        waitUntil(() -> hello.read);

        // Signing Bob in again reloads the list from the backend.
        Activity again = chats(bob);
        assertEquals(View.GONE, row(again).findViewById(R.id.tvUnreadCount).getVisibility());
        // With nothing unread, the tab has no badge view, so the lookup returns null.
        assertNull(again.findViewById(R.id.actionMessage).findViewById(R.id.counter_badge));
    }

    @Test
    public void aReplyShowsInTheFirstUsersHistory() {
        message(ann, bob, "Hello Bob");
        Activity home = chats(bob);
        row(home).findViewById(R.id.flMain).performClick();
        Activity chat = next(home);
        history(chat, 1);
        send(chat, "Hi Ann");
        // A second stored message means Bob's reply reached the backend.
        waitUntil(() -> backend.state.messages.size() == 2);

        home = chats(ann);
        // Ann's list now shows Bob's reply as the last message.
        assertEquals("Hi Ann", text(row(home), R.id.tvLastMessage));
        row(home).findViewById(R.id.flMain).performClick();
        RecyclerView rv = history(next(home), 2);
        // In Ann's history her own message is on the right and Bob's reply on the left.
        assertEquals("Hello Bob", text(rv.getChildAt(0), R.id.tvMessageRight));
        assertEquals("Hi Ann", text(rv.getChildAt(1), R.id.tvMessageLeft));
    }

    @Test
    public void aConversationIsDeletedFromTheList() {
        message(bob, ann, "Hello Ann");
        Activity home = chats(ann);
        View row = row(home);
        // A long press shows the row's secondary action, which is then tapped.
        row.findViewById(R.id.flMain).performLongClick();
        row.findViewById(R.id.flSecondary).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button confirms the delete.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView list = home.findViewById(R.id.rvChatList);
        // One item left means only the recent-users strip remains.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The message stays in the backend but is hidden for Ann.
        assertTrue(backend.state.messages.get(0).hiddenFor.contains(ann.id));
        // only for her: Bob still has it
        assertEquals("Hello Ann", text(row(chats(bob)), R.id.tvLastMessage));
    }
}
