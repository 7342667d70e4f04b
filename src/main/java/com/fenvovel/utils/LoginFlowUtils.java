/*
 * Enum singleton that reads login and phone-verification state from shared preferences. It also
 * starts the login, registration or OTP-verification screens from the context wrapped by a
 * ConvertViewInterface. Registration and OTP verification are launched for a result with request
 * codes 115 and 116, so the launching Activity receives their outcome in onActivityResult.
 */
package com.fenvovel.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenvovel.activities.LoginActivity;
import com.fenvovel.activities.RegistrationActivity;
import com.fenvovel.activities.VerifyOtpActivity;
import com.fenvovel.listener.ConvertViewInterface;

import kotlin.TypeCastException;

public enum  LoginFlowUtils {

    INSTANCE;

    private static final String TAG = LoginFlowUtils.class.getName();



    public boolean loginCheck(@NonNull ConvertViewInterface context){
        return SharedPrefUtils.getBoolean(context.getContext(), "login_status_new", false);
    }

    /**
     * Returns false only when the user is logged out and takeToLogin is true, after opening the
     * login screen; a logged-out user with takeToLogin false still gets true.
     */
    public boolean loginCheck(@NonNull ConvertViewInterface context, boolean takeToLogin){
        boolean loginStatus = SharedPrefUtils.getBoolean(context.getContext(), "login_status_new", false);
        if(!loginStatus && takeToLogin){
            switchToLogin(context);

            return false;
        } else {

            return true;
        }
    }

    public void switchToLogin(@NonNull ConvertViewInterface context){
        try {
            // Launched with a plain startActivity, so no result comes back to the caller.
            Intent intent = new Intent(context.getContext(), LoginActivity.class);
            intent.putExtra("is_from_home_like_now", true);
            context.getContext().startActivity(intent);

        } catch (TypeCastException ex){
            throw new TypeCastException("Context can't be converted to activity");
        } catch (Exception e){
            Logger.log(e);
        }
    }

    public void switchToRegistration(@NonNull ConvertViewInterface context){
        try {
            // The cast below requires getContext to return an Activity. Otherwise a Java cast
            // throws a plain ClassCastException, not a TypeCastException, so the generic catch
            // logs it and nothing starts.
            Intent intent = new Intent(context.getContext(), RegistrationActivity.class);
            intent.putExtra("is_from_home_like_now", true);
            ((Activity) context.getContext()).startActivityForResult(intent, 115);
        } catch (TypeCastException ex){
            throw new TypeCastException("Context can't be converted to activity");
        } catch (Exception e){
            Logger.log(e);
        }
    }

    public void switchToVerifyOtp(@NonNull ConvertViewInterface context){
        try {
            Intent intent = new Intent(context.getContext(), VerifyOtpActivity.class);
            intent.putExtra("is_from_home_like_verify_phone", true);
            // The same Activity requirement as in switchToRegistration applies to the cast below.
            intent.putExtra("verify_otp_type", 1);
            ((Activity) context.getContext()).startActivityForResult(intent, 116);
        } catch (TypeCastException ex){
            throw new TypeCastException("Context can't be converted to activity");
        } catch (Exception e){
            Logger.log(e);
        }
    }

    /**
     * Only a stored user_verified of 1 (saved at login) counts as verified. A missing key gives false.
     */
    public boolean isPhoneVerified(@NonNull ConvertViewInterface context){
        return SharedPrefUtils.getInt(context.getContext(), "user_verified", 0) == 1;
    }

}
