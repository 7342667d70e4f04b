/*
 * Reads the server's replies to contact-sync and SMS-invite requests and reduces each reply to the
 * string "success" or "failed". The invite variant also shows the server's "response.message" as a
 * long toast on the UI thread of the view's context. One shared instance is handed out by
 * getINSTANCE.
 */
package com.fenvovel.parser;

import android.app.Activity;
import android.widget.Toast;

import com.fenvovel.contracters.ContactListFragmentContracter;
import com.fenvovel.utils.JsonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.Utils;

import org.json.JSONObject;

public class UserContactsSynServerJsonParser {

    private static UserContactsSynServerJsonParser INSTANCE;

    /**
     * Creates the instance on the first call, when none exists yet, and returns the stored one
     * after that.
     */
    public static UserContactsSynServerJsonParser getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (UserContactsSynServerJsonParser.class) {
                INSTANCE = new UserContactsSynServerJsonParser();
            }
        }
        return INSTANCE;
    }

    public String getSynAllContactParserResponse(String syncResonse) {
        // "failed" is kept for empty input, non-JSON text, a missing "status" or any status other
        // than 200.
        String message = "failed";
        if (Utils.objectValidator(syncResonse)) {
            try {

                JSONObject objectJSON = new JSONObject(syncResonse);
                if (objectJSON.has("status")) {
                    if (JsonUtils.getInt("status", objectJSON) == 200) {
                        message = "success";
                    }

                }

            } catch (Exception e) {
                Logger.log(e);
            }

        }
        return message;
    }

    public String getSynSMSInviteParserResponse(final ContactListFragmentContracter.Views contracterViews, String syncResonse) {
        String message = "failed";
        if (Utils.objectValidator(syncResonse)) {
            try {

                JSONObject objectJSON = new JSONObject(syncResonse);
                if (objectJSON.has("status")) {
                    if (JsonUtils.getInt("status", objectJSON) == 200) {
                        // The result is set before the toast work starts, so any later failure in
                        // that work still returns "success".
                        message = "success";
                        JSONObject responseJSON=JsonUtils.getJsonObject("response", objectJSON);
                        if (Utils.objectValidator(responseJSON)){
                            final String mes = JsonUtils.getString("message", responseJSON);
                            if (Utils.objectValidator(mes)){
                                ((Activity)contracterViews.getContextValue()).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast toast = Toast.makeText(contracterViews.getContextValue(), mes, Toast.LENGTH_LONG);
                                        toast.show();
                                    }
                                });

                            }
                        }
                    }
                }

            } catch (Exception e) {
                Logger.log(e);
            }
        }
        return message;
    }
}
