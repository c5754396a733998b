/*
 * Wraps an inflated date-range layout whose root is a LinearLayout and exposes its apply,
 * from-date and to-date buttons as typed fields. The caller inflates the layout and passes its
 * root to bind. bind looks up each required child in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class LayDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Button fromDateButton;

    /**
     * This is the same object that getRoot returns: the root cast to LinearLayout, not a looked-up
     * child.
     */
    @NonNull
    public final LinearLayout rootPanel;

    @NonNull
    public final Button toDateButton;

    private LayDateBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
            @NonNull Button fromDateButton, @NonNull Button toDateButton,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout rootPanel) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.fromDateButton = fromDateButton;
        this.toDateButton = toDateButton;
        this.rootPanel = rootPanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayDateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Any break out of this labelled block skips the return and falls through to the throw,
        // with id still holding the failed lookup. For example, if btnApply is found but
        // btnFromDate is not, the message ends with id/btnFromDate.
        missingId: {
            id = R.id.btnApply;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.btnFromDate;
            Button fromDateButton = ViewBindings.findChildViewById(rootView, id);
            if (fromDateButton == null) {
                break missingId;
            }
            id = R.id.btnToDate;
            Button toDateButton = ViewBindings.findChildViewById(rootView, id);
            if (toDateButton == null) {
                break missingId;
            }
            id = R.id.firstPanel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }
            // ViewBindings.findChildViewById only searches below the root, so the root panel comes
            // from a cast instead. A root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout rootPanel = (LinearLayout) rootView;

            return new LayDateBinding((LinearLayout) rootView, applyButton, fromDateButton, toDateButton,
                    firstPanel, rootPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
