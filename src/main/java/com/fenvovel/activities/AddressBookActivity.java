/*
 * Shows the user's saved addresses and, when a flow needs one, lets the user choose one, then
 * returns it or passes it on. onCreate reads the caller's mode from the intent extras, builds the
 * list with an add-address header and starts getAddressList. The reply fills addressList and sets
 * selectedPosition, which the row radio buttons, the item clicks and the save button all read and
 * write. A choice, whether made with the save button or by adding a new address, goes through
 * onAddressChosen, which branches by mode into a cart check, a return serviceability check or the
 * bank details screen. Additions and edits come back through onActivityResult, which either
 * finishes with the new address or reloads the list.
 */
package com.fenvovel.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvovel.R;
import com.fenvovel.bean.C2BInfoDatabean;
import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.profile.Address;
import com.fenvovel.databinding.ActivityAddressBookBinding;
import com.fenvovel.databinding.HeaderAddressBinding;
import com.fenvovel.databinding.ItemAddressBookBinding;
import com.fenvovel.listener.GetCartListener;
import com.fenvovel.myaccount.BankingDetailsActivity;
import com.fenvovel.myaccount.ReturnRequestActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's saved addresses. Opened from My Account (view, add, edit), and to pick a delivery
 * address from the cart and checkout (result: extra_address, extra_cart, address_type_selected),
 * a pickup address for a return (result: extra_address, zipcode, isNss, isNssCheckFailed) or the
 * pickup address of a C2B resale (continues to the bank details step).
 * The list comes from USER_PROFILE with all_profiles=1: {status, response:[Address...]}.
 */
public class AddressBookActivity extends ShopcluesBaseActivity {

    /**
     * These codes tell onActivityResult whether AddAddressActivity was opened to add (201) or to
     * edit (202); only an add in pick mode ends this screen with the new address.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 201;
    private static final int REQUEST_CODE_EDIT_ADDRESS = 202;

    private ActivityAddressBookBinding binding;
    /**
     * The adapter reads this list directly, so each change to it in onResponse is followed by
     * notifyDataSetChanged.
     */
    private final List<Address> addressList = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * Index into addressList, not a ListView position, which the header offsets by one; -1 means
     * nothing is chosen. Any value outside 0..size-1 makes the save button ask the user to pick an
     * address.
     */
    private int selectedPosition = -1;
    /**
     * Profile id of the address the caller had chosen; it is preselected once the list arrives.
     */
    private String currentProfileId;
    /**
     * isPickMode combines the first three flags. isInstantPay only changes the request type of the
     * cart check, and it is handed on to AddAddressActivity.
     */
    private boolean isFromCheckout, isFromReturns, isFromResale, isInstantPay;
    /**
     * Order whose return pickup is being arranged; it is used only in the serviceability URL.
     */
    private String orderId;
    /**
     * Cart from the caller, forwarded to AddAddressActivity and used as the base of the cart
     * check, which writes the chosen profile id and pincode into this same object.
     */
    private CartBean cartBean;
    /**
     * Resale product data; its product id and price are handed to the bank details screen.
     */
    private C2BInfoDatabean c2BInfoDatabean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.changeStatusBarColor(this);
        binding = ActivityAddressBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        isFromCheckout = intent.getBooleanExtra("extra_is_from_checkout", false);
        isFromReturns = intent.getBooleanExtra(ReturnRequestActivity.IS_FROM_RETURNS, false);
        isFromResale = intent.getBooleanExtra("is_from_c2b", false);
        isInstantPay = intent.getBooleanExtra("is_instant_payment", false);
        orderId = intent.getStringExtra(ReturnRequestActivity.ORDER_ID);
        cartBean = intent.getParcelableExtra("extra_cart");
        c2BInfoDatabean = intent.getParcelableExtra("c2b_product_data");
        // Only the id of the caller's current address is kept here; the addresses themselves
        // always come from the server.
        Address currentAddress = intent.getParcelableExtra("extra_address");
        if (currentAddress != null) {
            currentProfileId = currentAddress.id;
        }

        // The title, the resale header and price block, and the save footer depend on the mode;
        // the footer holding the save button appears only in pick mode.
        setToolBar(isPickMode() ? "Select Address" : "Saved Addresses");
        binding.llHeaderC2b.setVisibility(isFromResale ? View.VISIBLE : View.GONE);
        binding.productPriceLayout.setVisibility(isFromResale ? View.VISIBLE : View.GONE);
        binding.layoutFooter.setVisibility(isPickMode() ? View.VISIBLE : View.GONE);

        // The header is inflated against the ListView without attaching and then added with
        // addHeaderView, which shifts every item position by one.
        HeaderAddressBinding header = HeaderAddressBinding.inflate(getLayoutInflater(), binding.lvAddress, false);
        header.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddAddress(null, REQUEST_CODE_ADD_ADDRESS);
            }
        });
        binding.lvAddress.addHeaderView(header.getRoot());
        adapter = new AddressListAdapter();
        binding.lvAddress.setAdapter(adapter);
        binding.lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "add address" header.
                int index = position - binding.lvAddress.getHeaderViewsCount();
                // Taps on the header, taps past the end of the list, and any tap outside pick mode
                // leave the selection unchanged. Example: with one header, position 3 maps to
                // index 2.
                if (isPickMode() && index >= 0 && index < addressList.size()) {
                    selectedPosition = index;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition < 0 || selectedPosition >= addressList.size()) {
                    Toast.makeText(AddressBookActivity.this, "Please select an address", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An address picked from the list has no checked cart yet, so null makes the
                // checkout branch run the cart check itself.
                onAddressChosen(addressList.get(selectedPosition), null, "Picked");
            }
        });

        // The list is loaded once here and loaded again after an edit, or after an add outside
        // pick mode.
        getAddressList();
    }

    /**
     * Cart, checkout, returns and resale open this screen to choose an address; My Account only
     * to look at and edit them.
     */
    private boolean isPickMode() {
        return isFromCheckout || isFromReturns || isFromResale;
    }

    /**
     * Fetches every profile of the logged-in user from USER_PROFILE as a secure GET; both
     * callbacks hide the progress bar shown here.
     */
    private void getAddressList() {
        binding.pbAddress.setVisibility(View.VISIBLE);
        NetworkRequest.ResponseListener<List<Address>> responseListener = new NetworkRequest.ResponseListener<List<Address>>() {
            @Override
            public List<Address> parseData(String response) {
                // Starts from an empty list, so a missing or unparsable response array yields no
                // addresses rather than null.
                List<Address> list = new ArrayList<>();
                try {
                    JSONArray array = JsonUtils.getJsonArray("response", new JSONObject(response));
                    if (array != null) {
                        list = new Gson().fromJson(array.toString(), new TypeToken<List<Address>>() {
                        }.getType());
                    }
                } catch (Exception e) {
                    Logger.log(e);
                }
                return list;
            }

            @Override
            public void onResponse(List<Address> result) {
                binding.pbAddress.setVisibility(View.GONE);
                // The list is replaced rather than appended to, so a reload after an edit shows no
                // duplicate rows.
                addressList.clear();
                if (result != null) {
                    addressList.addAll(result);
                }
                // Preselects the address whose id matches currentProfileId, otherwise the first
                // one. Example: ids [a, b, c] with currentProfileId b give 1, an unknown id gives
                // 0, and an empty list stays at -1. The loop does not stop at a match, so if two
                // ids match, the later one wins.
                selectedPosition = -1;
                for (int i = 0; i < addressList.size(); i++) {
                    if (currentProfileId != null && currentProfileId.equals(addressList.get(i).id)) {
                        selectedPosition = i;
                    }
                }
                if (selectedPosition == -1 && !addressList.isEmpty()) {
                    selectedPosition = 0;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(VolleyError volleyError) {
                binding.pbAddress.setVisibility(View.GONE);
                Logger.log(volleyError);
                // On failure the list keeps its previous content and selection.
                Toast.makeText(AddressBookActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }
        };
        // If no user id is stored, user_id is sent empty.
        String userId = SharedPrefUtils.getString(this, "user_id", "");
        String url = Constants.ApiUrl.USER_PROFILE + "&user_id=" + userId + "&platform=A&all_profiles=1";
        NetworkRequest<String> request = new NetworkRequest<>(this, String.class, responseListener);
        request.setRequestMethod(Request.Method.GET);
        request.setSecureRequest(true);
        request.execute(url);
    }

    /**
     * Add (address null) or edit an address in AddAddressActivity, passing on this screen's mode so
     * a checkout save also checks the cart for the new pincode.
     */
    private void openAddAddress(Address address, int requestCode) {
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("extra_is_from_checkout", isFromCheckout);
        intent.putExtra("extra_is_from_return", isFromReturns);
        intent.putExtra("is_from_c2b", isFromResale);
        intent.putExtra("is_instant_payment", isInstantPay);
        if (cartBean != null) {
            intent.putExtra("extra_cart", cartBean);
        }
        if (address != null) {
            intent.putExtra("extra_address", address);
            // is_edit_address marks an edit; an add sends neither this flag nor an address.
            intent.putExtra("is_edit_address", true);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the list and the selection as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD_ADDRESS || requestCode == REQUEST_CODE_EDIT_ADDRESS) {
            // data may be null even with RESULT_OK, so the address is read only when an intent is
            // present.
            Address address = data == null ? null : (Address) data.getParcelableExtra("extra_address");
            // A newly added address is taken as the choice right away; an edit only refreshes the
            // list.
            if (requestCode == REQUEST_CODE_ADD_ADDRESS && isPickMode() && address != null) {
                // address is non-null here, so data is too. AddAddressActivity may return a cart
                // already checked for the new pincode; if it does not, onAddressChosen runs the
                // check itself.
                CartBean cart = data.getParcelableExtra("extra_cart");
                onAddressChosen(address, cart, "New");
            } else {
                if (address != null) {
                    // Making the edited address the current id keeps it selected after the reload.
                    currentProfileId = address.id;
                }
                getAddressList();
            }
        }
    }

    /**
     * Hands the chosen address on: checkout checks the cart for its pincode first, a return checks
     * pickup serviceability, a resale continues to bank details.
     */
    private void onAddressChosen(Address address, CartBean checkedCart, String addressTypeSelected) {
        if (isFromCheckout) {
            // The profile id is stored before the cart check, so it stays stored even when the
            // check fails or finds nothing deliverable.
            SharedPrefUtils.setString(this, "last_selected_profile_id", address.id);
            if (checkedCart != null) {
                finishWithAddress(address, checkedCart, addressTypeSelected);
            } else {
                checkCartForAddress(address, addressTypeSelected);
            }
        } else if (isFromReturns) {
            checkReturnServiceability(address);
        } else if (isFromResale) {
            // The resale path starts the bank details screen without finishing this one, so Back
            // returns here.
            Intent intent = new Intent(this, BankingDetailsActivity.class);
            intent.putExtra("is_from_c2b", true);
            intent.putExtra("address_id", address.id);
            if (c2BInfoDatabean != null) {
                intent.putExtra("product_id", c2BInfoDatabean.pId);
                intent.putExtra("price_resale", c2BInfoDatabean.price);
            }
            startActivity(intent);
        }
    }

    /**
     * Requests the cart for the chosen address's profile and pincode and finishes with the
     * returned cart only when Utils.isAnyProductServiceable accepts it; otherwise the user stays
     * on this screen with a message.
     */
    private void checkCartForAddress(final Address address, final String addressTypeSelected) {
        final CustomProgressDialog dialog = CustomProgressDialog.show(this, "", "");
        // Without a caller cart, a new CartBean carries just the profile id and pincode; with one,
        // the caller's own object is modified.
        CartBean requestCart = cartBean != null ? cartBean : new CartBean();
        requestCart.userProfileId = address.id;
        requestCart.pincode = address.zipcode;
        CartUtils.getCart(this, Constants.ApiUrl.GET_CART, requestCart, new GetCartListener() {
            @Override
            public void onGetCartResponse(CartBean mCart, int count, boolean moveToCartForApp, boolean loadCartCheckOut) {
                CustomProgressDialog.dismiss(dialog);
                if (!Utils.isAnyProductServiceable(mCart)) {
                    Toast.makeText(AddressBookActivity.this, getString(R.string.change_pincode_msg), Toast.LENGTH_SHORT).show();
                } else {
                    finishWithAddress(address, mCart, addressTypeSelected);
                }
            }

            @Override
            public void onGetCartError(int errorCode) {
                CustomProgressDialog.dismiss(dialog);
                Toast.makeText(AddressBookActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            }
        }, -1, isInstantPay ? 4 : 1);
    }

    /**
     * Result for checkout: the address, the cart that came back from the check, and whether the
     * address was picked from the list ("Picked") or newly added ("New").
     */
    private void finishWithAddress(Address address, CartBean cart, String addressTypeSelected) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_address", address);
        returnIntent.putExtra("extra_cart", cart);
        returnIntent.putExtra("address_type_selected", addressTypeSelected);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The same pickup check ReturnRequestActivity runs for the order's own address. A failed call
     * is reported as isNssCheckFailed, which the return screen treats as eligible.
     */
    private void checkReturnServiceability(final Address address) {
        final CustomProgressDialog dialog = CustomProgressDialog.show(this, "", "");
        NetworkRequest<JSONObject> request = new NetworkRequest<JSONObject>(this, new NetworkRequest.ResponseListener<JSONObject>() {
            @Override
            public JSONObject parseData(String jsonString) throws org.json.JSONException {
                return new JSONObject(jsonString);
            }

            @Override
            public void onResponse(JSONObject response) {
                CustomProgressDialog.dismiss(dialog);
                // A missing is_serviceable value takes the default 0, which counts as not
                // serviceable and so sets isNss.
                JSONObject jsonResponse = JsonUtils.getJsonObject("response", response);
                boolean isServiceable = JsonUtils.getInt("is_serviceable", jsonResponse, 0) == 1;
                finishForReturn(address, !isServiceable, false);
            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(dialog);
                Logger.log(error);
                finishForReturn(address, false, true);
            }
        });
        request.setRequestMethod(Request.Method.GET);
        request.execute(Constants.ApiUrl.CHECK_RETURN_SERVICEABILITY + "&orderId=" + orderId + "&pinCode=" + address.zipcode + "&shipment_type=3");
    }

    /**
     * isNss reports that pickup is not serviceable at this pincode; isNssCheckFailed reports that
     * the check itself failed, and in that case isNss is false.
     */
    private void finishForReturn(Address address, boolean isNss, boolean isNssCheckFailed) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("extra_address", address);
        returnIntent.putExtra("zipcode", address.zipcode);
        returnIntent.putExtra("isNss", isNss);
        returnIntent.putExtra("isNssCheckFailed", isNssCheckFailed);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Rows of item_address_book: name, address text, type, a radio button for the choice (pick
     * mode only) and an edit link. There is no delete call, so the delete link stays hidden.
     */
    private class AddressListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Address getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are list positions, so they change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound with bind instead of being inflated again; no holder is
            // kept in the tag, so bind looks up the views on every call.
            ItemAddressBookBinding item = convertView == null
                    ? ItemAddressBookBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemAddressBookBinding.bind(convertView);
            final Address address = addressList.get(position);

            // Name is the first name plus the last name when one is set; a null first name becomes
            // empty, so a lone last name shows with a leading space.
            String name = address.firstName == null ? "" : address.firstName;
            if (Utils.objectValidator(address.lastName)) {
                name = name + " " + address.lastName;
            }
            item.tvName.setText(name);
            // The address body is Address.toString, with a phone line appended only when a phone
            // number is set.
            item.tvAddress.setText(address.toString() + (Utils.objectValidator(address.phone) ? "\nPhone: " + address.phone : ""));
            if (Utils.objectValidator(address.addressType)) {
                item.tvAddressType.setVisibility(View.VISIBLE);
                // An address of type Other shows its own label when it has one, and every other
                // type shows as it is. Example: type Other with other type Shop shows Shop.
                item.tvAddressType.setText("Other".equalsIgnoreCase(address.addressType) && Utils.objectValidator(address.addressOtherType)
                        ? address.addressOtherType : address.addressType);
            } else {
                item.tvAddressType.setVisibility(View.GONE);
            }

            item.rbAddress.setVisibility(isPickMode() ? View.VISIBLE : View.GONE);
            // The checked state is set on every bind because rows are reused, and the click
            // listener is replaced each time so that it holds this row's position.
            item.rbAddress.setChecked(position == selectedPosition);
            item.rbAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
            item.llEligible.setVisibility(View.GONE);
            item.tvDelete.setVisibility(View.GONE);
            item.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openAddAddress(address, REQUEST_CODE_EDIT_ADDRESS);
                }
            });
            // The divider is hidden only under the last row.
            item.lineBottom.setVisibility(position == addressList.size() - 1 ? View.GONE : View.VISIBLE);
            return item.getRoot();
        }
    }
}
