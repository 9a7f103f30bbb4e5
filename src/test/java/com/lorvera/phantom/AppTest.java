package com.lorvera.phantom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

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
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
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
}
