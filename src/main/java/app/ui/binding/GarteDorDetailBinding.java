/*
 * Binds the daily_travel_detail layout, a RelativeLayout holding a progress bar, a recycler view
 * and a no-data label. inflate creates the view detached and optionally adds it to parent; bind
 * then looks up the three children in order and fails on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class GarteDorDetailBinding implements ViewBinding {
    private final RelativeLayout root;

    public final ProgressBar pbReportDetail;

    public final RecyclerView rvGarteDor;

    public final TextView tvNoData;

    /**
     * rootLayout is the same object as root, passed a second time but not kept.
     */
    private GarteDorDetailBinding(RelativeLayout root, ProgressBar pbReportDetail,
            RecyclerView rvGarteDor, RelativeLayout rootLayout, TextView tvNoData) {
        this.root = root;
        this.pbReportDetail = pbReportDetail;
        this.rvGarteDor = rvGarteDor;
        this.tvNoData = tvNoData;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static GarteDorDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind needs; when parent is given, it still supplies layout params.
        View root = inflater.inflate(R.layout.daily_travel_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GarteDorDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pb_report_detail;
            ProgressBar pbReportDetail = ViewBindings.findChildViewById(rootView, id);
            if (pbReportDetail != null) {
                id = R.id.rvGarteDor;
                RecyclerView rvGarteDor = ViewBindings.findChildViewById(rootView, id);
                if (rvGarteDor != null) {
                    // This cast, like the one below, fails with ClassCastException unless the
                    // layout's top element is a RelativeLayout.
                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                    id = R.id.tvNoData;
                    TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
                    if (tvNoData != null) {
                        return new GarteDorDetailBinding((RelativeLayout) rootView, pbReportDetail, rvGarteDor, rootLayout, tvNoData);
                    }
                }
            }
            break missingId;
        }
        // id names the first missing view; for example, R.id.tvNoData when only the label is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
