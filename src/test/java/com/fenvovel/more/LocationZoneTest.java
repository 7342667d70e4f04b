package com.fenvovel.more;

import android.app.Dialog;
import android.location.Location;
import android.widget.EditText;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.myaccount.MyAccountFragment;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 32: the delivery zone from the device's location and from a pincode in My Account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationZoneTest {

    private static Location fix(double lat, double lng) {
        Location l = new Location("fused");
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    private static String zone(HomeActivity a) {
        return SharedPrefUtils.getString(a, Constants.currentZoneCode, null);
    }

    @Test
    public void firstLocationFixSetsTheZoneThatTheFeedUses() {
        AppHost host = MoreApp.startHome();
        HomeActivity home = (HomeActivity) host.current();
        assertEquals(null, zone(home));
        // The fused provider hands the app a fix near Mumbai, as the device does.
        home.onLocationChanged(fix(18.95, 72.84));
        assertTrue(host.runUntil(() -> "W001".equals(zone(home)), 10000));
        // Only the first fix counts: a later one elsewhere leaves the zone alone.
        home.onLocationChanged(fix(12.97, 77.59));
        host.settle(500);
        assertEquals("W001", zone(home));
    }

    @Test
    public void pincodeInMyAccountChangesTheZone() {
        AppHost host = MoreApp.startHome();
        HomeActivity home = (HomeActivity) host.current();
        home.findViewById(R.id.tv_bottom_nav_account).performClick();
        assertTrue(host.runUntil(() -> home.findViewById(R.id.change_location) != null && home.findViewById(R.id.change_location).isShown(), 10000));
        assertTrue(AppHost.fragmentsOf(home).toString(), AppHost.fragmentsOf(home).contains(MyAccountFragment.class.getSimpleName()));
        assertEquals("Location", MoreApp.text(home, R.id.pincode));

        // Too short: refused on the spot, the dialog stays.
        Dialog dialog = openDialog(host, home);
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("1100");
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter correct pincode", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();

        // A pincode the shop does not deliver to: the label shows it, but no zone is set.
        dialog = openDialog(host, home);
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("999999");
        dialog.findViewById(R.id.tv_submit).performClick();
        host.settle(800);
        assertEquals("Pincode: 999999", MoreApp.text(home, R.id.pincode));
        assertEquals(null, zone(home));

        // A served pincode: its zone and the pincode are kept.
        dialog = openDialog(host, home);
        ((EditText) dialog.findViewById(R.id.et_pincode)).setText("560001");
        dialog.findViewById(R.id.tv_submit).performClick();
        assertTrue(host.runUntil(() -> "S001".equals(zone(home)), 10000));
        assertEquals("560001", SharedPrefUtils.getString(home, Constants.pincodeForZone, null));
        assertEquals("560001", SharedPrefUtils.getString(home, Constants.pincodeForLocation, null));
    }

    private static Dialog openDialog(AppHost host, HomeActivity home) {
        home.findViewById(R.id.change_location).performClick();
        host.settle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing() && d.findViewById(R.id.et_pincode) != null);
        return d;
    }
}
