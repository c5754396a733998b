/*
 * Holds the date and time text views found under a ConstraintLayout root, so callers look them up
 * once; with no inflate method here, the view must already exist before bind is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class DateTimeBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvTime;

    private DateTimeBinding(ConstraintLayout root, AppCompatTextView tvDate,
            AppCompatTextView tvTime) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up tvDate, then tvTime, and if either is absent, control leaves the labeled block; the
     * exception then names whichever ID was tried last.
     */
    public static DateTimeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate != null) {
                id = R.id.tvTime;
                AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    // The cast throws ClassCastException unless rootView is a ConstraintLayout.
                    return new DateTimeBinding((ConstraintLayout) rootView, tvDate, tvTime);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
