/*
 * Wraps an item view tree whose LinearLayout root holds a port image, a port name, and open and
 * close counts and durations, and gives typed access to those views. inflate builds the tree from
 * a layout resource and hands it to bind. bind looks every required view up by ID beneath the root
 * in a fixed order and throws on the first one missing. Only a fully populated tree reaches the
 * private constructor, which keeps six of the views as public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * Instances come only through bind, so every field is non-null once constructed.
 */
public final class PelreVikItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPort;

  @NonNull
  public final AppCompatTextView tvCloseCount;

  @NonNull
  public final AppCompatTextView tvCloseDuration;

  @NonNull
  public final AppCompatTextView tvOpenCount;

  @NonNull
  public final AppCompatTextView tvOpenDuration;

  @NonNull
  public final AppCompatTextView tvPortName;

  /**
   * Takes the root plus all twenty-one views bind resolved. The guidelines, arrow, icons, labels
   * and decorative views must exist but are not kept as fields.
   */
  private PelreVikItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCloseCount,
      @NonNull AppCompatImageView ivCloseDuration, @NonNull AppCompatImageView ivOpenCount,
      @NonNull AppCompatImageView ivOpenDuration, @NonNull AppCompatImageView ivPort,
      @NonNull AppCompatTextView tvCloseCount, @NonNull AppCompatTextView tvCloseDuration,
      @NonNull AppCompatTextView tvCloseLabel, @NonNull AppCompatTextView tvOpenCount,
      @NonNull AppCompatTextView tvOpenDuration, @NonNull AppCompatTextView tvOpenLabel,
      @NonNull AppCompatTextView tvPortName, @NonNull View vehicleStatusBorder,
      @NonNull View viewLine, @NonNull View viewPortBackground, @NonNull View viewSolidRound,
      @NonNull View viewStrokeRound, @NonNull View viewVehicleStatusRound) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.tvCloseCount = tvCloseCount;
    this.tvCloseDuration = tvCloseDuration;
    this.tvOpenCount = tvOpenCount;
    this.tvOpenDuration = tvOpenDuration;
    this.tvPortName = tvPortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreVikItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from parent, while the
    // branch below decides whether to add it.
    View root = inflater.inflate(R.layout.lay_digital_port_summry_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast in the return throws ClassCastException, but that
   * cast is reached only after all twenty-one lookups succeed.
   */
  @NonNull
  public static PelreVikItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break leaves this block with id set to the ID just searched, which the code after the
    // block turns into the exception message.
    missingId: {
      id = R.id.guideline1;
      // Guidelines use the same search as any other view, so a tree without them fails here first.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCloseCount;
      AppCompatImageView ivCloseCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCount == null) {
        break missingId;
      }

      id = R.id.ivCloseDuration;
      AppCompatImageView ivCloseDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDuration == null) {
        break missingId;
      }

      id = R.id.ivOpenCount;
      AppCompatImageView ivOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCount == null) {
        break missingId;
      }

      id = R.id.ivOpenDuration;
      AppCompatImageView ivOpenDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDuration == null) {
        break missingId;
      }

      id = R.id.iv_port;
      AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      id = R.id.tvCloseCount;
      AppCompatTextView tvCloseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCount == null) {
        break missingId;
      }

      id = R.id.tvCloseDuration;
      AppCompatTextView tvCloseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDuration == null) {
        break missingId;
      }

      id = R.id.tvCloseLabel;
      AppCompatTextView tvCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLabel == null) {
        break missingId;
      }

      id = R.id.tvOpenCount;
      AppCompatTextView tvOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCount == null) {
        break missingId;
      }

      id = R.id.tvOpenDuration;
      AppCompatTextView tvOpenDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDuration == null) {
        break missingId;
      }

      id = R.id.tvOpenLabel;
      AppCompatTextView tvOpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLabel == null) {
        break missingId;
      }

      // tvPortName is the last view kept as a field; the six lookups after it only confirm that
      // the decorative views exist.
      id = R.id.tvPortName;
      AppCompatTextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      // These six lookups are typed as plain View, so any view type carrying the ID satisfies
      // them.
      id = R.id.vehicleStatusBorder;
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPortBackground;
      View viewPortBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPortBackground == null) {
        break missingId;
      }

      id = R.id.viewSolidRound;
      View viewSolidRound = ViewBindings.findChildViewById(rootView, id);
      if (viewSolidRound == null) {
        break missingId;
      }

      id = R.id.viewStrokeRound;
      View viewStrokeRound = ViewBindings.findChildViewById(rootView, id);
      if (viewStrokeRound == null) {
        break missingId;
      }

      id = R.id.viewVehicleStatusRound;
      View viewVehicleStatusRound = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleStatusRound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which is the type getRoot returns.
      return new PelreVikItemBinding((LinearLayout) rootView, guideline1, guideline2,
          ivArrow, ivCloseCount, ivCloseDuration, ivOpenCount, ivOpenDuration, ivPort, tvCloseCount,
          tvCloseDuration, tvCloseLabel, tvOpenCount, tvOpenDuration, tvOpenLabel, tvPortName,
          vehicleStatusBorder, viewLine, viewPortBackground, viewSolidRound, viewStrokeRound,
          viewVehicleStatusRound);
    }
    // The name comes from the resources of rootView. For example, a missing tvOpenLabel leaves id
    // equal to R.id.tvOpenLabel, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failed one never run, so a tree lacking several views reports only the
    // first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
