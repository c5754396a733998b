/*
 * Binds the map settings layout, a ConstraintLayout holding an app bar, a toolbar, a traffic
 * switch and a recycler view. inflate creates the layout and passes its root to bind. bind checks
 * the required children in a fixed order and throws, naming the first one absent. The public
 * fields are chkTraffic, rvMapType and toolbar, and the root is reached through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

public final class MapSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat chkTraffic;

  @NonNull
  public final BaseRecyclerView rvMapType;

  @NonNull
  public final Toolbar toolbar;

  private MapSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull SwitchCompat chkTraffic,
      @NonNull BaseRecyclerView rvMapType, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTraffic) {
    this.rootView = rootView;
    this.chkTraffic = chkTraffic;
    this.rvMapType = rvMapType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached; the caller places it.
   */
  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself. A given parent only
    // supplies layout params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.lay_map_settings, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view, in this
    // order, that was not found.
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.chk_traffic;
      SwitchCompat chkTraffic = ViewBindings.findChildViewById(rootView, id);
      if (chkTraffic == null) {
        break missingId;
      }

      id = R.id.rvMapType;
      BaseRecyclerView rvMapType = ViewBindings.findChildViewById(rootView, id);
      if (rvMapType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      AppCompatTextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. It
      // runs only after all five lookups pass.
      return new MapSettingsBinding((ConstraintLayout) rootView, appBarLayout3, chkTraffic,
          rvMapType, toolbar, tvTraffic);
    }
    // Converts the stored id to its resource name for the message. For example, a missing
    // chk_traffic is reported by that id's full name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
