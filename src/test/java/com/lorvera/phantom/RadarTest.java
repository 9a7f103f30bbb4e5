/*
 * Tests the radar tab, which lists other users in order of distance from a position: the device's
 * fix when one is available, otherwise the user's stored position. Setup stores me in Paris and
 * three users in Versailles, Orléans and Lyon with set ages and genders, so the expected orders
 * are known. From Paris the order is Vera, Oscar, Lina; from Lyon it reverses. Tests either sign
 * in by phone through the location screen or start at home, open the tab, and read the phantom ids
 * shown. Others cover the age and gender filter, a second page, premium-only place search, an
 * expired token and opening a profile.
 */
package com.lorvera.phantom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.lorvera.phantom.activities.BaseActivity;
import com.lorvera.phantom.activities.LocationPermissionActivity;
import com.lorvera.phantom.activities.ProfileNewActivity;
import com.lorvera.phantom.fragment.RadarFragment;
import com.lorvera.phantom.rangeSeekBar.RangeSeekBar;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.State;

/** Radar tab: nearby users from the device's or the stored position, filters, paging. */
public class RadarTest extends AppTest {

    /**
     * Backend user objects read after the app updates them.
     */
    private State.User me, vera, oscar, lina;

    @Before
    public void users() {
        me = backend.addUser("6505550100", "Me", 48.8566, 2.3522);   // Paris
        // signInByPhone waits for the code under "+1" followed by the mobile number.
        me.dial = "+1";
        vera = user("Vera", 48.80, 2.13, 25, "Female");               // Versailles
        oscar = user("Oscar", 47.90, 1.90, 28, "Male");               // Orléans
        lina = user("Lina", 45.76, 4.84, 22, "Female");               // Lyon
    }

    private State.User user(String name, double lat, double lng, int age, String gender) {
        // Numbers stay unique by adding 200 to the current user count, e.g. with one user stored
        // the next gets "6505550201".
        State.User u = backend.addUser("6505550" + (200 + backend.state.users.size()), name, lat, lng);
        // One day past the birthday keeps the age at exactly the given years on any run date.
        u.dob = LocalDate.now().minusYears(age).minusDays(1).toString();
        u.gender = gender;
        return u;
    }

    @Test
    public void listsUsersNearestToTheDeviceFirst() {
        Activity location = signInByPhone();
        // A fix in Lyon, so the device position replaces the stored Paris one.
        Location lyon = new Location(LocationManager.GPS_PROVIDER);   // the device is in Lyon
        lyon.setLatitude(45.75);
        lyon.setLongitude(4.85);
        lyon.setTime(System.currentTimeMillis());
        allowLocation(location, lyon);
        Activity home = next(location);
        // me.lat becoming 45.75 shows the device position reached the backend before the list is
        // read.
        waitUntil(() -> me.lat == 45.75);
        // From Lyon: Lina in the same city, then Orléans, then Versailles.
        assertEquals(List.of(lina.phantomId, oscar.phantomId, vera.phantomId), radar(home));
    }

    @Test
    public void withoutLocationTheStoredPositionIsUsed() {
        Activity location = signInByPhone();
        // With no fix an alert appears; tvLater skips it and the stored Paris position is used.
        allowLocation(location, null);                                // no fix on the device
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        location.findViewById(R.id.tvLater).performClick();
        Activity home = next(location);
        assertEquals(List.of(vera.phantomId, oscar.phantomId, lina.phantomId), radar(home));
        // The stored latitude must be unchanged exactly, hence a delta of 0.
        assertEquals(48.8566, me.lat, 0);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheListLoaded() {
        // A tiny lifetime makes the sign-in token expire at once; a long one is restored so the
        // refreshed token lasts while the radar loads.
        backend.setTokenTtl(1);
        signIn(me);
        backend.setTokenTtl(3_600_000);
        assertEquals(3, radar(next(launch())).size());
    }

    @Test
    public void ageAndGenderFiltersChangeTheList() {
        Activity home = home(me);
        // All three users show without filters.
        assertEquals(3, radar(home).size());
        RadarFragment radar = fragment(home);
        radar.getView().findViewById(R.id.rlFilter).performClick();
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.clRadarFilter);
        ((RangeSeekBar) sheet.findViewById(R.id.seekBar)).setSelectedMaxValue(24);
        sheet.findViewById(R.id.cbFemale).performClick();
        sheet.findViewById(R.id.tvApply).performClick();
        waitUntil(() -> shown(home).equals(List.of(lina.phantomId)));
        assertEquals(View.VISIBLE, radar.getView().findViewById(R.id.ivDot).getVisibility());
    }

    @Test
    public void secondPageLoadsAtTheEnd() {
        // Twenty more users 0.001° of latitude apart near Paris make 23 others in all.
        for (int i = 0; i < 20; i++) user("Near" + i, 48.85 + i / 1000.0, 2.35, 20, "Male");
        Activity home = home(me);
        radar(home);
        RecyclerView list = fragment(home).getView().findViewById(R.id.recyclerList);
        // 17 items show first; scrolling to the end loads the rest up to 23.
        assertEquals(17, list.getAdapter().getItemCount());
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 23);
    }

    @Test
    public void premiumFiltersNeedPremium() {
        Activity home = home(me);
        radar(home);
        RadarFragment radar = fragment(home);
        radar.getView().findViewById(R.id.rlFilter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llLocationSearch).performClick();
        // Without premium the place search does not start; the premium popup opens instead.
        assertNull(shadowOf(home).getNextStartedActivity());          // unpaid: no place search
        View popup = shadowOf((Application) context).getLatestPopupWindow().getContentView();
        BillingClient.approveNextPurchase();
        popup.findViewById(R.id.tvTryForFreePOP).performClick();
        SwipeRefreshLayout refresh = radar.getView().findViewById(R.id.srlRadar);
        // once premium, Home reloads the radar
        waitUntil(() -> BaseActivity.isUserPremium(context) && !refresh.isRefreshing());
        // The subscription record belongs to me.
        assertEquals(me.id, backend.state.subscriptions.get(0).userId);
        radar.getView().findViewById(R.id.rlFilter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llLocationSearch).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        Place lyon = Place.builder().setName("Lyon").setLatLng(new LatLng(45.75, 4.85)).build();
        // Returns Lyon as the place search result, as if it were picked; the filter sheet then
        // shows its name.
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, lyon));
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.clRadarFilter);
        assertEquals("Lyon", text(sheet, R.id.tvLocation));
        sheet.findViewById(R.id.tvApply).performClick();
        // Searching around Lyon puts Lina first.
        waitUntil(() -> shown(home).get(0).equals(lina.phantomId));
    }

    @Test
    public void aUserWithoutCountryIsListed() {
        // Vera has no country code, only a dial code, yet all three users must still be listed.
        vera.iso = "";
        vera.dial = "33";
        Activity location = signInByPhone();
        allowLocation(location, null);
        location.findViewById(R.id.tvLater).performClick();
        assertEquals(3, radar(next(location)).size());
    }

    @Test
    public void tappingAUserOpensTheProfile() {
        Activity home = home(me);
        radar(home);
        RecyclerView list = fragment(home).getView().findViewById(R.id.recyclerList);
        // Child 0 is Vera, nearest to Paris, so the opened profile must carry her id under
        // "user_id".
        list.getChildAt(0).findViewById(R.id.ivUserImage).performClick();
        Activity profile = next(home);
        assertTrue(profile instanceof ProfileNewActivity);
        assertEquals(vera.id, profile.getIntent().getIntExtra("user_id", 0));
    }

    // ------------------------------------------------------------------------------------------

    /** From the launcher: phone number, the SMS code, then the location screen a new device shows. */
    private Activity signInByPhone() {
        Activity login = next(launch());
        ((TextView) login.findViewById(R.id.etPhoneNumber)).setText(me.mobile);
        login.findViewById(R.id.btnContinue).performClick();
        // The SMS code is sent asynchronously; waiting avoids typing a null code.
        waitUntil(() -> PhoneAuthProvider.codeSentTo("+1" + me.mobile) != null);
        ((TextView) login.findViewById(R.id.etOtp)).setText(PhoneAuthProvider.codeSentTo("+1" + me.mobile));
        login.findViewById(R.id.btnLogin).performClick();
        Activity location = next(login);
        assertTrue(location instanceof LocationPermissionActivity);
        return location;
    }

    /** Taps "allow" and the system grants the permission; the device has this fix, or none. */
    private void allowLocation(Activity activity, Location fix) {
        // The permission is granted and any fix injected before the tap, so both are in place when
        // the app asks.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (fix != null) {
            shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(fix);
        }
        activity.findViewById(R.id.tvAuthorizeLocation).performClick();
        // The grant result is passed straight to onRequestPermissionsResult with the request code
        // the activity last used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    private RadarFragment fragment(Activity home) {
        // The radar fragment is found by type among the home's fragments; no match fails the test.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof RadarFragment) return (RadarFragment) f;
        }
        throw new AssertionError("no radar tab");
    }

    /** Opens the radar tab and reads the ids shown on it once the list has loaded. */
    private List<String> radar(Activity home) {
        home.findViewById(R.id.actionRadar).performClick();
        RecyclerView list = fragment(home).getView().findViewById(R.id.recyclerList);
        // Rows must exist, the first must hold its id view, and no layout must be pending, so
        // shown() reads a settled list.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvPhantomId) != null && !list.isLayoutRequested());
        return shown(home);
    }

    private List<String> shown(Activity home) {
        // Reads only the child views laid out now, not every adapter item.
        RecyclerView list = fragment(home).getView().findViewById(R.id.recyclerList);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(text(list.getChildAt(i), R.id.tvPhantomId));
        }
        return ids;
    }
}
