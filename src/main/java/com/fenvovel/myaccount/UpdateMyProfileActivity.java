/*
 * Shows a form for editing the signed-in user's first name, last name, phone and gender. The form
 * is prefilled from the launching intent and from the stored gender preference. Tapping save
 * checks connectivity, validates the three editable fields, then sends a PUT form request with the
 * stored user id, token and ttl. A response whose nested "msg" object holds a user_id counts as
 * success: name, email and gender are saved to shared preferences, RESULT_OK with IS_UPDATED goes
 * back to the caller and the screen closes. A text watcher clears a field's validation error as
 * soon as the user edits that field.
 */
package com.fenvovel.myaccount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.analytics.AdWordsRemarketingTracker;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Edit Profile through this activity
 */
public class UpdateMyProfileActivity extends ShopcluesBaseActivity {
    /**
     * email_id is shown and saved locally after success, but it is never validated or put in the
     * request parameters.
     */
    EditText etFName, email_id, lName, phone;
    /**
     * Gender code sent to the server, always "M" or "F"; it starts as "M", so a user with no
     * stored gender submits "M" unless they pick female.
     */
    private String gender = "M";
    /**
     * Wrappers that display the validation error text for each editable field.
     */
    TextInputLayout tilFirstName, tilLastName, tilPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate; setStatusBarColor needs API 21,
        // hence the version check, and failures are only logged so the screen still opens.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                Window window = getWindow();
                //Paint the status bar with the app's status bar color
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar));
            } catch (Exception e) {
                Logger.log(e);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setToolBar("Update Profile");
        Intent args = getIntent();
        etFName = (EditText) findViewById(R.id.firstName);
        lName = (EditText) findViewById(R.id.lastName);
        phone = (EditText) findViewById(R.id.phone);
        email_id = (EditText) findViewById(R.id.email);
        tilFirstName = (TextInputLayout) findViewById(R.id.til_first_name);
        tilLastName = (TextInputLayout) findViewById(R.id.til_last_name);
        tilPhone = (TextInputLayout) findViewById(R.id.til_phone);
        if (args != null) {
            // Opens the keyboard on the first-name field as the prefilled values are shown.
            Utils.showSoftKeyboard(UpdateMyProfileActivity.this, etFName);
            etFName.setText(args.getStringExtra("firstname"));
            lName.setText(args.getStringExtra("lastname"));
            email_id.setText(args.getStringExtra("email"));
            phone.setText(args.getStringExtra("phone"));
        }

        // Only the three validated fields get watchers, since email has no error state to clear.
        etFName.addTextChangedListener(new MyTextWatcher(etFName));
        etFName.requestFocus();
        lName.addTextChangedListener(new MyTextWatcher(lName));
        phone.addTextChangedListener(new MyTextWatcher(phone));

        TextView save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Connectivity is checked first, so an offline tap only shows a toast and marks no
                // field as invalid.
                if (Utils.checkInternetConnection(UpdateMyProfileActivity.this)) {
                    // The && chain stops at the first failing field, so an empty first name plus a
                    // bad phone shows only the first-name error until it is fixed.
                    if (validateName(etFName) && validateLastName(lName) && validatePhoneNumber(phone)) {
                        Logger.log("Save tapped on Edit profile");
                        updateProfile();
                    }
                } else {
                    Toast.makeText(UpdateMyProfileActivity.this, getString(R.string.error_network_issue), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The stored int maps to a gender code; NOT_SET or any other value leaves "M", so the male
        // button is checked.
        int genderid = SharedPrefUtils.getInt(this, "Gender", MyAccountFragment.NOT_SET);
        if (genderid == MyAccountFragment.MALE) {
            gender = "M";
        } else if (genderid == MyAccountFragment.FEMALE) {
            gender = "F";
        }
        RadioGroup rg_gender = (RadioGroup) findViewById(R.id.rg_gender);

        // After the mapping above gender is always "M" or "F", so exactly one button starts
        // checked.
        if (gender.equalsIgnoreCase("M")) {
            rg_gender.check(R.id.rb_male);
        } else if (gender.equalsIgnoreCase("F")) {
            rg_gender.check(R.id.rb_female);
        }

        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the male button becomes "F".
                gender = checkedId == R.id.rb_male ? "M" : "F";
            }
        });
    }

    /**
     * Shows a progress dialog and sends the update; the listener dismisses the dialog on both the
     * success and the error path.
     */
    private void updateProfile() {
        final CustomProgressDialog progressDialog = CustomProgressDialog.show(UpdateMyProfileActivity.this, null, null);
        NetworkRequest.ResponseListener<String> listener = new NetworkRequest.ResponseListener<String>() {

            @Override
            public String parseData(String jsonResponse) {

                // Expects a body shaped like {"msg":{"user_id":...}}; a missing level or a parse
                // failure is logged and returns null, which doAfterUpdateProfile treats as
                // failure.
                try {

                    JSONObject jsonObject = JsonUtils.getJsonObject(jsonResponse);

                    jsonObject = JsonUtils.getJsonObject("msg", jsonObject);

                    return JsonUtils.getString("user_id",
                            jsonObject);
                } catch (Exception e) {

                    Logger.log(e);

                    return null;
                }
            }

            @Override
            public void onResponse(String userId) {
                // Runs before the dismiss, so on success finish() has already been called when the
                // dialog is closed.
                doAfterUpdateProfile(userId);
                CustomProgressDialog.dismiss(progressDialog);
            }

            @Override
            public void onError(VolleyError error) {
                try {
                    Toast.makeText(UpdateMyProfileActivity.this, "Error in updating profile. Please try again.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Logger.log(e);
                }
                CustomProgressDialog.dismiss(progressDialog);
            }
        };
        Map<String, String> params = new HashMap<>();
        // user_id may be null when the preference is absent, while ttl and token default to an
        // empty string; the name and phone values are trimmed, matching what validation checked.
        String user_id = SharedPrefUtils.getString(this, "user_id", null);
        SharedPrefUtils.getString(this, "last_selected_profile_id", null);
        String ttl;
        String token;
        try {
            ttl = SharedPrefUtils.getString(this, "ttl", "");
            token = SharedPrefUtils.getString(this, "token", "");
            params.put("user_id", user_id);
            params.put("firstname", etFName.getText().toString().trim());
            params.put("phone", phone.getText().toString().trim());
            params.put("gender", gender);
            params.put("lastname", lName.getText().toString().trim());
            params.put("key", "YOUR_API_KEY");
            params.put("token", token);
            params.put("ttl", ttl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequest<String> networkRequest = new NetworkRequest<String>(UpdateMyProfileActivity.this, String.class, listener);
        // Body is sent form-urlencoded with the secure-param flag, as a PUT to the profile details
        // endpoint.
        networkRequest.setBodyContentType(false);
        networkRequest.setSetBodyContentType("application/x-www-form-urlencoded");
        networkRequest.setParams(params);
        networkRequest.setSecureParam(true);
        networkRequest.setRequestMethod(Request.Method.PUT);
        networkRequest.execute(Constants.profile_details);

    }

    /**
     * A null userId shows an error toast and keeps the screen open so the user can retry; any
     * exception is only printed.
     */
    private void doAfterUpdateProfile(String userId) {
        try {
            if (userId != null) {
                SharedPreferences.Editor editor = SharedPrefUtils.getPref(this).edit();
                // Stored untrimmed, unlike the request: "Asha" and "Rao" become "Asha Rao", but "
                // Asha" keeps its leading space.
                editor.putString("user_name", etFName.getText() + " " + lName.getText());
                editor.putString("email", email_id.getText().toString());
                // Any code other than "M" is stored as female.
                if (gender.equalsIgnoreCase("M")) {
                    editor.putInt("Gender", MyAccountFragment.MALE);
                } else {
                    editor.putInt("Gender", MyAccountFragment.FEMALE);
                }
                // apply() writes asynchronously, so the screen can finish without waiting for the
                // disk write.
                editor.apply();
                Toast.makeText(this, "Profile Updated Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The caller can read IS_UPDATED from the result intent to decide whether to
                // refresh.
                intent.putExtra("IS_UPDATED", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, "Error in updating profile. Please try again.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        // Each time the screen becomes visible a remarketing event tagged "Edit Profile" is
        // reported; exceptions are only printed so tracking cannot stop the screen.
        super.onStart();
        try {
            Hashtable<String, Object> map = new Hashtable<String, Object>();
            map.put("pageName.page", "Home:Edit Profile");
            map.put("cat.metaLevProp", "My Account:My Profile: Edit Profile");
            map.put("cat.subLevProp", "My Profile:Edit Profile");
            map.put("cat.leafLevProp", "My Profile:Edit Profile");
            map.put("cat.pageType", "My Profile:Edit Profile");
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("action_type", "Edit Profile");
            AdWordsRemarketingTracker
                    .getAdWordsRemarketingTracker(this)
                    .reportWithConversionId(params);

            Logger.log("Edit Profile fragment onStart");
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only when given the first-name field; any other view returns true unchecked. The
     * trimmed text must be non-empty and contain no space: " Asha " passes as "Asha", while "Asha
     * Rao" fails. Passing clears any earlier error.
     */
    private boolean validateName(EditText editText) {
        if (editText.getId() == R.id.firstName) {
            if (editText.getText().toString().trim().isEmpty()) {
                tilFirstName.setError("First name should not be empty");
                return false;
            } else if (editText.getText().toString().trim().contains(" ")) {
                tilFirstName.setError("First name should be a single word");
                return false;
            } else {
                tilFirstName.setError(null);
            }
        }
        return true;
    }


    /**
     * Same rules as validateName, applied to the last-name field and its wrapper: the trimmed
     * value must be non-empty and a single word.
     */
    private boolean validateLastName(EditText editText) {
        if (editText.getId() == R.id.lastName) {
            if (editText.getText().toString().trim().isEmpty()) {
                tilLastName.setError("Last name should not be empty");
                return false;
            } else if (editText.getText().toString().trim().contains(" ")) {
                tilLastName.setError("Last name should be a single word");
                return false;
            } else {
                tilLastName.setError(null);
            }
        }
        return true;
    }

    /**
     * The trimmed value must be exactly 10 characters and must not start with 0: "9876543210"
     * passes, "98765" fails on length and "0987654321" fails on the zero rule. This method checks
     * length, not whether the characters are digits.
     */
    private boolean validatePhoneNumber(EditText editText) {
        if (editText.getId() == R.id.phone) {
            if (editText.getText().toString().trim().isEmpty()) {
                tilPhone.setError("Mobile Number should not be empty");
                return false;
            } else if (editText.getText().toString().trim().length() != 10) {
                tilPhone.setError("Please enter correct mobile number");
                return false;
            } else if (editText.getText().toString().trim().startsWith("0")) {
                tilPhone.setError(getString(R.string.mobile_not_start_with_zero));
                return false;
            } else {
                tilPhone.setError(null);
            }
        }
        return true;
    }

    /**
     * Clears the error of the field it watches after any edit, so a stale message disappears while
     * typing; it does not revalidate the text.
     */
    public class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void afterTextChanged(Editable editable) {
            // The watched view's id picks which wrapper to clear; any other id does nothing.
            switch (view.getId()) {
                case R.id.firstName:
                    tilFirstName.setError(null);
                    break;
                case R.id.lastName:
                    tilLastName.setError(null);
                    break;
                case R.id.phone:
                    tilPhone.setError(null);
                    break;
            }
        }
    }
}
