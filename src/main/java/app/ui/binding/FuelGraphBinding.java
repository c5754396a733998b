/*
 * Binds the fuel graph fragment layout, a ConstraintLayout with a line chart, four tooltip panels
 * and several texts, to typed fields. inflate loads fragment_fuel_graph and hands the root to
 * bind. bind looks up twelve children in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Only the private constructor sets the public
 * fields, so callers get either a binding with every listed view present or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.FuelTooltipContainer;

public final class FuelGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final FuelTooltipContainer panelDistance;

  @NonNull
  public final FuelTooltipContainer panelIgnition;

  @NonNull
  public final FuelTooltipContainer panelLevel;

  @NonNull
  public final FuelTooltipContainer panelSpeed;

  @NonNull
  public final AppCompatTextView tvChartNoData;

  @NonNull
  public final AppCompatTextView tvFuel;

  @NonNull
  public final AppCompatTextView tvFuelPercentage;

  @NonNull
  public final AppCompatTextView tvSelectedFuelData;

  /**
   * Parameters follow bind's lookup order. tvFuelUnit is assigned last even though it sits between
   * tvFuelPercentage and tvSelectedFuelData in this list. A final field only needs one assignment
   * somewhere in the constructor.
   */
  private FuelGraphBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull AppCompatImageView ivFuelTooltip,
      @NonNull ConstraintLayout layFuelGraphHeader,
      @NonNull FuelTooltipContainer panelDistance, @NonNull FuelTooltipContainer panelIgnition,
      @NonNull FuelTooltipContainer panelLevel, @NonNull FuelTooltipContainer panelSpeed,
      @NonNull AppCompatTextView tvChartNoData, @NonNull AppCompatTextView tvFuel,
      @NonNull AppCompatTextView tvFuelPercentage, @NonNull AppCompatTextView tvFuelUnit,
      @NonNull AppCompatTextView tvSelectedFuelData) {
    this.rootView = rootView;
    this.chart = chart;
    this.panelDistance = panelDistance;
    this.panelIgnition = panelIgnition;
    this.panelLevel = panelLevel;
    this.panelSpeed = panelSpeed;
    this.tvChartNoData = tvChartNoData;
    this.tvFuel = tvFuel;
    this.tvFuelPercentage = tvFuelPercentage;
    this.tvSelectedFuelData = tvSelectedFuelData;
    this.tvFuelUnit = tvFuelUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false keeps the new root as the return value. A true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_fuel_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names the failed view. For example,
    // a layout missing only panelLevel passes chart through panelIgnition, then breaks with id =
    // R.id.panelLevel.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivFuelTooltip;
      AppCompatImageView ivFuelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelTooltip == null) {
        break missingId;
      }

      id = R.id.layFuelGraphHeader;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException on assignment rather than returning null.
      ConstraintLayout layFuelGraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (layFuelGraphHeader == null) {
        break missingId;
      }

      id = R.id.panelDistance;
      FuelTooltipContainer panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
        break missingId;
      }

      id = R.id.panelIgnition;
      FuelTooltipContainer panelIgnition = ViewBindings.findChildViewById(rootView, id);
      if (panelIgnition == null) {
        break missingId;
      }

      id = R.id.panelLevel;
      FuelTooltipContainer panelLevel = ViewBindings.findChildViewById(rootView, id);
      if (panelLevel == null) {
        break missingId;
      }

      id = R.id.panelSpeed;
      FuelTooltipContainer panelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelSpeed == null) {
        break missingId;
      }

      id = R.id.tvChartNoData;
      AppCompatTextView tvChartNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvChartNoData == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      AppCompatTextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelPercentage;
      AppCompatTextView tvFuelPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelPercentage == null) {
        break missingId;
      }

      id = R.id.tvFuelUnit;
      AppCompatTextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.tvSelectedFuelData;
      AppCompatTextView tvSelectedFuelData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFuelData == null) {
        break missingId;
      }

      // The root cast comes last, so all twelve children are checked before a wrong root type
      // surfaces.
      return new FuelGraphBinding((ConstraintLayout) rootView, chart, ivFuelTooltip,
          layFuelGraphHeader, panelDistance, panelIgnition, panelLevel, panelSpeed, tvChartNoData,
          tvFuel, tvFuelPercentage, tvFuelUnit, tvSelectedFuelData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared after bind but still set once in the constructor. Java allows a final field to be
   * declared anywhere in the class body.
   */
  @NonNull
  public final AppCompatTextView tvFuelUnit;
}
