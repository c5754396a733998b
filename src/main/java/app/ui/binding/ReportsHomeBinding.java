/*
 * Binds reports_home, a RelativeLayout with six report cards, so callers reach each card without
 * their own id lookups. inflate builds the tree detached and calls bind. bind finds the six
 * CardView children by id in a fixed order and reports the first absent one by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for R.layout.reports_home.
 */
public final class ReportsHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All six cards share one declaration. Each is set once in the constructor from the cv_ id with
   * the matching name, e.g. alertReportCard from cv_alert_report.
   */
  @NonNull
  public final CardView alertReportCard,distanceSummaryCard,driverInfoCard,playbackReportCard,stoppageSummaryCard,vehicleInfoCard;

  /**
   * Card arguments follow both the field declaration and the lookup order in bind.
   */
  private ReportsHomeBinding(@NonNull RelativeLayout rootView,@NonNull CardView alertReportCard,
                             @NonNull CardView distanceSummaryCard,@NonNull CardView driverInfoCard,
                             @NonNull CardView playbackReportCard,@NonNull CardView stoppageSummaryCard,
                             @NonNull CardView vehicleInfoCard) {
    this.rootView = rootView;
    this.alertReportCard = alertReportCard;
    this.distanceSummaryCard = distanceSummaryCard;
    this.driverInfoCard = driverInfoCard;
    this.playbackReportCard = playbackReportCard;
    this.stoppageSummaryCard = stoppageSummaryCard;
    this.vehicleInfoCard = vehicleInfoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached and added by hand only when attachToRoot is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reports_home, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to that lookup's id, so the error path below names
    // it.
    missingId: {
      id = R.id.cv_alert_report;
      CardView alertReportCard = ViewBindings.findChildViewById(rootView, id);
      if (alertReportCard == null) {
        break missingId;
      }

      id = R.id.cv_distance_summary;
      CardView distanceSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (distanceSummaryCard == null) {
        break missingId;
      }


      id = R.id.cv_driver_info;
      CardView driverInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoCard == null) {
        break missingId;
      }


      id = R.id.cv_playback_report;
      CardView playbackReportCard = ViewBindings.findChildViewById(rootView, id);
      if (playbackReportCard == null) {
        break missingId;
      }

      id = R.id.cv_stoppage_summary;
      CardView stoppageSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (stoppageSummaryCard == null) {
        break missingId;
      }


      id = R.id.cv_vehicle_info;
      CardView vehicleInfoCard  = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoCard  == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ReportsHomeBinding((RelativeLayout) rootView, alertReportCard,distanceSummaryCard,driverInfoCard,
              playbackReportCard,stoppageSummaryCard,vehicleInfoCard);
    }
    // If cv_driver_info were the first missing id, the message would end with id/cv_driver_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
