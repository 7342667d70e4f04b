/*
 * Shows a feedback form, checks its input and posts it as JSON to the feedback URL. onCreate
 * prefills the stored email as read-only and fills the issue spinner from a JSON array kept in
 * preferences, behind a placeholder entry. On submit, isFormValidated checks the mobile number,
 * the issue and the message in that order; only when all three pass is the JSON built and posted
 * behind a blocking progress dialog. PostFeedbackResponse dismisses the dialog and goes back only
 * when the server reports success.
 */
package com.fenvovel.myaccount;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvovel.R;
import com.fenvovel.activities.ShopcluesBaseActivity;
import com.fenvovel.network.NetworkRequest;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Constants;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;
import com.fenvovel.view.CustomProgressDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to manage the rate and feedback form.
 */
public class RateAppFeedbackActivity extends ShopcluesBaseActivity implements View.OnClickListener {
    private final Request.Priority priority = Request.Priority.LOW;

    private View convertView;
    ArrayList<String> issuesArrayList;
    private String issueType;
    EditText etEmailAddress;
    private EditText etContactNo;
    private EditText etOrderId;
    Spinner spinnerSelectIssue;
    private EditText etMainMessage;
    TextView tvSubmit;
    private CustomProgressDialog progressDialog;
    private TextInputLayout tilIssueSpinner, tilMessage, tilMobileNo, tilOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.changeStatusBarColor(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_app_feedback);
        setToolBar("Share Your Feedback");
        this.etEmailAddress = (EditText) findViewById(R.id.feedback_emailid);
        this.etContactNo = (EditText) findViewById(R.id.feedback_contactno);
        this.etOrderId = (EditText) findViewById(R.id.feedback_orderid);
        this.spinnerSelectIssue = (Spinner) findViewById(R.id.feedback_select_issue);
        this.etMainMessage = (EditText) findViewById(R.id.feedback_mainmessage);
        this.tvSubmit = (TextView) findViewById(R.id.feedback_submit);
        this.tilIssueSpinner = (TextInputLayout) findViewById(R.id.til_rateapp_issuespinner);
        this.tilMessage = (TextInputLayout) findViewById(R.id.til_rateapp_message);
        this.tilMobileNo = (TextInputLayout) findViewById(R.id.til_rateapp_mobileno);

        String emailId = SharedPrefUtils.getString(this, "email", "");
        this.etEmailAddress.setText(emailId);
        // The email field shows the stored address but cannot be focused, so the user cannot edit
        // it.
        this.etEmailAddress.setFocusable(false);

        String list = null;
        try {
            // A missing preference gives an empty string, which the JSONArray below fails to
            // parse.
            list = SharedPrefUtils.getPref(this).getString("configFeedbackMailerConcernBucket", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        issuesArrayList = new ArrayList<>();
        try {
            // The placeholder is added before parsing, so it stays at index 0 even when parsing
            // fails and the spinner shows only this entry.
            issuesArrayList.add("Select Issue Type*");
            JSONArray array=new JSONArray(list);
            for(int i=0;i<array.length();i++){
                issuesArrayList.add(array.getString(i));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // R.layout.spinner draws the selected item and the platform layout draws the dropdown
        // rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner, issuesArrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinnerSelectIssue.setAdapter(arrayAdapter);
        this.tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isFormValidated()) {
            JSONObject emailData = new JSONObject();
            try {
                // A JSONException while filling the object is only printed, and the partly filled
                // object is still posted.
                issueType = this.spinnerSelectIssue.getSelectedItem().toString();
                emailData.put("order_id", this.etOrderId.getText().toString());
                emailData.put("user_id", SharedPrefUtils.getPref(this).getString("user_id", ""));
                // The email sent comes from the "userN" preference, not from the text shown in the
                // email field.
                emailData.put("email", SharedPrefUtils.getPref(this).getString("userN", ""));
                emailData.put("phone", this.etContactNo.getText().toString());
                emailData.put("concern",issueType);
                emailData.put("suggestion", this.etMainMessage.getText().toString());
                // Every request carries this fixed "key" field along with the form values.
                emailData.put("key", "YOUR_FEEDBACK_API_KEY");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            postRequestEvent(emailData);
        }
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The first check that fails sets its error, moves focus there and returns false; the checks
     * before it have already cleared their errors. For example "98765 43210" fails the digit check
     * because of the space, while "9876543210" passes.
     */
    private boolean isFormValidated() {

        // The trimmed value fails if objectValidator rejects it, if it is not all digits, or if
        // its length is not 10.
        if (!Utils.objectValidator(this.etContactNo.getText().toString().trim()) || !this.etContactNo.getText().toString().trim().matches("[0-9]+") || !(this.etContactNo.getText().toString().trim().length() == 10)) {
            this.tilMobileNo.setError("Enter valid mobile number");
            requestFocus(this.etContactNo);
            return false;

        }
        this.tilMobileNo.setErrorEnabled(false);

             // The issue check fails while the placeholder entry is still selected, compared
             // ignoring case.
             if (this.spinnerSelectIssue.getSelectedItem().toString().equalsIgnoreCase("Select Issue Type*")) {
            this.tilIssueSpinner.setError("Select valid issue");
            requestFocus(this.spinnerSelectIssue);
            return false;
        }
        this.tilIssueSpinner.setErrorEnabled(false);
        if (!Utils.objectValidator(this.etMainMessage.getText().toString().trim())) {
            this.tilMessage.setError("Enter feedback etMessage details");
            requestFocus(this.etMainMessage);
            return false;
        }
        this.tilMessage.setErrorEnabled(false);
        return true;
    }


    void postRequestEvent(final JSONObject queryModel) {
        // The dialog cannot be cancelled by the user; it is dismissed in both onResponse and
        // onError.
        progressDialog = CustomProgressDialog.show(RateAppFeedbackActivity.this, "", "");
        progressDialog.setCancelable(false);

        NetworkRequest<String> httpRequestObj = new NetworkRequest<>(this, String.class, new PostFeedbackResponse());
        httpRequestObj.setRequestMethod(Request.Method.POST);
        // The body is the JSON text of the form values, sent by POST to the feedback URL.
        httpRequestObj.setBody(queryModel.toString());
        httpRequestObj.execute(Constants.appFeedbackUrl);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Class for handling post request response
     */
    class PostFeedbackResponse implements NetworkRequest.ResponseListener<String> {
        @Override
        public void onResponse(String response) {

            CustomProgressDialog.dismiss(progressDialog);
            try {
                // A null response shows a server-error toast; a status other than "success"
                // dismisses the dialog silently and leaves the form open.
                if (response != null) {
                    JSONObject json = new JSONObject(response);
                    String status = JsonUtils.getString("status", json);

                    if (status != null && status.equalsIgnoreCase("success")) {
                        Toast.makeText(RateAppFeedbackActivity.this, "Thanks, We shall get back to you soon.", Toast.LENGTH_SHORT).show();
                        // On success the screen goes back through onBackPressed after the
                        // thank-you toast.
                        RateAppFeedbackActivity.this.onBackPressed();
                    }
                } else {
                    Toast.makeText(RateAppFeedbackActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Logger.log(e);
            }
        }

        @Override
        public void onError(VolleyError vError) {
            CustomProgressDialog.dismiss(progressDialog);
            // The message depends on connectivity: a server error while online, a no-connection
            // message while offline.
            if (Utils.checkInternetConnection(RateAppFeedbackActivity.this)) {
                Toast.makeText(RateAppFeedbackActivity.this, getString(R.string.error_server), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RateAppFeedbackActivity.this, getString(R.string.noInternetConn), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public String parseData(String data) {
            return data;
        }
    }
}
