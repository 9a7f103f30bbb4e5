package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.SettingActivity;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.LocalBackend;
import backend.State;

/**
 * Runs the app as its host would: the local backend replacement on 127.0.0.1, the app pointed at
 * it through AppController's setting, activities started from the launcher and then each one the
 * app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected LocalBackend backend;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    protected Context context;

    @Before
    public void startBackend() {
        backend = LocalBackend.start();
        System.setProperty("phantom.base_url", backend.url());
        context = ApplicationProvider.getApplicationContext();
        // A fresh install on a device with an id: SessionManager keeps its preferences in a static
        // field that outlives the test, and statics of a new process start empty
        SessionManager.getSharedPref(context).edit().clear().commit();
        BaseActivity.blockList = "";
        BaseActivity.captureMediaFile = null;
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9b7e3d4c60");
        // MediaPlayer.create gives null under Robolectric unless the sound is known
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopBackend() {
        // the activities go as a host's would, so no window of theirs lays out in the next test
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).close();
        }
        backend.shutdown();
        System.clearProperty("phantom.base_url");
    }

    /** Saves a backend user's session as the app does after signing in. */
    protected State.User signIn(State.User user) {
        Gson gson = new Gson();
        SessionManager.saveTokenDetail(context, gson.fromJson(backend.tokenJson(user), ResponseOauthLogin.class));
        SessionManager.saveUserInfo(context, gson.fromJson(backend.userJson(user), ModelUserInfo.class));
        return user;
    }

    /** Opens the activity the manifest marks MAIN/LAUNCHER, the way a launcher does. */
    protected Activity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Starts the activity that an intent names, as the host does. */
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            Activity activity = controller.get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the next activity of the app that {@code from} asked for, waiting for it up to 10 s;
     * the system's own screens (a permission request) are passed over.
     */
    protected Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null && intent[0].getComponent() != null);
        return start(intent[0]);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), up to 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the user in and opens the app from the launcher up to the home screen. */
    protected Activity home(State.User user) {
        signIn(user);
        return next(launch());
    }

    /** From the launcher to my profile (home bar), then its settings. */
    protected SettingActivity settings() {
        Activity home = next(launch());
        home.findViewById(R.id.actionProfile).performClick();
        Activity profile = next(home);
        waitUntil(() -> profile.findViewById(R.id.ivViewPagerLoader).getVisibility() == View.GONE);
        profile.findViewById(R.id.ivSettings).performClick();
        return (SettingActivity) next(profile);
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

    /** Taps a view as a user does, which needs it shown inside the window. */
    protected static void tap(View view) {
        onScreen(view);
        view.performClick();
    }

    /** Fails unless the view is shown and lies inside its window. */
    protected static void onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue("not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("outside the window", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] + view.getHeight() <= window.getHeight());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean checked(Activity activity, int id) {
        return ((Checkable) activity.findViewById(id)).isChecked();
    }

    /** The latest toast's message, or null. */
    protected String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }
}
