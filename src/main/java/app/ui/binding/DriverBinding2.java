/*
 * Binds the driver screen layout into typed fields: a RelativeLayout root holding a back button,
 * driver photo, progress bar, driver list and name text. inflate creates the tree from the layout
 * and hands it to bind. bind checks six child ids in a fixed order and throws on the first absent
 * one, so a returned object has every field set. Callers use getRoot to place the tree and the
 * public fields to update it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DriverBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final ImageView driverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView driverList;

  @NonNull
  public final TextView driverNameText;

  /**
   * driverInfo is required by bind but not kept, so that container is reachable only through
   * getRoot.
   */
  private DriverBinding2(@NonNull RelativeLayout root, @NonNull LinearLayout driverInfo,
      @NonNull FloatingActionButton fabBack, @NonNull ImageView driverImage,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView driverList,
      @NonNull TextView driverNameText) {
    this.root = root;
    this.fabBack = fabBack;
    this.driverImage = driverImage;
    this.progressBar = progressBar;
    this.driverList = driverList;
    this.driverNameText = driverNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DriverBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names only the
      // first of them, driver_info before fab_back and so on.
      id = R.id.driver_info;
      LinearLayout driverInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (driverInfo == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton fabBack = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.imgDriver;
      ImageView driverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_driver;
      RecyclerView driverList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (driverList == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView driverNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a RelativeLayout passes every lookup and then
      // fails here with ClassCastException.
      return new DriverBinding2((RelativeLayout) rootView, driverInfo, fabBack, driverImage,
          progressBar, driverList, driverNameText);
    }
    // getResourceName turns the numeric id left at the break into its readable name, for example
    // one ending in id/pb_progress when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
