/*
 * Binds an existing view tree whose root is a LinearLayout holding an app bar, a toolbar, a
 * select-port image and a RecyclerView, and exposes those views as typed fields. There is no
 * inflate here, so the tree must be built elsewhere and passed to bind. bind checks each ID in
 * order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

public final class PortAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectPort;

  @NonNull
  public final RecyclerView rvPortAllocation;

  @NonNull
  public final Toolbar tbPortAllocation;

  /**
   * Same object as the root returned by getRoot, taken without a lookup.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * appBarLayout3 must exist for bind to succeed but is not stored.
   */
  private PortAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull ImageView imgSelectPort,
      @NonNull RecyclerView rvPortAllocation, @NonNull Toolbar tbPortAllocation,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imgSelectPort = imgSelectPort;
    this.rvPortAllocation = rvPortAllocation;
    this.tbPortAllocation = tbPortAllocation;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortAllocationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.img_select_port;
      ImageView imgSelectPort = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPort == null) {
        break missingId;
      }

      id = R.id.rv_port_allocation;
      RecyclerView rvPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (rvPortAllocation == null) {
        break missingId;
      }

      id = R.id.tb_port_allocation;
      Toolbar tbPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tbPortAllocation == null) {
        break missingId;
      }

      // The root doubles as container, so id is not updated. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      return new PortAllocationBinding((LinearLayout) rootView, appBarLayout3, imgSelectPort,
          rvPortAllocation, tbPortAllocation, container);
    }
    // For example, with the toolbar absent, id equals R.id.tb_port_allocation and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
