package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvera.phantom.activities.PostDetailsActivity;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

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

    /** Signs the user in and opens the app from the launcher up to the home screen. */
    protected Activity home(State.User user) {
        signIn(user);
        return next(launch());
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

    /** The first shown text view under root whose text contains the given text. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String toast() {
        assertNotNull("no toast", ShadowToast.getLatestToast());
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /** Picks the item of the last popup menu shown, as a tap on it does. */
    protected void menu(int itemId) {
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(itemId));
        idle();
    }

    /** In the open picture chooser, takes "gallery" and returns a picture from it. */
    protected void pickPicture(Activity activity) {
        idle();
        DialogFragment chooser = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("chooseImageBottomSheet");
        chooser.getDialog().findViewById(R.id.textGallery).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        idle();
    }

    /** A small PNG picture in the device's storage. */
    protected File picture() {
        try {
            File file = File.createTempFile("photo", ".png", context.getFilesDir());
            Files.write(file.toPath(), png());
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
