package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class SingleVehicleActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTemperature;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final AppCompatImageButton btnNavigate;

  @NonNull
  public final AppCompatImageButton btnPlayback;

  @NonNull
  public final AppCompatImageButton btnReport;

  @NonNull
  public final AppCompatImageButton btnNearby;

  @NonNull
  public final AppCompatImageButton btnTemperature;

  @NonNull
  public final AppCompatImageButton btnExtraFeature;

  @NonNull
  public final AppCompatImageButton btnAlert;

  @NonNull
  public final AppCompatImageButton btnHistory;

  @NonNull
  public final AppCompatImageButton btnGeofence;

  @NonNull
  public final AppCompatImageButton btnCall;

  @NonNull
  public final AppCompatImageButton btnDriver;

  private SingleVehicleActionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      rvTemperature, @NonNull AppCompatImageButton btnShare, @NonNull AppCompatImageButton
      btnNavigate, @NonNull AppCompatImageButton btnPlayback, @NonNull AppCompatImageButton
      btnReport, @NonNull AppCompatImageButton btnNearby, @NonNull AppCompatImageButton
      btnTemperature, @NonNull AppCompatImageButton btnExtraFeature, @NonNull AppCompatImageButton
      btnAlert, @NonNull AppCompatImageButton btnHistory, @NonNull AppCompatImageButton btnGeofence,
      @NonNull AppCompatImageButton btnCall, @NonNull AppCompatImageButton btnDriver) {
    this.rootView = rootView;
    this.rvTemperature = rvTemperature;
    this.btnShare = btnShare;
    this.btnNavigate = btnNavigate;
    this.btnPlayback = btnPlayback;
    this.btnReport = btnReport;
    this.btnNearby = btnNearby;
    this.btnTemperature = btnTemperature;
    this.btnExtraFeature = btnExtraFeature;
    this.btnAlert = btnAlert;
    this.btnHistory = btnHistory;
    this.btnGeofence = btnGeofence;
    this.btnCall = btnCall;
    this.btnDriver = btnDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVehicleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVehicleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_single_vehicle_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVehicleActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTemperature;
      RecyclerView rvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperature == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      AppCompatImageButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btnPlayback;
      AppCompatImageButton btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.btnReport;
      AppCompatImageButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnNearby;
      AppCompatImageButton btnNearby = ViewBindings.findChildViewById(rootView, id);
      if (btnNearby == null) {
        break missingId;
      }

      id = R.id.btnTemperature;
      AppCompatImageButton btnTemperature = ViewBindings.findChildViewById(rootView, id);
      if (btnTemperature == null) {
        break missingId;
      }

      id = R.id.btnExtraFeature;
      AppCompatImageButton btnExtraFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraFeature == null) {
        break missingId;
      }

      id = R.id.btnAlert;
      AppCompatImageButton btnAlert = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      AppCompatImageButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnGeofence;
      AppCompatImageButton btnGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnGeofence == null) {
        break missingId;
      }

      id = R.id.btnCall;
      AppCompatImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDriver;
      AppCompatImageButton btnDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnDriver == null) {
        break missingId;
      }

      return new SingleVehicleActionsBinding((LinearLayout) rootView, rvTemperature, btnShare,
          btnNavigate, btnPlayback, btnReport, btnNearby, btnTemperature, btnExtraFeature, btnAlert,
          btnHistory, btnGeofence, btnCall, btnDriver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
