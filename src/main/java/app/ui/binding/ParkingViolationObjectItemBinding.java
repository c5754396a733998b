/*
 * Binds one row from lay_parking_violation_object_item: a LinearLayout holding a parking icon and
 * a text view for the object number. inflate creates the row detached and optionally attaches it.
 * bind requires both children before building the binding, which exposes only the text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingViolationObjectItemBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatTextView objectNo;

    /**
     * ivParking is checked by bind but discarded here, so the icon cannot be reached through this
     * binding.
     */
    private ParkingViolationObjectItemBinding(LinearLayout root, AppCompatImageView ivParking,
            AppCompatTextView objectNo) {
        this.root = root;
        this.objectNo = objectNo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ParkingViolationObjectItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the row is returned itself; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.lay_parking_violation_object_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ParkingViolationObjectItemBinding bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // Checked first, so a row missing both views reports iv_parking.
            id = R.id.iv_parking;
            AppCompatImageView ivParking = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivParking == null) {
                break missingId;
            }

            id = R.id.tv_object_no;
            AppCompatTextView objectNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (objectNo == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after both
            // lookups succeeded.
            return new ParkingViolationObjectItemBinding((LinearLayout) rootView, ivParking,
                    objectNo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
