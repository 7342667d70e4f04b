/*
 * Lets the user pick a state and city from lists loaded from a server, fetch the matching stores
 * and view them in a two-tab list and map pager. On create, the state data is requested; its
 * parser fills stateslist, statecodes (name to code) and hashMap (name to cities), which the state
 * spinner listener and the search button then read. A search builds a query from the chosen state
 * code and optional city, parses the reply into the two static store and coordinate lists, and
 * only then builds the pager, whose adapter hands those same lists to each fragment. Detect
 * location reads the last known position, reverse-geocodes it and preselects the matching state in
 * the spinner.
 */
package com.fenvovel.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.fenvovel.R;
import com.fenvovel.analytics.GoogleTracker;
import com.fenvovel.bean.CoordinatesBean;
import com.fenvovel.bean.StoreBean;
import com.fenvovel.fragments.GoogleMapStoreFragment;
import com.fenvovel.fragments.StoresListingFragment;
import com.fenvovel.myaccount.WebViewActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.view.CustomProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreLocatorActivity extends AppCompatActivity {

    Location currentLocation;
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult retries
     * fetchLocation only when this code comes back with a grant.
     */
    private static final int REQUEST_CODE = 101;
    String latitude, longitude;

    private ViewPager viewPagerOrders;
    TabLayout tabLayoutOrders;
    /**
     * Tab icons in the same order as the adapter's pages, index 0 for LIST and index 1 for MAP.
     */
    private int[] tabIcons = {
            R.drawable.ic_format_list_bulleted_black_24dp,
            R.drawable.ic_map_black_24dp
    };
    public Toolbar mtoolbar;
    public Spinner citySpinner, stateSpinner;
    /**
     * Maps a displayed state name to the state code that the stores query needs; filled by the
     * state-list parser and read by the search button.
     */
    public HashMap<String, String> statecodes = new HashMap<>();
    public ArrayList<String> stateslist = new ArrayList<>();
    public ArrayList<String> citylist = new ArrayList<>();

    TextView button_searchstore,detectLocation;
    ArrayAdapter<String> spinnerArrayAdapter, cityArrayAdapter;

    LocationManager locationManager;
    /**
     * Maps a displayed state name to its city names; read when a state is picked, to refill the
     * city spinner.
     */
    HashMap<String, List<String>> hashMap = new HashMap<>();
    /**
     * Static so the static pager adapter can hand them to its fragments; both are cleared and
     * refilled together on each store search, so entry i of one belongs with entry i of the other.
     */
    static ArrayList<StoreBean> storeBeanArrayList = new ArrayList<>();
    static ArrayList<CoordinatesBean> coordinatesBeans = new ArrayList<>();

    TextView privacyPolicyTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.changeStatusBarColor(StoreLocatorActivity.this);
        setContentView(R.layout.activity_store_locator);

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        mtoolbar = findViewById(R.id.toolbar);
        mtoolbar.setNavigationIcon(R.drawable.ic_action_drawer_arrow);
        mtoolbar.setTitle("Store Locator");
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        stateSpinner = (Spinner) findViewById(R.id.select_state);
        citySpinner = (Spinner) findViewById(R.id.select_city);
        detectLocation=(TextView)findViewById(R.id.detect_location);
        button_searchstore = (TextView) findViewById(R.id.btn_searchstore);

        privacyPolicyTextView=(TextView)findViewById(R.id.privacy_policy);
        getStateWithCities(getApplicationContext());

        // Index 0 of each spinner list is a placeholder; the state listener skips position 0 and
        // the search button compares the selected text with these same placeholder strings.
        stateslist.add(0, "Select State");
        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stateslist);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(spinnerArrayAdapter);


        citylist.add(0, "Select City");
        cityArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, citylist);
        cityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(cityArrayAdapter);
        privacyPolicyTextView.setText(Html.fromHtml("You can return at any Acme store from 10 am – 7 pm within 15 days of delivery.<font color='#0c93f3'> Privacy Policy</font>"));
        privacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so choosing it leaves the city list unchanged.
                if (position != 0) {
                    citylist.clear();
                    citylist.add(0, "Select City");
                    String item = stateSpinner.getSelectedItem().toString();
                    // Takes the cities the parser stored under this state name; a fresh adapter is
                    // set so the spinner shows the rebuilt list with its placeholder first.
                    citylist.addAll(1, hashMap.get(item));
                    cityArrayAdapter = new ArrayAdapter<String>(StoreLocatorActivity.this, android.R.layout.simple_spinner_item, citylist);
                    cityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    citySpinner.setAdapter(cityArrayAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        button_searchstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String stateName = stateSpinner.getSelectedItem().toString();
                String cityName = citySpinner.getSelectedItem().toString();
                // The checks compare text, not positions: with no state chosen a toast asks for
                // one; with a state but no city, the query carries only the state code.
                if (stateSpinner.getSelectedItem().toString().equals("Select State")) {
                    Toast.makeText(StoreLocatorActivity.this, "Select state first", Toast.LENGTH_SHORT).show();
                } else if (citySpinner.getSelectedItem().toString().equals("Select City"))
                {

                    String store_url = Constants.ApiUrl.STORE_LOCATOR +"&state="+ statecodes.get(stateName);
                    getStoresData(getApplicationContext(), store_url);

                }
                else
                {
                    // statecodes maps the displayed state name back to its code. The city goes
                    // into the URL as displayed, percent-encoded.
                    String store_url = Constants.ApiUrl.STORE_LOCATOR +"&state="+ statecodes.get(stateName) + "&city=" + Uri.encode(cityName);
                    getStoresData(getApplicationContext(), store_url);

                }
            }
        });

        // Detect location only preselects the state; the user still runs the search with the
        // button.
        detectLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fetchLocation();

            }
        });
    }


    /**
     * Requests the state list, showing a progress dialog until either the reply or an error
     * arrives, and fills the shared lookup maps inside parseData.
     */
    private void getStateWithCities(Context con) {
        final CustomProgressDialog progressDialog = new CustomProgressDialog(StoreLocatorActivity.this);
        progressDialog.show();
        NetworkRequest<String> request = new NetworkRequest<String>(con, new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonData) throws JSONException {
                // Unwraps response then data, whose keys are state codes; each code's object holds
                // the state's name and a cities array.
                JSONObject object = JsonUtils.getJsonObject("response", new JSONObject(jsonData));
                object = JsonUtils.getJsonObject("data", object);
                // Only statecodes is cleared here; parsed states are appended to stateslist after
                // whatever it already holds, such as the placeholder.
                statecodes.clear();
                // Each key is a state code mapping to the state's name and its cities
                Iterator<?> stateCodes = object.keys();
                while (stateCodes.hasNext()) {
                    String sc = (String) stateCodes.next();
                    JSONObject jobj = JsonUtils.getJsonObject(sc, object);
                    String state = JsonUtils.getString("state", jobj);
                    stateslist.add(state);
                    statecodes.put(state, sc);
                    // Resets citylist to just its placeholder; each state's cities go into their
                    // own list in hashMap instead.
                    citylist.clear();
                    citylist.add(0, "Select City");
                    JSONArray jsonArray = jobj.getJSONArray("cities");
                    List<String> cities = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        cities.add(jsonArray.getString(j));
                    }
                    hashMap.put(state, cities);
                }
                // The returned string only tells onResponse that parsing succeeded; the spinner is
                // rebuilt from stateslist itself.
                return stateslist.toString();
            }

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                if (response!=null){
                    if (stateslist != null) {
                        spinnerArrayAdapter = new ArrayAdapter<String>(StoreLocatorActivity.this, android.R.layout.simple_spinner_item, stateslist);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        stateSpinner.setAdapter(spinnerArrayAdapter);
                    }
                }

            }

            @Override
            public void onError(VolleyError error) {
                // The dialog is dismissed on error as well, so a failed load does not leave it on
                // screen.
                progressDialog.dismiss();
                Logger.log(error);
            }
        });
        request.setRequestMethod(Request.Method.GET);
        request.execute("http://api.retailstore.example/api/v11/atom/buyer/store_locator?key=YOUR_API_KEY&platform=A");
    }

    /**
     * Fetches stores for the given query URL; parseData refills both static lists in step, and the
     * pager is built only after a non-null result.
     */
    private void getStoresData(Context con, String url) {

        NetworkRequest<ArrayList<StoreBean>> request = new NetworkRequest<ArrayList<StoreBean>>(con, new NetworkRequest.ResponseListener<ArrayList<StoreBean>>() {

            @Override
            public ArrayList<StoreBean> parseData(String jsonData) throws JSONException {
                // Both lists are cleared first, so a new search replaces the previous results
                // instead of adding to them.
                storeBeanArrayList.clear();
                coordinatesBeans.clear();
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONArray jsonArray = JsonUtils.getJsonArray("response", jsonObject);
                for (int i = 0; i < jsonArray.length(); i++) {

                    StoreBean storeBean = new StoreBean();
                    CoordinatesBean coordinatesBean=new CoordinatesBean();
                    JSONObject storeObject = jsonArray.getJSONObject(i);
                    storeBean.setWarehouse_city(JsonUtils.getString("warehouse_city", storeObject));
                    storeBean.setWarehouse_address(JsonUtils.getString("warehouse_address1", storeObject));
                    storeBean.setHub_name(JsonUtils.getString("hub_name", storeObject));
                    storeBean.setFrom_time(JsonUtils.getString("from_time", storeObject));
                    storeBean.setTo_time(JsonUtils.getString("to_time", storeObject));

                    // Coordinates are kept as strings; this bean is added at the same index as its
                    // store below, which the fragments rely on to pair them.
                    coordinatesBean.setLatitute(JsonUtils.getString("latitude", storeObject));
                    coordinatesBean.setLongitude(JsonUtils.getString("longitude",storeObject));

                    storeBeanArrayList.add(storeBean);

                    coordinatesBeans.add(coordinatesBean);
                }
                return storeBeanArrayList;
            }

            @Override
            public void onResponse(ArrayList<StoreBean> response) {
                if (response!= null){

                    // Each successful search sets a fresh adapter on the pager, built from the
                    // lists just filled.
                    setUpViewPager();


                }
            }

            @Override
            public void onError(VolleyError error) {
                Logger.log(error);
            }
        });
        request.setRequestMethod(Request.Method.GET);
        request.execute(url);
    }


    /**
     * Expects exactly two tabs, which setupWithViewPager creates from the adapter's two titles.
     */
    private void setupTabIcons() {
        tabLayoutOrders.getTabAt(0).setIcon(tabIcons[0]);
        tabLayoutOrders.getTabAt(1).setIcon(tabIcons[1]);

    }

    /**
     * Links the pager and tab layout so each page title becomes a tab, then sets the icons;
     * setupTabIcons must follow setupWithViewPager or the tabs do not exist yet. A
     * NullPointerException, such as from a missing view or tab, is logged instead of ending the
     * activity.
     */
    private void setUpViewPager() {
        try
        {
            viewPagerOrders =  findViewById(R.id.vp_orders);
            viewPagerOrders.setAdapter(new StoresViewPagerAdapter(getSupportFragmentManager()));

            tabLayoutOrders = (TabLayout) findViewById(R.id.tl_orders);
            tabLayoutOrders.setupWithViewPager(viewPagerOrders);
            setupTabIcons();
            viewPagerOrders.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (NullPointerException e) {
            Logger.log(e);
        }
    }


    /**
     * Static nested class, so it cannot reach the activity's instance fields and reads the static
     * store lists instead. Page 0 is the list and page 1 the map; both fragments get the same two
     * lists under the keys store_list and coordinates_list.
     */
    public static class StoresViewPagerAdapter extends FragmentPagerAdapter {

        static final int STORES = 0;
        static final int GOOGLE_MAP = 1;

        String titles[] = new String[]{"LIST", "MAP"};

        StoresViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case STORES:
                    StoresListingFragment fragment = new StoresListingFragment();
                    Bundle bundle=new Bundle();
                    bundle.putParcelableArrayList("store_list",storeBeanArrayList);
                    bundle.putParcelableArrayList("coordinates_list",coordinatesBeans);

                    fragment.setArguments(bundle);
                    return fragment;
                case GOOGLE_MAP:
                    GoogleMapStoreFragment googleMapStoreFragment=new GoogleMapStoreFragment();
                    Bundle googleMapStoreFragmentBundle=new Bundle();
                    googleMapStoreFragmentBundle.putParcelableArrayList("coordinates_list",coordinatesBeans);
                    googleMapStoreFragmentBundle.putParcelableArrayList("store_list",storeBeanArrayList);
                    googleMapStoreFragment.setArguments(googleMapStoreFragmentBundle);
                    return googleMapStoreFragment;
            }
            // Reached only for a position other than 0 or 1, which getCount does not produce.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // Two, from the titles array; adding a page means adding a title, a case in getItem
            // and a tab icon.
            return titles.length;
        }
    }

    /**
     * Goes on only if fine or coarse location is granted; otherwise it asks for fine location and
     * returns, and onRequestPermissionsResult calls back in after a grant.
     */
    private void fetchLocation() {

        if (ActivityCompat.checkSelfPermission(StoreLocatorActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(StoreLocatorActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(StoreLocatorActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE);

            return;
        }
        // Uses the last known position, which can be null; in that case the success listener does
        // nothing.
        Task<Location> task=fusedLocationProviderClient.getLastLocation();

        task.addOnSuccessListener(location ->
        {
            if(location!=null)
            {
                currentLocation=location;

                Geocoder geocoder=new Geocoder(getApplicationContext(), Locale.getDefault());
                List<Address> addresses=null;
                try {
                    // Asks for at most one address; on an IOException addresses stays null and the
                    // spinner is left as it was.
                    addresses=geocoder.getFromLocation(currentLocation.getLatitude(),currentLocation.getLongitude(),1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (addresses != null && addresses.size()>0) {
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String zip = addresses.get(0).getPostalCode();
                    // Matches the geocoder's admin area against the displayed state names; once
                    // the selection changes, the spinner's listener refills the cities for that
                    // state.
                    stateSpinner.setSelection(spinnerArrayAdapter.getPosition(state));
                }
            }
        });

    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permission,int[] grantResult)
    {
        switch(requestCode)
        {
            case REQUEST_CODE:
                // Only one permission is requested, so only the first result is checked; an empty
                // result array is ignored.
                if(grantResult.length>0 && grantResult[0]==PackageManager.PERMISSION_GRANTED)
                {
                    fetchLocation();
                }
        }
    }
    /**
     * Records an analytics event, then opens the web view with a page name plus the key and value
     * from row 3 of Constants.all.
     */
    private void openPrivacyPolicy() {
        GoogleTracker.trackEvents("Menu Drawer", "Click", "Privacy Policy", this);

        Intent privacyPolicyIntent = new Intent(StoreLocatorActivity.this, WebViewActivity.class);
        privacyPolicyIntent.putExtra("page_name", "Privacy Policy");
        privacyPolicyIntent.putExtra("value", Constants.all[3][1]);
        privacyPolicyIntent.putExtra("key_name", Constants.all[3][0]);

        startActivity(privacyPolicyIntent);
    }
}
