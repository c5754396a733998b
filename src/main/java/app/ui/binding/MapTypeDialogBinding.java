/*
 * Binds a map-type picker dialog layout rooted in a LinearLayout, giving typed access to its apply
 * and cancel buttons, its list of map types and its no-data text. bind performs the lookups in a
 * fixed order and fails on the first id it cannot find. Every view it asks for must therefore
 * exist in the layout. The caller inflates the layout and passes its root, since bind is the only
 * factory here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class MapTypeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnApplyMapType;

    @NonNull
    public final AppCompatButton btnCancelMapType;

    /**
     * The binding only holds this reference; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvMapType;

    @NonNull
    public final AppCompatTextView tvNoData;

    /**
     * The constructor is private, so bind is the only way to get an instance, and each argument
     * has already been checked for null there.
     */
    private MapTypeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnApplyMapType, @NonNull AppCompatButton btnCancelMapType,
            @NonNull ConstraintLayout layBottom, @NonNull FrameLayout mapDialogContainer,
            @NonNull RecyclerView rvMapType, @NonNull AppCompatTextView tvDialogTitle,
            @NonNull AppCompatTextView tvNoData) {
        this.rootView = rootView;
        this.btnApplyMapType = btnApplyMapType;
        this.btnCancelMapType = btnCancelMapType;
        this.rvMapType = rvMapType;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapTypeDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // A break jumps past the return to the throw, carrying the id of the missing view. Lookups
        // run in the order written, so if both btnCancelMapType and rvMapType are absent, the
        // error names btnCancelMapType.
        missingId: {
            id = R.id.btnApplyMapType;
            AppCompatButton btnApplyMapType = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyMapType == null) {
                break missingId;
            }
            id = R.id.btnCancelMapType;
            AppCompatButton btnCancelMapType = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelMapType == null) {
                break missingId;
            }
            id = R.id.layBottom;
            ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }
            id = R.id.mapDialogContainer;
            FrameLayout mapDialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapDialogContainer == null) {
                break missingId;
            }
            id = R.id.rvMapType;
            RecyclerView rvMapType = ViewBindings.findChildViewById(rootView, id);
            if (rvMapType == null) {
                break missingId;
            }
            id = R.id.tvDialogTitle;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }
            id = R.id.tvNoData;
            AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root type throws
            // ClassCastException, even after all the lookups have passed.
            return new MapTypeDialogBinding((LinearLayout) rootView, btnApplyMapType, btnCancelMapType,
                    layBottom, mapDialogContainer, rvMapType, tvDialogTitle, tvNoData);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message names
        // the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
