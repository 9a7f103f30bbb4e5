package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvera.phantom.activities.PostDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.State;

/** A post's details (PostDetailsActivity) opened from the home feed, and what a reader does there. */
public class PostDetailsTest extends PostAppTest {

    @Test
    public void detailsShowTheCommentsAndAPictureFullScreen() {
        State.Post post = backend.addPost(other, "Look at this", png());
        backend.addComment(post, me, "Nice one");
        backend.addComment(post, other, "Thanks");
        PostDetailsActivity details = details(me, post);
        row(details.binding.rvPostDetails, "Nice one");
        row(details.binding.rvPostDetails, "Thanks");
        RecyclerView images = details.binding.rvPostDetails.getChildAt(0).findViewById(R.id.rvImages);
        images.getChildAt(0).findViewById(R.id.ivImage).performClick();
        idle();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.vpImages);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void textCommentWithAMention() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        details.binding.etComment.setText("Hi ");
        details.binding.etComment.append("@");
        details.binding.etComment.append("br");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitUntil(() -> details.binding.recyclerView.getChildCount() == 1);
        details.binding.recyclerView.getChildAt(0).findViewById(R.id.rlRow).performClick();
        details.binding.ivSend.performClick();
        State.Comment comment = waitForComment();
        assertEquals(other.id, ((Number) comment.userJson.get(0).get("user_id")).intValue());
        row(details.binding.rvPostDetails, "@" + other.phantomId);
    }

    @Test
    public void photoComment() {
        State.Post post = backend.addPost(other, "Look at this");
        PostDetailsActivity details = details(me, post);
        details.binding.ivCamera.performClick();
        pickPicture(details);
        State.Comment comment = waitForComment();
        assertEquals("Image", comment.type);
        waitUntil(() -> details.binding.rvPostDetails.getChildCount() == 2
                && details.binding.rvPostDetails.getChildAt(1).findViewById(R.id.cvComment).isShown());
    }

    private State.Comment waitForComment() {
        waitUntil(() -> !backend.state.comments.isEmpty());
        return backend.state.comments.get(0);
    }
}
