/*
 * Wraps an inflated activation_immobilize layout and holds typed references to its views, so
 * callers reach them through fields instead of repeated id lookups. Callers get an instance from
 * inflate, which inflates the layout and then hands the root to bind, or by calling bind directly
 * on a root that is already inflated. bind looks up every required id in a fixed order and builds
 * the binding only once all of them are found. The first id that is absent stops the lookup and is
 * reported by resource name in a NullPointerException. After construction the fields are final and
 * the object holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivationImmobilizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * CoordinatorLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnImb;

  @NonNull
  public final Button btnSec;

  @NonNull
  public final ImageView imgImbHistory;

  @NonNull
  public final ImageView imgSecHistory;

  /**
   * Not the raw panel_history view but the nested binding that HistoryBinding2.bind builds from
   * it, once that view has been found under the root.
   */
  @NonNull
  public final HistoryBinding2 panelHistory;

  @NonNull
  public final LinearLayout panelImb;

  @NonNull
  public final LinearLayout panelImbLastActivity;

  @NonNull
  public final LinearLayout panelSec;

  @NonNull
  public final LinearLayout panelSecLastActivity;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvImbInactive;

  @NonNull
  public final TextView tvImbLastSendCommand;

  @NonNull
  public final TextView tvImbMsg;

  @NonNull
  public final TextView tvImmobilize;

  @NonNull
  public final TextView tvSecInactive;

  @NonNull
  public final TextView tvSecLastSendCommand;

  @NonNull
  public final TextView tvSecMsg;

  @NonNull
  public final TextView tvSecurity;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself does no checks.
   */
  private ActivationImmobilizeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnImb,
      @NonNull Button btnSec, @NonNull ImageView imgImbHistory, @NonNull ImageView imgSecHistory,
      @NonNull RelativeLayout pane1, @NonNull RelativeLayout pane2,
      @NonNull HistoryBinding2 panelHistory, @NonNull LinearLayout panelImb,
      @NonNull LinearLayout panelImbLastActivity, @NonNull LinearLayout panelSec,
      @NonNull LinearLayout panelSecLastActivity, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCurrentStatus, @NonNull TextView tvCurrentStatusSec,
      @NonNull TextView tvImbInactive, @NonNull TextView tvImbLastSendCommand,
      @NonNull TextView tvImbMsg, @NonNull TextView tvImmobilize, @NonNull TextView tvSecInactive,
      @NonNull TextView tvSecLastSendCommand, @NonNull TextView tvSecMsg,
      @NonNull TextView tvSecurity) {
    this.rootView = rootView;
    this.btnImb = btnImb;
    this.btnSec = btnSec;
    this.imgImbHistory = imgImbHistory;
    this.imgSecHistory = imgSecHistory;
    this.panelHistory = panelHistory;
    this.panelImb = panelImb;
    this.panelImbLastActivity = panelImbLastActivity;
    this.panelSec = panelSec;
    this.panelSecLastActivity = panelSecLastActivity;
    this.swipeRefresh = swipeRefresh;
    this.tvImbInactive = tvImbInactive;
    this.tvImbLastSendCommand = tvImbLastSendCommand;
    this.tvImbMsg = tvImbMsg;
    this.tvImmobilize = tvImmobilize;
    this.tvSecInactive = tvSecInactive;
    this.tvSecLastSendCommand = tvSecLastSendCommand;
    this.tvSecMsg = tvSecMsg;
    this.tvSecurity = tvSecurity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance on every call; this is the view to attach to a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivationImmobilizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated without parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationImmobilizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the layout's own root; attaching is done separately below, so bind always receives
    // that root rather than parent.
    View root = inflater.inflate(R.layout.activation_immobilize, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationImmobilizeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that was being
    // searched.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and the only normal
    // exit is the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if btn_sec and
      // tv_security were both absent, id would hold btn_sec's id at the break and only that name
      // would be reported.
      id = R.id.btn_imb;
      Button btnImb = ViewBindings.findChildViewById(rootView, id);
      if (btnImb == null) {
        break missingId;
      }
      id = R.id.btn_sec;
      Button btnSec = ViewBindings.findChildViewById(rootView, id);
      if (btnSec == null) {
        break missingId;
      }
      id = R.id.img_imb_history;
      ImageView imgImbHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgImbHistory == null) {
        break missingId;
      }
      id = R.id.img_sec_history;
      ImageView imgSecHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgSecHistory == null) {
        break missingId;
      }
      id = R.id.pane1;
      RelativeLayout pane1 = ViewBindings.findChildViewById(rootView, id);
      if (pane1 == null) {
        break missingId;
      }
      id = R.id.pane2;
      RelativeLayout pane2 = ViewBindings.findChildViewById(rootView, id);
      if (pane2 == null) {
        break missingId;
      }
      id = R.id.panel_history;
      View panelHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (panelHistory2 == null) {
        break missingId;
      }
      HistoryBinding2 panelHistory = HistoryBinding2.bind(panelHistory2);
      id = R.id.panel_IMB;
      LinearLayout panelImb = ViewBindings.findChildViewById(rootView, id);
      if (panelImb == null) {
        break missingId;
      }
      id = R.id.panel_imb_last_activity;
      LinearLayout panelImbLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelImbLastActivity == null) {
        break missingId;
      }
      id = R.id.panel_SEC;
      LinearLayout panelSec = ViewBindings.findChildViewById(rootView, id);
      if (panelSec == null) {
        break missingId;
      }
      id = R.id.panel_sec_last_activity;
      LinearLayout panelSecLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecLastActivity == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.tv_current_status;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }
      id = R.id.tv_current_status_sec;
      TextView tvCurrentStatusSec = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusSec == null) {
        break missingId;
      }
      id = R.id.tv_imb_inactive;
      TextView tvImbInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvImbInactive == null) {
        break missingId;
      }
      id = R.id.tv_imb_last_send_command;
      TextView tvImbLastSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvImbLastSendCommand == null) {
        break missingId;
      }
      id = R.id.tv_imb_msg;
      TextView tvImbMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvImbMsg == null) {
        break missingId;
      }
      id = R.id.tv_immobilize;
      TextView tvImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilize == null) {
        break missingId;
      }
      id = R.id.tv_sec_inactive;
      TextView tvSecInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSecInactive == null) {
        break missingId;
      }
      id = R.id.tv_sec_last_send_command;
      TextView tvSecLastSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvSecLastSendCommand == null) {
        break missingId;
      }
      id = R.id.tv_sec_msg;
      TextView tvSecMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSecMsg == null) {
        break missingId;
      }
      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }
      // Reached only when every lookup above returned non-null; the cast requires the root passed
      // in to be a CoordinatorLayout.
      return new ActivationImmobilizeBinding((CoordinatorLayout) rootView, btnImb, btnSec, imgImbHistory, imgSecHistory, pane1, pane2, panelHistory, panelImb, panelImbLastActivity, panelSec, panelSecLastActivity, swipeRefresh, tvCurrentStatus, tvCurrentStatusSec, tvImbInactive, tvImbLastSendCommand, tvImbMsg, tvImmobilize, tvSecInactive, tvSecLastSendCommand, tvSecMsg, tvSecurity);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
