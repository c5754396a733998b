/*
 * Binds a history layout whose root is a LinearLayout, finding child views by resource id and
 * keeping typed references to four of them. bind is the only way to create an instance: it looks
 * up six ids in a fixed order and stops at the first one that is not found. getRoot returns the
 * view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class HistoryBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseHistory;

  @NonNull
  public final LinearLayout panelMonth;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvNoData;

  private HistoryBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imgCloseHistory,
      @NonNull ImageView imgMonth, @NonNull LinearLayout panelMonth,
      @NonNull LinearLayout panelMonthLayout, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvMonth, @NonNull TextView tvNoData) {
    // Only four of the found views are stored; the month image, month text and root-as-panel
    // references are accepted here but not kept.
    this.rootView = rootView;
    this.imgCloseHistory = imgCloseHistory;
    this.panelMonth = panelMonth;
    this.rvHistory = rvHistory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, so each id must resolve to a descendant of
   * rootView of the expected view type.
   */
  @NonNull
  public static HistoryBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_close_history;
      ImageView imgCloseHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHistory == null) {
        break missingId;
      }

      id = R.id.img_month;
      ImageView imgMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgMonth == null) {
        break missingId;
      }

      // The root itself stands in as the month panel layout; this cast throws ClassCastException
      // when the root is not a LinearLayout, even though the first two lookups have already
      // succeeded.
      LinearLayout panelMonthLayout = (LinearLayout) rootView;

      id = R.id.panel_month;
      LinearLayout panelMonth = ViewBindings.findChildViewById(rootView, id);
      if (panelMonth == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new HistoryBinding2((LinearLayout) rootView, imgCloseHistory, imgMonth,
          panelMonth, panelMonthLayout, rvHistory, tvMonth, tvNoData);
    }
    // id still holds the last id tried; for example, a null result for rv_history reports
    // R.id.rv_history by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
