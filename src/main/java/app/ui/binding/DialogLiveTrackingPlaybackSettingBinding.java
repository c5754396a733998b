/*
 * Wraps the view tree of R.layout.dialog_live_tracking_playback_setting, exposing its LinearLayout
 * root and five descendants (a checkbox, an EditText, a plain View and two RelativeLayouts) as
 * public final fields. The one-argument inflate forwards to the three-argument one with no parent
 * and no attaching; that one inflates the layout and hands the tree to bind. bind must find all
 * twenty child ids, buttons, checkboxes, text fields, panels and labels alike, before it calls the
 * private constructor, and otherwise throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLiveTrackingPlaybackSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree; the cast in bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are assigned once in the constructor and refer to the same view objects bind
   * found beneath rootView.
   */
  @NonNull
  public final AppCompatCheckBox chGeofence;

  @NonNull
  public final EditText etOverSpeed;

  @NonNull
  public final View lineGeofence;

  @NonNull
  public final RelativeLayout panelOverSpeed;

  @NonNull
  public final RelativeLayout panelStoppage;

  /**
   * Only bind calls this, after confirming every argument is non-null; the argument order matches
   * the order of lookups in bind.
   */
  private DialogLiveTrackingPlaybackSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull AppCompatCheckBox chBatteryPercentage, @NonNull AppCompatCheckBox chBatteryVoltage,
      @NonNull AppCompatCheckBox chGeofence, @NonNull AppCompatCheckBox chPatrolRoute,
      @NonNull EditText etOverSpeed, @NonNull EditText etStoppage, @NonNull View lineGeofence,
      @NonNull RelativeLayout panelBatteryPercentage, @NonNull RelativeLayout panelBatteryVoltage,
      @NonNull RelativeLayout panelOverSpeed, @NonNull RelativeLayout panelStoppage,
      @NonNull TextView tvMinute, @NonNull TextView tvOverSpeed, @NonNull TextView tvOverSpeedMin,
      @NonNull TextView tvPatrolPoiRoute, @NonNull TextView tvSetting,
      @NonNull TextView tvShowGeofence, @NonNull TextView tvStoppage) {
    this.rootView = rootView;
    this.chGeofence = chGeofence;
    this.etOverSpeed = etOverSpeed;
    this.lineGeofence = lineGeofence;
    this.panelOverSpeed = panelOverSpeed;
    this.panelStoppage = panelStoppage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null and attachToParent false the addView branch is skipped, so the returned root
   * is detached and carries no layout params generated from a parent.
   */
  @NonNull
  public static DialogLiveTrackingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveTrackingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent; a non-null
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_live_tracking_playback_setting, parent, false);
    // Attachment happens here instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveTrackingPlaybackSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // id is updated before each lookup, so after a break it still names the view that failed. For
    // example, if et_stoppage is absent, the seven ids before it are found, id stays
    // R.id.et_stoppage, the break skips the return, and the twelve ids after it are never looked
    // up.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ch_battery_percentage;
      AppCompatCheckBox chBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (chBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.ch_battery_voltage;
      AppCompatCheckBox chBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (chBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.ch_geofence;
      AppCompatCheckBox chGeofence = ViewBindings.findChildViewById(rootView, id);
      if (chGeofence == null) {
        break missingId;
      }

      id = R.id.ch_patrol_route;
      AppCompatCheckBox chPatrolRoute = ViewBindings.findChildViewById(rootView, id);
      if (chPatrolRoute == null) {
        break missingId;
      }

      id = R.id.et_over_speed;
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOverSpeed == null) {
        break missingId;
      }

      id = R.id.et_stoppage;
      EditText etStoppage = ViewBindings.findChildViewById(rootView, id);
      if (etStoppage == null) {
        break missingId;
      }

      id = R.id.line_geofence;
      View lineGeofence = ViewBindings.findChildViewById(rootView, id);
      if (lineGeofence == null) {
        break missingId;
      }

      id = R.id.panel_battery_percentage;
      RelativeLayout panelBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (panelBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.panel_battery_voltage;
      RelativeLayout panelBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (panelBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.panel_over_speed;
      RelativeLayout panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverSpeed == null) {
        break missingId;
      }

      id = R.id.panel_stoppage;
      RelativeLayout panelStoppage = ViewBindings.findChildViewById(rootView, id);
      if (panelStoppage == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_over_speed_min;
      TextView tvOverSpeedMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedMin == null) {
        break missingId;
      }

      id = R.id.tvPatrolPoiRoute;
      TextView tvPatrolPoiRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrolPoiRoute == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_show_geofence;
      TextView tvShowGeofence = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGeofence == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      // Reached only once all twenty lookups succeed; the cast then needs the root itself to be a
      // LinearLayout.
      return new DialogLiveTrackingPlaybackSettingBinding((LinearLayout) rootView, btnNegative,
          btnPositive, chBatteryPercentage, chBatteryVoltage, chGeofence, chPatrolRoute, etOverSpeed,
          etStoppage, lineGeofence, panelBatteryPercentage, panelBatteryVoltage, panelOverSpeed,
          panelStoppage, tvMinute, tvOverSpeed, tvOverSpeedMin, tvPatrolPoiRoute, tvSetting,
          tvShowGeofence, tvStoppage);
    }
    // getResourceName resolves the numeric id from the last lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
