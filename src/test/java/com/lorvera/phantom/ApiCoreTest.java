/*
 * Checks the app's shared request handling by making SettingActivity save on back while a local
 * MockWebServer answers each request. setUp starts the server and points the base URL property at
 * it. It also stores a user and a token pair, with access "old" and refresh "r1", before the
 * activity is built, so the first request carries them. Each test queues responses, which the
 * server hands out in queue order, then presses back. It polls the main looper until the outcome
 * shows, then reads the recorded requests in arrival order and checks what the session kept.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.lorvera.phantom.activities.LoginPhoneActivity;
import com.lorvera.phantom.activities.SettingActivity;
import com.lorvera.phantom.model.ModelUserInfo;
import com.lorvera.phantom.model.ResponseOauthLogin;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The request rules every screen rests on, through SettingActivity's save on back
 * (ProfilePresenter.editSetting, OauthLoginPresenter, BaseActivity) against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCoreTest {

    /**
     * %s is the phantom id: "ghost" in the stored session and "ghost2" in server answers, so a
     * changed id shows that an answer was saved.
     */
    private static final String USER = "{\"id\":7,\"phantom_id\":\"%s\",\"language\":\"1,2\",\"country_code\":\"+33\","
            + "\"mobile\":\"600000000\",\"email\":\"a@b.c\",\"general_settings\":{\"fb_url_status\":false,"
            + "\"insta_url_status\":false,\"twitter_url_status\":false,\"linked_in_url_status\":false,\"web_url_status\":false}}";

    /**
     * JUnit builds a new instance per test, so each test gets a fresh server with an empty queue.
     */
    private final MockWebServer server = new MockWebServer();
    private final Context context = ApplicationProvider.getApplicationContext();
    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set after start, since url() needs the bound port, and before the activity is built.
        System.setProperty("phantom.base_url", server.url("/").toString());
        Gson gson = new Gson();
        SessionManager.saveUserInfo(context, gson.fromJson(String.format(USER, "ghost"), ModelUserInfo.class));
        SessionManager.saveTokenDetail(context, gson.fromJson(
                "{\"token_type\":\"Bearer\",\"access_token\":\"old\",\"refresh_token\":\"r1\"}", ResponseOauthLogin.class));
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private MockResponse json(int code, String body) {
        // Only the status and body are set; no headers are added.
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    /**
     * Answers are posted to the main looper, which Robolectric runs only when idled, so each pass
     * idles it, then sleeps 10 ms to let the network thread progress.
     */
    private void waitFor(BooleanSupplier condition, long seconds) throws InterruptedException {
        long deadline = System.currentTimeMillis() + seconds * 1000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a timeout fails the test.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String userJson() {
        // Wraps the ghost2 user in the message/data envelope.
        return "{\"message\":\"ok\",\"data\":" + String.format(USER, "ghost2") + "}";
    }

    @Test
    public void savedTokenIsSentAnd200SavesTheAnswer() throws Exception {
        server.enqueue(json(200, userJson()));
        // Back on the settings screen sends the save, and the activity finishes once the save
        // succeeds.
        activity.onBackPressed();
        waitFor(activity::isFinishing, 10);

        // takeRequest returns requests in arrival order; only one is expected here.
        RecordedRequest request = server.takeRequest();
        assertEquals("/webservices/editSetting", request.getPath());
        assertEquals("Bearer old", request.getHeader("Authorization"));
        assertEquals("ghost2", SessionManager.getUserInfo(context).getPhantomId());
    }

    @Test
    public void refreshTokenAnswerRefreshesThenRepeatsWithTheNewToken() throws Exception {
        // Three answers, served in order: a 401 asking for a refresh, the new token pair, then the
        // reply to the repeated save.
        server.enqueue(json(401, "{\"refresh_token\":true}"));
        server.enqueue(json(200, "{\"token_type\":\"Bearer\",\"access_token\":\"new\",\"refresh_token\":\"r2\"}"));
        server.enqueue(json(200, userJson()));
        activity.onBackPressed();
        waitFor(activity::isFinishing, 10);

        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/oauth/token", refresh.getPath());
        // The refresh request's body carries the stored refresh token r1.
        assertTrue(refresh.getBody().readUtf8().contains("r1"));
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"));
        // The new pair replaced the stored one.
        assertEquals("r2", SessionManager.getTokenDetail(context).getRefresh_token());
    }

    @Test
    public void deactivatedAccountShowsTheDialogThenSignsOut() throws Exception {
        // A 401 whose body marks the account inactive; its message is the text the dialog must
        // show.
        server.enqueue(json(401, "{\"active\":false,\"title\":\"Account\",\"message\":\"Deactivated\"}"));
        activity.onBackPressed();
        // Waits for the dialog instead of for finishing, since this save never succeeds.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Deactivated", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog is what signs the user out.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After signing out, no token is stored.
        assertNull(SessionManager.getTokenDetail(context));
    }

    @Test
    public void timeoutIsRetried() throws Exception {
        // NO_RESPONSE takes the request but never answers, so the first call ends only by the
        // client's timeout.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        server.enqueue(json(200, userJson()));
        activity.onBackPressed();
        // The 25 s wait allows for that timeout plus the retry.
        waitFor(activity::isFinishing, 25);

        // Two requests show that the save was sent again after the timeout.
        assertEquals(2, server.getRequestCount());
    }
}
