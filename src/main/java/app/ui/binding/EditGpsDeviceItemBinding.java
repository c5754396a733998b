/*
 * Binds a field name and value row from lay_edit_gps_device_item: a ConstraintLayout root with a
 * Guideline and two text views. inflate creates the row detached and optionally adds it to a
 * parent. bind checks the three children in order and throws with the resource name of the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditGpsDeviceItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView fieldName;

    public final AppCompatTextView fieldValue;

    /**
     * The guideline is required by bind but not stored; only the root and the two text views are
     * kept.
     */
    private EditGpsDeviceItemBinding(ConstraintLayout root, Guideline guideline,
            AppCompatTextView fieldName, AppCompatTextView fieldValue) {
        this.root = root;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EditGpsDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the row itself is returned; with attachToParent true the parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.lay_edit_gps_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditGpsDeviceItemBinding bind(View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // Looked up only to verify the layout contains it; a missing guideline fails binding
            // even though no field holds it.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.tvFieldName;
            AppCompatTextView fieldName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fieldName == null) {
                break missingId;
            }

            id = R.id.tvFieldValue;
            AppCompatTextView fieldValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (fieldValue == null) {
                break missingId;
            }

            return new EditGpsDeviceItemBinding((ConstraintLayout) rootView, guideline, fieldName,
                    fieldValue);
        }
        // If only tvFieldValue is absent, id was last set to it before the failed lookup, so the
        // message ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
