package com.taltator.flitrack.vts.main;

import android.os.Bundle;

import app.map.ReportConfig;
import app.ui.BaseActivity;

import com.taltator.avtrackpro.vts.R;
import app.ui.binding.PrivacyPolicyBinding;

/** Shows the privacy-policy web page. */
public final class PrivacyPolicy extends BaseActivity<PrivacyPolicyBinding> {

    /** Passes the layout inflater to the base activity. */
    public PrivacyPolicy() {
        super(PrivacyPolicyInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        enableHomeUp();
        setActionBarSubtitle(getString(R.string.PRIVACY_POLICY));

        // Application id compared with the build that bundles its own policy page.
        if ("com.taltator.avtrackpro.vts".equals("com.taltator.suntouch.vts")) {
            getBinding().webView.loadUrl("file:///android_asset/suntouch_privacy_policy.html");
        } else {
            if (!isNetworkAvailable()) {
                registerNetworkCallback();
            } else {
                getBinding().webView.loadUrl(ReportConfig.privacyPolicyUrl);
            }
        }
    }
}
