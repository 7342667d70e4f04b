/*
 * Drives a bottom sheet where the user narrows down to a bank branch's IFSC code through four
 * chained spinners: state, city, bank, branch. The state list comes from a GET request when the
 * view is created. Every later list, and the code itself, comes from POSTs to one endpoint that
 * `getAllCities` builds, with the `type` constant choosing the request body and the parsing. Each
 * spinner's selection listener turns the chosen name back into an id and asks for the next level.
 * The action button returns the found or typed IFSC code to the target fragment through
 * `onActivityResult`.
 */
package com.fenvovel.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.bean.BankBean;
import com.fenvovel.bean.BranchBean;
import com.fenvovel.bean.CityBean;
import com.fenvovel.bean.StatesBean;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindIfscBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = FindIfscBottomSheetFragment.class.getCanonicalName();
    private ImageView cancel_button_imageView;
    /**
     * Request kinds passed as `type` to `getAllCities`; each one decides which ids go into the
     * POST body, how the reply is parsed and which spinner is refilled.
     */
    public static final int GET_CITY_LIST = 1;
    public static final int GET_BANK_LIST = 2;
    public static final int GET_BRANCH_LIST = 3;
    public static final int GET_IFSC_CODE = 4;
    private Spinner select_state_spinner, select_city_spinner, select_bank_spinner, select_branch_spinner;
    private TextView txt_bankingdetails_addaccount, txt_ifsc_code;
    /**
     * Each display list keeps a placeholder at index 0 and names from index 1, so spinner position
     * p maps to index p - 1 in the matching id list.
     */
    ArrayAdapter<String> stateArrayAdapter, cityArrayAdapter, bankArrayAdapter, branchArrayAdapter;
    List<String> stateslist = new ArrayList<>();
    List<String> citieslist = new ArrayList<>();
    List<String> banklist = new ArrayList<>();
    List<String> branchlist = new ArrayList<>();
    /**
     * Rebuilt from the matching map's `keySet()` just before use, so their order follows the map's
     * iteration order, the same order `values()` used to fill the display list.
     */
    List<String> state_id_list = new ArrayList<>();
    List<String> city_id_list = new ArrayList<>();
    List<String> bank_id_list = new ArrayList<>();
    List<String> branch_id_list = new ArrayList<>();
    /**
     * Id to display name for states; the city, bank and branch maps below hold the same pairing
     * for their level and are replaced on each reload.
     */
    HashMap<String, String> hashMap = new HashMap<>();
    HashMap<String, String> cityHashMap = new HashMap<>();
    HashMap<String, String> bankHashMap = new HashMap<>();
    HashMap<String, String> branchHashMap = new HashMap<>();
    /**
     * Code from the last successful IFSC lookup; null means nothing is ready to return, and any
     * list reload resets it.
     */
    String ifscCode = null;
    FindIfscBottomSheetFragment fragment;
    private EditText editText_bank_name, editText_branch_name, editText_ifsc_code;
    private TextInputLayout textInputLayout_bank_name, textInputLayout_branch_name, textInputLayout_ifsc_code;
    /**
     * True while "Other" is chosen in the bank or branch spinner, so the button returns the typed
     * code instead of a looked-up one.
     */
    boolean isOtherSelected = false;

    public FindIfscBottomSheetFragment() {

    }

    /**
     * Non-cancelable, so back presses and outside taps do not close the sheet; only the cancel
     * icon or a returned code dismisses it.
     */
    public static FindIfscBottomSheetFragment newInstance() {

        FindIfscBottomSheetFragment fragment = new FindIfscBottomSheetFragment();
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_ifsc_bottom_sheet, container, false);
        cancel_button_imageView = view.findViewById(R.id.cancel_button);
        select_state_spinner = view.findViewById(R.id.select_state);
        select_city_spinner = view.findViewById(R.id.select_city);
        select_bank_spinner = view.findViewById(R.id.select_bank);
        select_branch_spinner = view.findViewById(R.id.select_branch);
        txt_bankingdetails_addaccount = view.findViewById(R.id.btn_bankingdetails_addaccount);
        txt_ifsc_code = view.findViewById(R.id.ifsc_code);
        textInputLayout_bank_name = view.findViewById(R.id.til_bank_name);
        editText_bank_name = view.findViewById(R.id.et_bank_name);
        textInputLayout_branch_name = view.findViewById(R.id.til_branch_name);
        editText_branch_name = view.findViewById(R.id.et_branch_name);
        textInputLayout_ifsc_code = view.findViewById(R.id.til_ifsc_code);
        editText_ifsc_code = view.findViewById(R.id.et_ifsc_code);


        //Adding default select state in first position in spinner
        stateslist.add(0, "Select State");
        // The adapter wraps `stateslist` itself; the states reply later inserts into this same
        // list and then installs a fresh adapter.
        stateArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, stateslist);
        stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_state_spinner.setAdapter(stateArrayAdapter);

        //Adding default select city in first position in spinner
        citieslist.add(0, "Select City");
        cityArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, citieslist);
        cityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_city_spinner.setAdapter(cityArrayAdapter);

        //Adding default select bank in first position in spinner
        banklist.add(0, "Select Bank");
        bankArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, banklist);
        bankArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_bank_spinner.setAdapter(bankArrayAdapter);

        //Adding default select branch in first position in spinner
        branchlist.add(0, "Select Branch");
        branchArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, branchlist);
        branchArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_branch_spinner.setAdapter(branchArrayAdapter);


        select_state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) { // "select state" at the first position and we dont want to take "select state" as state_id  so returning from here
                    return;
                }
                // Keys and values of an unchanged `HashMap` iterate in the same order. For
                // example, keys [7, 3] pair with values [Kerala, Goa], giving the list [Select
                // State, Kerala, Goa]; position 2 then picks index 1, id 3.
                state_id_list = new ArrayList<>(hashMap.keySet());
                // Only the state id is known here; the other ids are passed as null and are not
                // put in the body for `GET_CITY_LIST`.
                getAllCities(state_id_list.get(position - 1), null, null, null, GET_CITY_LIST);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        select_city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) { // "select city" at the first position and we don't want to take "select city" as city_id  so returning from here
                    return;
                }

                city_id_list = new ArrayList<>(cityHashMap.keySet());
                // The state id is looked up again by its displayed name rather than cached from
                // the state listener.
                String state_id = getKey(hashMap, select_state_spinner.getSelectedItem().toString());
                getAllCities(state_id, city_id_list.get(position - 1), null, null, GET_BANK_LIST);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        select_bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // "select bank" at the first position and we don't want to take "select bank" as bank_id  so returning from here
                    return;
                }
                // "Other" is appended after the real banks and has no id in `bankHashMap`. With n
                // banks it sits at position n + 1, one past the id list's end, so it is tested
                // before any index lookup.
                if (select_bank_spinner.getSelectedItem().toString().equals("Other")) {
                    isOtherSelected = true;
                    ifscCode = null;
                    // The branch spinner is hidden and bank name, branch name and IFSC fields
                    // appear for manual entry.
                    select_branch_spinner.setVisibility(View.GONE);
                    textInputLayout_bank_name.setVisibility(View.VISIBLE);
                    textInputLayout_branch_name.setVisibility(View.VISIBLE);
                    textInputLayout_ifsc_code.setVisibility(View.VISIBLE);
                } else {
                    isOtherSelected = false;
                    select_branch_spinner.setVisibility(View.VISIBLE);
                    textInputLayout_bank_name.setVisibility(View.GONE);
                    textInputLayout_branch_name.setVisibility(View.GONE);
                    textInputLayout_ifsc_code.setVisibility(View.GONE);

                    bank_id_list = new ArrayList<>(bankHashMap.keySet());
                    String state_id = getKey(hashMap, select_state_spinner.getSelectedItem().toString());
                    String city_id = getKey(cityHashMap, select_city_spinner.getSelectedItem().toString());
                    // Chooses the branch list for this state, city and bank.
                    getAllCities(state_id, city_id, bank_id_list.get(position - 1), null, GET_BRANCH_LIST);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        select_branch_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    // "select branch" at the first position and we don't want to take "select branch" as branch_id so returning from here
                    return;
                }
                // Same rule as the bank "Other": it has no branch id, so it is tested first. Here
                // the bank name stays as chosen, and only branch name and IFSC are typed.
                if (select_branch_spinner.getSelectedItem().toString().equals("Other")) {
                    isOtherSelected = true;
                    ifscCode = null;
                    textInputLayout_branch_name.setVisibility(View.VISIBLE);
                    textInputLayout_ifsc_code.setVisibility(View.VISIBLE);

                } else {
                    isOtherSelected = false;
                    textInputLayout_branch_name.setVisibility(View.GONE);
                    textInputLayout_ifsc_code.setVisibility(View.GONE);
                    branch_id_list = new ArrayList<>(branchHashMap.keySet());
                    String state_id = getKey(hashMap, select_state_spinner.getSelectedItem().toString());
                    String city_id = getKey(cityHashMap, select_city_spinner.getSelectedItem().toString());
                    String bank_id = getKey(bankHashMap, select_bank_spinner.getSelectedItem().toString());
                    // Choosing a real branch triggers the IFSC lookup right away; the reply fills
                    // `ifscCode` and shows it.
                    getAllCities(state_id, city_id, bank_id, branch_id_list.get(position - 1), GET_IFSC_CODE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        cancel_button_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        txt_bankingdetails_addaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A looked-up code takes precedence over the manual fields. The result goes to
                // whatever target fragment and request code the caller set on this sheet.
                if (ifscCode != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                            new Intent().putExtra("ifsc_code", ifscCode));
                    dismiss();
                } else if (isOtherSelected) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                            new Intent().putExtra("ifsc_code", editText_ifsc_code.getText().toString().trim()));
                    dismiss();
                } else {
                    // With no code found yet and no manual entry, the lookup is retried from the
                    // current spinner names. A placeholder name has no key, so `getKey` yields
                    // null for that id.
                    branch_id_list = new ArrayList<>(branchHashMap.keySet());
                    String state_id = getKey(hashMap, select_state_spinner.getSelectedItem().toString());
                    String city_id = getKey(cityHashMap, select_city_spinner.getSelectedItem().toString());
                    String bank_id = getKey(bankHashMap, select_bank_spinner.getSelectedItem().toString());
                    String branch_id = getKey(branchHashMap, select_branch_spinner.getSelectedItem().toString());
                    getAllCities(state_id, city_id, bank_id, branch_id, GET_IFSC_CODE);
                }

            }
        });

        // Without a connection only a toast is shown; the state list stays at its placeholder and
        // nothing further loads until a new sheet is opened.
        if (!Utils.checkInternetConnection(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
        } else {
            /*Get All states*/
            getAllStates();
        }

        return view;
    }

    /**
     * `StatesBean.parseData` turns the "response" array into the id-to-name map. On success that
     * map becomes `hashMap`, and its names are inserted after the placeholder.
     */
    private void getAllStates() {
        NetworkRequest<HashMap<String, String>> geGetAllStatesRequest = new NetworkRequest(getActivity(), new NetworkRequest.ResponseListener<HashMap<String, String>>() {
            @Override
            public HashMap<String, String> parseData(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = JsonUtils.getJsonArray("response", jsonObject);
                return StatesBean.parseData(jsonArray);
            }

            @Override
            public void onResponse(HashMap<String, String> response) {
                // The reply can arrive after the fragment has detached; without an activity no
                // adapter can be built, so the reply is dropped.
                if (getActivity() == null) return;
                if (response != null) {
                    hashMap = response;
                    // Inserting at index 1 keeps "Select State" first. The list is filled once per
                    // view creation, so no clear is needed here.
                    stateslist.addAll(1, new ArrayList(response.values()));

                    if (stateslist!=null){
                        stateArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, stateslist);
                        stateArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        select_state_spinner.setAdapter(stateArrayAdapter);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Failures are only logged; the spinner keeps whatever it showed before.
                Logger.log(error);
            }
        });

        geGetAllStatesRequest.setRequestMethod(Request.Method.GET);
        geGetAllStatesRequest.execute(Constants.GET_ALL_STATES);
    }

    /**
     * One method serves cities, banks, branches and the IFSC code, keyed by `type`. All four kinds
     * go as POSTs to `Constants.GET_IFSCCODE`, each body carrying the ids gathered so far plus a
     * fixed platform field. List replies come back as id-to-name maps; the IFSC reply is stored in
     * `ifscCode` instead.
     */
    private void getAllCities(String state_id, String city_id, String bank_id, String branch_id, final int type) {
        NetworkRequest<HashMap<String, String>> getCitiesRequest = new NetworkRequest(getActivity(), new NetworkRequest.ResponseListener<HashMap<String, String>>() {
            @Override
            public HashMap<String, String> parseData(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                if (type == GET_CITY_LIST) {
                    // The shared map is cleared and refilled in place, so the returned object is
                    // the same map that `onResponse` assigns back.
                    cityHashMap.clear();
                    JSONArray citiesJsonArray = JsonUtils.getJsonArray("response", jsonObject);
                    for (int i = 0; i < citiesJsonArray.length(); i++) {
                        CityBean cityBean = new CityBean();
                        // `getString` throws `JSONException` if an entry lacks this field, which
                        // ends parsing for the whole reply.
                        cityBean.city_id = citiesJsonArray.getJSONObject(i).getString("city_id");
                        cityBean.city_name = citiesJsonArray.getJSONObject(i).getString("city_name");
                        cityHashMap.put(cityBean.city_id, cityBean.city_name);
                    }
                    return cityHashMap;
                } else if (type == GET_BANK_LIST) {
                    bankHashMap.clear();
                    JSONArray banksJsonArray = JsonUtils.getJsonArray("response", jsonObject);
                    for (int i = 0; i < banksJsonArray.length(); i++) {
                        BankBean bankBean = new BankBean();
                        bankBean.bank_id = banksJsonArray.getJSONObject(i).getString("bank_id");
                        bankBean.bank_name = banksJsonArray.getJSONObject(i).getString("bank_name");
                        bankHashMap.put(bankBean.bank_id,bankBean.bank_name);
                    }
                    return bankHashMap;
                } else if (type == GET_BRANCH_LIST) {
                    branchHashMap.clear();
                    JSONArray branchJsonArray = JsonUtils.getJsonArray("response", jsonObject);
                    for (int i = 0; i < branchJsonArray.length(); i++) {
                        BranchBean branchBean = new BranchBean();
                        branchBean.branch_id = branchJsonArray.getJSONObject(i).getString("branch_id");
                        branchBean.branch_name = branchJsonArray.getJSONObject(i).getString("branch_name");
                        branchHashMap.put(branchBean.branch_id, branchBean.branch_name);
                    }
                    return branchHashMap;
                } else if (type == GET_IFSC_CODE) {
                    // For the IFSC request the result is written into ifscCode, and parseData
                    // returns null. onResponse recognises this case by a null response together
                    // with the type. If the reply has no "response" object, ifscCode is left
                    // null.
                    ifscCode = null;
                    JSONObject jsonObject1 = JsonUtils.getJsonObject("response", jsonObject);
                    if (jsonObject1 != null) {
                        ifscCode = JsonUtils.getString("ifsc_code", jsonObject1);
                    }

                }
                return null;
            }

            @Override
            public void onResponse(HashMap<String, String> response) {
                // Same detach guard as the states request, since adapters and views need a live
                // activity.
                if (getActivity() == null) return;
                if (response != null) {
                    // Reloading any list hides a previously shown code, and it is no longer returned.
                    ifscCode = null;
                    // Only the spinner for this level is refilled; spinners further down keep
                    // their old entries until their own request returns.
                    if (type == GET_CITY_LIST) {
                        txt_ifsc_code.setVisibility(View.GONE);
                        citieslist.clear();
                        citieslist.add(0, "Select City");
                        cityHashMap = response;
                        // With a placeholder at 0 and k cities from index 1, position p maps to
                        // `city_id_list` index p - 1.
                        citieslist.addAll(1, new ArrayList(response.values()));
                        if (citieslist != null) {
                            cityArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, citieslist);
                            cityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            select_city_spinner.setAdapter(cityArrayAdapter);
                        }
                    } else if (type == GET_BANK_LIST) {
                        txt_ifsc_code.setVisibility(View.GONE);
                        banklist.clear();
                        banklist.add(0, "Select Bank");
                        bankHashMap = response;
                        banklist.addAll(1, new ArrayList(response.values()));
                        // "Other" goes last, after the placeholder and the real banks. With 3
                        // banks the list has 5 entries and "Other" is at position 4.
                        banklist.add(banklist.size(), "Other");
                        if (banklist != null) {
                            bankArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, banklist);
                            bankArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            select_bank_spinner.setAdapter(bankArrayAdapter);
                        }
                    } else if (type == GET_BRANCH_LIST) {
                        txt_ifsc_code.setVisibility(View.GONE);
                        branchlist.clear();
                        branchlist.add(0, "Select Branch");
                        branchHashMap = response;
                        branchlist.addAll(1, new ArrayList(response.values()));
                        // Branch lists get the same trailing "Other" as banks, which the branch
                        // listener recognises by name.
                        branchlist.add(branchlist.size(), "Other");
                        if (branchlist != null) {
                            branchArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, branchlist);
                            branchArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            select_branch_spinner.setAdapter(branchArrayAdapter);
                        }
                    }
                }
                // A null response with this type marks the IFSC reply; for list types a null
                // response does nothing.
                if (response == null && type == GET_IFSC_CODE) {
                    if (ifscCode != null) {
                        txt_ifsc_code.setVisibility(View.VISIBLE);
                        txt_ifsc_code.setText(ifscCode);
                        // The button caption changes to show that the next tap returns the
                        // displayed code.
                        txt_bankingdetails_addaccount.setText("SELECT THIS IFSC CODE");
                    } else {
                        txt_ifsc_code.setVisibility(View.GONE);
                        // The toast appears both for a reply without a "response" object and for
                        // one whose code is null.
                        Toast.makeText(getContext(), "No Data Found!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Errors are only logged, so the spinners keep their contents and `ifscCode` keeps
                // whatever value it had.
                Logger.log(error);
            }
        });

        // The body is built after the listener is created but before `execute`, so the request is
        // sent with exactly the fields chosen below.
        getCitiesRequest.setRequestMethod(Request.Method.POST);
        JSONObject secondJsonBody = new JSONObject();
        // Each branch adds the ids that level needs; an unknown `type` sends an empty object.
        if (type == GET_CITY_LIST) {
            try {
                secondJsonBody.put("state_id", state_id);
                secondJsonBody.put("platform", "A");
            } catch (JSONException e) {
                // `put` with a string name only fails on invalid names or numbers, which these
                // fixed keys and strings never are.
                e.printStackTrace();
            }
        }
        if (type == GET_BANK_LIST) {
            try {
                secondJsonBody.put("state_id", state_id);
                secondJsonBody.put("city_id", city_id);
                secondJsonBody.put("platform", "A");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (type == GET_BRANCH_LIST) {
            try {
                secondJsonBody.put("state_id", state_id);
                secondJsonBody.put("city_id", city_id);
                secondJsonBody.put("bank_id", bank_id);
                secondJsonBody.put("platform", "A");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (type == GET_IFSC_CODE) {
            try {
                secondJsonBody.put("state_id", state_id);
                secondJsonBody.put("city_id", city_id);
                secondJsonBody.put("bank_id", bank_id);
                // A null id, such as the one from a placeholder, is not stored, because
                // `JSONObject.put` with a null value removes the name.
                secondJsonBody.put("branch_id", branch_id);
                secondJsonBody.put("platform", "A");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        getCitiesRequest.setBody(secondJsonBody.toString());
        // All four kinds share this endpoint; the server tells them apart only by which ids the
        // body holds.
        getCitiesRequest.execute(Constants.GET_IFSCCODE);
    }


    /**
     * Reverse lookup from a display name to its id by a linear scan. It returns the first key
     * whose value equals `value`, so duplicate names resolve to whichever the map iterates first,
     * and an absent name gives null.
     */
    public static <K, V> K getKey(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            // Calling `equals` on `value` means a null `value` throws `NullPointerException`; null
            // map values are simply skipped.
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
