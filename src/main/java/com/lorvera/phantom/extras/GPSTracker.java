package com.lorvera.phantom.extras;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device's position from the framework LocationManager (GPS or network). getLocation starts
 * updates and answers the last known fix; later fixes reach GPSTrackerInterface.
 */
public class GPSTracker implements LocationListener {

    public interface GPSTrackerInterface {
        void onUserLocationChanged(Location location);
    }

    // Updates at most every minute or every 10 metres.
    private static final long MIN_TIME_BW_UPDATES = 60 * 1000;
    private static final float MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    private final Activity activity;
    private final GPSTrackerInterface gpsTrackerInterface;
    private final LocationManager locationManager;
    private boolean canGetLocation = false;
    private Location location;

    public GPSTracker(Activity activity, GPSTrackerInterface gpsTrackerInterface) {
        this.activity = activity;
        this.gpsTrackerInterface = gpsTrackerInterface;
        locationManager = (LocationManager) activity.getSystemService(Activity.LOCATION_SERVICE);
    }

    /** Stops the location updates that getLocation asked for. */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Without the location permission, or with both providers off, nothing is asked and
     * canGetLocation() is false. Otherwise the newest fix known to the enabled providers, or
     * received since, is returned (null when the device has none yet).
     */
    public Location getLocation() {
        canGetLocation = false;
        if (locationManager == null
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return location;
        }
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            if (locationManager.isProviderEnabled(provider)) {
                canGetLocation = true;
                locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Location lastKnown = locationManager.getLastKnownLocation(provider);
                if (lastKnown != null && (location == null || lastKnown.getTime() > location.getTime())) {
                    location = lastKnown;
                }
            }
        }
        return location;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * Offers to open the device's location settings.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(activity)
                .setTitle("GPS")
                .setMessage("Location is not available. Turn it on in the settings?")
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        gpsTrackerInterface.onUserLocationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
