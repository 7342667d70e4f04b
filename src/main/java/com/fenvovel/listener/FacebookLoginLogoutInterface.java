package com.fenvovel.listener;

import com.fenvovel.utils.Constants;

/**
 *
 * Purpose: Classes which implement this interface can update their views when Facebook get connected.
 */
public interface FacebookLoginLogoutInterface {

    void updateFacebookView();

    void facebookConnectionFailed(Constants.LastLoginType lastLoginType);
}
