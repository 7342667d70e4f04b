/*
 * Enum singleton for the "like" flow: checks whether the signed-in user is the stored liker and
 * runs the auto-like sequence for a product. autoLikeUser starts two independent requests through
 * ProductDetailUtils, one storing the per-like discount and one applying the like discount, then
 * calls openCLP once the second finishes, on success or error. The progress dialog is kept in a
 * field shared by all calls.
 */
package com.fenvovel.utils;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.fenvovel.bean.PDP.FriendsLikesInviteCartInfo;
import com.fenvovel.listener.ConvertViewInterface;
import com.fenvovel.listener.GetAutoLikeInterface;
import com.fenvovel.listener.GetFriendsLikesListner;
import com.fenvovel.listener.PDPGetLikDiscountListner;
import com.fenvovel.view.CustomProgressDialog;

import java.util.Map;

public enum GetLikesUtils {
    /**
     * Single enum constant, so progressDialog is shared by every caller.
     */
    INSTANCE;
    private CustomProgressDialog progressDialog;

    public boolean validateLiker(ConvertViewInterface convertViewInterface) {

        // Compares ignoring case; when neither id is stored, both sides are "" and the result is
        // true.
        if (SharedPrefUtils.getString(convertViewInterface.getContext(), "user_id", "")
                .equalsIgnoreCase(SharedPrefUtils.getString(convertViewInterface.getContext(), "liker_user_id", ""))) {
            return true;

        }
        return false;

    }

    public void autoLikeUser(final GetAutoLikeInterface convertViewInterface){
        // Each call replaces the stored dialog, so an earlier call dismisses whatever dialog was
        // stored last.
        progressDialog = CustomProgressDialog.show(convertViewInterface.getContext());
        try {
            // Started without waiting: the discount request below may finish before this one
            // stores "like_discount_value".
            ProductDetailUtils.getInstance(convertViewInterface.getContext()).getInviteCartInfoData(convertViewInterface.getContext(),
                    SharedPrefUtils.getString(convertViewInterface.getContext(), "liker_pid", "")
                    , new GetFriendsLikesListner() {
                        @Override
                        public void response(FriendsLikesInviteCartInfo response) {
                            SharedPrefUtils.setInt(convertViewInterface.getContext(), "like_discount_value", response.discountPerLike);
                        }

                        @Override
                        public void onGetError(VolleyError volleyError) {

                        }
                    });
        }catch (Exception e){
            Logger.log(e);
        }

        ProductDetailUtils.getInstance(convertViewInterface.getContext()).getlikeDiscount(new PDPGetLikDiscountListner() {
            @Override
            public void onResponse(Map<String, String> responseMap) {
                // The dialog is dismissed in both callbacks of the second request only.
                CustomProgressDialog.dismiss(progressDialog);

                if (responseMap != null && !responseMap.isEmpty()) {

                    // A non-empty "failed" value is shown as a toast; otherwise a non-empty map
                    // sets "is_auto_like_success". A null or empty map sets nothing.
                    if (Utils.objectValidator(responseMap.get("failed"))) {
                        try {
                            Toast.makeText(convertViewInterface.getContext(), responseMap.get("failed"),
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Logger.log(e);
                        }
                    } else {
                        SharedPrefUtils.setBoolean(convertViewInterface.getContext(), "is_auto_like_success", true);
                    }
                }
                // Reached for every response, failed or not.
                convertViewInterface.openCLP();

            }

            @Override
            public void onError(VolleyError error) {
                CustomProgressDialog.dismiss(progressDialog);
                convertViewInterface.openCLP();
            }
        });
    }

}
