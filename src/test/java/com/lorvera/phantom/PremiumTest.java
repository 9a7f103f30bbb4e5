/*
 * Tests buying premium from two places: the popup that the premium switch opens in settings, and
 * the welcome offer shown after a new number signs up. Purchases go through BillingClient, and
 * approveNextPurchase decides whether the next one succeeds. Each test then checks
 * BaseActivity.isUserPremium, the subscription records in the backend, and the end date
 * SessionManager keeps. The settings() override signs a user in on first use and keeps it in me,
 * so later calls in the same test reuse that account.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.auth.PhoneAuthProvider;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.SettingActivity;
import com.lorvera.phantom.activities.WelcomeOfferActivity;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import backend.State;

/** Premium: the popup of the settings, the welcome offer after sign-up, the store stand-in. */
public class PremiumTest extends AppTest {

    @Test
    public void premiumPopupShowsTheOffers() {
        View popup = popup(settings());
        ViewPager slides = (ViewPager) ((ViewGroup) popup).getChildAt(0);
        // Six slides are expected; the last laid-out child must carry the first title resource,
        // compared against the string rather than literal text.
        assertEquals(6, slides.getAdapter().getCount());
        assertEquals(context.getString(R.string.text_premium_title_one),
                ((TextView) slides.getChildAt(slides.getChildCount() - 1).findViewById(R.id.tvPremiumSliderTitle)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.tvTryForFreePOP).getVisibility());
        // Prices are loaded asynchronously, so the terms text is polled until the weekly price
        // appears.
        waitUntil(() -> text(popup, R.id.tvTermsAndPolicy).contains("$1.99 per week"));
    }

    @Test
    public void welcomeOfferShowsTheOffers() {
        Activity offer = welcomeOffer();
        TextView terms = offer.findViewById(R.id.tvTermsAndPolicy);
        waitUntil(() -> terms.getText().toString().contains("$1.99 per week"));
    }

    @Test
    public void unpaidPurchaseLeavesTheUserNonPremium() {
        Activity offer = welcomeOffer();
        waitUntil(() -> offer.<TextView>findViewById(R.id.tvTermsAndPolicy).length() > 0);   // offers listed
        offer.findViewById(R.id.tvTryForFree).performClick();
        // No purchase was approved, so after idle() settles the flow, premium, the screen and the
        // records must all be unchanged.
        idle();
        assertFalse(BaseActivity.isUserPremium(context));
        assertFalse(offer.isFinishing());
        assertTrue(backend.state.subscriptions.isEmpty());
    }

    @Test
    public void approvedPurchaseIsRecordedAndMakesThePremium() throws Exception {
        SettingActivity settings = settings();
        View popup = popup(settings);
        // Must run before the tap so the purchase the tap launches is the approved one.
        BillingClient.approveNextPurchase();
        popup.findViewById(R.id.tvTryForFreePOP).performClick();
        waitUntil(() -> BaseActivity.isUserPremium(context));
        State.Record record = backend.state.subscriptions.get(0);
        assertEquals("premium", record.fields.get("subscription"));
        assertEquals("com.phantom.premium", record.fields.get("in_app_product_id"));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The end date is parsed as UTC and measured from now; it must lie between six and seven
        // days, e.g. a week started moments ago leaves just under 7 × 86 400 000 ms.
        long end = utc.parse(SessionManager.getPremiumEndDate(context)).getTime() - System.currentTimeMillis();
        assertTrue(end > 6 * 86_400_000L && end <= 7 * 86_400_000L);
        // Once premium, the switch stays checked, unlike popup()'s check that it stays off for a
        // non-premium user.
        assertTrue(checked(settings, R.id.switch_premium));

        // the premium switches now take, are saved and are shown again
        settings.findViewById(R.id.switch_anonymous_profile).performClick();
        settings.findViewById(R.id.switch_add).performClick();
        // Back leaves settings; waiting for it to finish lets the switch values reach the backend
        // user before they are read.
        settings.onBackPressed();
        waitUntil(settings::isFinishing);
        // me is the backend's user object, so its fields show the saved switches: anonymous
        // profile on, ads off.
        assertTrue(me.phantomProfile);
        assertFalse(me.showAds);
        // A new settings screen must show the same values, proving they were saved.
        SettingActivity again = settings();
        assertTrue(checked(again, R.id.switch_anonymous_profile));
        assertFalse(checked(again, R.id.switch_add));
    }

    @Test
    public void welcomeOfferSendsThePremiumEndInUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // With the default zone nine hours ahead of UTC, any mix of local and UTC time shows as a
        // large gap.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            Activity offer = welcomeOffer();
            waitUntil(() -> offer.<TextView>findViewById(R.id.tvTermsAndPolicy).length() > 0);   // offers listed
            BillingClient.approveNextPurchase();
            offer.findViewById(R.id.tvTryForFree).performClick();
            // Waits for both the backend record and the local premium flag, which are set
            // separately.
            waitUntil(() -> !backend.state.subscriptions.isEmpty() && BaseActivity.isUserPremium(context));
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            long end = utc.parse(SessionManager.getPremiumEndDate(context)).getTime();
            // Some backend user's premiumUntil must match the stored UTC end within 60 000 ms,
            // which a nine-hour offset cannot meet.
            assertTrue(backend.state.users.values().stream().anyMatch(u -> Math.abs(u.premiumUntil - end) < 60_000));
        } finally {
            // Restores the JVM zone so later tests do not run in Tokyo time.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void restoreWithNoHistoryChangesNothing() {
        Activity offer = welcomeOffer();
        // With no purchase history, restore shows restore_error and leaves premium and records
        // untouched.
        offer.findViewById(R.id.tvRestorePurchases).performClick();
        idle();
        assertEquals(context.getString(R.string.restore_error), toast());
        assertFalse(BaseActivity.isUserPremium(context));
        assertTrue(backend.state.subscriptions.isEmpty());
    }

    // ------------------------------------------------------------------------------------------

    private State.User me;

    /** Signed in, from the launcher to my profile (home bar) and its settings. */
    @Override
    protected SettingActivity settings() {
        // Signs in only on the first call; a later settings() call, as in the switch check, reuses
        // the same user.
        if (me == null) {
            me = signIn(backend.addUser("612345678", "Ana", 48.85, 2.35));
        }
        return super.settings();
    }

    /** The premium switch of a non-premium user opens the premium popup. */
    private View popup(SettingActivity settings) {
        // For a non-premium user the tap opens the popup instead of turning the switch on.
        settings.findViewById(R.id.switch_premium).performClick();
        idle();
        assertFalse(checked(settings, R.id.switch_premium));
        // The popup just opened is the application's latest popup window.
        return shadowOf((Application) context).getLatestPopupWindow().getContentView();
    }

    /** From the launcher, a new number signs up (photo, first name, birth date); the offer follows. */
    private Activity welcomeOffer() {
        Activity login = next(launch());
        ((TextView) login.findViewById(R.id.etPhoneNumber)).setText("6505550123");
        login.findViewById(R.id.btnContinue).performClick();
        // The SMS code is sent asynchronously to the number with "+1"; the test waits for it, then
        // types it.
        waitUntil(() -> PhoneAuthProvider.codeSentTo("+16505550123") != null);
        ((TextView) login.findViewById(R.id.etOtp)).setText(PhoneAuthProvider.codeSentTo("+16505550123"));
        login.findViewById(R.id.btnLogin).performClick();
        Activity one = next(login);
        // Steps through sign-up in order: a photo is picked, a first name typed, and the next
        // screen registers with its date left as shown.
        one.findViewById(R.id.btnNext).performClick();
        pickPicture(one);
        ((TextView) one.findViewById(R.id.etFirstName)).setText("Ana");
        one.findViewById(R.id.btnNext).performClick();
        Activity three = next(one);
        three.findViewById(R.id.btnRegister).performClick();
        Activity location = next(three);
        // Putting location off leads to the offer screen, whose type is asserted below.
        location.findViewById(R.id.tvLater).performClick();
        Activity offer = next(location);
        assertTrue(offer instanceof WelcomeOfferActivity);
        return offer;
    }
}
