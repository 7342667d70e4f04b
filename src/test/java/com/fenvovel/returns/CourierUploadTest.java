/*
 * One Robolectric test files a return with MyReturnsTest.fileReturn and opens its courier form
 * from My Returns. It submits the form after each field is filled, so the validation toasts appear
 * in turn before the details are saved. pickPicture registers Gallery as the "media" content
 * provider, grants storage read, and answers the app's chooser intent with a content URI for
 * picture 77. Gallery answers each query with one fixed row and serves a freshly written 40x30 PNG
 * from a temp file.
 */
package com.fenvovel.returns;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.AppHost;
import com.fenvovel.R;
import com.fenvovel.myaccount.ReturnDetailActivity;
import com.fenvovel.myaccount.UploadCourierActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A return the customer ships back: My Returns -> Courier details -> carrier, tracking number, charges, receipt picture -> saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourierUploadTest {

    /**
     * A new host per test, built once the server and signature are set up in setUp.
     */
    private AppHost host;

    @Before
    public void setUp() {
        AppHost.startServer();
        AppHost.installSignature();
        host = new AppHost();
    }

    /** The form refuses missing carrier, number and picture; filled in, the picture is uploaded and the details saved on the return. */
    @Test
    public void uploadsCourierDetailsOfSelfShippedReturn() throws Exception {
        String phone = "9000018701";
        String userId = ReturnSteps.newUser(phone, "courier18a@store.example");
        String orderId = ReturnSteps.order(userId, phone, "1003", "560001", "C");
        // The return is filed with cust_will_send_product, and its row is expected to offer the
        // courier link.
        String returnId = MyReturnsTest.fileReturn(orderId, "cust_will_send_product");
        ReturnSteps.launchLoggedIn(host, phone);
        RecyclerView list = MyReturnsTest.openReturns(host, 1, 1);
        View row = ReturnSteps.orderRow(list, 0);
        // The row must show tv_courier before it can be tapped.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_courier).getVisibility());
        row.findViewById(R.id.tv_courier).performClick();
        // The form is ready once the carrier spinner holds its four entries.
        assertTrue("courier form", host.runUntil(() -> host.current() instanceof UploadCourierActivity
                && ((Spinner) host.current().findViewById(R.id.select_carrier)).getAdapter().getCount() == 4, 10000));
        Activity form = host.current();

        // Submits are tried after each step, so the toasts come in order: carrier, number, then
        // image.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please select a courier", ShadowToast.getTextOfLatestToast());
        ReturnRequestTest.choose(form, R.id.select_carrier, "Blue Courier");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter your courier number", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.carrier_no)).setText("BC7781234");
        ((EditText) form.findViewById(R.id.courier_charges)).setText("80");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("Select an image first", ShadowToast.getTextOfLatestToast());

        // The receipt is picked from the gallery.
        pickPicture(host, form, R.id.tv_chooseFile);
        // The shown name must match the file at the end of Gallery's DATA path,
        // "/storage/emulated/0/DCIM/receipt.png" giving "receipt.png".
        assertTrue("picture chosen", host.runUntil(() -> ReturnSteps.shown(form, R.id.file_name)
                && "receipt.png".equals(ReturnSteps.text(form, R.id.file_name)), 5000));

        form.findViewById(R.id.tv_submit).performClick();
        // Saving finishes the form and opens the return's detail screen with the shipped-back
        // status.
        assertTrue("saved", host.runUntil(() -> host.current() instanceof ReturnDetailActivity
                && "Product shipped back by you".equals(ReturnSteps.text(host.current(), R.id.tv_return_status)), 10000));
        assertEquals("Courier Details Added", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing() || form.isDestroyed());
        // On the server the first return's upload_track_link reads "N".
        assertEquals("N", AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response")
                .optJSONArray("returns_data").optJSONObject(0).optString("upload_track_link"));
        // That same first return is the one filed at the start.
        assertEquals(returnId, AppHost.call("GET", "api/v11/vmreturnlist?user_id=" + userId, null).optJSONObject("response")
                .optJSONArray("returns_data").optJSONObject(0).optString("return_id"));
    }

    /**
     * Taps the form's button that picks a picture; the chooser hands back the gallery's picture (the host's part: a media
     * provider with one picture).
     */
    static void pickPicture(AppHost host, Activity form, int buttonId) {
        // The provider is registered under the "media" authority, the one MediaStore's image URIs
        // use, so the app's lookups of the picked URI reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The read permission is granted first, so the app's permission check passes before it
        // asks for a picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.findViewById(buttonId).performClick();
        // The button starts a chooser, which the host records in otherIntents rather than running
        // it.
        assertTrue("chooser", host.runUntil(() -> !host.otherIntents.isEmpty(), 5000));
        Intent chooser = host.otherIntents.get(host.otherIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult hands RESULT_OK and the URI of picture 77 back to the form, as if the
        // chooser had returned it.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "77")));
    }

    /** The device's media store as the gallery leaves it: picture 77 at /storage/emulated/0/DCIM/receipt.png. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The same single row, id 77 with its DATA path, is returned whatever the URI,
            // projection or selection.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{"77", "/storage/emulated/0/DCIM/receipt.png"});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each open writes a new blank 40x30 PNG to a temp file that is deleted when the
                // JVM exits, and opens it read-only.
                File f = File.createTempFile("receipt", ".png");
                f.deleteOnExit();
                ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                // openFile may only throw FileNotFoundException, so a failed write is rethrown as
                // one with the same message.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG type.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider takes no writes: insert returns null, while delete and update report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
