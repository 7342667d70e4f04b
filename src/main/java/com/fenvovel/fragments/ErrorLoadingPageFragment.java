/*
 * Shows an error page with two actions. One opens the "uri" argument in another app's activity
 * that handles ACTION_VIEW for it; the other calls logoClick on the host HomeActivity. onCreate
 * reads the uri, onCreateView inflates the layout, and onActivityCreated wires the two text views
 * through displayPage.
 */
package com.fenvovel.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvovel.HomeActivity;
import com.fenvovel.R;

import java.util.List;

public class ErrorLoadingPageFragment extends Fragment {

    /**
     * Stays empty if the arguments or the "uri" key are missing.
     */
    String uri = "";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            uri = getArguments().getString("uri");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null container means no view, and displayPage then has nothing to wire.
        if (container == null) {
            return null;
        }
        return inflater.inflate(R.layout.error_loading_page, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayPage();
    }


    public void displayPage() {
        ((TextView) getView().findViewById(R.id.open_link)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    // Lists the activities that can handle ACTION_VIEW for the uri.
                    List<ResolveInfo> activityInfolist = getActivity().getPackageManager().queryIntentActivities(intent, 0);

                    // Open the link in the first handler that is not this app's HomeActivity.
                    for (ResolveInfo resolveinfo : activityInfolist)
                    {
                        String activityInfoName = resolveinfo.activityInfo.name;
                        if(!activityInfoName.contains(HomeActivity.class.getName()))
                        {
                            // The chosen package's launch intent is retargeted to the matched
                            // activity, with ACTION_VIEW and the uri. If the package has no launch
                            // intent, nothing opens, and the loop still stops at that first match.
                            Intent i = getActivity().getPackageManager().getLaunchIntentForPackage(resolveinfo.activityInfo.packageName);
                            ComponentName cn=new ComponentName(resolveinfo.activityInfo.packageName, resolveinfo.activityInfo.name);
                            if(i!=null) {
                                i.setAction(Intent.ACTION_VIEW);
                                i.setComponent(cn);
                                i.setData(Uri.parse(uri));
                                startActivity(i);
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ((TextView) getView().findViewById(R.id.continue_shopping)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Casts the host to HomeActivity, so this button relies on being hosted there.
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).logoClick();
                }
            }
        });
    }

}
