/*
 * Robolectric tests of how the zone code stored in shared preferences is set: from the first
 * location fix, and from a pincode typed into My Account's dialog. The location test puts
 * ConnectedClient into HomeActivity's private Play services client field by reflection. It then
 * drives the app's callbacks in order: onConnected, the permission request and its granted result,
 * and a fix delivered to the listener the app registered. part pulls the LocationRequest and the
 * listener out of the recorded call by field type. The pincode test tries a too-short entry, an
 * unserved one and a served one, and reads the result through zone.
 */
package com.fenvovel.more;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery zone from the device's location and from a pincode in My Account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationZoneTest {

    /**
     * Sets only latitude and longitude on a Location with a fixed provider name; time and accuracy
     * stay unset.
     */
    private static Location fix(double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    /**
     * Uses a null default, so an unset zone reads as null, which both tests check before any zone
     * is set.
     */
    private static String zone(HomeActivity a) {
        return SharedPrefUtils.getString(a, Constants.currentZoneCode, null);
    }

    /**
     * A first start with no zone: when Play services connects the app's client, the app asks for the
     * location permission and, once granted, asks the fused provider for updates; the provider's
     * first fix sets the zone from the stand-in.
     */
    @Test
    public void firstLocationFixSetsTheZoneThatTheFeedUses() throws Exception {
        AppHost host = MoreApp.startHome();
        HomeActivity home = (HomeActivity) host.current();
        // The test needs a fresh start with no zone yet.
        assertEquals(null, zone(home));
        ConnectedClient client = new ConnectedClient();
        // The field is private, so it is swapped by reflection. If HomeActivity has no field of
        // this name, getDeclaredField throws NoSuchFieldException.
        Field field = HomeActivity.class.getDeclaredField("mGoogleApiClient");
        field.setAccessible(true);
        field.set(home, client);
        // ConnectedClient never connects by itself, so onConnected is called directly. The app
        // answers by requesting the fine location permission, not by asking for updates straight
        // away.
        home.onConnected(null);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The permission is granted in the shadow application before the result is delivered, so
        // any check the app makes while handling the result also sees it as granted.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A non-null call means the app's request for updates went through execute, which records
        // it.
        assertTrue("updates requested", client.call != null);
        assertEquals(Priority.PRIORITY_HIGH_ACCURACY, part(client.call, LocationRequest.class).getPriority());

        // The fused provider hands the app's listener a fix near Mumbai, as the device does.
        @SuppressWarnings("unchecked")
        ListenerHolder<LocationListener> listener = part(client.call, ListenerHolder.class);
        // Delivers the fix through the holder the app passed to Play services, so the app's own
        // registered listener receives it just as it would from the provider.
        listener.notifyListener(new ListenerHolder.Notifier<LocationListener>() {
            public void notifyListener(LocationListener l) {
                l.onLocationChanged(fix(18.95, 72.84));
            }

            public void onNotifyListenerFailed() {
            }
        });
        // The zone is set asynchronously, so the test polls up to ten seconds for W001.
        assertTrue(host.runUntil(() -> "W001".equals(zone(home)), 10000));
        // Only the first fix counts: a later one elsewhere leaves the zone alone.
        home.onLocationChanged(fix(12.97, 77.59));
        host.settle(500);
        assertEquals("W001", zone(home));
    }

    /** The part of the given type in a call that the app made to Play services. */
    private static <T> T part(Object call, Class<T> type) throws IllegalAccessException {
        // Scans only the call's own declared fields, not inherited ones, and returns the first
        // whose type is the requested type or a subtype. It returns null when none fits, and when
        // several fit, reflection's field order decides.
        for (Field f : call.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                return type.cast(f.get(call));
            }
        }
        return null;
    }

    /** The app's Play services client once connected (Play services, its host, is absent here): keeps the call it is given. */
    private static class ConnectedClient extends GoogleApiClient {
        /**
         * The latest call given to execute. It stays null until the app makes one, which the test
         * takes as the sign that updates were requested.
         */
        BaseImplementation.ApiMethodImpl<?, ?> call;

        @Override
        public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) {
            // Hands the call back without running it, so no location work starts and the test
            // fires the listener itself.
            this.call = call;
            return call;
        }

        /**
         * Every remaining method reports a connected, successful client and does nothing, so the
         * app's connection checks pass.
         */
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        @Override public boolean hasConnectedApi(Api<?> api) { return true; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public void connect() { }
        @Override public ConnectionResult blockingConnect() { return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long l, TimeUnit u) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { return null; }
        @Override public void stopAutoManage(androidx.fragment.app.FragmentActivity a) { }
        @Override public boolean isConnected() { return true; }
        @Override public boolean isConnecting() { return false; }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks c) { }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks c) { return false; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks c) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener l) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener l) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener l) { }
        @Override public void dump(String p, FileDescriptor fd, PrintWriter w, String[] a) { }
    }

    @Test
    public void pincodeInMyAccountChangesTheZone() {
        AppHost host = MoreApp.startHome();
        HomeActivity home = (HomeActivity) host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        // The account fragment is added asynchronously after the tab click, so the test waits
        // until change_location is actually shown.
        assertTrue(host.runUntil(() -> home.findViewById(R.id.change_location) != null && home.findViewById(R.id.change_location).isShown(), 10000));
        assertTrue(AppHost.fragmentsOf(home).toString(), AppHost.fragmentsOf(home).contains(MyAccountFragment.class.getSimpleName()));
        // Before any pincode is entered, the label reads "Location".
        assertEquals("Location", MoreApp.text(home, R.id.pincode));

        // Too short: refused on the spot, the dialog stays.
        Dialog dialog = openDialog(host, home);
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("1100");
        // Four digits are refused with a toast and the dialog stays open. Cancel then closes it,
        // so the next openDialog gets a new one.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter correct pincode", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();

        // A pincode the shop does not deliver to: the label shows it, but no zone is set.
        dialog = openDialog(host, home);
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("999999");
        dialog.findViewById(R.id.tv_submit).performClick();
        // Even an unserved pincode updates the label after settling, but the zone stays null.
        host.settle(800);
        assertEquals("Pincode: 999999", MoreApp.text(home, R.id.pincode));
        assertEquals(null, zone(home));

        // A served pincode: its zone and the pincode are kept.
        dialog = openDialog(host, home);
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("560001");
        dialog.findViewById(R.id.tv_submit).performClick();
        // A served pincode sets zone S001 and stores the same pincode under both the zone key and
        // the location key.
        assertTrue(host.runUntil(() -> "S001".equals(zone(home)), 10000));
        assertEquals("560001", SharedPrefUtils.getString(home, Constants.pincodeForZone, null));
        assertEquals("560001", SharedPrefUtils.getString(home, Constants.pincodeForLocation, null));
    }

    /**
     * Clicks change_location, settles 100 ms and takes the newest dialog. The assertion makes sure
     * it is showing and holds et_pincode, so it is the pincode dialog and not some other one.
     */
    private static Dialog openDialog(AppHost host, HomeActivity home) {
        home.findViewById(R.id.change_location).performClick();
        host.settle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing() && d.findViewById(R.id.et_pincode) != null);
        return d;
    }
}
