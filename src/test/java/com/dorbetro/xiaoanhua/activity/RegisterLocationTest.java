/*
 * Checks the register screen's location handling with CityOnlyGeocoder installed through @Config
 * for this class. With location permissions granted and GPS enabled, the screen registers a
 * listener during setup, receives a location whose address has a city but no address lines, and
 * must have removed its listener once it is destroyed.
 */
package com.dorbetro.xiaoanhua.activity;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The register screen's location: it sends no code, so it needs no countdown ended. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegisterLocationTest.CityOnlyGeocoder.class)
public class RegisterLocationTest {

    /** A geocoder that names a place by its city alone, with no address lines. */
    @Implements(Geocoder.class)
    public static class CityOnlyGeocoder {
        /**
         * Replaces Geocoder.getFromLocation in this class's tests and ignores the coordinates and
         * maxResults.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // No address line is set, so the Address has a city and nothing else.
            Address place = new Address(Locale.CHINA);
            place.setLocality("广州市");
            return Collections.singletonList(place);
        }
    }

    @Test
    public void placeWithoutAddressLinesAndLocationUpdatesEndWithTheScreen() {
        // Permissions are granted and GPS is enabled before the screen is built, so it can ask for
        // updates during setup, as the next assertion requires.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        assertFalse(gps.getLocationUpdateListeners().isEmpty());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.26);
        // simulateLocation hands the fix to the registered listeners, and idling the main looper
        // runs any work posted in response; the test fails if handling the line-less address
        // throws.
        gps.simulateLocation(here);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Ending the lifecycle must unregister the listener, which leaves the list of update
        // listeners empty.
        screen.pause().stop().destroy();
        assertTrue(gps.getLocationUpdateListeners().isEmpty());
    }
}
