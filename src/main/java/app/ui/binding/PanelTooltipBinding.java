package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PanelTooltipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View alertDivider;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final LinearLayout alternateLayout;

  @NonNull
  public final LinearLayout cardHeader;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final View dividerPrimaryInfo;

  @NonNull
  public final View dividerSecondaryInfo;

  @NonNull
  public final View dottedDivider;

  @NonNull
  public final FloatingActionButton fabPlayBack;

  @NonNull
  public final FloatingActionButton fabSoldier;

  @NonNull
  public final View ftDriver;

  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final AppCompatImageView ivDriverImage;

  @NonNull
  public final LinearLayout lastParkDurationLayout;

  @NonNull
  public final LinearLayout lastRunningDistanceLayout;

  @NonNull
  public final LinearLayout lastRunningDurationLayout;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout linearTtSetting;

  @NonNull
  public final LinearLayout llEngine;

  @NonNull
  public final LinearLayout llFuel;

  @NonNull
  public final LinearLayout llInfoRow;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTelemetry;

  @NonNull
  public final LinearLayout llUI;

  @NonNull
  public final LinearLayout llVehicleStats;

  @NonNull
  public final LinearLayout llbattery;

  @NonNull
  public final LinearLayout odometerLayout;

  @NonNull
  public final LinearLayout panelDriver;

  @NonNull
  public final LinearLayout panelGeofence;

  @NonNull
  public final LinearLayout panelPrimaryInfo;

  @NonNull
  public final LinearLayout panelSecondaryInfo;

  @NonNull
  public final LinearLayout panelTooltipStripBottom;

  @NonNull
  public final LinearLayout portLayout;

  @NonNull
  public final AppCompatRadioButton rbLabel;

  @NonNull
  public final LinearLayout sheetTootltip;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout stopDurationLayout;

  @NonNull
  public final LinearLayout summaryView;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final LinearLayout tooltipHeader;

  @NonNull
  public final LinearLayout tooltipWeapon;

  @NonNull
  public final LinearLayout travelDistanceLayout;

  @NonNull
  public final LinearLayout travelDurationLayout;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvBatteryPercentage;

  @NonNull
  public final AppCompatTextView tvBatteryPercentageSecondary;

  @NonNull
  public final AppCompatTextView tvBatteryVoltage;

  @NonNull
  public final AppCompatTextView tvBatteryVoltageSecondary;

  @NonNull
  public final AppCompatTextView tvD;

  @NonNull
  public final AppCompatTextView tvDeviceInfo;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvE;

  @NonNull
  public final AppCompatTextView tvEngine;

  @NonNull
  public final AppCompatTextView tvExternalPower;

  @NonNull
  public final AppCompatTextView tvExternalPowerLabel;

  @NonNull
  public final AppCompatTextView tvFuel;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvOdometer;

  @NonNull
  public final AppCompatTextView tvPOI;

  @NonNull
  public final AppCompatTextView tvParked;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvS;

  @NonNull
  public final AppCompatTextView tvSDT;

  @NonNull
  public final AppCompatTextView tvSTM;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStopDuration;

  @NonNull
  public final AppCompatTextView tvStopSin;

  @NonNull
  public final AppCompatTextView tvStopSinn;

  @NonNull
  public final AppCompatTextView tvTooltip;

  @NonNull
  public final AppCompatTextView tvTravelDistance;

  @NonNull
  public final AppCompatTextView tvTravelDuration;

  @NonNull
  public final AppCompatTextView tvVno;

  @NonNull
  public final AppCompatTextView tvD1;

  @NonNull
  public final AppCompatTextView tvD2;

  @NonNull
  public final AppCompatTextView tvD3;

  @NonNull
  public final AppCompatTextView tvD4;

  @NonNull
  public final AppCompatTextView tvS1;

  @NonNull
  public final AppCompatTextView tvS2;

  @NonNull
  public final AppCompatTextView tvS7;

  @NonNull
  public final AppCompatTextView tvS8;

  private PanelTooltipBinding(@NonNull CoordinatorLayout rootView, @NonNull View alertDivider,
      @NonNull LinearLayout alertLayout, @NonNull LinearLayout alternateLayout, @NonNull
      LinearLayout cardHeader, @NonNull LinearLayout contentView, @NonNull LinearLayout
      defaultLayout, @NonNull View dividerPrimaryInfo, @NonNull View dividerSecondaryInfo, @NonNull
      View dottedDivider, @NonNull FloatingActionButton fabPlayBack, @NonNull FloatingActionButton
      fabSoldier, @NonNull View ftDriver, @NonNull LinearLayout fuelLayout, @NonNull LinearLayout
      headerView, @NonNull AppCompatImageView ivDriverImage, @NonNull LinearLayout
      lastParkDurationLayout, @NonNull LinearLayout lastRunningDistanceLayout, @NonNull LinearLayout
      lastRunningDurationLayout, @NonNull LinearLayout layoutActions, @NonNull LinearLayout
      layoutBottomBar, @NonNull LinearLayout linearTtSetting, @NonNull LinearLayout llEngine,
      @NonNull LinearLayout llFuel, @NonNull LinearLayout llInfoRow, @NonNull LinearLayout
      llLicense, @NonNull LinearLayout llLocation, @NonNull LinearLayout llTelemetry, @NonNull
      LinearLayout llUI, @NonNull LinearLayout llVehicleStats, @NonNull LinearLayout llbattery,
      @NonNull LinearLayout odometerLayout, @NonNull LinearLayout panelDriver, @NonNull LinearLayout
      panelGeofence, @NonNull LinearLayout panelPrimaryInfo, @NonNull LinearLayout
      panelSecondaryInfo, @NonNull LinearLayout panelTooltipStripBottom, @NonNull LinearLayout
      portLayout, @NonNull AppCompatRadioButton rbLabel, @NonNull LinearLayout sheetTootltip,
      @NonNull LinearLayout speedLayout, @NonNull LinearLayout stopDurationLayout, @NonNull
      LinearLayout summaryView, @NonNull LinearLayout temperatureLayout, @NonNull LinearLayout
      tooltipHeader, @NonNull LinearLayout tooltipWeapon, @NonNull LinearLayout
      travelDistanceLayout, @NonNull LinearLayout travelDurationLayout, @NonNull AppCompatTextView
      tvAlert, @NonNull AppCompatTextView tvBattery, @NonNull AppCompatTextView tvBatteryPercentage,
      @NonNull AppCompatTextView tvBatteryPercentageSecondary, @NonNull AppCompatTextView
      tvBatteryVoltage, @NonNull AppCompatTextView tvBatteryVoltageSecondary, @NonNull
      AppCompatTextView tvD, @NonNull AppCompatTextView tvDeviceInfo, @NonNull AppCompatTextView
      tvDriver, @NonNull AppCompatTextView tvE, @NonNull AppCompatTextView tvEngine, @NonNull
      AppCompatTextView tvExternalPower, @NonNull AppCompatTextView tvExternalPowerLabel,
      @NonNull AppCompatTextView tvFuel, @NonNull
      AppCompatTextView tvLicense, @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView
      tvMobile, @NonNull AppCompatTextView tvOdometer, @NonNull AppCompatTextView tvPOI, @NonNull
      AppCompatTextView tvParked, @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView
      tvS, @NonNull AppCompatTextView tvSDT, @NonNull AppCompatTextView tvSTM, @NonNull
      AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvStopDuration, @NonNull
      AppCompatTextView tvStopSin, @NonNull AppCompatTextView tvStopSinn, @NonNull AppCompatTextView
      tvTooltip, @NonNull AppCompatTextView tvTravelDistance, @NonNull AppCompatTextView
      tvTravelDuration, @NonNull AppCompatTextView tvVno, @NonNull AppCompatTextView tvD1, @NonNull AppCompatTextView tvD2, @NonNull AppCompatTextView tvD3, @NonNull AppCompatTextView tvD4, @NonNull AppCompatTextView tvS1, @NonNull AppCompatTextView tvS2, @NonNull AppCompatTextView tvS7, @NonNull AppCompatTextView tvS8) {
    this.tvS8 = tvS8;
    this.tvS7 = tvS7;
    this.tvS2 = tvS2;
    this.tvS1 = tvS1;
    this.tvD4 = tvD4;
    this.tvD3 = tvD3;
    this.tvD2 = tvD2;
    this.tvD1 = tvD1;
    this.rootView = rootView;
    this.alertDivider = alertDivider;
    this.alertLayout = alertLayout;
    this.alternateLayout = alternateLayout;
    this.cardHeader = cardHeader;
    this.contentView = contentView;
    this.defaultLayout = defaultLayout;
    this.dividerPrimaryInfo = dividerPrimaryInfo;
    this.dividerSecondaryInfo = dividerSecondaryInfo;
    this.dottedDivider = dottedDivider;
    this.fabPlayBack = fabPlayBack;
    this.fabSoldier = fabSoldier;
    this.ftDriver = ftDriver;
    this.fuelLayout = fuelLayout;
    this.headerView = headerView;
    this.ivDriverImage = ivDriverImage;
    this.lastParkDurationLayout = lastParkDurationLayout;
    this.lastRunningDistanceLayout = lastRunningDistanceLayout;
    this.lastRunningDurationLayout = lastRunningDurationLayout;
    this.layoutActions = layoutActions;
    this.layoutBottomBar = layoutBottomBar;
    this.linearTtSetting = linearTtSetting;
    this.llEngine = llEngine;
    this.llFuel = llFuel;
    this.llInfoRow = llInfoRow;
    this.llLicense = llLicense;
    this.llLocation = llLocation;
    this.llTelemetry = llTelemetry;
    this.llUI = llUI;
    this.llVehicleStats = llVehicleStats;
    this.llbattery = llbattery;
    this.odometerLayout = odometerLayout;
    this.panelDriver = panelDriver;
    this.panelGeofence = panelGeofence;
    this.panelPrimaryInfo = panelPrimaryInfo;
    this.panelSecondaryInfo = panelSecondaryInfo;
    this.panelTooltipStripBottom = panelTooltipStripBottom;
    this.portLayout = portLayout;
    this.rbLabel = rbLabel;
    this.sheetTootltip = sheetTootltip;
    this.speedLayout = speedLayout;
    this.stopDurationLayout = stopDurationLayout;
    this.summaryView = summaryView;
    this.temperatureLayout = temperatureLayout;
    this.tooltipHeader = tooltipHeader;
    this.tooltipWeapon = tooltipWeapon;
    this.travelDistanceLayout = travelDistanceLayout;
    this.travelDurationLayout = travelDurationLayout;
    this.tvAlert = tvAlert;
    this.tvBattery = tvBattery;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvBatteryPercentageSecondary = tvBatteryPercentageSecondary;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvBatteryVoltageSecondary = tvBatteryVoltageSecondary;
    this.tvD = tvD;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvDriver = tvDriver;
    this.tvE = tvE;
    this.tvEngine = tvEngine;
    this.tvExternalPower = tvExternalPower;
    this.tvExternalPowerLabel = tvExternalPowerLabel;
    this.tvFuel = tvFuel;
    this.tvLicense = tvLicense;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvOdometer = tvOdometer;
    this.tvPOI = tvPOI;
    this.tvParked = tvParked;
    this.tvPhone = tvPhone;
    this.tvS = tvS;
    this.tvSDT = tvSDT;
    this.tvSTM = tvSTM;
    this.tvSpeed = tvSpeed;
    this.tvStopDuration = tvStopDuration;
    this.tvStopSin = tvStopSin;
    this.tvStopSinn = tvStopSinn;
    this.tvTooltip = tvTooltip;
    this.tvTravelDistance = tvTravelDistance;
    this.tvTravelDuration = tvTravelDuration;
    this.tvVno = tvVno;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertDivider;
      View alertDivider = ViewBindings.findChildViewById(rootView, id);
      if (alertDivider == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alternateLayout;
      LinearLayout alternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      LinearLayout cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.dividerPrimaryInfo;
      View dividerPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.dividerSecondaryInfo;
      View dividerSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.dottedDivider;
      View dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.fabPlayBack;
      FloatingActionButton fabPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (fabPlayBack == null) {
        break missingId;
      }

      id = R.id.fabSoldier;
      FloatingActionButton fabSoldier = ViewBindings.findChildViewById(rootView, id);
      if (fabSoldier == null) {
        break missingId;
      }

      id = R.id.ftDriver;
      View ftDriver = ViewBindings.findChildViewById(rootView, id);
      if (ftDriver == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      LinearLayout fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivDriverImage;
      AppCompatImageView ivDriverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImage == null) {
        break missingId;
      }

      id = R.id.lastParkDurationLayout;
      LinearLayout lastParkDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastParkDurationLayout == null) {
        break missingId;
      }

      id = R.id.lastRunningDistanceLayout;
      LinearLayout lastRunningDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastRunningDistanceLayout == null) {
        break missingId;
      }

      id = R.id.lastRunningDurationLayout;
      LinearLayout lastRunningDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastRunningDurationLayout == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.linear_ttSetting;
      LinearLayout linearTtSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearTtSetting == null) {
        break missingId;
      }

      id = R.id.llEngine;
      LinearLayout llEngine = ViewBindings.findChildViewById(rootView, id);
      if (llEngine == null) {
        break missingId;
      }

      id = R.id.llFuel;
      LinearLayout llFuel = ViewBindings.findChildViewById(rootView, id);
      if (llFuel == null) {
        break missingId;
      }

      id = R.id.llInfoRow;
      LinearLayout llInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (llInfoRow == null) {
        break missingId;
      }

      id = R.id.llLicense;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llTelemetry;
      LinearLayout llTelemetry = ViewBindings.findChildViewById(rootView, id);
      if (llTelemetry == null) {
        break missingId;
      }

      id = R.id.llUI;
      LinearLayout llUI = ViewBindings.findChildViewById(rootView, id);
      if (llUI == null) {
        break missingId;
      }

      id = R.id.llVehicleStats;
      LinearLayout llVehicleStats = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleStats == null) {
        break missingId;
      }

      id = R.id.llbattery;
      LinearLayout llbattery = ViewBindings.findChildViewById(rootView, id);
      if (llbattery == null) {
        break missingId;
      }

      id = R.id.odometerLayout;
      LinearLayout odometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerLayout == null) {
        break missingId;
      }

      id = R.id.panelDriver;
      LinearLayout panelDriver = ViewBindings.findChildViewById(rootView, id);
      if (panelDriver == null) {
        break missingId;
      }

      id = R.id.panelGeofence;
      LinearLayout panelGeofence = ViewBindings.findChildViewById(rootView, id);
      if (panelGeofence == null) {
        break missingId;
      }

      id = R.id.panelPrimaryInfo;
      LinearLayout panelPrimaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelPrimaryInfo == null) {
        break missingId;
      }

      id = R.id.panelSecondaryInfo;
      LinearLayout panelSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.panelTooltipStripBottom;
      LinearLayout panelTooltipStripBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipStripBottom == null) {
        break missingId;
      }

      id = R.id.portLayout;
      LinearLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.rbLabel;
      AppCompatRadioButton rbLabel = ViewBindings.findChildViewById(rootView, id);
      if (rbLabel == null) {
        break missingId;
      }

      id = R.id.sheetTootltip;
      LinearLayout sheetTootltip = ViewBindings.findChildViewById(rootView, id);
      if (sheetTootltip == null) {
        break missingId;
      }

      id = R.id.speedLayout;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.stopDurationLayout;
      LinearLayout stopDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopDurationLayout == null) {
        break missingId;
      }

      id = R.id.summaryView;
      LinearLayout summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.tooltipHeader;
      LinearLayout tooltipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tooltipHeader == null) {
        break missingId;
      }

      id = R.id.tooltipWeapon;
      LinearLayout tooltipWeapon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipWeapon == null) {
        break missingId;
      }

      id = R.id.travelDistanceLayout;
      LinearLayout travelDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelDistanceLayout == null) {
        break missingId;
      }

      id = R.id.travelDurationLayout;
      LinearLayout travelDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelDurationLayout == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      AppCompatTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentageSecondary;
      AppCompatTextView tvBatteryPercentageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentageSecondary == null) {
        break missingId;
      }

      id = R.id.tvBatteryVoltage;
      AppCompatTextView tvBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvBatteryVoltageSecondary;
      AppCompatTextView tvBatteryVoltageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltageSecondary == null) {
        break missingId;
      }

      id = R.id.tvD;
      AppCompatTextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      AppCompatTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvE;
      AppCompatTextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tvEngine;
      AppCompatTextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tvExternalPower;
      AppCompatTextView tvExternalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalPower == null) {
        break missingId;
      }

      id = R.id.tvExternalPowerLabel;
      AppCompatTextView tvExternalPowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalPowerLabel == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      AppCompatTextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvLicense;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      AppCompatTextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tvPOI;
      AppCompatTextView tvPOI = ViewBindings.findChildViewById(rootView, id);
      if (tvPOI == null) {
        break missingId;
      }

      id = R.id.tvParked;
      AppCompatTextView tvParked = ViewBindings.findChildViewById(rootView, id);
      if (tvParked == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvS;
      AppCompatTextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tvSDT;
      AppCompatTextView tvSDT = ViewBindings.findChildViewById(rootView, id);
      if (tvSDT == null) {
        break missingId;
      }

      id = R.id.tvSTM;
      AppCompatTextView tvSTM = ViewBindings.findChildViewById(rootView, id);
      if (tvSTM == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      AppCompatTextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tvStopSin;
      AppCompatTextView tvStopSin = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSin == null) {
        break missingId;
      }

      id = R.id.tvStopSinn;
      AppCompatTextView tvStopSinn = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSinn == null) {
        break missingId;
      }

      id = R.id.tvTooltip;
      AppCompatTextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      AppCompatTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      AppCompatTextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvVno;
      AppCompatTextView tvVno = ViewBindings.findChildViewById(rootView, id);
      if (tvVno == null) {
        break missingId;
      }

      id = R.id.tvD1;
      AppCompatTextView tvD1 = ViewBindings.findChildViewById(rootView, id);
      if (tvD1 == null) {
        break missingId;
      }

      id = R.id.tvD2;
      AppCompatTextView tvD2 = ViewBindings.findChildViewById(rootView, id);
      if (tvD2 == null) {
        break missingId;
      }

      id = R.id.tvD3;
      AppCompatTextView tvD3 = ViewBindings.findChildViewById(rootView, id);
      if (tvD3 == null) {
        break missingId;
      }

      id = R.id.tvD4;
      AppCompatTextView tvD4 = ViewBindings.findChildViewById(rootView, id);
      if (tvD4 == null) {
        break missingId;
      }

      id = R.id.tvS1;
      AppCompatTextView tvS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvS1 == null) {
        break missingId;
      }

      id = R.id.tvS2;
      AppCompatTextView tvS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvS2 == null) {
        break missingId;
      }

      id = R.id.tvS7;
      AppCompatTextView tvS7 = ViewBindings.findChildViewById(rootView, id);
      if (tvS7 == null) {
        break missingId;
      }

      id = R.id.tvS8;
      AppCompatTextView tvS8 = ViewBindings.findChildViewById(rootView, id);
      if (tvS8 == null) {
        break missingId;
      }

      return new PanelTooltipBinding((CoordinatorLayout) rootView, alertDivider, alertLayout,
          alternateLayout, cardHeader, contentView, defaultLayout, dividerPrimaryInfo,
          dividerSecondaryInfo, dottedDivider, fabPlayBack, fabSoldier, ftDriver, fuelLayout,
          headerView, ivDriverImage, lastParkDurationLayout, lastRunningDistanceLayout,
          lastRunningDurationLayout, layoutActions, layoutBottomBar, linearTtSetting, llEngine,
          llFuel, llInfoRow, llLicense, llLocation, llTelemetry, llUI, llVehicleStats, llbattery,
          odometerLayout, panelDriver, panelGeofence, panelPrimaryInfo, panelSecondaryInfo,
          panelTooltipStripBottom, portLayout, rbLabel, sheetTootltip, speedLayout,
          stopDurationLayout, summaryView, temperatureLayout, tooltipHeader, tooltipWeapon,
          travelDistanceLayout, travelDurationLayout, tvAlert, tvBattery, tvBatteryPercentage,
          tvBatteryPercentageSecondary, tvBatteryVoltage, tvBatteryVoltageSecondary, tvD,
          tvDeviceInfo, tvDriver, tvE, tvEngine, tvExternalPower, tvExternalPowerLabel, tvFuel, tvLicense,
          tvLocation,
          tvMobile, tvOdometer, tvPOI, tvParked, tvPhone, tvS, tvSDT, tvSTM, tvSpeed,
          tvStopDuration, tvStopSin, tvStopSinn, tvTooltip, tvTravelDistance, tvTravelDuration,
          tvVno, tvD1, tvD2, tvD3, tvD4, tvS1, tvS2, tvS7, tvS8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
