/*
 * Robolectric tests of the app's start against the in-process backend: phone sign-in of an
 * existing number, sign-up of a new one, and refusal of a wrong code or an empty first name.
 * enterCode drives the sign-in screen from the launcher up to the code, and signUpWithPhoto builds
 * on it for new numbers. allowLocation answers the location screen by granting the permission,
 * simulating a position and delivering the permission result by hand. The tests then check the
 * activity reached, the backend user record and SessionManager.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.PhoneAuthProvider;
import com.lorvera.phantom.activities.HomeActivity;
import com.lorvera.phantom.activities.LoginPhoneActivity;
import com.lorvera.phantom.activities.SignUpOneActivity;
import com.lorvera.phantom.activities.WelcomeOfferActivity;
import com.lorvera.phantom.storage.SessionManager;

import org.junit.Test;

import backend.State;

/** The app's start: phone sign-in of a known number, sign-up of a new one, and their refusals. */
public class StartTest extends AppTest {

    /** Launcher to the phone sign-in; enters the number and, once sent, the code (or a wrong one). */
    private Activity enterCode(String number, boolean right) {
        Activity login = next(launch());
        assertTrue(login instanceof LoginPhoneActivity);
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(number);
        login.findViewById(R.id.btnContinue).performClick();
        // The full number is the country code shown on screen plus the typed digits, the same key
        // the code was sent to.
        String full = ((TextView) login.findViewById(R.id.tvCountryCode)).getText() + number;
        waitUntil(() -> PhoneAuthProvider.codeSentTo(full) != null && login.findViewById(R.id.etOtp).isShown());
        // For a wrong code only the first digit changes, a '1' to "2" and anything else to "1":
        // "123456" gives "223456", "987654" gives "187654".
        String code = PhoneAuthProvider.codeSentTo(full);
        ((EditText) login.findViewById(R.id.etOtp)).setText(right ? code : (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** A new number reaches SignUpOneActivity, where a photo is picked from the gallery. */
    private Activity signUpWithPhoto(String number) {
        Activity one = next(enterCode(number, true));
        assertTrue(one instanceof SignUpOneActivity);
        one.findViewById(R.id.btnNext).performClick();
        pickPicture(one);
        return one;
    }

    /** The location screen asks for the permission and the device gives its position. */
    private void allowLocation(Activity screen) {
        Application app = (Application) context;
        // The permission is granted up front, and the fix is simulated before the tap, so the
        // screen gets a position as soon as it asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(fix);
        screen.findViewById(R.id.tvAuthorizeLocation).performClick();
        shadowOf(screen).getNextStartedActivity(); // the system's permission dialog, answered here
        // The result is delivered by hand with request code 1004 and the permissions the screen
        // last asked for; the test relies on 1004 matching the screen's own code.
        screen.onRequestPermissionsResult(1004, shadowOf(screen).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void newNumberSignsUpAndReachesHome() throws Exception {
        Activity one = signUpWithPhoto("5550101");
        ((EditText) one.findViewById(R.id.etFirstName)).setText("Lena");
        one.findViewById(R.id.btnNext).performClick();
        Activity three = next(one);
        ((DatePicker) three.findViewById(R.id.dialogDatePicker)).updateDate(1995, 4, 17);
        three.findViewById(R.id.rbFemale).performClick();
        three.findViewById(R.id.btnRegister).performClick();
        Activity location = next(three);
        allowLocation(location);
        // WelcomeOfferActivity is started last but taken first, and Home follows.
        assertTrue(next(location) instanceof WelcomeOfferActivity); // started last, over Home
        assertTrue(next(location) instanceof HomeActivity);

        // The backend started empty, so its only user is the one just registered, as the last
        // assertion confirms.
        State.User u = backend.state.users.values().iterator().next();
        assertEquals("Lena", u.firstName);
        assertEquals("1995-05-17", u.dob);
        assertEquals("Female", u.gender);
        assertEquals(1, u.images.size());
        // The latitude comes from the fix simulated in allowLocation.
        assertEquals(48.85, u.lat, 0.001);
        assertEquals("Lena", SessionManager.getUserInfo(context).getFirstName());
        assertTrue(backend.state.users.size() == 1 && SessionManager.getTokenDetail(context) != null);
    }

    @Test
    public void knownNumberSignsIn() {
        State.User u = backend.addUser("5550102", "Mia", 48.8, 2.3);
        // socialLogin looks the user up by the sent country code and number, so the stored dial
        // code is set to "+1" first.
        u.dial = "+1";
        Activity location = next(enterCode("5550102", true));
        allowLocation(location);
        // A known user goes from the location screen straight to Home, with no welcome offer.
        assertTrue(next(location) instanceof HomeActivity);
        assertEquals(u.id, SessionManager.getUserInfo(context).getId());
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity login = enterCode("5550103", false);
        idle();
        assertEquals(context.getString(R.string.text_invalid_code), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused code starts no activity and stores no token.
        assertNull(SessionManager.getTokenDetail(context));
    }

    @Test
    public void emptyFirstNameIsRefused() throws Exception {
        Activity one = signUpWithPhoto("5550104");
        // The first name is still empty here, so Next shows the empty-name toast and starts
        // nothing.
        one.findViewById(R.id.btnNext).performClick();
        assertEquals(context.getString(R.string.text_error_empty_first_name), toast());
        assertNull(shadowOf(one).getNextStartedActivity());
    }
}
