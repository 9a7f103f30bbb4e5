/*
 * Tests what a reader does in a post's details screen, reached from the home feed through the
 * shared helpers of the parent test class. Each test adds posts and comments to the in-test
 * backend, opens the details, acts on rows, menus and dialogs, then checks both the backend's
 * state and the rows shown. The post is always the list's first row, and comments follow it. The
 * last three tests cover revealing an anonymous author: refused without payment, allowed for a
 * premium user, and allowed after a one-time purchase.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvera.phantom.activities.PostDetailsActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.State;

/** A post's details (PostDetailsActivity) opened from the home feed, and what a reader does there. */
public class PostDetailsTest extends PostAppTest {

    @Test
    public void detailsShowTheCommentsAndAPictureFullScreen() {
        // The post carries one picture, so its image list has a single item.
        State.Post post = backend.addPost(other, "Look at this", png());
        backend.addComment(post, me, "Nice one");
        backend.addComment(post, other, "Thanks");
        PostDetailsActivity details = details(me, post);
        row(details.binding.rvPostDetails, "Nice one");
        row(details.binding.rvPostDetails, "Thanks");
        // The post's pictures are in a nested list inside the first row.
        RecyclerView images = postRow(details).findViewById(R.id.rvImages);
        images.getChildAt(0).findViewById(R.id.ivImage).performClick();
        idle();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vpImages);
        // Tapping a picture opens a dialog with a pager holding one page per picture, here 1.
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void aPostFromANumberWithoutCountryAndATagWithADollarShow() {
        // The author has no country code, only a dial code.
        other.iso = "";
        other.dial = "33";
        State.Post post = backend.addPost(other, "Price #k1");
        // The message's #k1 is shown with the tag's text, so the row reads Price #5$ in the feed
        // and in the details.
        post.keyReplace = "k1";
        post.tags.add(java.util.Map.of("tag", "5$"));
        backend.addComment(post, other, "Thanks");
        next(launch());                                   // the sign-in screen keeps the country codes
        Activity home = home(me);
        row(home.findViewById(R.id.rvHome), "Price #5$").findViewById(R.id.llComment).performClick();
        PostDetailsActivity details = (PostDetailsActivity) next(home);
        row(details.binding.rvPostDetails, "Price #5$");
        row(details.binding.rvPostDetails, "Thanks");
    }

    @Test
    public void textCommentWithAMention() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        // The text is built in steps so the field's watcher sees the @ and then the letters after
        // it.
        details.binding.etComment.setText("Hi ");
        details.binding.etComment.append("@");
        details.binding.etComment.append("br");
        // 500 ms of main-looper time lets the mention lookup for br answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only Bruno matches br, so the suggestions list has one row.
        waitUntil(() -> details.binding.recyclerView.getChildCount() == 1);
        details.binding.recyclerView.getChildAt(0).findViewById(R.id.rlRow).performClick();
        details.binding.ivSend.performClick();
        State.Comment comment = waitForComment();
        // The comment stores the mentioned user's id in its user list.
        assertEquals(other.id, ((Number) comment.userJson.get(0).get("user_id")).intValue());
        row(details.binding.rvPostDetails, "Hi @" + other.phantomId);
        // After sending, the field is empty, so appending ok gives ok; deleting from index 1 to 2
        // leaves o, which shows plain edits still work after a mention.
        details.binding.etComment.append("ok");
        details.binding.etComment.getText().delete(1, 2);
        assertEquals("o", details.binding.etComment.getText().toString());
    }

    @Test
    public void photoComment() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        // The camera icon opens the picture picker, and the chosen picture is sent as a comment.
        details.binding.ivCamera.performClick();
        pickPicture(details);
        State.Comment comment = waitForComment();
        assertEquals("Image", comment.type);
        // The image comment appears as the second row, after the post.
        waitUntil(() -> details.binding.rvPostDetails.getChildCount() == 2
                && details.binding.rvPostDetails.getChildAt(1).findViewById(R.id.cvComment).isShown());
    }

    @Test
    public void replyMentionsTheCommentAuthor() {
        State.Post post = backend.addPost(me, "Look at this");
        backend.addComment(post, other, "Who took it?");
        PostDetailsActivity details = details(me, post);
        // Tapping the comment author's id starts a reply that mentions them.
        row(details.binding.rvPostDetails, "Who took it?").findViewById(R.id.tvPhantomId).performClick();
        details.binding.etComment.append("I did");
        details.binding.ivSend.performClick();
        waitUntil(() -> backend.state.comments.size() == 2);
        assertEquals(other.id, ((Number) backend.state.comments.get(1).userJson.get(0).get("user_id")).intValue());
        // The sent text is the mention followed by the reply.
        row(details.binding.rvPostDetails, "@" + other.phantomId + " I did");
    }

    @Test
    public void editMyComment() {
        State.Post post = backend.addPost(other, "Look at this");
        State.Comment comment = backend.addComment(post, me, "First try");
        PostDetailsActivity details = details(me, post);
        // A long press on one's own comment opens a dialog with edit and delete actions.
        row(details.binding.rvPostDetails, "First try").findViewById(R.id.tvComment).performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEditComment).performClick();
        // Editing loads the comment's text into the input field.
        assertEquals("First try", details.binding.etComment.getText().toString());
        details.binding.etComment.setText("Second try");
        details.binding.ivSend.performClick();
        row(details.binding.rvPostDetails, "Second try");
        // The edit changes the existing comment in the backend rather than adding one.
        assertEquals("Second try", comment.text);
    }

    @Test
    public void deleteMyComment() {
        State.Post post = backend.addPost(other, "Look at this");
        backend.addComment(post, me, "Oops");
        PostDetailsActivity details = details(me, post);
        row(details.binding.rvPostDetails, "Oops").findViewById(R.id.tvComment).performLongClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteComment).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Only the post row is left once the comment is gone.
        waitUntil(() -> backend.state.comments.isEmpty() && details.binding.rvPostDetails.getAdapter().getItemCount() == 1);
    }

    @Test
    public void likeAndUnlikeThePost() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        postRow(details).findViewById(R.id.llLike).performClick();
        // A first tap adds the like, a second removes it.
        waitUntil(() -> post.likes.contains(me.id));
        assertEquals("1", text(postRow(details), R.id.tvLike));
        postRow(details).findViewById(R.id.llLike).performClick();
        waitUntil(post.likes::isEmpty);
    }

    @Test
    public void likeAndUnlikeAPicture() {
        State.Post post = backend.addPost(other, "Look at this", png(), png());
        // The second of the post's two pictures.
        State.Img picture = post.images.get(1);
        PostDetailsActivity details = details(me, post);
        picture(details, 1).findViewById(R.id.llLike).performClick();
        waitUntil(() -> picture.likes.contains(me.id));
        assertEquals("1", text(picture(details, 1), R.id.tvLikeCount));
        picture(details, 1).findViewById(R.id.llLike).performClick();
        waitUntil(picture.likes::isEmpty);
    }

    @Test
    public void aPictureLikeIsSentAgainAfterTheTokenIsRefreshed() {
        State.Post post = backend.addPost(other, "Look at this", png(), png());
        PostDetailsActivity details = details(me, post);
        // A 1 ms lifetime makes the token from this sign-in expire at once; the next hour-long one
        // lets the retried like through.
        backend.setTokenTtl(1);
        signIn(me);                                 // the session's token runs out
        backend.setTokenTtl(3_600_000);
        picture(details, 1).findViewById(R.id.llLike).performClick();
        // The like reaches the backend although the first request used an expired token.
        waitUntil(() -> post.images.get(1).likes.contains(me.id));
    }

    @Test
    public void followThePostsNotifications() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        postRow(details).findViewById(R.id.ivMore).performClick();
        menu(R.id.menu_activate_notification);
        // Turning notifications on adds the reader to the post's subscribers.
        waitUntil(() -> post.subscribers.contains(me.id));
    }

    @Test
    public void copyThePostToMyProfile() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        postRow(details).findViewById(R.id.llPostProfile).performClick();
        // The copy is recorded in the backend and confirmed by a toast.
        waitUntil(() -> post.copies.contains(me.id) && toast() != null);
        assertEquals("The post has been added to your profile.", toast());
        // The copy count in the post row goes to 1.
        assertEquals("1", text(postRow(details), R.id.tvPostProfile));
    }

    @Test
    public void reportThePost() {
        State.Post post = backend.addPost(other, "Look at this");
        AlertDialog dialog = reportDialog(details(me, post));
        ((EditText) dialog.findViewById(R.id.textInputEdtMsg)).setText("Spam");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !backend.state.reports.isEmpty());
        State.Record report = backend.state.reports.get(0);
        // The report is sent with mail_for set to post_report, the post's id as a string, and the
        // typed text.
        assertEquals("post_report", report.fields.get("mail_for"));
        assertEquals(String.valueOf(post.id), report.fields.get("post_id"));
        assertEquals("Spam", report.fields.get("message"));
        // The dialog closes once the report is stored.
        waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void emptyReportAsksForADescription() {
        State.Post post = backend.addPost(other, "Look at this");
        AlertDialog dialog = reportDialog(details(me, post));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // With no text, the input layout shows an error, the dialog stays open and no report is
        // sent.
        assertEquals(context.getString(R.string.enter_report_description),
                ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(dialog.isShowing());
        assertTrue(backend.state.reports.isEmpty());
    }

    @Test
    public void deleteMyPost() {
        State.Post post = backend.addPost(me, "Look at this");
        PostDetailsActivity details = details(me, post);
        postRow(details).findViewById(R.id.ivMore).performClick();
        menu(R.id.menu_delete_post);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Deleting the post closes the details screen.
        waitUntil(details::isFinishing);
        assertTrue(backend.state.posts.isEmpty());
    }

    @Test
    public void openTheAuthorsProfile() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        postRow(details).findViewById(R.id.rlProfileImage).performClick();
        Activity profile = next(details);
        assertTrue(profile instanceof ProfileNewActivity);
        // -1 as default makes a missing extra fail rather than match.
        assertEquals(other.id, profile.getIntent().getIntExtra("user_id", -1));
    }

    @Test
    public void unpaidRevealIsRefused() {
        PostDetailsActivity details = anonymousPostDetails();
        postRow(details).findViewById(R.id.rlProfileImage).performClick();
        idle();
        // The button is tapped with no purchase approved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_follow).performClick();
        idle();
        assertEquals("B****", firstName(details));
        // No payment means no subscription and no reveal is recorded, and the name stays masked.
        assertTrue(backend.state.subscriptions.isEmpty() && backend.state.reveals.isEmpty());
    }

    @Test
    public void premiumUserRevealsTheAuthor() {
        // The first 19 characters of an ISO-8601 instant give date and time to the second, without
        // fractions or the zone mark.
        String end = java.time.Instant.now().plus(Duration.ofDays(7)).toString().substring(0, 19);
        // Premium is set both in the app's session and on the backend user.
        SessionManager.setUserPremiumStatus(context, true);
        SessionManager.setPremiumEndDate(context, end);
        me.premiumUntil = System.currentTimeMillis() + Duration.ofDays(7).toMillis();
        PostDetailsActivity details = anonymousPostDetails();
        postRow(details).findViewById(R.id.rlProfileImage).performClick();
        // A premium user's tap reveals the author with no dialog step.
        waitUntil(() -> !backend.state.reveals.isEmpty());
        assertEquals("Bruno", firstName(details));
    }

    @Test
    public void oneTimePurchaseRevealsTheAuthor() {
        PostDetailsActivity details = anonymousPostDetails();
        postRow(details).findViewById(R.id.rlProfileImage).performClick();
        idle();
        // The next purchase is approved before the button starts it.
        BillingClient.approveNextPurchase();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_follow).performClick();
        waitUntil(() -> !backend.state.subscriptions.isEmpty());
        // The purchase is recorded as a one_time subscription.
        assertEquals("one_time", backend.state.subscriptions.get(0).fields.get("subscription"));
        waitUntil(() -> "Bruno".equals(firstName(details)));
        // Exactly one reveal is recorded.
        assertEquals(1, backend.state.reveals.size());
    }

    private PostDetailsActivity anonymousPostDetails() {
        State.Post post = backend.addPost(other, "Guess who");
        // The post is made anonymous before its details open.
        post.phantom = true;
        PostDetailsActivity details = details(me, post);
        assertEquals("B****", firstName(details));
        return details;
    }

    private static View postRow(PostDetailsActivity details) {
        // The post is always the first row of the details list.
        return details.binding.rvPostDetails.getChildAt(0);
    }

    private String firstName(PostDetailsActivity details) {
        return text(postRow(details), R.id.tvFirstName);
    }

    private AlertDialog reportDialog(PostDetailsActivity details) {
        postRow(details).findViewById(R.id.ivMore).performClick();
        menu(R.id.menu_report_post);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private View picture(PostDetailsActivity details, int position) {
        RecyclerView images = postRow(details).findViewById(R.id.rvImages);
        // The picture is scrolled into view and laid out before its holder is read.
        images.scrollToPosition(position);
        idle();
        return images.findViewHolderForAdapterPosition(position).itemView;
    }

    private State.Comment waitForComment() {
        waitUntil(() -> !backend.state.comments.isEmpty());
        // The first comment stored, which is the only one in the tests that use this helper.
        return backend.state.comments.get(0);
    }
}
