/*
 * Wraps the view tree of R.layout.activity_main, whose root is a CardView, exposing the root,
 * three containers, a text view, an overlay view and a nested ToolbarBinding as public final
 * fields. Both inflate overloads end in bind, which casts the root, checks seven child ids in
 * order and wraps the toolbar subtree in its own binding before constructing this one. A missing
 * id ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind fills both from a single cast of the root view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A binding of its own over the toolbar subtree, built by ToolbarBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewDashboardOverlay;

  @NonNull
  public final LinearLayout lvMain;

  private MainBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout containerMain, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout lvMain,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvWelcome,
      @NonNull View viewDashboardOverlay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerMain = containerMain;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.tvWelcome = tvWelcome;
    this.viewDashboardOverlay = viewDashboardOverlay;
    this.lvMain = lvMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    missingId: {
      // The root is taken by cast, not looked up, since ViewBindings.findChildViewById searches
      // only beneath the view it is given; a root that is not a CardView fails here, before any id
      // is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.container_main;
      RelativeLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.drawer;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.lvMain;
      LinearLayout lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it becomes the root of the nested ToolbarBinding rather
      // than a field itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_welcome and viewDashboardOverlay are checked, so an exception from
      // ToolbarBinding.bind leaves this method without reaching its own missing-id message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.viewDashboardOverlay;
      View viewDashboardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardOverlay == null) {
        break missingId;
      }

      return new MainBinding((CardView) rootView, cardView, containerMain, drawer, frameContainer,
          lvMain, binding_toolbar, tvWelcome, viewDashboardOverlay);
    }
    // id is the last one tried, for example R.id.tv_welcome if that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
