/*
 * Inflates the GPS-device edit layout and binds its app bar and recycler view, keeping only the
 * recycler view and the root. inflate builds the root detached and attaches it on request, then
 * bind checks that both children exist before constructing the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

public final class EditGpsDeviceBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final BaseRecyclerView rvEditGpsDevice;

    /**
     * appBarLayout is only required to exist; no field keeps it.
     */
    private EditGpsDeviceBinding(ConstraintLayout root, AppBarLayout appBarLayout,
            BaseRecyclerView rvEditGpsDevice) {
        this.root = root;
        this.rvEditGpsDevice = rvEditGpsDevice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EditGpsDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditGpsDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the layout's own root is returned rather than parent, and
        // parent still supplies LayoutParams; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_gps_device_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditGpsDeviceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.rvEditGpsDevice;
                BaseRecyclerView rvEditGpsDevice = ViewBindings.findChildViewById(rootView, id);
                if (rvEditGpsDevice != null) {
                    return new EditGpsDeviceBinding((ConstraintLayout) rootView, appBarLayout, rvEditGpsDevice);
                }
            }
            break missingId;
        }
        // Reached only through the break. id holds the last ID tried: for example,
        // R.id.rvEditGpsDevice when the app bar was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
