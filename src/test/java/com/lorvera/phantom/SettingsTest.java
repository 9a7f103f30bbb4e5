/*
 * Robolectric tests that drive SettingActivity and the screens it opens against the in-process
 * backend, on a phone-sized screen. Before each test, a fresh backend user is signed in and kept
 * in me. Each test acts on views, waits for asynchronous work with waitUntil, then checks two
 * things: the backend's record of the user, whose fields are set by the Accounts handlers, and
 * what SessionManager stored on the device. The private helpers at the end share one pattern:
 * settings(), a click on a row, then next(settings) for the activity that the row started.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.PhoneAuthProvider;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.activities.LoginPhoneActivity;
import com.lorvera.phantom.activities.SettingActivity;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.State;

/**
 * Settings: reached from my profile; its switches, screens, links and account actions,
 * on a phone-sized screen.
 */
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest extends AppTest {

    /**
     * Backend record of the signed-in user, replaced before every test. Tests read its fields
     * after the app's requests to see what the backend stored.
     */
    private State.User me;

    @Before
    public void user() {
        // The mobile "612345678" is the value that telephoneInUseIsRefused expects to survive a
        // refused change.
        me = signIn(backend.addUser("612345678", "Ana", 48.85, 2.35));
    }

    @Test
    public void switchesAreSavedAndShownAgain() {
        // Age filter is turned on. The anonymous-profile switch is refused for this non-premium
        // user: the popup appears and phantomProfile stays false.
        SettingActivity settings = settings();
        settings.findViewById(R.id.switch_filter_by_age).performClick();
        settings.findViewById(R.id.switch_anonymous_profile).performClick();   // premium only
        assertTrue(shadowOf(settings.getApplication()).getLatestPopupWindow().isShowing());
        // The saved values are checked only after back has finished the activity, so the test
        // relies on the switches having reached the backend by then.
        settings.onBackPressed();
        waitUntil(settings::isFinishing);
        assertTrue(me.ageFilter);
        assertFalse(me.phantomProfile);
        // A second SettingActivity must show the saved states, so they are read back, not kept in
        // the first instance's views.
        SettingActivity again = settings();
        assertTrue(checked(again, R.id.switch_filter_by_age));
        assertFalse(checked(again, R.id.switch_anonymous_profile));
    }

    @Test
    public void newTelephoneNumberIsVerifiedAndSaved() {
        Activity phone = open(R.id.llPhoneNumberVerify);
        onScreen(phone.findViewById(R.id.tvCountryCode));
        onScreen(phone.findViewById(R.id.edtTelephone));
        ((TextView) phone.findViewById(R.id.edtTelephone)).setText("698765432");
        // The number is typed and idled before the tap, so that the screen has taken the text in.
        idle();
        tap(phone.findViewById(R.id.txtUpdateTelephone));
        // The OTP area turns visible only once the number is accepted and a code has been sent.
        waitUntil(() -> phone.findViewById(R.id.clOtp).getVisibility() == View.VISIBLE);
        onScreen(phone.findViewById(R.id.edtOtp));
        ((TextView) phone.findViewById(R.id.edtOtp)).setText(PhoneAuthProvider.codeSentTo("+33698765432"));
        tap(phone.findViewById(R.id.txtEnterOtp));
        waitUntil(phone::isFinishing);
        // Accounts.phone stores mobile, and dudid from the request's dudid parameter. The expected
        // uid is the one produced for +33698765432, the country code shown plus the typed number.
        assertEquals("698765432", me.mobile);
        assertEquals("uid33698765432", me.dudid);
        // The local session copy must follow the backend, not only the server-side record.
        assertEquals("698765432", SessionManager.getUserInfo(context).getMobile());
    }

    @Test
    public void telephoneInUseIsRefused() {
        // Bo holds the number, so Accounts.phone finds another user with it and refuses with
        // "already used by another account".
        backend.addUser("698765432", "Bo", 45.0, 4.0);
        Activity phone = open(R.id.llPhoneNumberVerify);
        ((TextView) phone.findViewById(R.id.edtTelephone)).setText("698765432");
        phone.findViewById(R.id.txtUpdateTelephone).performClick();
        waitUntil(() -> toast() != null);
        assertTrue(toast().contains("already used"));
        // On refusal the OTP area stays hidden, so no code is requested and the mobile is
        // unchanged.
        assertEquals(View.GONE, phone.findViewById(R.id.clOtp).getVisibility());
        assertEquals("612345678", me.mobile);
    }

    @Test
    public void emailIsSentForVerification() {
        Activity email = sendEmail("ana@example.com");
        Activity home = next(email);
        assertTrue(home instanceof HomeActivity);
        // Accounts.email stores the address and resets emailVerified to false, so a newly set
        // address always starts unverified.
        assertEquals("ana@example.com", me.email);
        assertFalse(me.emailVerified);
        assertEquals("ana@example.com", SessionManager.getUserInfo(context).getEmail());
    }

    @Test
    public void invalidEmailIsRefused() {
        Activity email = sendEmail("ana.example.com");
        // "ana.example.com" has no @. The toast is the app's own string resource, not the
        // backend's refusal text, and the stored email stays empty.
        assertEquals(context.getString(R.string.alert_text_invalid_email), toast());
        assertFalse(email.isFinishing());
        assertEquals("", me.email);
    }

    @Test
    public void chosenLanguagesAreSavedAndMakeTheFeed() {
        State.User bo = backend.addUser("698765432", "Bo", 45.0, 4.0);
        // Posts carry a language code in lc; the feed checked at the end must show only those in
        // the chosen languages.
        backend.addPost(bo, "Hola a todos").lc = "es";
        backend.addPost(bo, "Hello everyone").lc = "en";
        Activity languages = open(R.id.llLanguage);
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // Six rows must be bound before rows 1 to 3 can be clicked by index.
        waitUntil(() -> list.getChildCount() == 6);
        for (int row : new int[]{1, 2, 3}) {        // English off, Español and Deutsch on
            list.getChildAt(row).findViewById(R.id.switchLanguage).performClick();
        }
        languages.onBackPressed();
        // The saved value is the comma-joined ids of the enabled languages, which
        // Accounts.languages checks one by one against State.languageCode.
        waitUntil(() -> "3,4".equals(SessionManager.getUserInfo(context).getLanguage()));
        assertEquals("3,4", me.language);
        // The screen finishes only after a delay, so the looper is advanced two seconds before the
        // finish is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(languages.isFinishing());
        RecyclerView feed = next(launch()).findViewById(R.id.rvHome);
        waitUntil(() -> withText(feed, "Hola a todos") != null);
        // With English off, the "Hello everyone" post (lc "en") is left out while the "es" post
        // appears.
        assertNull(withText(feed, "Hello everyone"));
    }

    @Test
    public void notificationSettingsAreSaved() {
        Activity notifications = open(R.id.llNotificationSettings);
        for (int shown : new int[]{R.id.switchNewMessage, R.id.switchNewRequest, R.id.switchNewKiss, R.id.switchTeamPhantom}) {
            onScreen(notifications.findViewById(shown));
        }
        // Kiss notifications start on, so one tap turns them off.
        assertTrue(checked(notifications, R.id.switchNewKiss));
        tap(notifications.findViewById(R.id.switchNewKiss));
        tap(notifications.findViewById(R.id.switchTeamPhantom));
        tap(notifications.findViewById(R.id.tv_back));
        waitUntil(notifications::isFinishing);
        // team_phantom_notify maps to adminNotify in Accounts.notificationSettings. New-message
        // notifications were not touched and stay true.
        assertFalse(me.kissNotify);
        assertFalse(me.adminNotify);
        assertTrue(me.messagesNotify);
        assertFalse(SessionManager.getUserInfo(context).isKissNotify());
    }

    @Test
    public void offlineBackStillClosesTheSettings() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.llNotificationSettings).performClick();
        Activity notifications = next(settings);
        // No active network, so the back actions below run without a connection and must still
        // close both screens.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(notifications.findViewById(R.id.tv_back));
        notifications.onBackPressed();
        assertTrue(notifications.isFinishing());
        settings.onBackPressed();
        // Back is pressed twice on the settings screen; the test requires only that it is
        // finishing after both presses.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void ratingIsStored() {
        settings().findViewById(R.id.llRateApp).performClick();
        idle();
        View stars = ShadowDialog.getLatestDialog().findViewById(R.id.srbStars);
        // An ACTION_UP at half the bar's width selects the middle star, which the backend receives
        // as the rating.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                stars.getWidth() * 0.5f, 1, 0));          // the third of five stars
        waitUntil(() -> backend.state.ratings.size() == 1);
        // Accounts.rating accepts 0 to 5, and record copies the request's fields as strings minus
        // lc. The stored value is therefore the text the app sent, "3.0".
        assertEquals("3.0", backend.state.ratings.get(0).fields.get("rating"));
    }

    @Test
    public void bugReportIsStored() {
        settings().findViewById(R.id.llReportBug).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textInputEdtMsg)).setText("The feed is empty");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> backend.state.reports.size() == 1);
        // Accounts.record stores every request field, so mail_for and message show what the app
        // posted for the report.
        assertEquals("bug_report", backend.state.reports.get(0).fields.get("mail_for"));
        assertEquals("The feed is empty", backend.state.reports.get(0).fields.get("message"));
    }

    @Test
    public void termsAndContactLinksOpen() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.llTermsOfService).performClick();
        // The terms row opens the terms URL from the saved settings data with ACTION_VIEW.
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(SessionManager.getSettingsData(context).getTerms_condition(), terms.getDataString());
        settings.findViewById(R.id.llContactUs).performClick();
        // The contact row starts a chooser; the mail intent is the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        // The recipient is the contact e-mail from the user's general settings.
        assertEquals(SessionManager.getUserInfo(context).getGeneralSettings().getContactemail(),
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void logoutReturnsToSignIn() {
        leave(R.id.tvLogout);
        // Accounts.logout stores its delete flag in deleted, so a plain logout leaves the account
        // in place.
        assertFalse(me.deleted);
    }

    @Test
    public void deleteAccountReturnsToSignIn() {
        leave(R.id.tvDeleteAccount);
        // The delete path calls the same handler with delete true, marking the account deleted.
        assertTrue(me.deleted);
    }

    // ------------------------------------------------------------------------------------------

    /** Taps a settings row and opens the screen it asks for. */
    private Activity open(int row) {
        // Each call makes a new SettingActivity, so every opened screen starts from settings
        // state.
        SettingActivity settings = settings();
        settings.findViewById(row).performClick();
        return next(settings);
    }

    private Activity sendEmail(String address) {
        Activity email = open(R.id.llEmailVerify);
        TextView field = email.findViewById(R.id.edtEmail);
        String unverified = context.getString(R.string.verify_email_full);
        // Waits until the screen shows the unverified description, a sign that its data has
        // loaded, before typing.
        waitUntil(() -> unverified.equals(text(email, R.id.txtVerifyDes)));
        field.setText(address);
        email.findViewById(R.id.txtSendMail).performClick();
        // Returns after one idle, without waiting for a next activity, so callers can check either
        // a move on or a refusal.
        idle();
        return email;
    }

    /** Confirms logout or account deletion: back to the sign-in with the session cleared. */
    private void leave(int action) {
        SettingActivity settings = settings();
        settings.findViewById(action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(next(settings) instanceof LoginPhoneActivity);
        // Leaving clears both the token and the user info from SessionManager, whichever action
        // was taken.
        assertNull(SessionManager.getTokenDetail(context));
        assertNull(SessionManager.getUserInfo(context));
    }
}
