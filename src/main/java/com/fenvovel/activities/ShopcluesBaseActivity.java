/*
 * Base activity that the app's screens extend, giving them shared toolbar setup, fragment stacking
 * in the R.id.container_fragment container, and a runtime-permission flow. The addFragment
 * overloads first call manageSingleInstanceFragment, which pops the top back-stack entry when it
 * has the same type as the incoming fragment, for three fragment types. Permission requests go
 * from checkPermissions to startPermissionDialog, then to an optional explanatory dialog and the
 * system request. The result comes back through onRequestPermissionsResult to the stored
 * PermissionCheckListener and is also written to shared preferences. The isStopped flag is true
 * from onStop until the next onResume.
 */
package com.fenvovel.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleRegistry;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;
import com.fenvovel.fragments.NewHomeCategoryFragment;
import com.fenvovel.fragments.WebViewFragment;
import com.fenvovel.listener.PermissionCheckListener;
import com.fenvovel.myaccount.fragments.ReferNEarnFragment;
import com.fenvovel.utils.CommonUtils;
import com.fenvovel.utils.Logger;
import com.fenvovel.utils.SharedPrefUtils;
import com.fenvovel.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopcluesBaseActivity extends AppCompatActivity {

    private LifecycleRegistry mLifecycleRegistry;

    private Toolbar mToolbar;
    /**
     * Public so that other code can check whether the activity has stopped. It is set in onStop
     * and cleared only in onResume, not in onStart, so it stays true while the activity is started
     * but not yet resumed.
     */
    public boolean isStopped = false;
    /**
     * Request code that this class uses for its own permission requests. checkPermissionGranted
     * compares against it to tell these results apart from results of other requests, which go to
     * super.
     */
    private static final int REQUEST_CODE_PERMISSION = 222;

    /**
     * Set on each checkPermissions call, so a later call replaces the listener of an earlier one
     * that is still pending. Both the result path and the empty-list path call it.
     */
    private PermissionCheckListener permissionCheckListener;

    public ShopcluesBaseActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has filled it means nothing saved here, fragment state
        // included, reaches onCreate when the activity is recreated.
        outState.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
        // HomeActivity is excluded from the toolbar elevation handling that follows.
        if (!(this instanceof HomeActivity)) {
            // Layouts without a header wrap get elevation 14 through the separator view; layouts
            // that have one get a flat toolbar with elevation 0.
            if (findViewById(R.id.ll_headerWrap) == null) {
                CommonUtils.setElevationOnView(findViewById(R.id.toolbar), findViewById(R.id.view_layout_seperator), 14);
            } else {
                CommonUtils.setElevationOnView(findViewById(R.id.toolbar), 0f);
            }
        }
    }

    /**
     * This method is used to replace the fragment shown in the container
     *
     * @param fragment :The fragment to be used as a replacement
     */
    public void replaceFragment(Fragment fragment, String backStackState) {

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Replaces whatever is in the container and does not touch the back stack, so Back
            // does not return to the replaced fragment.
            fragmentTransaction.replace(R.id.container_fragment, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to add the fragment to the container and the back stack
     *
     * @param fragment :The fragment to be added
     */
    public void addFragment(Fragment fragment, String backStackState) {
        try {
            // Runs before the transaction begins, so a matching fragment on top is popped before
            // the new one is added above it.
            manageSingleInstanceFragment(fragment);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container_fragment, fragment).addToBackStack(backStackState).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as addFragment but without manageSingleInstanceFragment, so repeated fragments of the
     * same type stack on each other.
     */
    public void addCLPFragment(Fragment fragment, String backStackState) {
        try {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container_fragment, fragment).addToBackStack(backStackState).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to add the fragment to the container,
     * optionally adding it to the back stack
     *
     * @param fragment :The fragment to be added
     */
    public void addFragment(Fragment fragment, String backStackState,
                            boolean addToBackStack) {
        try {
            manageSingleInstanceFragment(fragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();

            // Without the back stack, Back does not remove this fragment; it stays in the
            // container until something removes it.
            if (addToBackStack) {
                fragmentTransaction.add(R.id.container_fragment, fragment)
                        .addToBackStack(backStackState).commit();
            } else {
                fragmentTransaction.add(R.id.container_fragment, fragment)
                        .commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to handle fragment to open if its daifferent screen
     * and same screen
     *
     * @param fragment :Currrent Fragment
     */
    private void manageSingleInstanceFragment(Fragment fragment) {

        // get Current Fragment instance
        final Fragment currentFrag = Utils.getCurrentVisibleFragment(this);

        // Example: when a WebViewFragment is visible and another WebViewFragment is added, the top
        // entry is popped first, so only one is stacked. Fragments of any other type, or of
        // different types, are added with no pop.
        if (currentFrag != null) {

            // get current fragment instance and compare it according to same
            // fragment types
            if (currentFrag instanceof NewHomeCategoryFragment && fragment instanceof NewHomeCategoryFragment) {
                popFragment();
            } else if (currentFrag instanceof WebViewFragment && fragment instanceof WebViewFragment) {
                popFragment();
            } else if (currentFrag instanceof ReferNEarnFragment && fragment instanceof ReferNEarnFragment) {
                popFragment();
            }
        }
    }

    public void popAllFragment() {
        try {
            FragmentManager fm = this.getSupportFragmentManager();
            // popBackStackImmediate runs each pop synchronously, so the count drops on every pass
            // until the loop ends at zero.
            while (fm.getBackStackEntryCount() != 0) {
                fm.popBackStackImmediate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to pop the fragment from the back stack.
     */
    public void popFragment() {
        try {
            // Pops at once instead of scheduling the pop. The add transaction that
            // manageSingleInstanceFragment precedes therefore sees the back stack already reduced.
            getSupportFragmentManager().popBackStackImmediate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Expects the layout to contain R.id.toolbar and R.id.iv_shopclues_icon; both are used without
     * a null check. Call it after setContentView.
     */
    protected void setToolBar(String title) {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The title set here is then set again by Utils.setActionBarTitle below.
        getSupportActionBar().setTitle(
                Html.fromHtml("<font color='#fff'></font>") + title);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Utils.setActionBarTitle(getSupportActionBar(), title, this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Hides the icon view so that the back arrow and title take its place.
        findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);

        mToolbar.setNavigationIcon(R.drawable.ic_action_drawer_arrow);
        // Navigation tap hides the keyboard, then goes back. Each step has its own try, so a
        // failure in the first still lets the second run.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Utils.hideSoftKeyboard(ShopcluesBaseActivity.this);
                } catch (Exception e) {
                    Logger.log(e);
                }
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });
    }

    /**
     * Same steps as setToolBar, plus a subtitle built the same way as the title.
     */
    protected void setToolBarWithSubTitle(String title, String subtitle) {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(
                Html.fromHtml("<font color='#ffffff'></font>") + title);
        getSupportActionBar().setSubtitle(
                Html.fromHtml("<font color='#ffffff'></font>") + subtitle);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Utils.setActionBarTitle(getSupportActionBar(), title, this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        findViewById(R.id.iv_shopclues_icon).setVisibility(View.GONE);

        mToolbar.setNavigationIcon(R.drawable.ic_action_drawer_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Utils.hideSoftKeyboard(ShopcluesBaseActivity.this);
                } catch (Exception e) {
                    Logger.log(e);
                }
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Logger.log(e);
                }
            }
        });
    }

    /**
     * This method is used to add the fragment to the container
     * with custom Animation
     *
     * @param fragment :The fragment to be added
     */
    public void addFragment(Fragment fragment, String backStackState,
                            boolean addToBackStack, int animationSource) {

        try {
            manageSingleInstanceFragment(fragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();

            // animation is sliding
            if (animationSource == 0) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right);
            }
            // animation is fade in / fade out
            else if (animationSource == 1) {
                fragmentTransaction.setCustomAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                        0, R.anim.abc_fade_out);
            }
            //animation is sliding from bottom to top
            else if (animationSource == 2) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, 0, 0, R.anim.slide_out_down);

            }
            // Only the back-stack path uses commitAllowingStateLoss, so it does not throw if
            // called after state is saved. The other path uses commit. animationSource values
            // other than 0, 1 and 2 leave the default transition.
            if (addToBackStack) {
                fragmentTransaction.add(R.id.container_fragment, fragment).addToBackStack(backStackState).commitAllowingStateLoss();
            } else {
                fragmentTransaction.add(R.id.container_fragment, fragment).commit();
            }
        } catch (Exception e) {
            Logger.log(e);
        }

    }

    protected void setActionBarSubtitle(String subTitle) {

        // Guarded because the action bar is null until setToolBar or a theme provides one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subTitle);
        }
    }


    /**
     * Maps each request code to one permission: 100 fine location, 103 read external storage, 107
     * camera, 108 read contacts. Unknown codes are skipped. Example: codes (107, 108) with the
     * camera already granted give a list holding only READ_CONTACTS. Expects a non-null listener.
     */
    public void checkPermissions(PermissionCheckListener permissionCheckListener,
                                 boolean isShowDialog, int... requestCode) {

        this.permissionCheckListener = permissionCheckListener;

        List<String> permissionsList = new ArrayList<>();

        for (int i = 0; i < requestCode.length; i++) {
            switch (requestCode[i]) {

                case 100:
                    isPermissionNeeded(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION);
                    break;

                case 103:
                    isPermissionNeeded(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;

                case 107:
                    isPermissionNeeded(permissionsList, Manifest.permission.CAMERA);
                    break;

                case 108:
                    isPermissionNeeded(permissionsList, Manifest.permission.READ_CONTACTS);
                    break;

                default:
                    break;
            }
        }

        // An empty varargs list, or codes that are all unknown, give an empty list, which reports
        // granted right away.
        startPermissionDialog(permissionsList, isShowDialog);
    }

    private void isPermissionNeeded(List<String> permissionList, String permission) {
        try {
            // Adds the permission only when it is not yet granted, so the list holds just what
            // still has to be asked for.
            if (ContextCompat.checkSelfPermission(ShopcluesBaseActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void startPermissionDialog(final List<String> permissionsList, boolean isShowDialog) {

        // Nothing to ask for, so the listener hears true at once and no system dialog appears.
        if (permissionsList.isEmpty())
            permissionCheckListener.onPermissionGranted(true);
        else {
            // With isShowDialog the user first sees the explanation; the system request runs only
            // after the positive button is tapped.
            if (isShowDialog) {
                showPermissionInfo(permissionsList, false);
            } else {
                ActivityCompat.requestPermissions(ShopcluesBaseActivity.this,
                        permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_PERMISSION);
            }
        }
    }

    /**
     * One dialog serves both cases. With isShowSettingsBtn it points the user to the app's
     * settings page; without it, it lists the permissions and asks for them.
     */
    private void showPermissionInfo(final List<String> permissionsList, boolean isShowSettingsBtn) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ShopcluesBaseActivity.this);
        String message = getAlertBoxTitle(permissionsList);

        alertDialog.setTitle(getString(R.string.permission_required));

        if (isShowSettingsBtn) {
            alertDialog.setMessage(getString(R.string.def_perm_req_txt));

            alertDialog.setPositiveButton(getString(R.string.app_setting_txt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Settings opens only when the package name passes objectValidator; otherwise
                    // the tap does nothing and the dialog stays open.
                    if (Utils.objectValidator(getPackageName())) {
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialogInterface.cancel();
                    }

                }
            });

            alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
        } else {
            // The message holds HTML from getAlertBoxTitle, so it is passed through Html.fromHtml
            // to show bold titles and coloured text.
            alertDialog.setMessage(Html.fromHtml(message));

            alertDialog.setPositiveButton(getString(R.string.give_permission), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Uses the same request code as the direct path, so the result returns through
                    // checkPermissionGranted.
                    ActivityCompat.requestPermissions(ShopcluesBaseActivity.this,
                            permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_PERMISSION);
                    dialogInterface.cancel();
                }
            });

            alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                }
            });
        }

        Dialog dialog = alertDialog.create();
        // Back and taps outside cannot dismiss the dialog, so only one of its two buttons closes
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds one HTML block per recognised permission: a bold title, a line break, then the
     * explanation in a coloured font. Blocks are separated by two line breaks, and the first block
     * gets no leading break. Permissions not in the switch add nothing, and the result is trimmed.
     */
    private String getAlertBoxTitle(List<String> permissionsList) {

        StringBuilder description = new StringBuilder();
        for (int i = 0; i < permissionsList.size(); i++) {
            switch (permissionsList.get(i)) {

                case Manifest.permission.READ_SMS:
                    if (description.length() != 0) {
                        description.append("<br><br>");
                    }
                    description.append("<b>");
                    description.append(getString(R.string.perm_receive_sms));
                    description.append("</b><br><font color='#707070'>");
                    description.append("</b>");
                    description.append(getString(R.string.perm_access_sms_msg));
                    description.append("</font>");
                    break;

                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (description.length() != 0) {
                        description.append("<br><br>");
                    }
                    description.append("<b>");
                    description.append(getString(R.string.perm_write_storage));
                    description.append("</b><br><font color='#707070'>");
                    description.append("</b>");
                    description.append(getString(R.string.perm_access_media_msg));
                    description.append("</font>");
                    break;

                case Manifest.permission.CAMERA:
                    if (description.length() != 0) {
                        description.append("<br><br>");
                    }
                    description.append("<b>");
                    description.append(getString(R.string.perm_open_camera));
                    description.append("</b><br><font color='#707070'>");
                    description.append("</b>");
                    description.append(getString(R.string.perm_access_camera_msg));
                    description.append("</font>");
                    break;

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    if (description.length() != 0) {
                        description.append("<br><br>");
                    }
                    description.append("<b>");
                    description.append(getString(R.string.perm_read_storage));
                    description.append("</b><br><font color='#707070'>");
                    description.append("</b>");
                    description.append(getString(R.string.perm_access_media_msg));
                    description.append("</font>");
                    break;

                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (description.length() != 0) {
                        description.append("<br><br>");
                    }
                    description.append("<b>");
                    description.append(getString(R.string.perm_access_location));
                    description.append("</b><br><font color='#707070'>");
                    description.append(getString(R.string.perm_access_location_msg));
                    description.append("</font>");
                    break;

                case Manifest.permission.READ_CONTACTS:
                    if (description.length() != 0) {
                        description.append("<br><br>");
                    }
                    description.append("<b>");
                    description.append(getString(R.string.perm_receive_contacts));
                    description.append("</b><br><font color='#707070'>");
                    description.append("</b>");
                    description.append(getString(R.string.perm_access_contacts));
                    description.append("</font>");
                    break;

                default:

                    break;
            }
        }
        return description.toString().trim();
    }

    /**
     * Both steps run for every request code, so results of requests made elsewhere are also saved
     * to preferences.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {

            checkPermissionGranted(requestCode,permissions,grantResults);
            trackPermissionResponce(permissions,grantResults);
    }

    private void checkPermissionGranted(int requestCode, String[] permissions, int[] grantResults) {

        // Results for other request codes go to super. Results for this code are reported only
        // when a listener is set and both arrays pass objectValidator.
        if (requestCode != REQUEST_CODE_PERMISSION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (permissionCheckListener != null && Utils.objectValidator(permissions) && Utils.objectValidator(grantResults)) {
            if (requestCode == REQUEST_CODE_PERMISSION) {
                try {
                    int index;
                    // Stops at the first denied permission. Example: permissions [CAMERA,
                    // READ_CONTACTS] with results [granted, denied] stop with index 1.
                    for (index = 0; index < permissions.length; index++) {
                        if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                            // When no rationale should be shown, the settings dialog appears and
                            // the listener is not called. Otherwise the listener hears false.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                                // A denied READ_SMS with no rationale shows no dialog and also
                                // gives no listener call.
                                if (!permissions[index].toString().equalsIgnoreCase(Manifest.permission.READ_SMS))
                                    showPermissionInfo(Arrays.asList(new String[]{permissions[index]}), true);
                            } else {
                                permissionCheckListener.onPermissionGranted(false);
                            }
                            break;
                        }
                    }

                    // index equals the length only when the loop ran to the end without a break,
                    // meaning every permission was granted. An empty permissions array reports
                    // nothing.
                    if (permissions.length > 0 && index == permissions.length) {
                        permissionCheckListener.onPermissionGranted(true);
                    }

                } catch (Exception e) {
                    Logger.log(e);
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }
    /**
     * Stores "Yes" or "No" under each permission's name as key. It indexes grantResults with the
     * same position, so both arrays are expected to have the same length.
     */
    private void trackPermissionResponce(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            String status = "No";
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                status = "Yes";

            SharedPrefUtils.setString(this, (permissions[i]), status);
            // Set once per permission in the loop, so it stays false when the permissions array is
            // empty.
            SharedPrefUtils.setBoolean(ShopcluesBaseActivity.this, "is_permission_updated", true);
        }
    }

}
