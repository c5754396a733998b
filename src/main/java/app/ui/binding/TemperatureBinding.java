/*
 * Gives typed access to a temperature block inside a ConstraintLayout: three constraint Group
 * helpers, labels and values for battery, BLE voltage and temperature, icon views and a divider.
 * inflate creates the layout and passes it to bind, which checks fourteen children in a fixed
 * order and throws for the first one it does not find. A Group controls the visibility of the
 * views it references, so callers can show or hide each section through one field rather than view
 * by view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemperatureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, which the Group
   * fields need as their parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name reverses its id: it is found under groupBattery. The other two groups follow
   * the same pattern with groupBleVoltage and groupTemperature.
   */
  @NonNull
  public final Group batteryGroup;

  @NonNull
  public final Group bleVoltageGroup;

  @NonNull
  public final Group temperatureGroup;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryLabel;

  /**
   * Found under tv_ble_voltage_name; the BLE and temperature text views use snake_case ids, while
   * the battery ones use camel-case ids.
   */
  @NonNull
  public final TextView tvBleVoltageName;

  @NonNull
  public final TextView tvBleVoltageValue;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempPort;

  /**
   * Called only from bind, after every lookup has succeeded; the arguments arrive in the same
   * order bind searches for them.
   */
  private TemperatureBinding(@NonNull ConstraintLayout rootView, @NonNull Group batteryGroup,
      @NonNull Group bleVoltageGroup, @NonNull Group temperatureGroup,
      @NonNull AppCompatImageView ivBattery, @NonNull AppCompatImageView ivBle,
      @NonNull AppCompatImageView ivTemp, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryLabel, @NonNull TextView tvBleVoltageName,
      @NonNull TextView tvBleVoltageValue, @NonNull TextView tvTemp, @NonNull TextView tvTempPort,
      @NonNull View viewTempDivider) {
    this.rootView = rootView;
    this.batteryGroup = batteryGroup;
    this.bleVoltageGroup = bleVoltageGroup;
    this.temperatureGroup = temperatureGroup;
    this.tvBattery = tvBattery;
    this.tvBatteryLabel = tvBatteryLabel;
    this.tvBleVoltageName = tvBleVoltageName;
    this.tvBleVoltageValue = tvBleVoltageValue;
    this.tvTemp = tvTemp;
    this.tvTempPort = tvTempPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // id is updated before each search, so when a break leaves the block it holds the first
    // missing view's id. For example, if the three groups are found but ivBattery is not, the
    // message names ivBattery.
    missingId: {
      id = R.id.groupBattery;
      Group batteryGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.groupBattery);
      if (batteryGroup == null) {
        break missingId;
      }

      id = R.id.groupBleVoltage;
      Group bleVoltageGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.groupBleVoltage);
      if (bleVoltageGroup == null) {
        break missingId;
      }

      id = R.id.groupTemperature;
      Group temperatureGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.groupTemperature);
      if (temperatureGroup == null) {
        break missingId;
      }

      // The icon views are required like every other child here; a missing one stops bind with its
      // id in the exception.
      id = R.id.ivBattery;
      AppCompatImageView ivBattery = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBattery);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBle;
      AppCompatImageView ivBle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivBle);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.ivTemp;
      AppCompatImageView ivTemp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivTemp);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBattery);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBatteryLabel;
      TextView tvBatteryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBatteryLabel);
      if (tvBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tv_ble_voltage_name;
      TextView tvBleVoltageName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ble_voltage_name);
      if (tvBleVoltageName == null) {
        break missingId;
      }

      id = R.id.tv_ble_voltage_value;
      TextView tvBleVoltageValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ble_voltage_value);
      if (tvBleVoltageValue == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_port;
      TextView tvTempPort = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp_port);
      if (tvTempPort == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type under this id passes the check.
      id = R.id.viewTempDivider;
      View viewTempDivider = ViewBindings.findChildViewById(rootView, R.id.viewTempDivider);
      if (viewTempDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; swapping two TextViews would
      // still compile but would put each view in the wrong field.
      return new TemperatureBinding((ConstraintLayout) rootView, batteryGroup, bleVoltageGroup,
          temperatureGroup, ivBattery, ivBle, ivTemp, tvBattery, tvBatteryLabel, tvBleVoltageName,
          tvBleVoltageValue, tvTemp, tvTempPort, viewTempDivider);
    }
    // Only a break reaches this point; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
