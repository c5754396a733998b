/*
 * Shows the reports menu: six cards, each opening a report screen when tapped, hidden or shown
 * according to the permission codes held in ReportConfig. onViewCreated first hides the playback
 * card, sends every card's clicks to this fragment, and then applies the permission checks, so the
 * playback card appears only when one of its codes is present. While offline, a click only hides
 * the keyboard.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.ReportConfig;
import app.ui.BaseFragment;
import app.ui.binding.ReportsHomeBinding;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.main.DistanceSummary;
import com.taltator.flitrack.vts.main.RoutInfoReportsActivity;
import com.taltator.flitrack.vts.reports.AlertReport;

public final class ReportsHomeFragment extends BaseFragment<ReportsHomeBinding> implements View.OnClickListener {
    public ReportsHomeFragment() {
        super(ReportsHomeBindingFunction.INSTANCE);
    }

    // Shows or hides the report cards depending on the granted permission codes
    public final void applyPermissionVisibility() {
        // Each card is hidden when its code is missing from the list. Playback works the other
        // way: it is made visible when "1475" or "2032" is present, and it depends on
        // onViewCreated having hidden it first.
        ReportConfig rf = ReportConfig.INSTANCE;
        if (!rf.getStringList().contains("1228"))
            getBinding().distanceSummaryCard.setVisibility(View.GONE);
        if (!rf.getStringList().contains("1217"))
            getBinding().stoppageSummaryCard.setVisibility(View.GONE);
        if (rf.getStringList().contains("1475") || rf.getStringList().contains("2032"))
            getBinding().playbackReportCard.setVisibility(View.VISIBLE);
        if (!rf.getStringList().contains("1212"))
            getBinding().alertReportCard.setVisibility(View.GONE);
        // Code "1243" controls two cards at once, vehicle info and driver info.
        if (!rf.getStringList().contains("1243"))
        {
            getBinding().vehicleInfoCard.setVisibility(View.GONE);
            getBinding().driverInfoCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarSubtitle(getString(R.string.reports));
        // Hidden before applyPermissionVisibility runs, because that method can only make the
        // playback card visible and never hides it.
        getBinding().playbackReportCard.setVisibility(View.GONE);
        getBinding().distanceSummaryCard.setOnClickListener(this);
        getBinding().stoppageSummaryCard.setOnClickListener(this);
        getBinding().vehicleInfoCard.setOnClickListener(this);
        getBinding().driverInfoCard.setOnClickListener(this);
        getBinding().alertReportCard.setOnClickListener(this);
        getBinding().playbackReportCard.setOnClickListener(this);
        applyPermissionVisibility();
    }

    @Override
    public void onClick(View v) {
        if (!isConnected()) {
            hideKeyboard();
            return;
        }
            // A null view gives a null id and the method returns without starting anything; an id
            // that matches no card also returns, at the else branch.
            Integer id = v == null ? null : v.getId();
            Intent intent;
            if (id == null) return;
            if (id == R.id.cv_distance_summary) {
                intent = new Intent(requireActivity(), DistanceSummary.class);
            } else if (id == R.id.cv_stoppage_summary) {
                // Four reports share RoutInfoReportsActivity and differ only in the ScreenName
                // extra: stoppageSummary, vehicleInfo, driverInfo or playback.
                intent = new Intent(requireActivity(), RoutInfoReportsActivity.class).putExtra("ScreenName", "stoppageSummary");
            } else if (id == R.id.cv_vehicle_info) {
                intent = new Intent(requireActivity(), RoutInfoReportsActivity.class).putExtra("ScreenName", "vehicleInfo");
            } else if (id == R.id.cv_driver_info) {
                intent = new Intent(requireActivity(), RoutInfoReportsActivity.class).putExtra("ScreenName", "driverInfo");
            } else if (id == R.id.cv_alert_report) {
                intent = new Intent(requireActivity(), AlertReport.class);
            } else if (id == R.id.cv_playback_report) {
                intent = new Intent(requireActivity(), RoutInfoReportsActivity.class).putExtra("ScreenName", "playback");
            } else {
                return;
            }
            startActivity(intent);
    }
}
