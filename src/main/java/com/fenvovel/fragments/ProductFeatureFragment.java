/*
 * Shows one of three HTML strings from the fragment arguments in a WebView: key features,
 * specifications or legal info. onCreate copies the strings out of the arguments. onCreateView
 * then loads the first one that Utils.objectValidator accepts, in that order, so each instance
 * shows at most one section.
 */
package com.fenvovel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.fenvovel.R;
import com.fenvovel.utils.Utils;

/**
 * Displays product key features, specifications or legal info in a WebView.
 */
public class ProductFeatureFragment extends Fragment {

    private String productFeatureString;
    private String productSpec;
    private String legalInfo;
    private WebView webViewProductFeature;
    private int position;
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = getArguments();
        if (Utils.objectValidator(bundle)) {
            // Missing keys default to "" rather than null.
            productFeatureString = bundle.getString("product_keyfeature", "");
            productSpec = bundle.getString("product_spec", "");
            legalInfo = bundle.getString("legal_info", "");
            position = bundle.getInt("fragment_position", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_feature, container, false);

        webViewProductFeature = (WebView) view.findViewById(R.id.webv_key_features);

        if (Utils.objectValidator(productFeatureString)) {
            // No base URL or history URL is given; the string is loaded as UTF-8 HTML.
            webViewProductFeature.loadDataWithBaseURL(null, productFeatureString, "text/html; charset=utf-8", "UTF-8", null);
        } else if (Utils.objectValidator(productSpec)) {
            // Only the specification HTML is wrapped in a head with a viewport tag fixed to device
            // width and a style capping images at 100% width, so wide images fit the view.
            webViewProductFeature.loadDataWithBaseURL(null, "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no'><style>img{ max-width: 100%;}</style></head>" + productSpec, "text/html; charset=utf-8", "UTF-8", null);
        } else if (Utils.objectValidator(legalInfo)) {
            // Legal info is loaded as given, like the key features.
            webViewProductFeature.loadDataWithBaseURL(null, legalInfo, "text/html; charset=utf-8", "UTF-8", null);
        }

        return view;
    }

}
