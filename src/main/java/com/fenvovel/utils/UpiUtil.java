package com.fenvovel.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.fenvovel.bean.cart.CartBean;
import com.fenvovel.bean.cart.UpiRequestBean;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

public class UpiUtil {

    private static final String CHAR_ENCODING = "UTF-8";
    private static final String HMAC_SHA256_ALGO = "HmacSHA256";
    private static final String TAG = "UpiUtil";
    private static final String API_KEY = "U2FsdGZuP95WVy/9EmPHuih7PBRi1tsp7cPeEwjWFNOCkVjFJ8gOZXzVL/tAov11VFh0jexVTzKa2Oziacz6tnWUMiv3BM9QoAc99asE6Uw7OVkxpo+UOLLLnxsfZ/1u";
    private String productId;
    private CartBean cartBean;
    private String paymentOptionName;
    private String orderId;
    private String selectedPaymentOption;
    private Activity activity;
    private String paymentOptionId;


    public void openTezSdk(Activity activity, UpiRequestBean upiRequest, String orderId,
                           String productId, String paymentOption, CartBean cartBean,
                           String paymentOptionName, String paymentOptionId, boolean isForwarded) {

        this.orderId = orderId;
        this.activity = activity;
        this.productId = productId;
        this.selectedPaymentOption = paymentOption;
        this.cartBean = cartBean;
        this.paymentOptionName = paymentOptionName;
        this.paymentOptionId = paymentOptionId;


        //launching the Payment process with Tez app
        if (upiRequest != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Bean values are joined into the query in the order pa, pn, mc, tr, tn, am, cu,
                // followed by a fixed url parameter.
                intent.setData(Uri.parse("upi://pay?pa=" + upiRequest.pa + "&pn=" + upiRequest.pn + "&mc=" +
                        upiRequest.mc + "&tr=" + upiRequest.tr + "&tn=" + upiRequest.tn + "&am=" + upiRequest.am + "&cu=" + upiRequest.cu + "&url=transaction-url"));
                // Restricting the intent to this package means no other UPI app is offered; if it
                // is not installed, startActivityForResult throws ActivityNotFoundException.
                intent.setPackage("com.google.android.apps.nbu.paisa.user");

                // The outcome comes back through the activity's onActivityResult with request code
                // 107.
                activity.startActivityForResult(intent, 107);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Tez app not found.", Toast.LENGTH_SHORT).show();
                // The fallback reports status "failed" with the same order, product and payment
                // details that a real attempt would carry, then closes the current screen.
                new CartUtils().openPaymentResult(activity, orderId, this.productId,
                        "failed", selectedPaymentOption, cartBean, this.paymentOptionName, paymentOptionId,
                        isForwarded);
                activity.finish();
            }
        } else {
            new CartUtils().openPaymentResult(activity, orderId, this.productId,
                    "failed", selectedPaymentOption, cartBean, this.paymentOptionName, paymentOptionId,
                    isForwarded);
            activity.finish();
        }


    }


    //Main method for generate the hash allready passed key and string as an argument
    public static String encode(String key, String data) {
        try {
            Mac sha256_HMAC = Mac.getInstance(HMAC_SHA256_ALGO);
            // Both key and data are encoded as UTF-8 bytes.
            SecretKeySpec secret_key = new SecretKeySpec(key.getBytes(CHAR_ENCODING), HMAC_SHA256_ALGO);
            sha256_HMAC.init(secret_key);
            byte[] digest = sha256_HMAC.doFinal(data.getBytes(CHAR_ENCODING));
            // 32 digest bytes become 64 lowercase hex characters.
            String hash = new String(Hex.encodeHex(digest));
            Log.d(TAG, "hash: " + hash);
            return hash;
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm or a null key, is rethrown unchecked, so
            // callers never get a null hash.
            throw new RuntimeException(e);
        }
    }


    //converts the generated hash bytes to a hex string
    private String bytesToHexString(byte[] bytes) {
        // The buffer starts at two characters per byte; "%02x" pads, so byte 10 gives "0a", and a
        // negative byte such as -1 is formatted unsigned as "ff".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        formatter.close();

        return sb.toString();
    }


    /**
     * Concatenates each parameter's string form with no separator; a null becomes "null", so ("a",
     * 5, null) gives "a5null".
     */
    private static String createHashString(Object... params) {
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < params.length; i++) {
            strBuffer.append(params[i]);
        }
        return strBuffer.toString();
    }


    /**
     * Returns null instead of throwing when the algorithm or key is rejected; the error is only
     * logged.
     */
    private byte[] hmacDigest(String algo, SecretKey key, byte[] payload) {
        byte[] digest = null;
        try {
            Mac mac = Mac.getInstance(algo);
            mac.init(key);
            digest = mac.doFinal(payload);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hmacDigest generation failed. NoSuchAlgorithmException: {}",
                    e);
        } catch (InvalidKeyException e) {
            Log.e(TAG, "hmacDigest generation failed. InvalidKeyException: {}", e);
        } catch (Exception e) {
            Log.e(TAG, "hmacDigest generation failed. Exception: {}", e);
        }
        return digest;
    }

    /**
     * Uses the string's bytes in the platform default charset as key material, as they stand; a
     * null string gives a null key.
     */
    private SecretKey decodeBase64ToSecretKey(String algrithm, String base64Key) {
        SecretKey keys = null;
        // SecretKeySpec will validate key length
        if (base64Key != null) {
            byte[] encKey = base64Key.getBytes();

            keys = new SecretKeySpec(encKey, 0, encKey.length, algrithm);
        }
        return keys;
    }

}
