/*
 * Binds the settings screen layout, whose ConstraintLayout root holds an app bar, a toolbar, rows
 * for alerts, password change, ports, start-up screen, map settings, parking, permissions, support
 * contact and deactivation, and the app version text. Both inflate overloads lead to bind, which
 * looks up thirty-three ids in a fixed order before it builds the binding. Only fifteen of those
 * views, plus the root, are kept in fields. The icons, the toolbar, the deactivation row and the
 * remaining text views are checked for presence and then dropped. Any absent id stops binding with
 * a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View looked up by the snake_case id line_start_up; only its presence and
   * visibility-level View API are available through this type.
   */
  @NonNull
  public final View lineStartUp;

  @NonNull
  public final View lineSupportContact;

  /**
   * panel_parking uses snake_case while panelPermission and panelSupportContact below use
   * camelCase ids; each lookup must match the layout's exact spelling.
   */
  @NonNull
  public final RelativeLayout panelParking;

  @NonNull
  public final RelativeLayout panelPermission;

  @NonNull
  public final RelativeLayout panelSupportContact;

  /**
   * The switch is stored, but its row tvDeactivation and its label txtDeactivate are not.
   */
  @NonNull
  public final SwitchCompat swDeactivate;

  /**
   * Despite the tv prefix, this field and tvChangePass, tvPort and tvStartUp are RelativeLayout
   * rows, not text views; code that treats them as TextView will not compile.
   */
  @NonNull
  public final RelativeLayout tvAlert;

  /**
   * The only text view stored in a field; its layout id is tv_app_version.
   */
  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final RelativeLayout tvChangePass;

  @NonNull
  public final RelativeLayout tvPort;

  @NonNull
  public final RelativeLayout tvStartUp;

  /**
   * Looked up by the mixed-case id vg_map_Setting, which must match the layout exactly.
   */
  @NonNull
  public final RelativeLayout vgMapSetting;

  /**
   * viewChangePwd, viewLiveTracking and viewParking are stored as plain View, while viewAlert and
   * viewPort are looked up in bind but not kept.
   */
  @NonNull
  public final View viewChangePwd;

  @NonNull
  public final View viewLiveTracking;

  @NonNull
  public final View viewParking;

  /**
   * Takes all thirty-three looked-up views in the order bind finds them, and bind passes them by
   * position. Reordering parameters without changing the call in bind would silently swap views of
   * the same type, such as the RelativeLayout rows, because the compiler cannot tell them apart.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout3,
      @NonNull AppCompatImageView ivAlert, @NonNull AppCompatImageView ivChangePass,
      @NonNull AppCompatImageView ivDeactivate, @NonNull AppCompatImageView ivMapSetting,
      @NonNull AppCompatImageView ivParking, @NonNull AppCompatImageView ivPermission,
      @NonNull AppCompatImageView ivPort, @NonNull AppCompatImageView ivStartUp,
      @NonNull AppCompatImageView ivSupport, @NonNull View lineStartUp,
      @NonNull View lineSupportContact, @NonNull RelativeLayout panelParking,
      @NonNull RelativeLayout panelPermission, @NonNull RelativeLayout panelSupportContact,
      @NonNull SwitchCompat swDeactivate, @NonNull Toolbar toolbar, @NonNull RelativeLayout tvAlert,
      @NonNull AppCompatTextView tvAppVersion, @NonNull RelativeLayout tvChangePass,
      @NonNull RelativeLayout tvDeactivation, @NonNull RelativeLayout tvPort,
      @NonNull RelativeLayout tvStartUp, @NonNull AppCompatTextView txtDeactivate,
      @NonNull AppCompatTextView txtPermission, @NonNull AppCompatTextView txtSupport,
      @NonNull RelativeLayout vgMapSetting, @NonNull LinearLayout vgVersionName,
      @NonNull View viewAlert, @NonNull View viewChangePwd, @NonNull View viewPort,
      @NonNull View viewLiveTracking, @NonNull View viewParking) {
    this.rootView = rootView;
    this.lineStartUp = lineStartUp;
    this.lineSupportContact = lineSupportContact;
    this.panelParking = panelParking;
    this.panelPermission = panelPermission;
    this.panelSupportContact = panelSupportContact;
    this.swDeactivate = swDeactivate;
    this.tvAlert = tvAlert;
    this.tvAppVersion = tvAppVersion;
    this.tvChangePass = tvChangePass;
    this.tvPort = tvPort;
    this.tvStartUp = tvStartUp;
    this.vgMapSetting = vgMapSetting;
    this.viewChangePwd = viewChangePwd;
    this.viewLiveTracking = viewLiveTracking;
    this.viewParking = viewParking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching; without a parent, the layout_ attributes on the
    // layout's root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, because LayoutInflater returns the
    // parent when it attaches and bind must receive the layout root. A true attachToParent
    // therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written, so the first absent id wins. For example, if the layout
    // had neither toolbar nor tvAlert, id stops at R.id.toolbar, the seventeenth lookup, and
    // tvAlert is never searched.
    missingId: {
      id = R.id.appBarLayout3;
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivChangePass;
      AppCompatImageView ivChangePass = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePass == null) {
        break missingId;
      }

      id = R.id.ivDeactivate;
      AppCompatImageView ivDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeactivate == null) {
        break missingId;
      }

      id = R.id.ivMapSetting;
      AppCompatImageView ivMapSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMapSetting == null) {
        break missingId;
      }

      id = R.id.ivParking;
      AppCompatImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.ivPermission;
      AppCompatImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.ivPort;
      AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      id = R.id.ivStartUp;
      AppCompatImageView ivStartUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStartUp == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // From here the ids are mostly snake_case while the local and field names stay camelCase;
      // renaming an id in the layout requires changing the matching R.id reference.
      id = R.id.line_start_up;
      View lineStartUp = ViewBindings.findChildViewById(rootView, id);
      if (lineStartUp == null) {
        break missingId;
      }

      id = R.id.line_support_contact;
      View lineSupportContact = ViewBindings.findChildViewById(rootView, id);
      if (lineSupportContact == null) {
        break missingId;
      }

      id = R.id.panel_parking;
      RelativeLayout panelParking = ViewBindings.findChildViewById(rootView, id);
      if (panelParking == null) {
        break missingId;
      }

      id = R.id.panelPermission;
      RelativeLayout panelPermission = ViewBindings.findChildViewById(rootView, id);
      if (panelPermission == null) {
        break missingId;
      }

      id = R.id.panelSupportContact;
      RelativeLayout panelSupportContact = ViewBindings.findChildViewById(rootView, id);
      if (panelSupportContact == null) {
        break missingId;
      }

      id = R.id.swDeactivate;
      // Assigning to a SwitchCompat local checks the found view's class, so a view with this id of
      // another type throws ClassCastException rather than being reported as missing.
      SwitchCompat swDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (swDeactivate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      RelativeLayout tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvChangePass;
      RelativeLayout tvChangePass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePass == null) {
        break missingId;
      }

      id = R.id.tvDeactivation;
      RelativeLayout tvDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (tvDeactivation == null) {
        break missingId;
      }

      id = R.id.tvPort;
      RelativeLayout tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvStartUp;
      RelativeLayout tvStartUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUp == null) {
        break missingId;
      }

      id = R.id.txtDeactivate;
      AppCompatTextView txtDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeactivate == null) {
        break missingId;
      }

      id = R.id.txtPermission;
      AppCompatTextView txtPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtPermission == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      AppCompatTextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      // The field vgMapSetting is filled from this id, and a rename on either side must keep them
      // linked.
      id = R.id.vg_map_Setting;
      RelativeLayout vgMapSetting = ViewBindings.findChildViewById(rootView, id);
      if (vgMapSetting == null) {
        break missingId;
      }

      id = R.id.vg_version_name;
      LinearLayout vgVersionName = ViewBindings.findChildViewById(rootView, id);
      if (vgVersionName == null) {
        break missingId;
      }

      id = R.id.view_alert;
      View viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_change_pwd;
      View viewChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwd == null) {
        break missingId;
      }

      id = R.id.view_port;
      View viewPort = ViewBindings.findChildViewById(rootView, id);
      if (viewPort == null) {
        break missingId;
      }

      id = R.id.view_live_tracking;
      View viewLiveTracking = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTracking == null) {
        break missingId;
      }

      id = R.id.view_parking;
      View viewParking = ViewBindings.findChildViewById(rootView, id);
      if (viewParking == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed; the root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new SettingsBinding((ConstraintLayout) rootView, appBarLayout3, ivAlert, ivChangePass,
          ivDeactivate, ivMapSetting, ivParking, ivPermission, ivPort, ivStartUp, ivSupport,
          lineStartUp, lineSupportContact, panelParking, panelPermission, panelSupportContact,
          swDeactivate, toolbar, tvAlert, tvAppVersion, tvChangePass, tvDeactivation, tvPort,
          tvStartUp, txtDeactivate, txtPermission, txtSupport, vgMapSetting, vgVersionName,
          viewAlert, viewChangePwd, viewPort, viewLiveTracking, viewParking);
    }
    // Reached only through a break; id still holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
