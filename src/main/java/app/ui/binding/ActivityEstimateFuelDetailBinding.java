/*
 * Binds the activity_estimate_fuel_detail layout to typed references for its date range selector,
 * recycler list and no-data text. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind can also be called on its own
 * with a tree inflated elsewhere. A binding is created only when all three children are found, so
 * its public fields are non-null; otherwise bind throws before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;

/**
 * View binding for the {@code activity_estimate_fuel_detail} layout.
 */
public final class ActivityEstimateFuelDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final DateRangeSelectView dateRangeView;

    @NonNull
    public final RecyclerView rvEstimateFuelDetail;

    @NonNull
    public final TextView tvNoData;

    private ActivityEstimateFuelDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull DateRangeSelectView dateRangeView,
            @NonNull RecyclerView rvEstimateFuelDetail,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.dateRangeView = dateRangeView;
        this.rvEstimateFuelDetail = rvEstimateFuelDetail;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEstimateFuelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root is detached, and the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEstimateFuelDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, so the parent only supplies layout params and inflate
        // returns the layout's own root, which is what bind needs; attaching happens separately
        // below.
        View root = inflater.inflate(R.layout.activity_estimate_fuel_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEstimateFuelDetailBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // holding the first view that was not found.
        missing:
        {
            id = R.id.dateRangeView;
            DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(view, id);
            if (dateRangeView == null) {
                break missing;
            }

            id = R.id.rvEstimateFuelDetail;
            RecyclerView rvEstimateFuelDetail = ViewBindings.findChildViewById(view, id);
            if (rvEstimateFuelDetail == null) {
                break missing;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(view, id);
            if (tvNoData == null) {
                break missing;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when all three ids were found.
            return new ActivityEstimateFuelDetailBinding(
                    (LinearLayout) view,
                    dateRangeView,
                    rvEstimateFuelDetail,
                    tvNoData);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
