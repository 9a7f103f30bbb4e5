package com.lorvera.phantom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import backend.State;

/**
 * The README's start: the local backend with one known user, the launcher opened as a launcher
 * does, each activity the app starts then started as a host would, and each screen printed (its
 * class and visible texts). First without a session (the sign-in), then with the user's session
 * saved (Home).
 */
public class StartAppTest extends AppTest {

    @Test
    public void start() throws InterruptedException {
        State.User user = backend.addUser("612345678", "Mia", 48.85, 2.35);
        System.out.println("Local backend at " + backend.url() + ", known user +33 612345678");
        follow(launch());
        signIn(user);
        System.out.println("\nWith " + user.firstName + "'s session saved:");
        follow(launch());
    }

    /** Prints each screen once it settles (3 s, or when it starts the next one) and follows on. */
    private void follow(Activity activity) throws InterruptedException {
        while (activity != null) {
            Intent next = null;
            for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("\n== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            activity = next == null || next.getComponent() == null ? null : start(next);
        }
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
