/*
 * Shows the stores passed in the arguments as a vertical list and opens the map app for a chosen
 * row. onCreate reads the store and coordinate lists before any view exists, onCreateView hands
 * both to StoreLocatorAdapter together with this fragment, and the adapter calls back
 * openGetDirection with a row position. GoogleMapStoreFragment extends this class and reuses all
 * of it.
 */
package com.fenvovel.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvovel.adapter.StoreLocatorAdapter;
import com.fenvovel.bean.CoordinatesBean;
import com.fenvovel.bean.StoreBean;
import com.fenvovel.databinding.StoreListingFragmentBinding;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;

/**
 * "LIST" tab of the store locator: the stores found for the chosen state and city. The arguments
 * carry "store_list" (StoreBean) and "coordinates_list" (CoordinatesBean), read at the same index.
 */
public class StoresListingFragment extends Fragment {

    /**
     * Protected so subclasses can read them; they start empty, so the adapter and openGetDirection
     * still work when no arguments arrive.
     */
    protected ArrayList<StoreBean> storeList = new ArrayList<>();
    protected ArrayList<CoordinatesBean> coordinatesList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before onCreateView, so the adapter always gets the final
        // lists.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<StoreBean> stores = bundle.getParcelableArrayList("store_list");
            ArrayList<CoordinatesBean> coordinates = bundle.getParcelableArrayList("coordinates_list");
            // A list is replaced only when present; otherwise the empty default stays.
            if (stores != null) {
                storeList = stores;
            }
            if (coordinates != null) {
                coordinatesList = coordinates;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StoreListingFragmentBinding binding = StoreListingFragmentBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes this fragment so a row's directions action can call back into openGetDirection.
        binding.recyclerView.setAdapter(new StoreLocatorAdapter(this, getActivity(), storeList, coordinatesList));
        return binding.getRoot();
    }

    /**
     * Opens the device's map app at the store of this row (a geo: intent with the store name as
     * label), e.g. "geo:28.61,77.20?q=28.61,77.20(Store name)".
     */
    public void openGetDirection(int position) {
        // The position is checked against the coordinates list only; the store list may be
        // shorter, and then the label below falls back to an empty string.
        if (position < 0 || position >= coordinatesList.size()) {
            return;
        }
        CoordinatesBean coordinates = coordinatesList.get(position);
        String label = position < storeList.size() && storeList.get(position).getHub_name() != null
                ? storeList.get(position).getHub_name() : "";
        // Joins latitude and longitude with a comma, using the coordinate bean's field names as
        // they stand.
        String latLong = coordinates.latitute + "," + coordinates.longitude;
        // Uri.encode escapes the query, so spaces and parentheses in the store name survive the
        // parse intact.
        Uri uri = Uri.parse("geo:" + latLong + "?q=" + Uri.encode(latLong + "(" + label + ")"));
        try {
            // Starting the intent throws ActivityNotFoundException when no app handles geo: URIs;
            // that case is logged and reported with a short toast instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger.log(e);
            Toast.makeText(getActivity(), "No map application found", Toast.LENGTH_SHORT).show();
        }
    }
}
