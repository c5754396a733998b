/*
 * Binds the lay_fragment_master_detail layout. inflate builds the tree and passes its root to
 * bind. bind requires an AppBarLayout and a FixTableLayout among the root's descendants and fails
 * with a NullPointerException naming the first absent id. Only the table layout is exposed; the
 * app bar must exist but is not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.overview.FixTableLayout;
import com.taltator.avtrackpro.vts.R;

/**
 * View binding for the {@code lay_fragment_master_detail} layout.
 */
public final class LayoutFragmentMasterDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final FixTableLayout fixTableLayout;

    /**
     * appBarLayout is accepted but not stored, so the app bar lookup in bind only checks that the
     * view is present.
     */
    private LayoutFragmentMasterDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull FixTableLayout fixTableLayout) {
        this.rootView = rootView;
        this.fixTableLayout = fixTableLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentMasterDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only lends layout params here; attaching is done below, so that bind
        // always gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.lay_fragment_master_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentMasterDetailBinding bind(@NonNull View view) {
        int id;
        missing:
        {
            // The id is appBarLayout2 while the local is named appBarLayout. Because this lookup
            // runs first, a missing app bar is the one reported even when the table layout is also
            // missing.
            id = R.id.appBarLayout2;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missing;
            }

            id = R.id.fixTableLayout;
            FixTableLayout fixTableLayout = ViewBindings.findChildViewById(view, id);
            if (fixTableLayout == null) {
                break missing;
            }

            return new LayoutFragmentMasterDetailBinding(
                    (LinearLayout) view,
                    appBarLayout,
                    fixTableLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
