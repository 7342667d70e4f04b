/*
 * Carries the state of a login-related screen flow between Android components as a Parcelable. The
 * state is a cart, five strings, an OTP type int and sixteen boolean origin flags. Instances come
 * from LoginFlowBeanBuilder.build(), which copies each builder field through the public setters,
 * or from CREATOR, which rebuilds one from a Parcel. writeToParcel and the Parcel constructor must
 * handle the same 23 fields in the same order and with the same encodings: booleans as one byte
 * and verifyOtpType as an int. Apart from the constructors, the class only gets and sets fields
 * and does no checking.
 */
package com.fenvovel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenvovel.bean.cart.CartBean;

/**
 * Mutable: every field has a public setter, so a bean built by the builder or read from a Parcel
 * can still be changed afterwards.
 */
public class LoginFlowBean implements Parcelable {

    /**
     * Written with writeParcelable, so CartBean is itself Parcelable. A null cart is carried
     * through the parcel and comes back as null.
     */
    private CartBean cartBean;
    /**
     * Defaults to "" here and in the builder, so a built bean keeps "" unless setOrderId was
     * called. The Parcel constructor replaces it with whatever was written, which can be null.
     */
    private String orderId = "";
    private String leaderBoardPage = "";
    private boolean isFromCart;
    private boolean isFromPaymentResult;
    private boolean isFromResale;
    private boolean isFromReferral;
    private boolean isFromDeepLink;
    private boolean isFromPDPGetLikesInvite;
    private boolean isFromPDPGetLikerList;
    private boolean isFromPDPGetLikeNow;
    private boolean isFromPDPGetLikeVerifyPhone;
    private boolean isFromHomeLikeNow;
    private boolean isFromUpdatePhone;
    /**
     * The only int field. It is written and read as an int between the isFromUpdatePhone and
     * isFromLogin bytes, and no range is checked.
     */
    private int verifyOtpType;
    private boolean isFromLogin;
    private String linkedEmailId;
    private boolean isForgotPasswordWithEmail;
    private boolean isFromFbEmailLink;
    private String userLogin;
    private boolean isFromHomeLikeVerifyPhone;
    private String screenName;
    private boolean isFromMyProfile;

    /**
     * Parcel data has no field names, so this must read in exactly the order writeToParcel writes.
     * For example, swapping the orderId and leaderBoardPage reads would put each string into the
     * other field, and any misplaced read shifts every value after it.
     */
    public LoginFlowBean(Parcel in) {
        // The CartBean class loader is passed so the nested object's class can be resolved while
        // unmarshalling. The cart comes first because writeToParcel writes it first.
        cartBean = in.readParcelable(CartBean.class.getClassLoader());
        orderId = in.readString();
        leaderBoardPage = in.readString();
        // A boolean is one byte: 1 reads back as true, 0 as false, and any other nonzero byte also
        // counts as true.
        isFromCart = in.readByte() != 0;
        isFromPaymentResult = in.readByte() != 0;
        isFromResale = in.readByte() != 0;
        isFromReferral = in.readByte() != 0;
        isFromDeepLink = in.readByte() != 0;
        isFromPDPGetLikesInvite = in.readByte() != 0;
        isFromPDPGetLikerList = in.readByte() != 0;
        isFromPDPGetLikeNow = in.readByte() != 0;
        isFromPDPGetLikeVerifyPhone = in.readByte() != 0;
        isFromHomeLikeNow = in.readByte() != 0;
        isFromUpdatePhone = in.readByte() != 0;
        // Must stay readInt to mirror writeInt of verifyOtpType; the later reads depend on it
        // being consumed at exactly this point.
        verifyOtpType = in.readInt();
        isFromLogin = in.readByte() != 0;
        linkedEmailId = in.readString();
        isForgotPasswordWithEmail = in.readByte() != 0;
        isFromFbEmailLink = in.readByte() != 0;
        userLogin = in.readString();
        isFromHomeLikeVerifyPhone = in.readByte() != 0;
        screenName = in.readString();
        isFromMyProfile = in.readByte() != 0;
    }

    /**
     * Called by LoginFlowBeanBuilder.build(). It is package-private, so code outside
     * com.fenvovel.bean cannot reach it. It assigns values through the public setters.
     */
    LoginFlowBean(LoginFlowBeanBuilder loginFlowDataBuilder) {
        // The setter calls can run in any order, since each writes its own field and none reads
        // another. The CartBean is stored by reference, not copied, so builder and bean share the
        // same object.
        this.setCartBean(loginFlowDataBuilder.cartBean);
        this.setFromCart(loginFlowDataBuilder.isFromCart);
        this.setFromPaymentResult(loginFlowDataBuilder.isFromPaymentResult);
        this.setFromResale(loginFlowDataBuilder.isFromResale);
        this.setFromReferral(loginFlowDataBuilder.isFromReferral);
        this.setFromDeepLink(loginFlowDataBuilder.isFromDeepLink);
        this.setFromPDPGetLikesInvite(loginFlowDataBuilder.isFromPDPGetLikesInvite);
        this.setFromPDPGetLikerList(loginFlowDataBuilder.isFromPDPGetLikerList);
        this.setFromPDPGetLikeNow(loginFlowDataBuilder.isFromPDPGetLikeNow);
        this.setOrderId(loginFlowDataBuilder.orderId);
        this.setLeaderBoardPage(loginFlowDataBuilder.leaderBoardPage);
        this.setFromPDPGetLikeVerifyPhone(loginFlowDataBuilder.isFromPDPGetLikeVerifyPhone);
        this.setFromHomeLikeNow(loginFlowDataBuilder.isFromHomeLikeNow);
        this.setFromUpdatePhone(loginFlowDataBuilder.isFromUpdatePhone);
        // Stays 0 when the builder's setVerifyOtpType was never called.
        this.setVerifyOtpType(loginFlowDataBuilder.verifyOtpType);
        this.setFromLogin(loginFlowDataBuilder.isFromLogin);
        // Unlike orderId and leaderBoardPage, the builder default here is null, as it is for
        // userLogin and screenName.
        this.setLinkedEmailId(loginFlowDataBuilder.linkedEmailId);
        this.setForgotPasswordWithEmail(loginFlowDataBuilder.isForgotPasswordWithEmail);
        this.setFromFbEmailLink(loginFlowDataBuilder.isFromFbEmailLink);
        this.setUserLogin(loginFlowDataBuilder.userLogin);
        this.setFromHomeLikeVerifyPhone(loginFlowDataBuilder.isFromHomeLikeVerifyPhone);
        this.setScreenName(loginFlowDataBuilder.screenName);
        this.setFromMyProfile(loginFlowDataBuilder.isFromMyProfile);
    }

    public CartBean getCartBean() {
        return cartBean;
    }

    public void setCartBean(CartBean cartBean) {
        this.cartBean = cartBean;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Accepts null, which replaces the "" default; writeString then carries the null through a
     * parcel round trip.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLeaderBoardPage() {
        return leaderBoardPage;
    }

    public void setLeaderBoardPage(String leaderBoardPage) {
        this.leaderBoardPage = leaderBoardPage;
    }

    public boolean isFromCart() {
        return isFromCart;
    }

    public void setFromCart(boolean fromCart) {
        isFromCart = fromCart;
    }

    public boolean isFromPaymentResult() {
        return isFromPaymentResult;
    }

    public void setFromPaymentResult(boolean fromPaymentResult) {
        isFromPaymentResult = fromPaymentResult;
    }

    public boolean isFromResale() {
        return isFromResale;
    }

    public void setFromResale(boolean fromResale) {
        isFromResale = fromResale;
    }

    public boolean isFromReferral() {
        return isFromReferral;
    }

    public void setFromReferral(boolean fromReferral) {
        isFromReferral = fromReferral;
    }

    public boolean isFromDeepLink() {
        return isFromDeepLink;
    }

    public void setFromDeepLink(boolean fromDeepLink) {
        isFromDeepLink = fromDeepLink;
    }

    public boolean isFromPDPGetLikesInvite() {
        return isFromPDPGetLikesInvite;
    }

    public void setFromPDPGetLikesInvite(boolean fromPDPGetLikesInvite) {
        isFromPDPGetLikesInvite = fromPDPGetLikesInvite;
    }

    public boolean isFromPDPGetLikerList() {
        return isFromPDPGetLikerList;
    }

    public void setFromPDPGetLikerList(boolean fromPDPGetLikerList) {
        isFromPDPGetLikerList = fromPDPGetLikerList;
    }

    public boolean isFromPDPGetLikeNow() {
        return isFromPDPGetLikeNow;
    }

    public void setFromPDPGetLikeNow(boolean fromPDPGetLikeNow) {
        isFromPDPGetLikeNow = fromPDPGetLikeNow;
    }

    public boolean isFromPDPGetLikeVerifyPhone() {
        return isFromPDPGetLikeVerifyPhone;
    }

    public void setFromPDPGetLikeVerifyPhone(boolean fromPDPGetLikeVerifyPhone) {
        isFromPDPGetLikeVerifyPhone = fromPDPGetLikeVerifyPhone;
    }

    public boolean isFromHomeLikeNow() {
        return isFromHomeLikeNow;
    }

    public void setFromHomeLikeNow(boolean fromHomeLikeNow) {
        isFromHomeLikeNow = fromHomeLikeNow;
    }

    public boolean isFromUpdatePhone() {
        return isFromUpdatePhone;
    }

    public void setFromUpdatePhone(boolean fromUpdatePhone) {
        isFromUpdatePhone = fromUpdatePhone;
    }

    public int getVerifyOtpType() {
        return verifyOtpType;
    }

    /**
     * Any int is stored as given; no check is made here.
     */
    public void setVerifyOtpType(int verifyOtpType) {
        this.verifyOtpType = verifyOtpType;
    }

    public boolean isFromLogin() {
        return isFromLogin;
    }

    public void setFromLogin(boolean fromLogin) {
        isFromLogin = fromLogin;
    }

    public String getLinkedEmailId() {
        return linkedEmailId;
    }

    public void setLinkedEmailId(String linkedEmailId) {
        this.linkedEmailId = linkedEmailId;
    }

    public boolean isForgotPasswordWithEmail() {
        return isForgotPasswordWithEmail;
    }

    public void setForgotPasswordWithEmail(boolean forgotPasswordWithEmail) {
        isForgotPasswordWithEmail = forgotPasswordWithEmail;
    }

    public boolean isFromFbEmailLink() {
        return isFromFbEmailLink;
    }

    public void setFromFbEmailLink(boolean fromFbEmailLink) {
        isFromFbEmailLink = fromFbEmailLink;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public boolean isFromHomeLikeVerifyPhone() {
        return isFromHomeLikeVerifyPhone;
    }

    public void setFromHomeLikeVerifyPhone(boolean fromHomeLikeVerifyPhone) {
        isFromHomeLikeVerifyPhone = fromHomeLikeVerifyPhone;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public boolean isFromMyProfile() {
        return isFromMyProfile;
    }

    public void setFromMyProfile(boolean fromMyProfile) {
        isFromMyProfile = fromMyProfile;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special contents such as file descriptors are reported for this bean.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so the nested CartBean is written with the same write flags as
        // this bean.
        dest.writeParcelable(cartBean, flags);
        dest.writeString(orderId);
        dest.writeString(leaderBoardPage);
        // Each of the sixteen flags is written as 1 for true and 0 for false. Their position,
        // interleaved with the strings and the int, fixes the layout the Parcel constructor must
        // follow.
        dest.writeByte((byte) (isFromCart ? 1 : 0));
        dest.writeByte((byte) (isFromPaymentResult ? 1 : 0));
        dest.writeByte((byte) (isFromResale ? 1 : 0));
        dest.writeByte((byte) (isFromReferral ? 1 : 0));
        dest.writeByte((byte) (isFromDeepLink ? 1 : 0));
        dest.writeByte((byte) (isFromPDPGetLikesInvite ? 1 : 0));
        dest.writeByte((byte) (isFromPDPGetLikerList ? 1 : 0));
        dest.writeByte((byte) (isFromPDPGetLikeNow ? 1 : 0));
        dest.writeByte((byte) (isFromPDPGetLikeVerifyPhone ? 1 : 0));
        dest.writeByte((byte) (isFromHomeLikeNow ? 1 : 0));
        dest.writeByte((byte) (isFromUpdatePhone ? 1 : 0));
        // The int sits between two boolean bytes; the constructor reads it with readInt at the
        // same position.
        dest.writeInt(verifyOtpType);
        dest.writeByte((byte) (isFromLogin ? 1 : 0));
        dest.writeString(linkedEmailId);
        dest.writeByte((byte) (isForgotPasswordWithEmail ? 1 : 0));
        dest.writeByte((byte) (isFromFbEmailLink ? 1 : 0));
        dest.writeString(userLogin);
        dest.writeByte((byte) (isFromHomeLikeVerifyPhone ? 1 : 0));
        dest.writeString(screenName);
        dest.writeByte((byte) (isFromMyProfile ? 1 : 0));
    }

    /**
     * Android finds a Parcelable's creator through a public static final field named CREATOR.
     * Creator is used as a raw type here, and the overriding methods may still declare
     * LoginFlowBean return types because Java allows covariant returns.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LoginFlowBean createFromParcel(Parcel in) {
            return new LoginFlowBean(in);
        }

        @Override
        public LoginFlowBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, used when arrays of this bean
            // are unmarshalled.
            return new LoginFlowBean[size];
        }
    };

    /**
     * Fluent builder: each setter returns this, so calls chain and end with build(). Its fields
     * mirror LoginFlowBean with the same defaults: "" for orderId and leaderBoardPage, and false,
     * 0 or null for the rest. All of its methods are package-private, so only classes in
     * com.fenvovel.bean can use it.
     */
    public static class LoginFlowBeanBuilder {
        /**
         * Same names, types and defaults as the outer fields. The LoginFlowBean constructor reads
         * these private fields directly, which Java allows between a nested class and its
         * enclosing class.
         */
        private CartBean cartBean;
        private String orderId = "";
        private String leaderBoardPage = "";
        private boolean isFromCart;
        private boolean isFromPaymentResult;
        private boolean isFromResale;
        private boolean isFromReferral;
        private boolean isFromDeepLink;
        private boolean isFromPDPGetLikesInvite;
        private boolean isFromPDPGetLikerList;
        private boolean isFromPDPGetLikeNow;
        private boolean isFromPDPGetLikeVerifyPhone;
        private boolean isFromHomeLikeNow;
        private boolean isFromUpdatePhone;
        private int verifyOtpType;
        private boolean isFromLogin;
        private String linkedEmailId;
        private boolean isForgotPasswordWithEmail;
        private boolean isFromFbEmailLink;
        private String userLogin;
        private boolean isFromHomeLikeVerifyPhone;
        private String screenName;
        private boolean isFromMyProfile;

        /**
         * Each call overwrites that field, so the last call in a chain wins; fields never set keep
         * their defaults in the built bean.
         */
        LoginFlowBeanBuilder setIsFromCart(boolean isFromCart) {
            this.isFromCart = isFromCart;
            return this;
        }

        LoginFlowBeanBuilder setIsFromPaymentResult(boolean isFromPaymentResult) {
            this.isFromPaymentResult = isFromPaymentResult;
            return this;
        }

        LoginFlowBeanBuilder setIsFromResale(boolean isFromResale) {
            this.isFromResale = isFromResale;
            return this;
        }

        LoginFlowBeanBuilder setIsFromReferral(boolean isFromReferral) {
            this.isFromReferral = isFromReferral;
            return this;
        }

        LoginFlowBeanBuilder setIsFromDeepLink(boolean isFromDeepLink) {
            this.isFromDeepLink = isFromDeepLink;
            return this;
        }

        LoginFlowBeanBuilder setIsFromPDPGetLikesInvite(boolean isFromPDPGetLikesInvite) {
            this.isFromPDPGetLikesInvite = isFromPDPGetLikesInvite;
            return this;
        }

        LoginFlowBeanBuilder setIsFromPDPGetLikerList(boolean isFromPDPGetLikerList) {
            this.isFromPDPGetLikerList = isFromPDPGetLikerList;
            return this;
        }

        LoginFlowBeanBuilder setIsFromPDPGetLikeNow(boolean isFromPDPGetLikeNow) {
            this.isFromPDPGetLikeNow = isFromPDPGetLikeNow;
            return this;
        }

        LoginFlowBeanBuilder setCartBean(CartBean cartBean) {
            this.cartBean = cartBean;
            return this;
        }

        LoginFlowBeanBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        LoginFlowBeanBuilder setLeaderBoardPage(String leaderBoardPage) {
            this.leaderBoardPage = leaderBoardPage;
            return this;
        }

        /**
         * Makes a new bean on each call by copying the current builder values. Later builder
         * changes do not affect beans already built, apart from the shared CartBean object.
         */
        LoginFlowBean build() {
            return new LoginFlowBean(this);
        }

        /**
         * From here on the setters are named setFrom… rather than setIsFrom…; both forms only
         * store the value and return this.
         */
        LoginFlowBeanBuilder setFromPDPGetLikeVerifyPhone(boolean fromPDPGetLikeVerifyPhone) {
            isFromPDPGetLikeVerifyPhone = fromPDPGetLikeVerifyPhone;
            return this;
        }

        LoginFlowBeanBuilder setFromHomeLikeNow(boolean fromHomeLikeNow) {
            isFromHomeLikeNow = fromHomeLikeNow;
            return this;
        }

        LoginFlowBeanBuilder setFromUpdatePhone(boolean fromUpdatePhone) {
            isFromUpdatePhone = fromUpdatePhone;
            return this;
        }

        LoginFlowBeanBuilder setVerifyOtpType(int verifyOtpType) {
            this.verifyOtpType = verifyOtpType;
            return this;
        }

        LoginFlowBeanBuilder setFromLogin(boolean fromLogin) {
            isFromLogin = fromLogin;
            return this;
        }

        LoginFlowBeanBuilder setLinkedEmailId(String linkedEmailId) {
            this.linkedEmailId = linkedEmailId;
            return this;
        }

        LoginFlowBeanBuilder setForgotPasswordWithEmail(boolean forgotPasswordWithEmail) {
            isForgotPasswordWithEmail = forgotPasswordWithEmail;
            return this;
        }

        LoginFlowBeanBuilder setFromFbEmailLink(boolean fromFbEmailLink) {
            isFromFbEmailLink = fromFbEmailLink;
            return this;
        }

        LoginFlowBeanBuilder setUserLogin(String userLogin) {
            this.userLogin = userLogin;
            return this;
        }

        LoginFlowBeanBuilder setFromHomeLikeVerifyPhone(boolean fromHomeLikeVerifyPhone) {
            isFromHomeLikeVerifyPhone = fromHomeLikeVerifyPhone;
            return this;
        }

        LoginFlowBeanBuilder setScreenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        LoginFlowBeanBuilder setFromMyProfile(boolean fromMyProfile) {
            isFromMyProfile = fromMyProfile;
            return this;
        }
    }
}
