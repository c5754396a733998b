/*
 * Binds one speed option row: a ConstraintLayout root with a title and an icon marking the
 * selected speed. inflate creates the row from lay_speed under the given parent. bind resolves
 * both children, or throws a NullPointerException naming the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class SpeedItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from the id ivSelectedSpeed.
     */
    @NonNull
    public final AppCompatImageView selectedSpeedIcon;

    /**
     * This is the row root itself; getRoot returns the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView speedTitle;

    private SpeedItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView selectedSpeedIcon, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView speedTitle) {
        this.rootView = rootView;
        this.selectedSpeedIcon = selectedSpeedIcon;
        this.container = container;
        this.speedTitle = speedTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.ivSelectedSpeed;
            AppCompatImageView selectedSpeedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedSpeedIcon == null) {
                break missingId;
            }
            // The root is cast instead of looked up, because ViewBindings.findChildViewById only
            // searches below the root. If the root is not a ConstraintLayout, this throws
            // ClassCastException before the title is looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.tvSpeedTitle;
            AppCompatTextView speedTitle = ViewBindings.findChildViewById(rootView, id);
            if (speedTitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as container.
            return new SpeedItemBinding((ConstraintLayout) rootView, selectedSpeedIcon, container, speedTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpeedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row itself, which bind requires. When
        // attachToParent is true, the row is then added with addView.
        View root = inflater.inflate(R.layout.lay_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
