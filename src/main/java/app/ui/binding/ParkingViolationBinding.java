/*
 * Wraps a parking violation screen: exit and view-on-map buttons, a sound checkbox, and a
 * BaseRecyclerView listing violations. The one-argument inflate delegates to the full one, which
 * inflates the layout, attaches it only if asked, then calls bind. bind requires seven child ids,
 * checked in order, and throws an exception naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingViolationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final AppCompatButton viewOnMapButton;

  @NonNull
  public final AppCompatCheckBox soundCheckBox;

  /**
   * A custom BaseRecyclerView, so the view under rv_violation_object must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final BaseRecyclerView violationRecyclerView;

  private ParkingViolationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton exitButton, @NonNull AppCompatButton viewOnMapButton,
      @NonNull AppCompatCheckBox soundCheckBox, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout recyclerContainer, @NonNull BaseRecyclerView violationRecyclerView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.viewOnMapButton = viewOnMapButton;
    this.soundCheckBox = soundCheckBox;
    this.violationRecyclerView = violationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; any attaching is done by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_parking_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingViolationBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its resource name.
    int id;
    // Each lookup sets id first, so the throw after the block can name the view that failed.
    missingId: {
      id = R.id.btn_exit;
      AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.btn_view_on_map;
      AppCompatButton viewOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOnMapButton == null) {
        break missingId;
      }

      id = R.id.chk_sound;
      AppCompatCheckBox soundCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (soundCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_car_parking;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.rv_violation_object;
      BaseRecyclerView violationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (violationRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_parking_violation;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // after all seven lookups pass.
      return new ParkingViolationBinding((ConstraintLayout) rootView, exitButton, viewOnMapButton,
          soundCheckBox, imageView, recyclerContainer, violationRecyclerView, textView);
    }
    // getResourceName yields the full resource name, so a missing checkbox gives a message ending
    // in id/chk_sound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
