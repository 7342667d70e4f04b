/*
 * Presenter for a share-via picker that lists the apps able to receive plain-text shares.
 * getAllInstalledApp asks the package manager for every activity that handles a text/plain
 * ACTION_SEND. It turns each one into a bean holding icon, label and package name, then sorts the
 * list. initView sets up the view and then has it load and show that list.
 */
package com.fenvovel.presenters;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.fenvovel.bean.ShareDataViaBean;
import com.fenvovel.contracters.ShareViaFragmentContracter;
import com.fenvovel.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareViaFragmentPresenter implements ShareViaFragmentContracter.Presenter {

    private ShareViaFragmentContracter.Views contracterView;

    public ShareViaFragmentPresenter(ShareViaFragmentContracter.Views view) {
        this.contracterView = view;
    }

    @Override
    public void initView(View view) {
        contracterView.initViews(view);
        contracterView.getAllInstalledApp();
        contracterView.showInstalledAppList();
    }

    @Override
    public List<ShareDataViaBean> getAllInstalledApp() {

        List<ShareDataViaBean> allInstalledApps = new ArrayList<>();

        try {
            PackageManager packageManager = contracterView.getContextValue().getPackageManager();

            Intent intent = new Intent(Intent.ACTION_SEND, null);
            intent.setType("text/plain");

            // The query works per activity, so an app with two share activities yields two beans
            // with the same package name.
            List<ResolveInfo> listOfInstalledApp = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
            for (ResolveInfo resolveInfo : listOfInstalledApp) {
                ApplicationInfo appInfo = resolveInfo.activityInfo.applicationInfo;

                ShareDataViaBean shareDataViaBean = new ShareDataViaBean();
                shareDataViaBean.drawableIcon = appInfo.loadIcon(packageManager);
                shareDataViaBean.appName = appInfo.loadLabel(packageManager).toString();
                shareDataViaBean.packageName = appInfo.packageName;
                allInstalledApps.add(shareDataViaBean);
            }
            Collections.sort(allInstalledApps, ShareDataViaBean.appNameComparator);

        } catch (Exception e) {
            // On any failure the list built so far is returned, possibly empty and unsorted,
            // rather than null.
            Logger.log(e);
        }

        return allInstalledApps;
    }

    @Override
    public void clearAllRefrences() {
        if (contracterView != null) {
            contracterView = null;
        }
    }
}
