package com.fenvovel.utils;

import android.content.Context;

public class SOAUrlBuilder {

    /**
     * Version segment used by most regular-host endpoints; it ends in a slash so a path can follow
     * directly.
     */
    public static final String CURRENT_SOA_API_VERSION ="v1/";

    /**
     * Scheme added in front of a host that lacks one.
     */
    private static final String HTTP = "https://";

    /**
     * Version segment used only by the carrier endpoint.
     */
    public static final String NEW_SOA_API_VERSION ="v2/";

    private static final String PERSONALIZATION_URL_BODY="Personalizationwidget?boxType=";

    public String getPinCodeApiURL(String pincode) {
        String str = "";
        if (Constants.SoaHostNameRegular.startsWith("http")) {
            str = Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        } else {
            str = HTTP + Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        }

        return str+"pincode?pincode="+pincode;
    }

    /**
     * Both coordinates pass through Utils.roundOff and are joined with a comma into the single pt
     * parameter.
     */
    public String getZoneApiURL(double lat, double lng) {
        String str = "";
        if (Constants.SoaHostNameRegular.startsWith("http")) {
            str = Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        } else {
            str = HTTP + Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        }

        return str+"userzone?pt=" + Utils.roundOff(lat) + "," + Utils.roundOff(lng);
    }
    /**
     * The point string is appended as supplied, with no formatting of its own.
     */
    public String merchantApiURL(String pt) {
        String str = "";
        if (Constants.SoaHostNameRegular.startsWith("http")) {
            str = Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        } else {
            str = HTTP + Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        }

        return str+"merchant/nearby?pt=" + pt;
    }

    /**
     * Uses the v2 segment instead of v1 for the carrier serviceability lookup by order id.
     */
    public String getCarrierApiUrl(String orderid){
        String str="";
        if (Constants.SoaHostNameRegular.startsWith("http")) {
            str = Constants.SoaHostNameRegular + NEW_SOA_API_VERSION;
        } else {
            str = HTTP + Constants.SoaHostNameRegular + NEW_SOA_API_VERSION;
        }
        return str+"app/carrier/rmaServiceability?order_id="+orderid;
    }

    /**
     * Returns only the host with its scheme and no version segment.
     */
    public String getHostNameOAuth() {
        if(Constants.SoaHostNameRegular.startsWith("http")){
            return Constants.SoaHostNameRegular;
        }else{
            return HTTP+Constants.SoaHostNameRegular;

        }
    }

    public String getuserzoneApiUrl() {
        String str = "";
        if (Constants.SoaHostNameRegular.startsWith("http")) {
            str = Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        } else {
            str = HTTP + Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        }
        return str+"userzone";

    }

    public String getUrlForUserLocationToServer() {
        String str = "";
        if (Constants.SoaHostNameRegular.startsWith("http")) {
            str = Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        } else {
            str = HTTP + Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION;
        }
        return str+"geo/usergeo";

    }

    /**
     * Same host and v1 rule as the other regular endpoints, written as one conditional expression.
     */
    public String loggerApiURL(){
        return Constants.SoaHostNameRegular.startsWith("http") ? (Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION)+"logger":
                (HTTP + Constants.SoaHostNameRegular + CURRENT_SOA_API_VERSION)+"logger";
    }

    /**
     * The banking endpoints sit directly under the host with no version segment.
     */
    public String getBankingDetails(String user_id) {
        return Constants.SoaHostNameRegular.startsWith("http") ? Constants.SoaHostNameRegular+"bankdetails?user_id="+user_id:
                HTTP+Constants.SoaHostNameRegular+"bankdetails?user_id="+user_id;
    }
    public String getSizeChart(String productId) {
        return Constants.ApiUrl.SIZE_CHART +"&product_id="+productId;
    }
    /**
     * Edit variant of the banking URL that also passes user_neft_id and encrypt.
     */
    public String getBankingDetailsEdit(String user_id, String user_neft_id ,String encrypt) {
        return Constants.SoaHostNameRegular.startsWith("http") ? Constants.SoaHostNameRegular+"bankdetails?user_id="+user_id+"&user_neft_id="+user_neft_id+"&encrypt="+encrypt:
                HTTP+Constants.SoaHostNameRegular+"bankdetails?user_id="+user_id+"&user_neft_id="+user_neft_id+"&encrypt="+encrypt;
    }
    public String getBankingUrl() {
        return Constants.SoaHostNameRegular.startsWith("http") ? Constants.SoaHostNameRegular+"bankdetails":
                HTTP+Constants.SoaHostNameRegular+"bankdetails";
    }

    // Signup
    public String verifyOtpUrl() {
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/signup/verifyotp":
                "https://"+Constants.SoaHostNameSecure+"v1/user/signup/verifyotp";
    }

    public String getLoginWithPasswordUrl() {
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/login":
                "https://"+Constants.SoaHostNameSecure+"v1/user/login";
    }

    public String getLoginViaOTPUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/loginviaotp":
                "https://"+Constants.SoaHostNameSecure+"v2/user/loginviaotp";
    }

    /**
     * The verify step always asks the server to suppress exception and error details.
     */
    public String getLoginViaOTPVerifyOTPUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/loginviaotp/verifyotp?show_exception=0&show_error=0":
                "https://"+Constants.SoaHostNameSecure+"v2/user/loginviaotp/verifyotp?show_exception=0&show_error=0";
    }

    public String getForgotPasswordApiUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/forgotpassword":
                "https://"+Constants.SoaHostNameSecure+"v1/user/forgotpassword";
    }

    public String getForgotPasswordViaVerifyOtpUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/forgotpassword/verifyotp":
                "https://"+Constants.SoaHostNameSecure+"v1/user/forgotpassword/verifyotp";
    }

    public String getSignUpApiUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/signup":
                "https://"+Constants.SoaHostNameSecure+"v1/user/signup";
    }

    public String getNewSignUpApiUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/signup":
                "https://"+Constants.SoaHostNameSecure+"v2/user/signup";
    }

    public String getVerifyOTPSignUpUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/signup/verifyotp":
                "https://"+Constants.SoaHostNameSecure+"v2/user/signup/verifyotp";
    }

    public String getUpdatePhoneViaVerifyOtpUrl() {
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/updatephone/verifyotp":
                "https://"+Constants.SoaHostNameSecure+"v1/user/updatephone/verifyotp";
    }

    public String getUpdatePhoneSendOTPUrl() {
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/updatephone/sendotp":
                "https://"+Constants.SoaHostNameSecure+"v1/user/updatephone/sendotp";
    }

    /**
     * Builds the same URL as verifyOtpUrl.
     */
    public String getSignUpVerifyOTPApiUrl() {
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/signup/verifyotp":
                "https://"+Constants.SoaHostNameSecure+"v1/user/signup/verifyotp";
    }

    public String getSignUpResendOTPApiUrl() {
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/signup/resendotp":
                "https://"+Constants.SoaHostNameSecure+"v1/user/signup/resendotp";
    }

    /**
     * Facebook, Google and Truecaller logins differ only in path and version: fblogin and glogin
     * use v2, tclogin uses v1.
     */
    public String getSignUpLoginFacebookUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/fblogin":
                "https://"+Constants.SoaHostNameSecure+"v2/user/fblogin";
    }

    public String getSignUpLoginGoogleUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/glogin":
                "https://"+Constants.SoaHostNameSecure+"v2/user/glogin";
    }
    public String getSignUpLoginTruecallerUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/tclogin":
                "https://"+Constants.SoaHostNameSecure+"v1/user/tclogin";
    }

    public String getChangePasswordUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/resetpassword":
                "https://"+Constants.SoaHostNameSecure+"v1/user/resetpassword";
    }

    public String getCheckUserExistsUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v1/user/checkuserexists":
                "https://"+Constants.SoaHostNameSecure+"v1/user/checkuserexists";
    }

    /**
     * The expNum setting defaults to 10 and keeps 10 if reading it throws. When "is_combo_enable"
     * is set, the URL also carries combo=1 and proLimit=20.
     */
    public String getPersonalizeProductsUrl(String pid, String pageName, Context context) {
        int expNumValue=10;
        try{
            expNumValue = SharedPrefUtils.getInt(context, "also_viewed_exp_num",10);

        } catch (Exception e) {
            Logger.log(e);
        }

        if(SharedPrefUtils.getBoolean(context, "is_combo_enable", false)){
            return Constants.ApiUrl.BEST_SELLER+"&boxType=ALSO_BOUGHT&pid="+pid+"&pageType="+pageName+"&source=app&expNum="+expNumValue+"&combo=1"+"&proLimit=20";
        }else {
            return Constants.ApiUrl.BEST_SELLER+"&boxType=ALSO_BOUGHT&pid="+pid+"&pageType="+pageName+"&source=app&expNum="+expNumValue;
        }
    }

    public String getBestSellingProductUrl(String pid) {
        return Constants.ApiUrl.BEST_SELLER+"&boxType=BEST_SELLER&pid="+pid;
    }

    /**
     * Joins the ids with commas and drops the trailing one, so {"a","b"} becomes "a,b"; a null
     * array leaves pid empty.
     */
    public String getUpSellingProductUrl(String[] pidList, Context context) {
        String pidString = "";
        if (pidList != null) {
            for (String s : pidList) {
                pidString += s + ",";
            }
            pidString = pidString.substring(0, pidString.length() - 1);
        }
        // Same expNum lookup and default of 10 as getPersonalizeProductsUrl.
        int expNumValue=10;
        try{
            expNumValue = SharedPrefUtils.getInt(context, "also_viewed_exp_num",10);

        } catch (Exception e) {
            Logger.log(e);
        }
        return Constants.ApiUrl.ALSO_VIEWED+"&pid="+pidString+"&expNum="+expNumValue;
    }

    public String getFbLinkEmailUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/fblinkemail":
                "https://"+Constants.SoaHostNameSecure+"v2/user/fblinkemail";
    }
    /**
     * OTP verification step that follows the Facebook email-link request built by
     * getFbLinkEmailUrl.
     */
    public String getFbLinkEmailOTPVeriyUrl(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/fblinkemail/verifyotp":
                "https://"+Constants.SoaHostNameSecure+"v2/user/fblinkemail/verifyotp";
    }

    /**
     * v2 secure endpoint that checks a referral code.
     */
    public String getReferralCodeVerification(){
        return Constants.SoaHostNameSecure.startsWith("http") ? Constants.SoaHostNameSecure+"v2/user/referralcodeverification":
                "https://"+Constants.SoaHostNameSecure+"v2/user/referralcodeverification";

    }
}
