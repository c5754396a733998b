/*
 * Binds the geofence trip summary screen, a RelativeLayout with filter buttons, a filter panel, a
 * vehicle list, a FixTableLayout and two included layouts. bind checks ten child IDs in order. For
 * the included date and search layouts it builds nested bindings from the found sub-roots, so
 * callers reach those views through layDate and laySearch. inflate produces a detached root,
 * optionally attaches it, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.FixTableLayout;
import com.taltator.avtrackpro.vts.R;

public final class GeofenceTripSummaryBinding implements ViewBinding {
    private final RelativeLayout root;

    public final Button btnFilterApply;

    public final Button btnVehicle;

    public final LinearLayout filterPanel;

    /**
     * The view with this ID must be a FixTableLayout, or the assignment in bind throws
     * ClassCastException.
     */
    public final FixTableLayout fixTableLayout;

    public final AppCompatImageView ivOverlay;

    /**
     * This is a nested binding for the included date layout, built by LayDateBinding.bind on the
     * view with ID layDate; its views are reached through it rather than held directly here.
     */
    public final LayDateBinding layDate;

    public final SearchInputBinding laySearch;

    public final ListView lvVehicle;

    public final LinearLayout travelReportMain;

    /**
     * txtNoDataAvalable is required by bind but is not kept in a field.
     */
    private GeofenceTripSummaryBinding(RelativeLayout root, Button btnFilterApply, Button btnVehicle,
            LinearLayout filterPanel, FixTableLayout fixTableLayout, AppCompatImageView ivOverlay,
            LayDateBinding layDate, SearchInputBinding laySearch, ListView lvVehicle,
            LinearLayout travelReportMain, TextView txtNoDataAvalable) {
        this.root = root;
        this.btnFilterApply = btnFilterApply;
        this.btnVehicle = btnVehicle;
        this.filterPanel = filterPanel;
        this.fixTableLayout = fixTableLayout;
        this.ivOverlay = ivOverlay;
        this.layDate = layDate;
        this.laySearch = laySearch;
        this.lvVehicle = lvVehicle;
        this.travelReportMain = travelReportMain;
    }

    /**
     * Returns the RelativeLayout passed to bind; the roots of both nested bindings sit inside it.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static GeofenceTripSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the layout root itself is returned, which bind needs, while
        // parent still applies its layout params; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.lay_fragment_geofence_trip_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GeofenceTripSummaryBinding bind(View rootView) {
        int id;
        missingId: {
            // id tracks the lookup in progress, so the exception below names the first missing
            // view in this order.
            id = R.id.btnFilterApply;
            Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterApply != null) {
                id = R.id.btnVehicle;
                Button btnVehicle = ViewBindings.findChildViewById(rootView, id);
                if (btnVehicle != null) {
                    id = R.id.filterPanel;
                    LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
                    if (filterPanel != null) {
                        id = R.id.fixTableLayout;
                        FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
                        if (fixTableLayout != null) {
                            id = R.id.ivOverlay;
                            AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
                            if (ivOverlay != null) {
                                id = R.id.layDate;
                                View layDate = ViewBindings.findChildViewById(rootView, id);
                                if (layDate != null) {
                                    // The nested bind runs before lvVehicle and the later IDs are
                                    // checked, so a nested binding can be built and then thrown
                                    // away if a later view turns out missing.
                                    LayDateBinding binding_layDate = LayDateBinding.bind(layDate);
                                    id = R.id.laySearch;
                                    View laySearch = ViewBindings.findChildViewById(rootView, id);
                                    if (laySearch != null) {
                                        // This follows the same pattern as the date layout: the
                                        // sub-root is found here, and SearchInputBinding.bind
                                        // resolves its children.
                                        SearchInputBinding binding_laySearch = SearchInputBinding.bind(laySearch);
                                        id = R.id.lvVehicle;
                                        ListView lvVehicle = ViewBindings.findChildViewById(rootView, id);
                                        if (lvVehicle != null) {
                                            id = R.id.travelReportMain;
                                            LinearLayout travelReportMain = ViewBindings.findChildViewById(rootView, id);
                                            if (travelReportMain != null) {
                                                id = R.id.txtNoDataAvalable;
                                                TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
                                                if (txtNoDataAvalable != null) {
                                                    // All ten lookups succeeded; the root cast requires
                                                    // a RelativeLayout or throws ClassCastException.
                                                    return new GeofenceTripSummaryBinding((RelativeLayout) rootView, btnFilterApply, btnVehicle, filterPanel, fixTableLayout, ivOverlay, binding_layDate, binding_laySearch, lvVehicle, travelReportMain, txtNoDataAvalable);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if every view is present except travelReportMain, id is
        // R.id.travelReportMain and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
