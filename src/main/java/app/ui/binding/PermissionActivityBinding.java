/*
 * Binds the permission screen layout, whose root is a ConstraintLayout, and exposes a typed
 * reference to its permission RecyclerView. inflate builds the view tree from activity_permission
 * and hands the root to bind. bind requires both the app bar and the list to be present before it
 * constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

public final class PermissionActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is looked up under the id rv_permission_list, so the field name differs from the
     * id.
     */
    @NonNull
    public final RecyclerView permissionList;

    private PermissionActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout layAppbar, @NonNull RecyclerView permissionList) {
        this.rootView = rootView;
        this.permissionList = permissionList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // The app bar is checked first, so if both views are missing the error names lay_appbar.
        missingId: {
            id = R.id.lay_appbar;
            AppBarLayout layAppbar = ViewBindings.findChildViewById(rootView, id);
            if (layAppbar == null) {
                break missingId;
            }
            id = R.id.rv_permission_list;
            RecyclerView permissionList = ViewBindings.findChildViewById(rootView, id);
            if (permissionList == null) {
                break missingId;
            }
            return new PermissionActivityBinding((ConstraintLayout) rootView, layAppbar, permissionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to decide where the root
     * goes.
     */
    @NonNull
    public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so the inflater returns the layout's own root, which bind
        // needs, and attaching is done by addView below. The parent still supplies layout params
        // for the new root.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
