/*
 * Binds the screen inflated from fragment_rf_id_report: a RelativeLayout with an included date
 * layout, a progress bar, a recycler view and a no-data label. bind checks five child IDs in order
 * and builds a nested LayDateBinding as soon as the date root is found. inflate creates the root
 * detached, attaches it on request and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class RfReportBinding implements ViewBinding {
    private final RelativeLayout root;

    public final LayDateBinding layDate;

    public final ProgressBar pbReport;

    public final RecyclerView rvReport;

    public final TextView tvNoData;

    /**
     * firstPanel and rootView are received but not stored; rootView is the same object as root.
     */
    private RfReportBinding(RelativeLayout root, LinearLayout firstPanel, LayDateBinding layDate,
            RelativeLayout rootView, ProgressBar pbReport, RecyclerView rvReport,
            TextView tvNoData) {
        this.root = root;
        this.layDate = layDate;
        this.pbReport = pbReport;
        this.rvReport = rvReport;
        this.tvNoData = tvNoData;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RfReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the layout's own root is returned, which bind requires; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_rf_id_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RfReportBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.firstPanel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel != null) {
                id = R.id.layDate;
                View layDate = ViewBindings.findChildViewById(rootView, id);
                if (layDate != null) {
                    // The nested binding is built before pb_report and the later IDs are checked,
                    // so it is discarded if one of them is missing.
                    LayDateBinding binding_layDate = LayDateBinding.bind(layDate);
                    // This is the same object as rootView, cast once more; the cast throws
                    // ClassCastException unless the root is a RelativeLayout.
                    RelativeLayout rootView_ = (RelativeLayout) rootView;
                    id = R.id.pb_report;
                    ProgressBar pbReport = ViewBindings.findChildViewById(rootView, id);
                    if (pbReport != null) {
                        id = R.id.rv_report;
                        RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
                        if (rvReport != null) {
                            id = R.id.tvNoData;
                            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
                            if (tvNoData != null) {
                                return new RfReportBinding((RelativeLayout) rootView, firstPanel, binding_layDate, rootView_, pbReport, rvReport, tvNoData);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if firstPanel and layDate are present but pb_report is missing, id is
        // R.id.pb_report and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
