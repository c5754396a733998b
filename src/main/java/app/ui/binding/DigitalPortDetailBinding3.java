/*
 * Wraps the card-shaped port detail layout in a ViewBinding, giving typed access to its status
 * image and to the source, destination and duration text views. inflate builds the view tree from
 * the layout resource, attaches it if asked, and passes it to bind. bind checks each required id
 * in a fixed order and builds the object only after all of them are found. A layout lacking any
 * checked id makes bind throw rather than return a partial binding, and the fields never change
 * after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class DigitalPortDetailBinding3 implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object bind received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPortStatus;

  @NonNull
  public final AppCompatTextView tvDestinationAddress;

  @NonNull
  public final AppCompatTextView tvDestinationDateTime;

  @NonNull
  public final AppCompatTextView tvPortDuration;

  @NonNull
  public final AppCompatTextView tvSourceAddress;

  @NonNull
  public final AppCompatTextView tvSourceDateTime;

  /**
   * Receives every view bind found but keeps only the root, the image and five text views. The
   * guideline and the plain View parameters must exist for bind to get this far, yet the binding
   * keeps no reference to them.
   */
  private DigitalPortDetailBinding3(@NonNull CardView rootView, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView ivPortStatus, @NonNull AppCompatTextView tvDestinationAddress,
      @NonNull AppCompatTextView tvDestinationDateTime, @NonNull AppCompatTextView tvPortDuration,
      @NonNull AppCompatTextView tvSourceAddress, @NonNull AppCompatTextView tvSourceDateTime,
      @NonNull View vehicleStatusBorder, @NonNull View viewDashLine,
      @NonNull View viewPortBackground, @NonNull View viewSolidRound,
      @NonNull View viewStrokeRound, @NonNull View viewVehicleStatusRound) {
    this.rootView = rootView;
    this.ivPortStatus = ivPortStatus;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationDateTime = tvDestinationDateTime;
    this.tvPortDuration = tvPortDuration;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourceDateTime = tvSourceDateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPortDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the new view when it attaches, and bind needs the layout's own root. The
    // parent is still passed so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.lay_digital_port_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPortDetailBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written, so when several ids are absent the message names the first
    // one. For example, with both tvPortDuration and viewDashLine missing, id stops at
    // R.id.tvPortDuration and viewDashLine is never searched.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivPortStatus;
      // Assigning to a typed local checks the class of the found view, so a view that has this id
      // but is not an AppCompatImageView fails with ClassCastException instead of being treated as
      // missing.
      AppCompatImageView ivPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPortStatus == null) {
        break missingId;
      }

      id = R.id.tvDestinationAddress;
      AppCompatTextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvDestinationDateTime;
      AppCompatTextView tvDestinationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationDateTime == null) {
        break missingId;
      }

      id = R.id.tvPortDuration;
      AppCompatTextView tvPortDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPortDuration == null) {
        break missingId;
      }

      id = R.id.tvSourceAddress;
      AppCompatTextView tvSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tvSourceDateTime;
      AppCompatTextView tvSourceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDateTime == null) {
        break missingId;
      }

      id = R.id.vehicleStatusBorder;
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      id = R.id.viewDashLine;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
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

      // Reached only after all thirteen lookups succeed. The layout root itself must be a
      // CardView, or this cast throws ClassCastException.
      return new DigitalPortDetailBinding3((CardView) rootView, guideline1, ivPortStatus,
          tvDestinationAddress, tvDestinationDateTime, tvPortDuration, tvSourceAddress,
          tvSourceDateTime, vehicleStatusBorder, viewDashLine, viewPortBackground, viewSolidRound,
          viewStrokeRound, viewVehicleStatusRound);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name, so the exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
