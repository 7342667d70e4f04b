/*
 * A Robolectric test that changes the delivery address at checkout. CheckoutSteps sign a new
 * shopper in, add product 1004 and place the order; with no saved address, that order opens the
 * add-address form first. From checkout, Change opens the address book. The test adds a second
 * address there, picks the first one again, and edits it, checking the checkout address text after
 * each change. openBook and rowOf force a fixed layout on the book's ListView so that its rows
 * exist as child views the test can find and tap.
 */
package com.fenvovel.checkout;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvovel.AppHost;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.AddAddressActivity;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.activities.CheckoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * At checkout the shopper changes the delivery address: adds a second one through the address
 * book (it becomes the delivery address), picks the first one again from the book, and edits it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AddressBookCheckoutTest {

    @Test
    public void addPickAndEditAddressAtCheckout() throws Exception {
        AppHost host = new AppHost();
        String phone = "9000001523";
        HomeActivity home = CheckoutSteps.startLoggedIn(host, phone);
        CheckoutSteps.addToCart(host, home, "1004");
        CheckoutSteps.placeOrderFromCart(host, home);
        // A shopper with no address is sent to the add-address form before checkout can show.
        assertTrue("add address", host.runUntil(() -> host.current() instanceof AddAddressActivity, 10000));
        CheckoutSteps.saveAddress(host, host.current(), "Meera Shah", phone, "110001");
        assertTrue("checkout", host.runUntil(() -> host.current() instanceof CheckoutActivity && address(host).contains("110001"), 15000));
        Activity checkout = host.current();

        // A new address from the book is delivered to at once.
        ListView book = openBook(host, checkout, 1);
        book.getChildAt(0).findViewById(R.id.addAddress).performClick();
        assertTrue("new address form", host.runUntil(() -> host.current() instanceof AddAddressActivity, 10000));
        CheckoutSteps.saveAddress(host, host.current(), "Ravi Shah", "9000001524", "560001");
        // Saving from the book returns to the same checkout instance, which now shows the new
        // pincode.
        assertTrue("new address at checkout", host.runUntil(() -> host.current() == checkout && address(host).contains("560001"), 15000));

        // The first address picked again from the book.
        book = openBook(host, checkout, 2);
        View first = rowOf(book, "110001");
        // Choosing the radio button alone changes nothing; button_save confirms the choice and
        // closes the book.
        first.findViewById(R.id.rb_address).performClick();
        host.current().findViewById(R.id.button_save).performClick();
        assertTrue("picked address at checkout", host.runUntil(() -> host.current() == checkout && address(host).contains("110001"), 15000));

        // Edited in the book: the list shows the new street.
        book = openBook(host, checkout, 2);
        rowOf(book, "110001").findViewById(R.id.tv_edit).performClick();
        assertTrue("edit form", host.runUntil(() -> host.current() instanceof AddAddressActivity
                && ((EditText) host.current().findViewById(R.id.et_pincode)).getText().toString().equals("110001"), 10000));
        ((EditText) host.current().findViewById(R.id.et_house_no)).setText("7 Lake Road");
        host.current().findViewById(R.id.tv_save).performClick();
        // The lambda below needs an effectively final variable, and book has been reassigned
        // above.
        ListView edited = book;
        // After the edit is saved, the book screen is on top again, and its ListView instance from
        // before the edit is searched for the new street.
        assertTrue("edited in the book", host.runUntil(() -> host.current() instanceof AddressBookActivity
                && rowOf(edited, "7 Lake Road") != null, 15000));
    }

    private static String address(AppHost host) {
        return ((TextView) host.current().findViewById(R.id.tv_address)).getText().toString();
    }

    /** Taps Change at checkout and waits for the book to list the addresses. */
    private static ListView openBook(AppHost host, Activity checkout, int count) {
        checkout.findViewById(R.id.tv_change).performClick();
        // The adapter holds one more entry than there are addresses, which is why the wait
        // compares against count + 1.
        assertTrue("address book", host.runUntil(() -> host.current() instanceof AddressBookActivity
                && ((ListView) host.current().findViewById(R.id.lv_address)).getAdapter().getCount() == count + 1, 10000));
        ListView book = host.current().findViewById(R.id.lv_address);
        // A ListView only creates its child rows during layout, so it is measured and laid out at
        // 720 by 4000 pixels, tall enough for every row to become a child.
        book.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        book.layout(0, 0, 720, 4000);
        return book;
    }

    /** The book's row whose address text contains the text, or null. */
    private static View rowOf(ListView book, String text) {
        // The layout runs again on every call, so rows rebuilt after an edit show their new text
        // before they are searched.
        book.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        book.layout(0, 0, 720, 4000);
        for (int i = 0; i < book.getChildCount(); i++) {
            TextView tv = book.getChildAt(i).findViewById(R.id.tv_address);
            if (tv != null && tv.getText().toString().contains(text)) return book.getChildAt(i);
        }
        return null;
    }
}
