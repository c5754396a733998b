/*
 * Binds the privacy policy layout: a CoordinatorLayout root holding a WebView. With only one
 * required child, bind checks it directly instead of using a labelled block. The inflate overloads
 * build the tree from privacy_policy_activity and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class PrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found under the lowercase id webview.
     */
    @NonNull
    public final WebView webView;

    private PrivacyPolicyBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View rootView) {
        int id = R.id.webview;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a CoordinatorLayout.
        return new PrivacyPolicyBinding((CoordinatorLayout) rootView, webView);
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView, so the inflater returns the layout root rather than
        // the parent, and bind receives the view it expects.
        View root = inflater.inflate(R.layout.privacy_policy_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
