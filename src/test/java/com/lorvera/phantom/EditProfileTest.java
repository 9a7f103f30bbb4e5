/*
 * Drives the profile edit screen the way a user reaches it, from the home screen's bar through the
 * profile screen, against the in-test backend, then checks the backend's user record. The setup
 * gives the user three photos so every slot starts full. The first test edits the name and birth
 * date, deletes, uploads and reorders photos, then compares photo ids with those captured before
 * any change. The second test shows that a user name already held by someone else is refused with
 * a toast, leaving the record unchanged and the screen open.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorvera.phantom.activities.EditProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.State;

/** My profile's edit screen, opened from my profile in the home screen's bar. */
public class EditProfileTest extends AppTest {

    private State.User me;

    @Before
    public void user() {
        // Each user is created in the backend before any screen opens; the three images fill the
        // first, second and third photo slots in that order.
        me = backend.addUser("600000001", "Me", 48.85, 2.35);
        for (int i = 0; i < 3; i++) backend.addImage(me, png());
    }

    @Test
    public void savesNameAndBirthDateUploadsReordersAndDeletesPhotos() throws Exception {
        // Captured before editing so the expected final order can be written as positions in the
        // original list.
        List<Integer> before = ids();
        Activity edit = editProfile();
        ((TextView) edit.findViewById(R.id.etFirstName)).setText("Mia");
        edit.findViewById(R.id.etDob).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date dialog's custom view wraps its wheels in one group; the test sets them as day,
        // month and year.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(5);
        ((NumberPicker) wheels.getChildAt(1)).setValue(2);
        ((NumberPicker) wheels.getChildAt(2)).setValue(1990);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        edit.findViewById(R.id.ivCloseThree).performClick();                  // delete the third photo
        // Deleting a photo reaches the backend at once, before Save is tapped, so the count drops
        // to 2 here.
        waitUntil(() -> me.images.size() == 2);

        // Down and up are sent as separate events so the slot's touch handling sees a whole tap.
        touch(edit.findViewById(R.id.ivUserImageThree), MotionEvent.ACTION_DOWN);   // tap the empty slot
        touch(edit.findViewById(R.id.ivUserImageThree), MotionEvent.ACTION_UP);
        pickPicture(edit);
        waitUntil(() -> me.images.size() == 3);
        // The upload is appended after the two remaining photos, so it sits at index 2.
        int uploaded = me.images.get(2).id;

        touch(edit.findViewById(R.id.ivUserImageTwo), MotionEvent.ACTION_DOWN);     // hold the second photo
        // The main looper is advanced 600 ms while the finger stays down, so any handler timed on
        // the hold runs before the drop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View first = edit.findViewById(R.id.ivUserImageOne);                         // and drop it on the first
        // (2, 2) lies inside the first slot's bounds, so the drop lands on that view.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(2).setY(2).build();
        first.dispatchDragEvent(drop);

        edit.findViewById(R.id.tvSave).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Mia", me.firstName);
        // The month wheel counts from zero: day 5, month 2 and year 1990 are saved as 1990-03-05.
        assertEquals("1990-03-05", me.dob);
        // Old second, old first, then the upload; the old third was deleted.
        assertEquals(List.of(before.get(1), before.get(0), uploaded), ids());
    }

    @Test
    public void takenUserNameIsRefused() {
        State.User vera = backend.addUser("600000002", "Vera", 48.80, 2.13);
        String mine = me.phantomId;
        Activity edit = editProfile();
        ((TextView) edit.findViewById(R.id.etUserName)).setText(vera.phantomId);
        edit.findViewById(R.id.tvSave).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This user name is already taken.", toast());
        // The user's own id is unchanged in the backend, so the refused save sent nothing that
        // took effect.
        assertEquals(mine, me.phantomId);
        assertFalse(edit.isFinishing());
    }

    // ------------------------------------------------------------------------------------------

    /** Launcher, home, the profile entry of the bar, then my profile's edit entry. */
    private Activity editProfile() {
        Activity home = home(me);
        home.findViewById(R.id.actionProfile).performClick();
        Activity profile = next(home);
        waitUntil(() -> "Me".equals(text(profile, R.id.tvFirstName)));
        profile.findViewById(R.id.layoutModifyProfile).performClick();
        Activity edit = next(profile);
        assertTrue(edit instanceof EditProfileActivity);
        return edit;
    }

    private List<Integer> ids() {
        return me.images.stream().map(i -> i.id).collect(Collectors.toList());
    }

    /**
     * Down time and event time are the same, the touch point is (1, 1) inside the view, and meta
     * state is 0.
     */
    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}
