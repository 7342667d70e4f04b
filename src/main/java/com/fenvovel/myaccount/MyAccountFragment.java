/*
 * Builds an account screen: a header that shows either login and sign-up buttons or the stored
 * user name and email, a saved pincode with a dialog to change it, and a RecyclerView of rows
 * parsed from an embedded JSON array. Taps on rows go through positionClicked, which picks an
 * action by row id. Rows that need a session open LoginActivity with MY_ACCOUNT, keep the tapped
 * position, and afterLoggedIn replays that tap once the result comes back OK. EventManager
 * observers keep the wishlist count, the credits count and the list scroll position in step with
 * the rest of the app. The header views must be bound in onCreateView before refreshLoginStatus
 * runs, and the list must exist before the logout row can be appended.
 */
package com.fenvovel.myaccount;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.moe.pushlibrary.MoEHelper;
import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.activities.AddressBookActivity;
import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.adapter.myaccount.MyAccountListAdapter;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.analytics.MoEngageTrack;
import com.fenvovel.bean.myaccount.MyAccountBean;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.eventbus.Observer;
import com.fenvovel.fragments.MyWebClassFragment;
import com.fenvovel.fragments.WishlistFragment;
import com.fenvovel.helpers.OnRecyclerItemClickListener;
import com.fenvovel.helpers.RecyclerItemClickListener;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.utils.CartUtils;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * The host activity must be a HomeActivity, and row actions that open fragments need it to be a
 * ShopcluesBaseActivity as well, because these methods cast getActivity() without checking.
 */
public class MyAccountFragment extends Fragment {

    /**
     * Event name that this fragment creates and observes; the observer clears the wishlist count
     * and scrolls the list back to the top.
     */
    public static final String EVENT_LOGIN_CHANGE = "event_login_change_my_acc";
    public static final String EVENT_UPDATE_GENDER = "update_gender";
    /**
     * Request code shared by the login and registration screens, so both results reach the same
     * branch of onActivityResult.
     */
    public static final int MY_ACCOUNT = 2789;

    private RecyclerView rvMyAccountList;
    private List<MyAccountBean> myAccountBeanList;
    private MyAccountListAdapter myAccountListAdapter;


    private TextView signUpBtn;
    private TextView loginBtn;
    private TextView tv_name;
    private TextView tv_email;
    private TextView pincode_tv;
    private RelativeLayout relativeLayout;
    private RelativeLayout loggedIn_layout;
    /**
     * Latest wishlist size, seeded from HomeActivity and then updated by the WISH_LIST_UPDATE
     * observer; refreshCount copies it into the my_favourite row.
     */
    private int wishlistCount;

    /**
     * Cached copy of the login_status_new preference, refreshed by refreshLoginStatus; loginCheck
     * and refreshCount read this field, not the preference.
     */
    private boolean isLoggedIn = false;

    /**
     * Position of a tap that opened the login screen, or -1 when no tap is waiting to be replayed
     * after login.
     */
    private int notLoggedInPosition = -1;

    /**
     * Set by loginCheck during a tap so that positionClicked keeps notLoggedInPosition instead of
     * clearing it.
     */
    private boolean loginOpenedForTap = false;

    public int getNotLoggedInPosition() {
        return notLoggedInPosition;
    }

    private boolean isMoreOpened = false;

    private int prevPositionClicked = -1;

    private boolean isLegalOpened = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Observer for wishlist changes: an Integer payload that passes Utils.objectValidator
        // replaces wishlistCount, and the adapter is redrawn with or without a payload.
        EventManager.getInstance().addObserver("WISH_LIST_UPDATE", new Observer() {
            @Override
            protected void update(Object aData) {
                if (Utils.objectValidator(aData)) {
                    wishlistCount = (int) aData;
                }
                myAccountListAdapter.notifyDataSetChanged();
            }
        });
        // Initial count read straight from the host activity's public field.
        wishlistCount = ((HomeActivity) getActivity()).wishlistCount;

        View rootView = inflater.inflate(R.layout.content_my_account,
                container, false);
        tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        tv_email = (TextView) rootView.findViewById(R.id.tv_email);
        relativeLayout = (RelativeLayout) rootView.findViewById(R.id.loggedout_layout);
        loggedIn_layout = (RelativeLayout) rootView.findViewById(R.id.loggedIn_layout);
        pincode_tv = (TextView) rootView.findViewById(R.id.pincode);
        loginBtn = (TextView) rootView.findViewById(R.id.loginbtn);
        signUpBtn = (TextView) rootView.findViewById(R.id.signupbtn);

        // With no stored pincode the header shows the word Location; otherwise it shows the saved
        // value after the Pincode: prefix.
        if (SharedPrefUtils.getString(getContext(), Constants.pincodeForLocation, null) == null) {
            pincode_tv.setText("Location");
        } else {
            pincode_tv.setText("Pincode:" + SharedPrefUtils.getString(getContext(), Constants.pincodeForLocation, null));
        }
        // Same header logic as refreshLoginStatus. On first creation myAccountBeanList is still
        // null here, so addLogoutButton and removeLogoutButton do nothing until onActivityCreated
        // builds the list.
        if (SharedPrefUtils.getBoolean(getContext(), "login_status_new", false)) {
            relativeLayout.setVisibility(View.GONE);
            loggedIn_layout.setVisibility(View.VISIBLE);
            tv_name.setText(SharedPrefUtils.getString(getContext(), "user_name", null));
            tv_email.setText(SharedPrefUtils.getString(getContext(), "email", null));
            addLogoutButton();
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            loggedIn_layout.setVisibility(View.GONE);
            removeLogoutButton();
        }
        changeLocation = rootView.findViewById(R.id.change_location);
        changeLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLocation();
            }
        });
        // Opens the login screen for a result, then clears the current user in the MoEngage SDK;
        // any exception from that call is only printed, so login still opens.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeMeToLogin();
                try {
                    MoEHelper.getInstance(getActivity()).logoutUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        signUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeMeToRegister();
            }
        });


        return rootView;
    }

    /**
     * Puts the zone city name into the title of the row whose id is location. It does nothing when
     * no city is stored or no such row exists.
     */
    public void setLocation() {
        String cityName = SharedPrefUtils.getString(getActivity(), Constants.zoneCityName, "");
        int locationPosition = getBeanById(myAccountListAdapter.getMyAccountItemList(), "location");
        if (!"".equalsIgnoreCase(cityName) && locationPosition != -1) {

            // For a stored city of Pune the title becomes "Location  ( Pune )", with two spaces
            // because both string pieces carry one.
            myAccountListAdapter.getMyAccountItemList().get(locationPosition).title = "Location " + " ( " + SharedPrefUtils.getString(getActivity(), Constants.zoneCityName, "") + " )";
            myAccountListAdapter.notifyDataSetChanged();
        }
    }

    public static final String EVENT_CHAT_COUNT_SHOW="show_chat_count";
    public static final String EVENT_LOCATION_CLICK="location_click";
    public static final String EVENT_REQUEST_PROFILE_DATA = "request_profile_data";
    public static final String EVENT_PROFILE_DATA_FETCHED = "profile_data_fetched";
    /**
     * Preference key and gender codes shared with other screens: 0 not set, 1 male, 2 female.
     */
    public static final String KEY_GENDER = "Gender";
    public static final String KEY_CLUES_BUCKS = "total_cluesbucks";
    public static final int NOT_SET = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;
    private static final String OMNI_PAGE_NAME = "Home:My Account";
    private TextView changeLocation;
    /**
     * Kept as a field so the login-change observer can scroll the list to the top.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The event is created before its observer is added, so addObserver and later fireEvent
        // calls find it registered.
        EventManager.getInstance().createEvent(EVENT_LOGIN_CHANGE);
        EventManager.getInstance().addObserver(EVENT_LOGIN_CHANGE, new Observer() {

            @Override
            protected void update(Object aData) {
                try {

                    int favPosiotn = getBeanById(myAccountBeanList, "my_favourite");
                    // On any login change the wishlist count drops to 0 and the my_favourite row,
                    // if present, shows 0 until a new WISH_LIST_UPDATE arrives.
                    wishlistCount = 0;
                    if (favPosiotn != -1) myAccountBeanList.get(favPosiotn).setCount(wishlistCount);
                    myAccountListAdapter.notifyDataSetChanged();

                    try {
                        // Scrolling has its own try block, so a failure here is logged without
                        // undoing the count update above.
                        linearLayoutManager.scrollToPosition(0);
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                } catch (Exception e) {
                    Logger.log(e);
                }

            }
        });

        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        rvMyAccountList = (RecyclerView) getView().findViewById(R.id.rv_my_account_list);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMyAccountList.setLayoutManager(linearLayoutManager);

        try {
            // Seven rows in display order; each id matches a case in positionClicked. The icon
            // names are resolved against the activity, and an empty icon string is passed through
            // as is.
            myAccountBeanList = MyAccountBean
                    .parseMyAccountItemList(
                            new JSONArray("[{\"id\":\"my_orders\",\"icon\":\"my_orders\",\"title\":\"My Orders\"},{\"id\":\"v_mart_credits\",\"icon\":\"ic_vmart_credits_icon\",\"title\":\"V-Mart Credits\"},{\"id\":\"my_profile\",\"icon\":\"my_profile\",\"title\":\"My Profile\"},{\"id\":\"save_addresses\",\"icon\":\"myaccount_location\",\"title\":\"Saved Addresses\"},{\"id\":\"help_support\",\"icon\":\"help_support\",\"title\":\"Help & Support\"},{\"id\":\"privacy_policy\",\"icon\":\"\",\"title\":\"Privacy Policy\"},{\"id\":\"t_and_c\",\"icon\":\"\",\"title\":\"Terms & Conditions\"}]"),
                            getActivity());
            // Counts are set before the adapter exists. The embedded JSON has no my_notifications
            // or my_favourite id, so these lookups return -1; an exception from a missing row is
            // caught here, and the adapter setup below still runs.
            try {
                int myAccountNotificationCount = getBeanById(myAccountBeanList, "my_notifications");
                if (getActivity() != null && MoEngageTrack.getUnreadMessagesCount(getActivity().getApplicationContext()) > 0) {
                    myAccountBeanList.get(myAccountNotificationCount).setCount(MoEngageTrack.getUnreadMessagesCount(getActivity().getApplicationContext()));
                }

                int myWishlistCount = getBeanById(myAccountBeanList, "my_favourite");
                if (myWishlistCount > 0) {
                    myAccountBeanList.get(myWishlistCount).setCount(wishlistCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter gets this fragment as well as the list, which lets it call back into
            // public methods such as getNotLoggedInPosition and setPromptMsg.
            myAccountListAdapter = new MyAccountListAdapter(myAccountBeanList, this);
            rvMyAccountList.setAdapter(myAccountListAdapter);
            myAccountListAdapter.setClickedOnce(false);
            myAccountListAdapter.notifyDataSetChanged();
            // Runs after the list exists, so a logged-in user gets the logout row appended to the
            // end of the list.
            refreshLoginStatus();
            // Every row tap is passed to positionClicked with its adapter position.
            rvMyAccountList.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), rvMyAccountList, new OnRecyclerItemClickListener() {

                        @Override
                        public void onItemClick(View view, int position) {
                            positionClicked(position);
                        }
                    }));

        } catch (Exception e) {
            // A failure anywhere in parsing or adapter setup is only logged; myAccountListAdapter
            // then stays null.
            Logger.log(e);
        }

        // When profile data arrives, the v_mart_credits row takes the stored credits total from
        // KEY_CLUES_BUCKS, which defaults to 0 when unset.
        EventManager.getInstance().addObserver(EVENT_PROFILE_DATA_FETCHED, new Observer() {
            @Override
            protected void update(Object aData) {
                int cluebucksItemPosition = getBeanById(myAccountBeanList, "v_mart_credits");
                if (cluebucksItemPosition != -1) {
                    try {
                        myAccountBeanList
                                .get(cluebucksItemPosition)
                                .setCount(
                                        SharedPrefUtils.getInt(
                                                getContext(),
                                                KEY_CLUES_BUCKS, 0));
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }

                myAccountListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns true only when the cached isLoggedIn flag is set. Otherwise it opens the login
     * screen and marks the current tap so it can be replayed after login.
     */
    private boolean loginCheck() {
        if (!isLoggedIn) {
            takeMeToLogin();
            loginOpenedForTap = true;
            return false;
        }
        return true;
    }

    // Appends the logout row to the end of the list if it is not there yet.
    private void addLogoutButton() {
        try {
            // Only the last row is checked, so repeated calls add at most one logout row. An empty
            // list makes get(-1) throw, and the catch below swallows that.
            if (myAccountBeanList != null && !"logout_view".equalsIgnoreCase(myAccountBeanList.get(myAccountBeanList.size() - 1).id)) {
                MyAccountBean myAccountBean = new MyAccountBean();
                myAccountBean.id = "logout_view";
                myAccountBean.title = "";
                myAccountBean.icon = "";
                myAccountBean.isChildView = false;

                myAccountBeanList.add(myAccountBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the last row only when it is the logout row; other lists are left untouched.
     */
    private void removeLogoutButton() {
        if (myAccountBeanList != null && "logout_view".equalsIgnoreCase(myAccountBeanList.get(myAccountBeanList.size() - 1).id))
            myAccountBeanList.remove(myAccountBeanList.get(myAccountBeanList.size() - 1));
    }

    /**
     * The wishlist opens as a fragment on the base activity with its own header hidden through the
     * HIDE_WISH_LIST_HEADER argument.
     */
    private void openWishList() {

        WishlistFragment wishListFragment = new WishlistFragment();
        Bundle args = new Bundle();
        args.putBoolean("HIDE_WISH_LIST_HEADER", true);
        wishListFragment.setArguments(args);
        ((ShopcluesBaseActivity) getActivity()).addFragment(wishListFragment, WishlistFragment.class.getName(), true, 1);
    }

    /**
     * Opens the feedback screen with the same fade transition the other screens use.
     */
    private void giveFeedBack() {

        startActivity(new Intent(getActivity(), RateAppFeedbackActivity.class));
        getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Traced example: logged out, a tap on my_profile at position 2 makes loginCheck open login
     * and set loginOpenedForTap, so intent stays null and notLoggedInPosition stays 2. After a
     * RESULT_OK, afterLoggedIn calls this method again with 2, and it now starts
     * ProfileDetailActivity.
     */
    private void positionClicked(int position) {
        Intent intent = null;
        // Holds the tapped position while the switch runs. It is cleared to -1 before this
        // method returns, unless login was opened for the tap.
        notLoggedInPosition = position;

        // Negative positions come from taps that hit no row; they leave notLoggedInPosition at
        // that negative value and do nothing else.
        if (position < 0)
            return;
        // Any id without a case below, such as logout_view, falls through the switch with no
        // action here.
        String id = myAccountBeanList.get(position).id;
        switch (id) {

            case "my_orders":

                if (loginCheck()) {

                    ((ShopcluesBaseActivity) getActivity()).addFragment(new MyOrdersReturnFragment(), MyOrdersReturnFragment.class.getName(), true, 1);
                }

                break;



            case "my_profile":


                if (loginCheck()) {
                    intent = new Intent(getActivity(), ProfileDetailActivity.class);
                }
                break;

            case "save_addresses":


                if (loginCheck()) {
                    intent = new Intent(getActivity(), AddressBookActivity.class);
                }
                break;

            case "v_mart_credits":
                if (loginCheck()) {
                    intent = new Intent(getActivity(), CluesBuckActivity.class);
                }
                break;

            // The legal and support rows open without a login check.
            case "privacy_policy":
                openPrivacyPolicy();
                break;
            case "t_and_c":
                openTerms();
                break;
            case "help_support":
                ((ShopcluesBaseActivity) getActivity()).addFragment(MyWebClassFragment.newInstance(MyWebClassFragment.CUSTOMER_SUPPORT), MyWebClassFragment.class.getName(), true, 1);
                break;
            case "location":
                updateLocation();
                break;
        }
        // Keeps the position only if login was opened for this tap, then resets the flag so the
        // next tap starts clean.
        if (!loginOpenedForTap) notLoggedInPosition = -1;
        loginOpenedForTap = false;
        // Activities are started after the switch so that each case only has to choose an intent;
        // a null intent means a fragment was opened, the login screen was launched, or nothing was
        // chosen.
        if (intent != null) {
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }

    }

    /**
     * Variant of loginCheck that reads the preference directly and uses request code 108, which
     * onActivityResult answers by opening the refer-and-earn screen.
     */
    private boolean loginCheckForReferNEarn() {
        boolean loginStatus = SharedPrefUtils.getBoolean(getContext(), "login_status_new", false);
        if (!loginStatus) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("is_from_register_now_n_earn", true);
            startActivityForResult(intent, 108);
            getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            return false;
        }
        return true;
    }




    // Collapses any expanded group, then expands or collapses the group above the clicked position.
    private void toggleChildren(int position) {
        // Example: with rows [G0, c1, c2, G1, X] and G0 expanded, a click at 4 subtracts G0's two
        // children because 0 < 4, giving 2. The list becomes [G0, G1, X], and the delayed step
        // toggles row 1, which is G1.
        int pos = position;
        for (int i = 0; i < myAccountBeanList.size(); ++i) {
            if (myAccountBeanList.get(i).isChildVisible) {
                myAccountBeanList.get(i).isChildVisible = false;
                // Only a collapsed group that sits above the click shifts the target index; groups
                // below it leave pos unchanged.
                if (i < pos) pos -= myAccountBeanList.get(i).children.size();
                myAccountBeanList.removeAll(myAccountBeanList.get(i).children);
                myAccountListAdapter.notifyDataSetChanged();
                break;
            }
        }

        final int finalPos = pos;
        // The toggle runs 100 ms later on a Handler bound to the calling thread's looper, after
        // the collapse above has been sent to the adapter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The row just before finalPos is treated as the group header, so a click at
                // position 0 would index -1.
                if (!myAccountBeanList.get(finalPos - 1).isChildVisible) {
                    myAccountBeanList.get(finalPos - 1).isChildVisible = true;
                    myAccountBeanList.addAll(finalPos,
                            myAccountBeanList.get(finalPos - 1).children);
                    myAccountListAdapter.notifyDataSetChanged();
                    rvMyAccountList.smoothScrollToPosition(finalPos + myAccountBeanList.get(finalPos - 1).children.size());
                } else {
                    myAccountBeanList.get(finalPos - 1).isChildVisible = false;
                    myAccountBeanList.removeAll(myAccountBeanList.get(finalPos - 1).children);
                    myAccountListAdapter.notifyItemRangeRemoved(finalPos + 1, myAccountBeanList.get(finalPos - 1).children.size());
                }
            }
        }, 100);
    }

    private void takeMeToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("extra_is_from_cart", false);
        // The result comes back with MY_ACCOUNT, which leads to afterLoggedIn on RESULT_OK.
        startActivityForResult(intent, MY_ACCOUNT);
        getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Registration shares the MY_ACCOUNT request code, so a successful sign-up is handled exactly
     * like a login.
     */
    private void takeMeToRegister() {
        Intent intent = new Intent(getActivity(), RegistrationActivity.class);
        intent.putExtra("extra_cart", false);
        intent.putExtra("isFromCart", false);
        startActivityForResult(intent, MY_ACCOUNT);
        getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    /**
     * Re-reads the login flag into isLoggedIn, switches between the two header layouts, and adds
     * or removes the logout row to match.
     */
    public void refreshLoginStatus() {
        isLoggedIn = SharedPrefUtils.getBoolean(getContext(), "login_status_new", false);
        if (SharedPrefUtils.getBoolean(getContext(), "login_status_new", false)) {
            relativeLayout.setVisibility(View.GONE);
            loggedIn_layout.setVisibility(View.VISIBLE);
            tv_name.setText(SharedPrefUtils.getString(getContext(), "user_name", null));
            tv_email.setText(SharedPrefUtils.getString(getContext(), "email", null));
            addLogoutButton();

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            loggedIn_layout.setVisibility(View.GONE);
            removeLogoutButton();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // RESULT_OK is the Activity constant reached through the instance. Any other result, or a
        // cancelled login, leaves the pending tap position unchanged.
        if (resultCode == getActivity().RESULT_OK && requestCode == MY_ACCOUNT) {
            afterLoggedIn();
            try {
                // Asks other components to load profile data; the EVENT_PROFILE_DATA_FETCHED
                // observer later updates the credits row. An IllegalStateException from the event
                // bus is only logged.
                EventManager.getInstance().fireEvent(EVENT_REQUEST_PROFILE_DATA, null);
            } catch (IllegalStateException e) {
                Logger.log(e);
            }
        } else if (resultCode == getActivity().RESULT_OK && requestCode == 108) {
            startActivity(new Intent(getActivity(), ReferNEarnFragment.class));
            getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
    }

    /**
     * Updates the header and the logout row, starts a reload of wishlist product ids, and then
     * replays the pending tap.
     */
    public void afterLoggedIn() {
        refreshLoginStatus();
        CartUtils.getWishlistProoductIds(getActivity());
        // Only positions above 0 are replayed; -1 means no tap is waiting.
        if (notLoggedInPosition > 0) {


            positionClicked(notLoggedInPosition);
        }
        myAccountListAdapter.notifyDataSetChanged();
    }

    /**
     * Linear, case-insensitive search by id that returns the first matching index, or -1 for a
     * null list or no match.
     */
    public int getBeanById(List<MyAccountBean> itemsList, String tag) {
        if (itemsList == null)
            return -1;

        for (int i = 0; i < itemsList.size(); i++) {
            if (tag.equalsIgnoreCase(itemsList.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the stream one byte at a time until read() returns -1, closes it, and decodes the
     * bytes with the platform default charset.
     */
    public String readText(InputStream inputStream) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;

        try {

            i = inputStream.read();

            while (i != -1) {

                byteArrayOutputStream.write(i);

                i = inputStream.read();

            }

            inputStream.close();

        } catch (IOException e) {

            Logger.log(e);
        }

        // After an IOException this returns whatever bytes were read before the failure.
        return byteArrayOutputStream.toString();
    }

    public void refreshData() {
        refreshLoginStatus();
    }

    /**
     * Builds the page properties in a table and writes a log line; any exception is logged at
     * debug level.
     */
    public void trackMyAccount() {
        try {
            Hashtable<String, String> omniCategory = new Hashtable<String, String>();
            omniCategory.put("pageName.page", OMNI_PAGE_NAME);
            omniCategory.put("cat.pageType", "My Account");
            omniCategory.put("cat.subLevProp ", "My Account");
            omniCategory.put("cat.metaLevProp", "My Account");
            omniCategory.put("cat.leafLevProp ", "My Account");
            Logger.log("My Account Fragment Opened.");
        } catch (Exception e) {
            Logger.d(e.toString());
        }
    }

    /**
     * Sends a plain-text email intent with the given recipient and subject, aimed at a mail app
     * when one is installed.
     */
    public void shareToGMail(String toEmail, String subject) {

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{toEmail});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");

        final PackageManager pm = getActivity().getPackageManager();
        // Lists every activity that can handle this send intent.
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        // When several activities match, the last one whose package ends in .gm or whose class
        // name contains gmail wins.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        // With no preferred match the intent stays implicit, and the system resolves or offers a
        // choice among handlers.
        if (best != null)
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

        startActivity(emailIntent);
        getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

    }

    /**
     * Re-applies notification, credits and favourite counts to whichever of those rows exist, then
     * redraws the list. A null list means onActivityCreated has not built it, so nothing happens.
     */
    public void refreshCount() {
        if (myAccountBeanList != null) {
            int myaccountNotificationCountPosition = getBeanById(myAccountBeanList, "my_notifications");
            // The notification count is written only when unread messages are above 0, so a count
            // of 0 leaves the previous badge value.
            if (myaccountNotificationCountPosition != -1 && getActivity() != null && MoEngageTrack.getUnreadMessagesCount(getActivity().getApplicationContext()) > 0) {
                myAccountBeanList.get(myaccountNotificationCountPosition).setCount(MoEngageTrack.getUnreadMessagesCount(getActivity().getApplicationContext()));

            }
            int cluebucksPosition = getBeanById(myAccountBeanList, "v_mart_credits");
            if (cluebucksPosition != -1) {
                myAccountBeanList.get(cluebucksPosition).setCount(SharedPrefUtils.getInt(getContext(), KEY_CLUES_BUCKS, 0));
                // Logged-out users always see 0 credits, whatever total is stored.
                if (!isLoggedIn) {
                    myAccountBeanList.get(cluebucksPosition).setCount(0);
                }
            }
            int favouriteCountPosition = getBeanById(myAccountBeanList, "my_favourite");
            if (favouriteCountPosition != -1) {
                myAccountBeanList.get(favouriteCountPosition).setCount(wishlistCount);
            }
            myAccountListAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Each resume re-checks the login state, since login can change on other screens.
     */
    @Override
    public void onResume() {

        super.onResume();
        refreshData();

        // The keyboard is hidden 300 ms after resume on the main-thread Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.hideSoftKeyboard(getActivity());
            }
        }, 300);
    }

    /**
     * Custom two-button dialog. The positive button goes to the store listing and the negative one
     * opens the in-app feedback screen; both cancel the dialog first.
     */
    private void rateTheAppAlertDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.rate_the_app_custom_alert_box, null, false);
        Button btnPositive = (Button) dialogView.findViewById(R.id.btnPositive);
        Button btnNegative = (Button) dialogView.findViewById(R.id.btnNegative);

        builder.setView(dialogView);
        final Dialog alertDialog = builder.create();

        btnPositive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.cancel();
                btnRateAppOnClick();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.cancel();
                Intent intent = new Intent(getActivity(), RateAppFeedbackActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        });
        alertDialog.show();
        myAccountListAdapter.notifyDataSetChanged();

    }

    /**
     * Returns false instead of throwing when no installed activity can handle the intent, so
     * callers can try a fallback.
     */
    private boolean myStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.log(e);
            return false;
        }
    }

    // Opens the store app; falls back to the store web page.
    private void btnRateAppOnClick() {
        Intent goToMarket;
        goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
                .parse("market://details?id=" + getActivity().getPackageName()));
        // The same intent is reused with its data switched to the web listing. If that also fails,
        // a toast is the last resort.
        if (!myStartActivity(goToMarket)) {
            goToMarket.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
            if (!myStartActivity(goToMarket))
                Toast.makeText(getActivity(), "Could not open Android market, please " +
                        "install the market app.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a fixed promotional text through the system chooser, so the user always picks the
     * target app.
     */
    private void shareApp() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Share App With Friends", getActivity());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hi, Looking for best deals online? Download ShopClues Android app for FREE from http://goo.gl/0hHIKZ");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share using"));
    }

    /**
     * Records the click with the Google tracker and the AdWords remarketing tracker, then opens
     * the seller page with ACTION_VIEW.
     */
    private void sellWithUs() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Sell With Us", getActivity());

        Hashtable<String, String> omniCategory = new Hashtable<String, String>();
        omniCategory.put("pageName.page", "Home: My Account: Sell With Us");
        omniCategory.put("cat.metaLevProp", "Sell With Us");
        omniCategory.put("cat.subLevProp", "Sell With Us");
        omniCategory.put("cat.leafLevProp", "Sell With Us");
        omniCategory.put("cat.pageType", "Sell With Us");

        // The remarketing conversion is tagged only with its action_type.
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("action_type", "Sell With Us");
        AdWordsRemarketingTracker
                .getAdWordsRemarketingTracker(getActivity())
                .reportWithConversionId(conversionData);

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://seller.shop.example/")));
    }

    /**
     * About Us opens WebViewActivity with row 1 of Constants.all: column 0 is sent as key_name and
     * column 1 as value.
     */
    private void aboutUs() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "About Us", getActivity());
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("action_type", "About Us");
        AdWordsRemarketingTracker
                .getAdWordsRemarketingTracker(getActivity())
                .reportWithConversionId(conversionData);

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page_name", "About Us");
        intent.putExtra("value", Constants.all[1][1]);
        intent.putExtra("key_name", Constants.all[1][0]);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

    }

    /**
     * Buyer Central uses row 0 of Constants.all in the same key_name and value layout.
     */
    private void openBuyerCentral() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Buyer Central", getActivity());
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page_name", "Buyer Central");
        intent.putExtra("value", Constants.all[0][1]);
        intent.putExtra("key_name", Constants.all[0][0]);
        startActivity(intent);
    }

    private void openContactUs() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Contact Us", getActivity());
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page_name", "Contact Us");
        intent.putExtra("value", Constants.all[2][1]);
        intent.putExtra("key_name", Constants.all[2][0]);
        startActivity(intent);
    }


    /**
     * Privacy Policy uses row 3 and Terms row 4 of Constants.all; both open without the fade
     * transition the other screens use.
     */
    private void openPrivacyPolicy() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Privacy Policy", getActivity());
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page_name", "Privacy Policy");
        intent.putExtra("value", Constants.all[3][1]);
        intent.putExtra("key_name", Constants.all[3][0]);
        startActivity(intent);
    }


    private void openTerms() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Terms Of Use", getActivity());
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("page_name", "Terms And Conditions");
        intent.putExtra("value", Constants.all[4][1]);
        intent.putExtra("key_name", Constants.all[4][0]);
        startActivity(intent);
    }

    /**
     * Shows a dialog to enter a pincode. A valid entry is saved to preferences, shown in the
     * header and passed to Utils.getUserZoneFromPincode to look up the zone.
     */
    private void updateLocation() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.layout_dialog_update_location, null, false);
        TextView mDialogCancel = (TextView) dialogView.findViewById(R.id.change_location);
        TextView mCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView mSubmit = (TextView) dialogView.findViewById(R.id.tv_submit);
        final EditText etPincode = (EditText) dialogView.findViewById(R.id.et_pincode);
        // Highlights the field's underline on touch. Returning false lets the EditText still
        // handle the touch for focus and cursor placement.
        etPincode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etPincode.setBackgroundResource(R.drawable.bg_bottom_line_selected);
                return false;
            }
        });
        builder.setView(dialogView);
        final Dialog alertDialog = builder.create();
        // Touches outside do not close the dialog, so it closes only through the close, cancel or
        // submit controls.
        alertDialog.setCanceledOnTouchOutside(false);
        // This change_location view is looked up inside the dialog's own layout, separate from the
        // header view with the same id.
        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                try {
                    getActivity().getWindow()
                            .setSoftInputMode(
                                    android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                try {
                    getActivity().getWindow()
                            .setSoftInputMode(
                                    android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Validates the trimmed input and keeps the dialog open on failure.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String pincode = etPincode.getText().toString().trim();
                    // Example: an empty entry gets "Please enter pincode" and 1100 gets "Enter
                    // correct pincode". Six or more characters pass, and digits are not checked.
                    if (pincode.length() == 0) {
                        Toast.makeText(getActivity(), "Please enter pincode", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (pincode.length() < 6) {
                        Toast.makeText(getActivity(), "Enter correct pincode", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alertDialog.cancel();
                    // The pincode is saved before the zone lookup starts, so the header and later
                    // screen openings show it even if the lookup fails.
                    SharedPrefUtils.setString(getContext(), Constants.pincodeForLocation, pincode);
                    pincode_tv.setText("Pincode: " + pincode);
                    try {
                        getActivity().getWindow()
                                .setSoftInputMode(
                                        android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.getUserZoneFromPincode(getActivity(), pincode, false, null);

                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });
        alertDialog.show();
    }


    /**
     * Confirmation dialog whose Yes action sits in the negative-button slot and calls logout,
     * while Cancel sits in the positive slot and only closes it.
     */
    public void setPromptMsg(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(msg);
        alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                logout();
            }
        });
        alertDialog.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Runs only when the login flag is set, so calling it while logged out does nothing.
     */
    public void logout() {
        if (SharedPrefUtils.getBoolean(getContext(), "login_status_new", false)) {

                // The stored login type defaults to SHOPCLUES. A stored string that is not a
                // LastLoginType constant name makes valueOf throw, and nothing here catches it.
                switch (Constants.LastLoginType.valueOf(SharedPrefUtils.getString(getContext(), "last_login_type", Constants.LastLoginType.SHOPCLUES.toString()))) {
                    case FACEBOOK:
                        LoginManager.getInstance().logOut();
                        break;

                }
                // Clears the selected profile, replaces the session id with a freshly generated
                // one, and empties the shared wishlist id list before the user record is cleared.
                SharedPrefUtils.setString(getContext(), "last_selected_profile_id", null);
                Utils.clearSessionId(getContext());
                Utils.generateSessionId(getContext());
                Constants.wishlistIdList.clear();
                Toast.makeText(getContext(), R.string.Logout, Toast.LENGTH_SHORT).show();
                CommonUtils.logoutUser(getContext());
                ((HomeActivity) getActivity()).setNavigationMenuHeader();
                try {
                    // Both events are fired so that other screens can react. Errors from
                    // LOGIN_CHANGE are logged, and those from LOGOUT are ignored, so popFragment
                    // still runs.
                    EventManager.getInstance().fireEvent("LOGIN_CHANGE", null);
                } catch (Exception e) {
                    Logger.log(e);
                }
                try {
                    EventManager.getInstance().fireEvent("LOGOUT", null);
                } catch (Exception e) {

                }
                ((HomeActivity) getActivity()).popFragment();

        }
    }


}
