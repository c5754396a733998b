/*
 * Holds typed references to the views of the dashboard layout: a swipe-to-refresh root, one block
 * per status (total, running, stop, idle, inactive, no data), each with a text and a label, and an
 * alert area. inflate builds the tree from R.layout.dashboard and hands it to bind. bind looks up
 * every required child by ID and only then calls the private constructor, so every public field of
 * a returned instance is non-null. A layout that lacks any required ID makes bind throw instead of
 * returning a partly filled binding. Callers keep the instance and read its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/**
 * Unchanged after construction: every field is final and assigned once, from views that bind has
 * already checked.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final LinearLayout idleLayout;

  @NonNull
  public final LinearLayout inactiveLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout runningLayout;

  @NonNull
  public final LinearLayout stopLayout;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView alertLabel;

  /**
   * Refers to the root view itself, which bind casts directly, not to a child found by ID.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView dasAlertText;

  @NonNull
  public final TextView idleText;

  @NonNull
  public final TextView inactiveText;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView runningText;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView totalText;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private DashboardBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout alertLayout,
      @NonNull ConstraintLayout imgBackground, @NonNull ImageView circleImage,
      @NonNull View alertIcon, @NonNull LinearLayout idleLayout, @NonNull LinearLayout inactiveLayout,
      @NonNull LinearLayout noDataLayout, @NonNull LinearLayout runningLayout,
      @NonNull LinearLayout stopLayout, @NonNull LinearLayout totalLayout,
      @NonNull TextView alertLabel, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView dasAlertText, @NonNull TextView idleText, @NonNull TextView idleLabel,
      @NonNull TextView inactiveText, @NonNull TextView inactiveLabel, @NonNull TextView noDataText,
      @NonNull TextView noDataLabel, @NonNull TextView runningText,
      @NonNull TextView runningLabel, @NonNull TextView stopText, @NonNull TextView stopLabel,
      @NonNull TextView totalText, @NonNull TextView totalLabel, @NonNull View alertBackground) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.circleImage = circleImage;
    this.idleLayout = idleLayout;
    this.inactiveLayout = inactiveLayout;
    this.noDataLayout = noDataLayout;
    this.runningLayout = runningLayout;
    this.stopLayout = stopLayout;
    this.totalLayout = totalLayout;
    this.alertLabel = alertLabel;
    this.swipeRefresh = swipeRefresh;
    this.dasAlertText = dasAlertText;
    this.idleText = idleText;
    this.inactiveText = inactiveText;
    this.noDataText = noDataText;
    this.runningText = runningText;
    this.stopText = stopText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view itself when asked, so binding works the same
   * either way. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent still lets the inflater read layout params from it, while the false flag
    // stops the inflater from adding the view on its own.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. If the first eleven lookups succeed but the root is
   * not a SwipeRefreshLayout, the cast at swipeRefresh throws ClassCastException.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still set to the ID that failed. Leaving the block normally is impossible, because it ends
    // in a return.
    missingId: {
      // Setting id before each lookup is what makes the message name the right view. If imgAlert
      // is found but img_bg is not, id holds R.id.img_bg when the break happens.
      id = R.id.imgAlert;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ConstraintLayout imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      View alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.layIdle;
      LinearLayout idleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idleLayout == null) {
        break missingId;
      }

      id = R.id.layInactive;
      LinearLayout inactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLayout == null) {
        break missingId;
      }

      id = R.id.layNoData;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.layRunning;
      LinearLayout runningLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.layStop;
      LinearLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.layTotal;
      LinearLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.lblAlert;
      TextView alertLabel = ViewBindings.findChildViewById(rootView, id);
      if (alertLabel == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so this step can never take the
      // missing-view path.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.txtDasAlert;
      TextView dasAlertText = ViewBindings.findChildViewById(rootView, id);
      if (dasAlertText == null) {
        break missingId;
      }

      id = R.id.txtIdle;
      TextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.txtIdleLabel;
      TextView idleLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleLabel == null) {
        break missingId;
      }

      id = R.id.txtInactive;
      TextView inactiveText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveText == null) {
        break missingId;
      }

      id = R.id.txtInactiveLabel;
      TextView inactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLabel == null) {
        break missingId;
      }

      id = R.id.txtNodata;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.txtNodataLabel;
      TextView noDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataLabel == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.txtRunningLabel;
      TextView runningLabel = ViewBindings.findChildViewById(rootView, id);
      if (runningLabel == null) {
        break missingId;
      }

      id = R.id.txtStop;
      TextView stopText = ViewBindings.findChildViewById(rootView, id);
      if (stopText == null) {
        break missingId;
      }

      id = R.id.txtStopLabel;
      TextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.txtTotalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.viewAlertBg;
      View alertBackground = ViewBindings.findChildViewById(rootView, id);
      if (alertBackground == null) {
        break missingId;
      }

      // Reached only when all 25 ID lookups returned non-null. The root appears twice in the
      // argument list, once as the root and once as swipeRefresh.
      return new DashboardBinding((SwipeRefreshLayout) rootView, alertLayout, imgBackground,
          circleImage, alertIcon, idleLayout, inactiveLayout, noDataLayout, runningLayout,
          stopLayout, totalLayout, alertLabel, swipeRefresh, dasAlertText, idleText, idleLabel,
          inactiveText, inactiveLabel, noDataText, noDataLabel, runningText, runningLabel,
          stopText, stopLabel, totalText, totalLabel, alertBackground);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable name ending in something like id/txtIdle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; every failure ends here with the resolved name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
