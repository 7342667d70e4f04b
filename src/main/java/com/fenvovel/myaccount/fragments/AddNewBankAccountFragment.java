/*
 * Shows a form for an account holder name, an account number with its confirmation and an IFSC,
 * and posts it as a new or edited bank account. onCreate reads the mode and any existing account
 * JSON from the arguments, and onCreateView wires the views and prefills them in edit mode. When
 * the IFSC field reaches 11 characters, a lookup request fills the shared bankId, bankName and
 * bankBranch fields, which onClick later copies into the save request. Saving runs
 * isFormValidated, builds the request JSON and hands it to addBankAccountRequest. On success that
 * method fires refresh events and asks the host activity to pop its fragments.
 */
package com.fenvovel.myaccount.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.eventbus.EventManager;
import com.fenvovel.fragments.FindIfscBottomSheetFragment;
import com.fenvovel.myaccount.BankingDetailsActivity;
import com.fenvovel.myaccount.ProfileDetailActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.utils.WordUtils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the save button, the terms text and the find-IFSC link, and
 * onClick tells them apart by view id.
 */
public class AddNewBankAccountFragment extends Fragment implements View.OnClickListener {


    private TextView tvTnc, btnAddUpdate;
    private TextInputLayout textInputLayout_confirm_bankacccountnumber, textInputLayout_bankacccountnumber,
            textInputLayout_enter_ifsc, textInputLayout_account_holder_name, tilCheckBoxTnc;
    private EditText editText_confirm_bankaccountnumber, editText_bankaccountnumber, editText_enter_ifsc, editText_account_holder_name;
    private CheckBox checkBoxTnc;
    private TextView find_ifsc_textView;
    private boolean isCbsToNeft = false;
    /**
     * Picks between the edit and add branches in onCreateView, onClick and the success toast, and
     * stays false unless the arguments set it.
     */
    private Boolean isEditBankingDetails = false;
    /**
     * Raw JSON of the account to edit, expected to hold an array at response.bank_details. It is
     * parsed again in both onCreateView and onClick.
     */
    private String userDataToEdit;
    /**
     * userNeftId comes from the last prefilled entry. In add mode it stays null, so JSONObject.put
     * drops user_neft_id from the request.
     */
    String userNeftId, isActive;
    private FindIfscBottomSheetFragment findIfscBottomSheetFragment;
    /**
     * Passed to the IFSC bottom sheet as its target request code, and onActivityResult ignores
     * results carrying any other code.
     */
    private static final int REQUESTCODE = 11;
    private String userBankId, refundId;
    /**
     * Written only by a successful IFSC lookup and null until then. In that case edit mode falls
     * back to the stored entry and add mode leaves these keys out.
     */
    private String bankId, bankName, bankBranch;
    String ifsc;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every value is optional: getBoolean returns false and getString returns null for a
        // missing key, and nothing is read when Utils.objectValidator rejects the bundle.
        Bundle bundle = getArguments();
        if (Utils.objectValidator(bundle)) {
            userDataToEdit = bundle.getString("edit_bank_json");
            isEditBankingDetails = bundle.getBoolean("isedit_bankingdetails");
            userBankId = bundle.getString("user_bank_id");
            refundId = bundle.getString("refund_id");
            isCbsToNeft = bundle.getBoolean("is_for_refund");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banking_details_add_new_account,
                container, false);
        tvTnc = view.findViewById(R.id.tv_bankingdetails_tnc);
        btnAddUpdate = view.findViewById(R.id.btn_bankingdetails_addaccount);
        checkBoxTnc = view.findViewById(R.id.checkbox_bankingdetails_tnc);
        tilCheckBoxTnc = view.findViewById(R.id.til_checkbox_bankingdetails_tnc);
        find_ifsc_textView = view.findViewById(R.id.find_ifsc);
        textInputLayout_confirm_bankacccountnumber = view.findViewById
                (R.id.til_confirm_bankacccountnumber);
        editText_confirm_bankaccountnumber = view.findViewById(R.id.et_confirm_bankaccountnumber);
        textInputLayout_bankacccountnumber = view.findViewById
                (R.id.til_bankacccountnumber);
        editText_bankaccountnumber = view.findViewById(R.id.et_bankaccountnumber);
        textInputLayout_enter_ifsc = view.findViewById
                (R.id.til_enter_ifsc);
        editText_enter_ifsc = view.findViewById(R.id.et_enter_ifsc);
        textInputLayout_account_holder_name = view.findViewById
                (R.id.til_account_holder_name);
        editText_account_holder_name = view.findViewById(R.id.et_account_holder_name);
        btnAddUpdate.setText("SAVE");
        btnAddUpdate.setOnClickListener(this);
        tvTnc.setOnClickListener(this);
        find_ifsc_textView.setOnClickListener(this);
        editText_enter_ifsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textInputLayout_enter_ifsc.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (textInputLayout_enter_ifsc != null) {
                    textInputLayout_enter_ifsc.setError(null);
                }
                // a complete IFSC is 11 characters long
                if (editable.length() == 11) {
                    // The lookup runs each time the length becomes exactly 11, whether typed,
                    // pasted or set by code, so prefill and the bottom-sheet result trigger it
                    // too. The format regex is not checked first.
                    checkIfscCode(editable.toString());
                }
            }
        });

        checkBoxTnc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the look of the button changes and it stays clickable. isFormValidated
                // checks the box again and sets the same alpha values.
                if (b) {
                    btnAddUpdate.setAlpha(1);
                } else {
                    btnAddUpdate.setAlpha((float) 0.2);
                }
            }
        });

        if (isEditBankingDetails) {
            try {
                JSONObject object;
                JSONArray jsonArray;
                // If the string fails to parse or an entry lacks one of the keys read below, a
                // JSONException is thrown and printed, and any fields not yet set stay as they
                // are.
                object = new JSONObject(userDataToEdit);
                object = JsonUtils.getJsonObject("response", object);
                jsonArray = JsonUtils.getJsonArray("bank_details", object);
                // Each entry overwrites the same fields, so with two entries the form ends up
                // holding the second one.
                for (int i = 0; i < jsonArray.length(); i++) {
                    object = jsonArray.getJSONObject(i);

                    // This write order triggers the IFSC watcher, and its lookup fills bankId,
                    // bankName and bankBranch. The edit request prefers them over the stored entry.
                    editText_account_holder_name.setText(object.getString("account_holder_name"));
                    editText_bankaccountnumber.setText(object.getString("account_no"));
                    editText_confirm_bankaccountnumber.setText(object.getString("account_no"));
                    editText_enter_ifsc.setText(object.getString("ifsc_code"));
                    // userNeftId identifies the edited account in the save request.
                    userNeftId = object.getString("user_neft_id");
                    isActive = object.getString("is_active");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_bankingdetails_addaccount) {
            // Validation also shows field errors and moves focus, so nothing is built or sent
            // while any check fails.
            if (isFormValidated()) {
                JSONObject object = new JSONObject();
                if (isEditBankingDetails) {
                    JSONObject object1 = null;
                    try {
                        JSONObject jsonObject = new JSONObject(userDataToEdit);
                        jsonObject = JsonUtils.getJsonObject("response", jsonObject);
                        JSONArray jsonArray = JsonUtils.getJsonArray("bank_details", jsonObject);

                        // Like the prefill loop, this keeps only the last entry. The edit request
                        // takes its type from that entry, and its bank id, branch and name from it
                        // only when no lookup has succeeded.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            object1 = jsonArray.getJSONObject(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        // User id, ttl and token come from shared preferences, with empty strings
                        // as defaults.
                        object.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", ""));
                        object.put("user_neft_id", userNeftId);
                        object.put("account_name", editText_account_holder_name.getText().toString().trim());
                        // Lookup values take priority when present. Otherwise the stored entry
                        // supplies each value, so a failed or still-pending lookup still sends the
                        // stored bank.
                        object.put("bank_id", bankId != null ? bankId : JsonUtils.getString("bank_id", object1));
                        object.put("account_no", editText_bankaccountnumber.getText().toString().trim());
                        object.put("ifsc_code", editText_enter_ifsc.getText().toString().trim());
                        object.put("bank_branch", bankBranch != null ? bankBranch : JsonUtils.getString("bank_branch", object1));
                        // In edit mode the account type is always copied from the stored entry,
                        // whereas add mode sends Savings.
                        object.put("bank_account_type", JsonUtils.getString("bank_account_type", object1));
                        object.put("other_bank_name", bankName != null ? bankName : JsonUtils.getString("bank_name", object1));
                        object.put("source", "A");
                        // Needs a numeric stored user id. An empty value makes parseLong throw,
                        // the catch logs it and the keys below are not added, but the request is
                        // still sent.
                        object.put("login_user_id", Long.parseLong(SharedPrefUtils.getString(getActivity(), "user_id", "")));
                        object.put("key", "YOUR_API_KEY");
                        object.put("platform", "A");
                        object.put("ttl", SharedPrefUtils.getString(getActivity(), "ttl", ""));
                        object.put("token", SharedPrefUtils.getString(getActivity(), "token", ""));
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                } else {
                    try {
                        object.put("user_id", SharedPrefUtils.getString(getActivity(), "user_id", ""));
                        object.put("user_neft_id", userNeftId);
                        object.put("account_name", editText_account_holder_name.getText().toString().trim());
                        // These three come only from the lookup. When no lookup has succeeded they
                        // are null, and JSONObject.put leaves the keys out.
                        object.put("bank_id", bankId);
                        object.put("account_no", editText_bankaccountnumber.getText().toString().trim());
                        object.put("ifsc_code", editText_enter_ifsc.getText().toString().trim());
                        object.put("bank_branch", bankBranch);
                        object.put("bank_account_type", "Savings");
                        object.put("other_bank_name", bankName);
                        object.put("source", "A");
                        object.put("login_user_id", Long.parseLong(SharedPrefUtils.getString(getActivity(), "user_id", "")));
                        object.put("key", "YOUR_API_KEY");
                        object.put("platform", "A");
                        object.put("ttl", SharedPrefUtils.getString(getActivity(), "ttl", ""));
                        object.put("token", SharedPrefUtils.getString(getActivity(), "token", ""));
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                }
                // Hides the keyboard before the progress dialog appears.
                Utils.hideSoftKeyboard(getActivity());
                addBankAccountRequest(isEditBankingDetails, object);
            }
        } else if (view.getId() == R.id.find_ifsc) {
            // A new sheet is built on each tap. The target fragment and REQUESTCODE route its
            // result back to onActivityResult.
            findIfscBottomSheetFragment = FindIfscBottomSheetFragment.newInstance();
            findIfscBottomSheetFragment.setTargetFragment(this, REQUESTCODE);
            findIfscBottomSheetFragment.show(getFragmentManager(), FindIfscBottomSheetFragment.TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTCODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Writing the chosen code into the field fires the IFSC watcher, so an
                // 11-character result starts a lookup right away.
                ifsc = data.getStringExtra("ifsc_code");
                if (ifsc != null) {
                    editText_enter_ifsc.setText(ifsc);
                } else {
                    Toast.makeText(getActivity(), "No IFSC found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Posts the JSON body as a secure request to one endpoint for both add and edit. The flag only
     * picks the success toast and decides whether the refund step may run.
     */
    private void addBankAccountRequest(final boolean isEditBankingDetails, JSONObject jsonObject) {
        // The dialog is dismissed in both onResponse and onError, so it closes whichever way the
        // request ends.
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(getActivity(), "", "Adding details");
        NetworkRequest.ResponseListener<String> listener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.dismiss(progressDialog);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = JsonUtils.getString("status", jsonObject);
                        // A missing status or any value other than 200 (letter case ignored) goes
                        // to the else branch, which shows the server message.
                        if (status != null && status.equalsIgnoreCase("200")) {
                            if (isEditBankingDetails == false) {
                                Toast.makeText(getActivity(), "Banking account added successfully", Toast.LENGTH_SHORT).show();
                                if (getActivity() instanceof BankingDetailsActivity) {
                                    // Only a newly added account in BankingDetailsActivity can
                                    // start the refund step.
                                    startRefundToBankProcess();
                                }
                            } else {
                                Toast.makeText(getActivity(), "Banking details edited successfully", Toast.LENGTH_SHORT).show();
                            }

                            // Set in both modes, and being static it outlives this fragment.
                            ProfileDetailActivity.isBankDetailAdded = true;
                            // Each event sits in its own try, so a failure in one still lets the
                            // later steps run.
                            try {
                                EventManager.getInstance().fireEvent("refresh_this_page", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // triggering event of bank list refreshing
                            try {
                                EventManager.getInstance().fireEvent("refresh_bank_list", null);
                                // When the arguments carry extra_is_from_return, the whole
                                // activity finishes right after the bank list event.
                                if (getArguments() != null && getArguments().getBoolean("extra_is_from_return")) {
                                    getActivity().finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The cast throws if the host is some other activity. The catch logs
                            // it and nothing else happens.
                            try {
                                ((BankingDetailsActivity) getActivity()).popAllFragment();
                            } catch (Exception exception) {
                                Logger.log(exception);
                            }

                        } else {
                            String message = JsonUtils.getString("message", jsonObject);
                            Toast.makeText(getActivity(), WordUtils.capitalize(message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure only closes the dialog. The form keeps its input and shows no
                // message, so the user can tap save again.
                CustomProgressDialog.dismiss(progressDialog);
            }

            @Override
            public String parseData(String response) {
                // Passes the raw body through unchanged, and onResponse does its own JSON parsing.
                return response;
            }
        };
        NetworkRequest<String> networkRequest = new NetworkRequest<>(getActivity(), String.class, listener);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBody(jsonObject.toString());
        networkRequest.setSecureRequest(true);
        networkRequest.execute(Constants.ApiUrl.ADD_BANK_DETAILS);
    }


    private void startRefundToBankProcess() {
        // Casts the host to BankingDetailsActivity, which its only caller checks first. The
        // return_filed event fires only when isForRefund returns true.
        if (((BankingDetailsActivity) getActivity()).isForRefund()) {
            EventManager.getInstance().fireEvent("return_filed", "");
        }
    }

    private boolean isFormValidated() {
        // Every check runs even after one fails, so all errors show at once. Each failing check
        // calls requestFocus, so the last field to fail ends up focused.
        boolean isValidated = true;
        if (editText_bankaccountnumber.getText().toString().trim().isEmpty()) {
            textInputLayout_bankacccountnumber.setError(getResources().getString(R.string.empty_account_number));
            requestFocus(editText_bankaccountnumber);
            isValidated = false;
        } else {
            textInputLayout_bankacccountnumber.setError(null);
        }
        // Length is measured on the trimmed text, so 6 to 28 characters pass: 12345 fails and
        // 123456 passes. An empty field also fails here, so its earlier empty-number message is
        // replaced by the invalid-number message.
        if (!editText_bankaccountnumber.getText().toString().trim().isEmpty() && editText_bankaccountnumber.getText().toString().trim().length() >= 6 &&
                editText_bankaccountnumber.getText().toString().trim().length() <= 28) {
            textInputLayout_bankacccountnumber.setError(null);
        } else {
            textInputLayout_bankacccountnumber.setError(getActivity().getResources().getString(R.string.invalid_banking_bankaccnumber));
            requestFocus(editText_bankaccountnumber);
            isValidated = false;
        }
        // Compares the trimmed texts exactly, so 00123456 and 123456 count as a mismatch.
        if (!editText_bankaccountnumber.getText().toString().trim().equals(editText_confirm_bankaccountnumber.getText().toString().trim())) {
            requestFocus(editText_confirm_bankaccountnumber);
            textInputLayout_confirm_bankacccountnumber.setError(getActivity().getResources().getString(R.string.account_number_mismatch));
            isValidated = false;
        } else {
            textInputLayout_confirm_bankacccountnumber.setError(null);
        }
        // IFSC: four letters, a zero, then six alphanumerics
        if (!editText_enter_ifsc.getText().toString().trim().isEmpty() && editText_enter_ifsc.getText().toString().trim().matches("[A-Za-z*]{4}[0][0-9A-Za-z*]{6}")) {
            textInputLayout_enter_ifsc.setError(null);
        } else {
            textInputLayout_enter_ifsc.setError(getResources().getString(R.string.invalid_banking_bankifsccode));
            requestFocus(editText_enter_ifsc);
            isValidated = false;
        }
        if (editText_account_holder_name.getText().toString().trim().isEmpty()

                ) {
            textInputLayout_account_holder_name.setError(getResources().getString(R.string.account_holder_name));
            requestFocus(editText_account_holder_name);
            isValidated = false;
        } else {
            textInputLayout_account_holder_name.setError(null);
        }
        // The checkbox error and button alpha are set here as well as in the change listener, so a
        // failed save also dims the button.
        if (!checkBoxTnc.isChecked()) {
            tilCheckBoxTnc.setError("Please accept Terms and conditions");
            requestFocus(checkBoxTnc);
            isValidated = false;
            btnAddUpdate.setAlpha((float) 0.2);
        } else {
            tilCheckBoxTnc.setError(null);
            btnAddUpdate.setAlpha((float) 1);
        }
        return isValidated;
    }

    private void requestFocus(View view) {
        // requestFocus returns false when the view cannot take focus, and then the soft input mode
        // is left alone.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Asks the server to resolve an IFSC into bank and branch details, sending ifsc_code as a
     * form-encoded parameter instead of a JSON body.
     */
    private void checkIfscCode(final String ifsc) {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(getActivity());
        NetworkRequest.ResponseListener<String> listener = new NetworkRequest.ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                CustomProgressDialog.dismiss(progressDialog);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = JsonUtils.getString("status", jsonObject);
                        if (status != null && status.equalsIgnoreCase("200")) {
                            JSONObject data = JsonUtils.getJsonObject("response", jsonObject);
                            JSONObject bankObject = JsonUtils.getJsonObject("bank", data);
                            JSONObject branchObject = JsonUtils.getJsonObject("branch", data);
                            // The three fields are overwritten on each successful lookup, so the
                            // latest successful code wins.
                            bankId = JsonUtils.getString("bank_id", bankObject);
                            bankName = JsonUtils.getString("bank_name", bankObject);
                            bankBranch = JsonUtils.getString("branch_name", branchObject);
                        } else {
                            String message = JsonUtils.getString("message", jsonObject);
                            // A rejected code marks the IFSC field and shows the server message as
                            // a toast.
                            textInputLayout_enter_ifsc.setError("Please Enter Valid IFSC");
                            Toast.makeText(getActivity(), WordUtils.capitalize(message), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }

                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure only closes the dialog and leaves the bank fields as they
                // were.
                CustomProgressDialog.dismiss(progressDialog);
            }

            @Override
            public String parseData(String response) {
                return response;
            }
        };
        NetworkRequest<String> networkRequest = new NetworkRequest<String>(getActivity(), String.class, listener);
        networkRequest.setRequestMethod(Request.Method.POST);
        networkRequest.setBodyContentType(false);
        networkRequest.setSetBodyContentType("application/x-www-form-urlencoded");
        networkRequest.setSecureParam(true);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ifsc_code", ifsc);
        networkRequest.setParams(requestParams);
        networkRequest.execute("https://secure.shop.example/getifsccode");

    }
}
