/*
 * Binds the lay_stopreport layout: a ConstraintLayout root with twenty-three required children,
 * including idle and running cards, several border views, an image view, a divider, and many value
 * and label text views. inflate builds the tree unattached, adds it to the parent when asked, and
 * calls bind. bind checks every id in a fixed order, stops at the first absent one and throws with
 * its resource name. Otherwise it passes all the views to the constructor, which keeps the root
 * and nine value text views as public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StopReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine public TextView fields are the only children callers reach through this binding; the
   * labels, unit, cards, borders and divider are checked in bind but not kept as fields.
   */
  @NonNull
  public final TextView avgValue;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView distanceValue;

  @NonNull
  public final TextView idleValue;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView runningValue;

  @NonNull
  public final TextView stopValue;

  @NonNull
  public final TextView totalStop;

  @NonNull
  public final TextView vehicle;

  /**
   * Parameters follow the order in which bind looks the ids up. Because most are TextView,
   * swapping two arguments in the call still compiles but binds the wrong view to a field, and
   * keeping both orders aligned makes such a swap visible.
   */
  private StopReportBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardIdle,
      @NonNull CardView cardRunning, @NonNull View idleBorder,
      @NonNull AppCompatImageView ivNext, @NonNull View runningBorder,
      @NonNull View statusBorder, @NonNull TextView avgValue, @NonNull TextView avgValueLabel,
      @NonNull TextView company, @NonNull TextView distanceLabel,
      @NonNull TextView distanceValue, @NonNull TextView idleLabel,
      @NonNull TextView idleValue, @NonNull TextView maxValue,
      @NonNull TextView maxValueLabel, @NonNull TextView runningLabel,
      @NonNull TextView runningValue, @NonNull TextView stopUnit, @NonNull TextView stopValue,
      @NonNull TextView totalStop, @NonNull TextView totalStopLabel, @NonNull TextView vehicle,
      @NonNull View horizontalDivider) {
    this.rootView = rootView;
    this.avgValue = avgValue;
    this.company = company;
    this.distanceValue = distanceValue;
    this.idleValue = idleValue;
    this.maxValue = maxValue;
    this.runningValue = runningValue;
    this.stopValue = stopValue;
    this.totalStop = totalStop;
    this.vehicle = vehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_stopreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopReportBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // A null from any lookup breaks out with id set to that view's id; e.g. if tvStopUnit is
    // missing, id is R.id.tvStopUnit and the five ids after it are skipped.
    missingId: {
      id = R.id.cardIdle;
      CardView cardIdle = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardIdle == null) {
        break missingId;
      }

      id = R.id.cardRunning;
      CardView cardRunning = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardRunning == null) {
        break missingId;
      }

      // Border views are plain View lookups with no cast, so only their presence is enforced.
      id = R.id.idleBorder;
      View idleBorder = ViewBindings.findChildViewById(rootView, id);
      if (idleBorder == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.runningBorder;
      View runningBorder = ViewBindings.findChildViewById(rootView, id);
      if (runningBorder == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      // From here on every lookup is cast to TextView; a view with a matching id but another type
      // throws ClassCastException at the cast, not the missing-view exception.
      id = R.id.tv_avgValue;
      TextView avgValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avgValue == null) {
        break missingId;
      }

      id = R.id.tvAvgValueLabel;
      TextView avgValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avgValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView company = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView distanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView distanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      TextView idleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idleLabel == null) {
        break missingId;
      }

      id = R.id.tv_idleValue;
      TextView idleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idleValue == null) {
        break missingId;
      }

      id = R.id.tv_maxValue;
      TextView maxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.tvMaxValueLabel;
      TextView maxValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValueLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      TextView runningLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runningLabel == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView runningValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (runningValue == null) {
        break missingId;
      }

      id = R.id.tvStopUnit;
      TextView stopUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopUnit == null) {
        break missingId;
      }

      id = R.id.tv_stopValue;
      TextView stopValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stopValue == null) {
        break missingId;
      }

      id = R.id.tv_total_stop;
      TextView totalStop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalStop == null) {
        break missingId;
      }

      id = R.id.tvTotalStopLabel;
      TextView totalStopLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalStopLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView vehicle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      // The divider is the last lookup, so the constructor runs only after all twenty-three ids
      // have resolved.
      id = R.id.viewHorizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ConstraintLayout; any other root
      // type fails here even when every child was found.
      return new StopReportBinding((ConstraintLayout) rootView, cardIdle, cardRunning, idleBorder,
          ivNext, runningBorder, statusBorder, avgValue, avgValueLabel, company, distanceLabel,
          distanceValue, idleLabel, idleValue, maxValue, maxValueLabel, runningLabel, runningValue,
          stopUnit, stopValue, totalStop, totalStopLabel, vehicle, horizontalDivider);
    }
    // getResourceName maps the int id to its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
