/*
 * Binds a single-selection dialog layout rooted in a ConstraintLayout: a search field, a
 * BaseRecyclerView of choices, and an included toolbar wrapped in its own ToolbarBinding. The
 * layout also holds an app bar, a no-data panel with its text, and view9. bind looks up each
 * required child in order and nests the toolbar's binding; inflate builds the tree from
 * dialog_single_selection and then binds it. The first absent id is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

public final class SingleSelectionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from the id rvData.
     */
    @NonNull
    public final BaseRecyclerView dataList;

    @NonNull
    public final SearchView searchView;

    /**
     * Binding for the included toolbar view, produced by ToolbarBinding.bind while this class's
     * bind runs.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * bind is the only caller, and it passes views already checked for null.
     */
    private SingleSelectionDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout5, @NonNull RelativeLayout noDataView,
            @NonNull BaseRecyclerView dataList, @NonNull SearchView searchView,
            @NonNull ToolbarBinding toolbarBinding, @NonNull AppCompatTextView tvNoData,
            @NonNull View view9) {
        this.rootView = rootView;
        this.dataList = dataList;
        this.searchView = searchView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleSelectionDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // id is set before each lookup, so a break reports the right view. For example, if
        // noDataView is missing, the error names id/noDataView and the toolbar is never bound.
        missingId: {
            id = R.id.appBarLayout5;
            AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout5 == null) {
                break missingId;
            }
            id = R.id.noDataView;
            RelativeLayout noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            id = R.id.rvData;
            BaseRecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
            if (dataList == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            // id is assigned inside the call, so it is already current if the toolbar is missing
            // and the block breaks.
            View toolbar = ViewBindings.findChildViewById(rootView, id = R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is bound only after its view is found. An exception thrown by
            // ToolbarBinding.bind passes straight out of this method rather than through the
            // missing-id report below.
            ToolbarBinding toolbarBinding1 = ToolbarBinding.bind(toolbar);
            id = R.id.tvNoData;
            AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }
            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the inflated root is a
            // ConstraintLayout.
            return new SingleSelectionDialogBinding((ConstraintLayout) rootView, appBarLayout5, noDataView,
                    dataList, searchView, toolbarBinding1, tvNoData, view9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout root. The parent only lends
        // layout params, and addView does the attaching when requested.
        View root = inflater.inflate(R.layout.dialog_single_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
