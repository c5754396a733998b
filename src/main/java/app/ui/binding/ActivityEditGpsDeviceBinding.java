/*
 * Holds direct references to the views of the activity_edit_gps_device layout, whose root is a
 * CoordinatorLayout, so callers read fields instead of searching the view tree. Callers go through
 * inflate, which builds the tree and hands it to bind. bind looks up every required child by id,
 * wraps the port allocation bottom sheet in its own PortAllocationBinding, and passes everything
 * to the private constructor. If any lookup returns null, bind throws a NullPointerException
 * naming the missing id, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.AsteriskTextView;
import com.taltator.flitrack.vts.widgets.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final and fixed at construction.
 */
public final class ActivityEditGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actDeviceModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PortAllocationBinding portAllocation;

  @NonNull
  public final TextView btnPort;

  @NonNull
  public final PasswordEditText edDeviceName;

  @NonNull
  public final AppCompatEditText edImei;

  @NonNull
  public final AppCompatEditText edSimNumber;

  @NonNull
  public final PasswordEditText edVehicleName;

  @NonNull
  public final PasswordEditText edVehicleNumber;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final AppCompatSpinner spTimeZone;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvDocuments;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View viewDocument;

  @NonNull
  public final View viewPort;

  /**
   * lblDocument, lblPort and portLine arrive here because bind insists that they exist, but no
   * field keeps them, so only the other views can be reached after construction.
   */
  private ActivityEditGpsDeviceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDeviceModel, @NonNull AppBarLayout appBarLayout,
      @NonNull PortAllocationBinding portAllocation, @NonNull TextView btnPort,
      @NonNull PasswordEditText edDeviceName, @NonNull AppCompatEditText edImei,
      @NonNull AppCompatEditText edSimNumber, @NonNull PasswordEditText edVehicleName,
      @NonNull PasswordEditText edVehicleNumber, @NonNull TextView lblDocument,
      @NonNull AsteriskTextView lblPort, @NonNull LinearLayout panelExpireDate,
      @NonNull View portLine, @NonNull AppCompatSpinner spTimeZone, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvDocuments, @NonNull TextView tvExpireDate, @NonNull TextView tvLocation,
      @NonNull View viewDocument, @NonNull View viewPort) {
    this.rootView = rootView;
    this.actDeviceModel = actDeviceModel;
    this.appBarLayout = appBarLayout;
    this.portAllocation = portAllocation;
    this.btnPort = btnPort;
    this.edDeviceName = edDeviceName;
    this.edImei = edImei;
    this.edSimNumber = edSimNumber;
    this.edVehicleName = edVehicleName;
    this.edVehicleNumber = edVehicleNumber;
    this.panelExpireDate = panelExpireDate;
    this.spTimeZone = spTimeZone;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDocuments = tvDocuments;
    this.tvExpireDate = tvExpireDate;
    this.tvLocation = tvLocation;
    this.viewDocument = viewDocument;
    this.viewPort = viewPort;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // parent without attaching the root. Attachment happens by hand below and only when asked;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the freshly inflated layout lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityEditGpsDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code after it, and
    // only the final return leaves the block normally. Lookups run in a fixed order, so when
    // several ids are missing the earliest in this sequence is reported; for example, if both
    // act_device_model and appBarLayout are absent, the message names act_device_model.
    missingId: {
      id = R.id.act_device_model;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when no view carries the id.
      AppCompatAutoCompleteTextView actDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (actDeviceModel == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetPortAllocation;
      View bottomSheetPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPortAllocation == null) {
        break missingId;
      }
      // The sheet is bound only after its own view has been found; an exception thrown inside
      // PortAllocationBinding.bind is not caught here and leaves this method as is.
      PortAllocationBinding binding_portAllocation = PortAllocationBinding.bind(bottomSheetPortAllocation);

      id = R.id.btnPort;
      TextView btnPort = ViewBindings.findChildViewById(rootView, id);
      if (btnPort == null) {
        break missingId;
      }

      id = R.id.edDeviceName;
      PasswordEditText edDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edDeviceName == null) {
        break missingId;
      }

      id = R.id.edImei;
      AppCompatEditText edImei = ViewBindings.findChildViewById(rootView, id);
      if (edImei == null) {
        break missingId;
      }

      id = R.id.edSimNumber;
      AppCompatEditText edSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSimNumber == null) {
        break missingId;
      }

      id = R.id.edVehicleName;
      PasswordEditText edVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleName == null) {
        break missingId;
      }

      id = R.id.edVehicleNumber;
      PasswordEditText edVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleNumber == null) {
        break missingId;
      }

      // lblDocument, lblPort and portLine are looked up even though no public field exposes them,
      // so removing any of them from the layout still makes bind fail.
      id = R.id.lblDocument;
      TextView lblDocument = ViewBindings.findChildViewById(rootView, id);
      if (lblDocument == null) {
        break missingId;
      }

      id = R.id.lblPort;
      AsteriskTextView lblPort = ViewBindings.findChildViewById(rootView, id);
      if (lblPort == null) {
        break missingId;
      }

      id = R.id.panelExpireDate;
      LinearLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.portLine;
      View portLine = ViewBindings.findChildViewById(rootView, id);
      if (portLine == null) {
        break missingId;
      }

      id = R.id.spTimeZone;
      AppCompatSpinner spTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spTimeZone == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      TextView tvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewDocument;
      View viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }

      id = R.id.viewPort;
      View viewPort = ViewBindings.findChildViewById(rootView, id);
      if (viewPort == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; a root of any other
      // type throws ClassCastException here.
      return new ActivityEditGpsDeviceBinding((CoordinatorLayout) rootView, actDeviceModel,
          appBarLayout, binding_portAllocation, btnPort, edDeviceName, edImei, edSimNumber,
          edVehicleName, edVehicleNumber, lblDocument, lblPort, panelExpireDate, portLine,
          spTimeZone, tvCreatedDate, tvDocuments, tvExpireDate, tvLocation, viewDocument, viewPort);
    }
    // Reached only through a break. id still holds the value set just before the failed lookup,
    // and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
