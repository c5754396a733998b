/*
 * Binds the start-up screen layout under a ConstraintLayout root, with an app bar, three line
 * views, a custom MyRadioGroup, three radio buttons named for dashboard, live tracking and status,
 * and a toolbar. Both inflate overloads lead to bind, which checks nine child ids in order and
 * then builds the binding. Only the three buttons, the group and the toolbar are stored, while the
 * app bar and lines must exist but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.MyRadioGroup;

public final class StartupScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbDashboard;

  @NonNull
  public final AppCompatRadioButton rbLiveTracking;

  @NonNull
  public final AppCompatRadioButton rbStatus;

  /**
   * Typed as the custom MyRadioGroup rather than RadioGroup, so the view with id rgStartUp must be
   * of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyRadioGroup rgStartUp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * root and rootView are the same object, passed twice by bind; only rootView is kept.
   */
  private StartupScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull ConstraintLayout root,
      @NonNull AppCompatRadioButton rbDashboard, @NonNull AppCompatRadioButton rbLiveTracking,
      @NonNull AppCompatRadioButton rbStatus, @NonNull MyRadioGroup rgStartUp,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rbDashboard = rbDashboard;
    this.rbLiveTracking = rbLiveTracking;
    this.rbStatus = rbStatus;
    this.rgStartUp = rgStartUp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching; the layout_ attributes on the root element then
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartupScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so bind receives the layout root instead of
    // the parent that LayoutInflater would return when attaching; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_startup_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The root is the layout's top view, so it is cast rather than found by id. The cast runs
      // after the three line checks, so a missing line is reported before a root of the wrong
      // type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rbDashboard;
      AppCompatRadioButton rbDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rbDashboard == null) {
        break missingId;
      }

      id = R.id.rbLiveTracking;
      AppCompatRadioButton rbLiveTracking = ViewBindings.findChildViewById(rootView, id);
      if (rbLiveTracking == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      AppCompatRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.rgStartUp;
      // The lookup order puts rgStartUp after the three buttons, so if a button and the group are
      // both absent, the message names the button.
      MyRadioGroup rgStartUp = ViewBindings.findChildViewById(rootView, id);
      if (rgStartUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is cast again here and passed
      // alongside root, which refers to the same view.
      return new StartupScreenBinding((ConstraintLayout) rootView, appBarLayout3, line1, line2,
          line3, root, rbDashboard, rbLiveTracking, rbStatus, rgStartUp, toolbar);
    }
    // id holds the first id whose lookup failed; getResourceName turns it into the name shown in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
