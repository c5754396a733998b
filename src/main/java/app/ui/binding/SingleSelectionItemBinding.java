/*
 * Binds one row of the single-selection list: a RelativeLayout root holding a radio button and a
 * name text. inflate takes a parent so the row gets that parent's layout params, then bind checks
 * that both children exist and throws with the missing id's resource name if one does not.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class SingleSelectionItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatRadioButton radioButton;

    /**
     * Found under the id tvName, not nameText.
     */
    @NonNull
    public final AppCompatTextView nameText;

    private SingleSelectionItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatRadioButton radioButton, @NonNull AppCompatTextView nameText) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleSelectionItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // The radio button is checked first, so a row missing both children reports radioButton.
        missingId: {
            id = R.id.radioButton;
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.tvName;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // A root that is not a RelativeLayout throws ClassCastException.
            return new SingleSelectionItemBinding((RelativeLayout) rootView, radioButton, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only inflate form here needs the parent argument. With attachToParent false, the caller
     * adds the row itself. The inflater still returns the row root, which bind expects.
     */
    @NonNull
    public static SingleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lay_single_selection_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
