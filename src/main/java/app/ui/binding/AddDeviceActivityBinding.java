/*
 * Gives typed access to the add-device screen: a coordinator root with an app bar, a nested
 * binding for an included port-allocation sheet, entry fields, checkbox, panels, spinners and text
 * views. The inflate overloads create the layout and hand it to bind. bind checks the required
 * children one by one and throws for the first absent one, naming it by resource name. Two more
 * edit fields are looked up by the constructor itself rather than by bind, so they follow a
 * different path from every other field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddDeviceActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so a root of any other type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the id act_device_model; the field name is the camel-case form of that id.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actDeviceModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding, not a view. It wraps the included view found under
   * bottomSheetPortAllocation, and that sheet's own children are reached through this object.
   */
  @NonNull
  public final PortAllocationBinding bottomSheetPortAllocation;

  /**
   * Typed as plain View, so bind accepts any widget under btnDocuments, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View btnDocuments;

  @NonNull
  public final AppCompatCheckBox chVehicleLicence;

  /**
   * Typed as PasswordEditText, like the company, login id, password and vehicle name and number
   * fields. bind casts whatever view it finds under ed_branch to that type, so the layout must use
   * that widget there.
   */
  @NonNull
  public final PasswordEditText edBranch;

  @NonNull
  public final PasswordEditText edCompany;

  /**
   * A text view, not an edit field, despite the ed prefix; it is bound from ed_expire_date.
   */
  @NonNull
  public final AppCompatTextView edExpireDate;

  /**
   * An AppCompatEditText, as are the mobile and SIM number fields; it is found under
   * ed_imei_number.
   */
  @NonNull
  public final AppCompatEditText edImeiNumber;

  @NonNull
  public final PasswordEditText edLoginId;

  @NonNull
  public final AppCompatEditText edMobileNumber;

  @NonNull
  public final PasswordEditText edPassword;

  @NonNull
  public final AppCompatEditText edSimNumber;

  @NonNull
  public final PasswordEditText edVehicleName;

  @NonNull
  public final PasswordEditText edVehicleNumber;

  /**
   * The panel fields are LinearLayout containers found under panel_* ids; bind casts each one, so
   * changing a panel's widget type in the layout breaks binding.
   */
  @NonNull
  public final LinearLayout panelBranchName;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelCompanyName;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final LinearLayout panelProject;

  @NonNull
  public final LinearLayout panelReseller;

  /**
   * Each spinner field is found under the matching sp_* id and cast to AppCompatSpinner.
   */
  @NonNull
  public final AppCompatSpinner spBranch;

  @NonNull
  public final AppCompatSpinner spCompany;

  /**
   * The field keeps the spelling of its id, sp_project_clasification; renaming one without the
   * other breaks the lookup.
   */
  @NonNull
  public final AppCompatSpinner spProjectClasification;

  @NonNull
  public final AppCompatSpinner spReseller;

  @NonNull
  public final AppCompatSpinner spTheme;

  @NonNull
  public final AppCompatSpinner spTimeZone;

  @NonNull
  public final AppCompatSpinner spUser;

  @NonNull
  public final AppCompatSpinner spUserGroup;

  @NonNull
  public final AppCompatSpinner spVehicleModel;

  /**
   * Unlike the snake_case ids above, this one and tvPortAllocation use camel-case ids that match
   * the field names exactly.
   */
  @NonNull
  public final AppCompatTextView tvDocuments;

  @NonNull
  public final AppCompatTextView tvPortAllocation;

  /** The vehicle type and driver details fields the activity reads. */
  @NonNull
  public final AppCompatEditText edVehicleType;

  /**
   * Like edVehicleType, this field is not passed in from bind; the constructor fills it from
   * ed_driver_details.
   */
  @NonNull
  public final AppCompatEditText edDriverDetails;

  /**
   * Called only from bind, after every lookup bind makes has succeeded. It copies those views into
   * fields and then searches the root itself for two more edit fields.
   */
  private AddDeviceActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actDeviceModel, @NonNull AppBarLayout appBarLayout,
      @NonNull PortAllocationBinding bottomSheetPortAllocation, @NonNull View btnDocuments,
      @NonNull View btnPortAllocation, @NonNull AppCompatCheckBox chVehicleLicence,
      @NonNull PasswordEditText edBranch, @NonNull PasswordEditText edCompany,
      @NonNull AppCompatTextView edExpireDate, @NonNull AppCompatEditText edImeiNumber,
      @NonNull PasswordEditText edLoginId, @NonNull AppCompatEditText edMobileNumber,
      @NonNull PasswordEditText edPassword, @NonNull PasswordEditText edRetypePassword,
      @NonNull AppCompatEditText edSimNumber, @NonNull PasswordEditText edVehicleName,
      @NonNull PasswordEditText edVehicleNumber, @NonNull LinearLayout panelAddUser,
      @NonNull LinearLayout panelBranchName, @NonNull LinearLayout panelCompany,
      @NonNull LinearLayout panelCompanyName, @NonNull LinearLayout panelExpireDate,
      @NonNull LinearLayout panelProject, @NonNull LinearLayout panelReseller,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSpinner spBranch,
      @NonNull AppCompatSpinner spCompany, @NonNull AppCompatSpinner spProjectClasification,
      @NonNull AppCompatSpinner spReseller, @NonNull AppCompatSpinner spTheme,
      @NonNull AppCompatSpinner spTimeZone, @NonNull AppCompatSpinner spUser,
      @NonNull AppCompatSpinner spUserGroup, @NonNull AppCompatSpinner spVehicleModel,
      @NonNull AppCompatTextView tvDocuments, @NonNull AppCompatTextView tvPortAllocation) {
    this.rootView = rootView;
    this.actDeviceModel = actDeviceModel;
    this.appBarLayout = appBarLayout;
    this.bottomSheetPortAllocation = bottomSheetPortAllocation;
    this.btnDocuments = btnDocuments;
    this.chVehicleLicence = chVehicleLicence;
    this.edBranch = edBranch;
    this.edCompany = edCompany;
    this.edExpireDate = edExpireDate;
    this.edImeiNumber = edImeiNumber;
    this.edLoginId = edLoginId;
    this.edMobileNumber = edMobileNumber;
    this.edPassword = edPassword;
    this.edSimNumber = edSimNumber;
    this.edVehicleName = edVehicleName;
    this.edVehicleNumber = edVehicleNumber;
    this.panelBranchName = panelBranchName;
    this.panelCompany = panelCompany;
    this.panelCompanyName = panelCompanyName;
    this.panelExpireDate = panelExpireDate;
    this.panelProject = panelProject;
    this.panelReseller = panelReseller;
    this.spBranch = spBranch;
    this.spCompany = spCompany;
    this.spProjectClasification = spProjectClasification;
    this.spReseller = spReseller;
    this.spTheme = spTheme;
    this.spTimeZone = spTimeZone;
    this.spUser = spUser;
    this.spUserGroup = spUserGroup;
    this.spVehicleModel = spVehicleModel;
    this.tvDocuments = tvDocuments;
    this.tvPortAllocation = tvPortAllocation;
    // A plain findViewById on the root. bind does not look these two ids up, so their absence
    // never reaches the missing-view exception.
    this.edVehicleType = rootView.findViewById(R.id.ed_vehicle_type);
    this.edDriverDetails = rootView.findViewById(R.id.ed_driver_details);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params; attachment is done by hand
    // below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.add_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // Every lookup assigns id first, so on a break id still names the view that was not found. For
    // example, if every view up to ed_company is found but ed_expire_date is not, the exception
    // names ed_expire_date and the earlier views are discarded.
    missingId: {
      id = R.id.act_device_model;
      AppCompatAutoCompleteTextView actDeviceModel = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.act_device_model);
      if (actDeviceModel == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetPortAllocation;
      // Looked up as a plain View because the included layout is handed to its own binding on the
      // next step.
      View bottomSheetPortAllocation = ViewBindings.findChildViewById(rootView, R.id.bottomSheetPortAllocation);
      if (bottomSheetPortAllocation == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so it has already run even if a
      // later view below turns out to be missing.
      PortAllocationBinding bottomSheetPortAllocationBinding = PortAllocationBinding.bind(bottomSheetPortAllocation);

      id = R.id.btnDocuments;
      View btnDocuments = ViewBindings.findChildViewById(rootView, R.id.btnDocuments);
      if (btnDocuments == null) {
        break missingId;
      }

      id = R.id.btnPortAllocation;
      View btnPortAllocation = ViewBindings.findChildViewById(rootView, R.id.btnPortAllocation);
      if (btnPortAllocation == null) {
        break missingId;
      }

      id = R.id.ch_vehicle_licence;
      AppCompatCheckBox chVehicleLicence = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.ch_vehicle_licence);
      if (chVehicleLicence == null) {
        break missingId;
      }

      id = R.id.ed_branch;
      PasswordEditText edBranch = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_branch);
      if (edBranch == null) {
        break missingId;
      }

      id = R.id.ed_company;
      PasswordEditText edCompany = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_company);
      if (edCompany == null) {
        break missingId;
      }

      id = R.id.ed_expire_date;
      AppCompatTextView edExpireDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ed_expire_date);
      if (edExpireDate == null) {
        break missingId;
      }

      id = R.id.ed_imei_number;
      AppCompatEditText edImeiNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.ed_imei_number);
      if (edImeiNumber == null) {
        break missingId;
      }

      id = R.id.ed_login_id;
      PasswordEditText edLoginId = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_login_id);
      if (edLoginId == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      AppCompatEditText edMobileNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.ed_mobile_number);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.ed_password;
      PasswordEditText edPassword = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_password);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_retype_password;
      PasswordEditText edRetypePassword = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_retype_password);
      if (edRetypePassword == null) {
        break missingId;
      }

      id = R.id.ed_sim_number;
      AppCompatEditText edSimNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.ed_sim_number);
      if (edSimNumber == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_name;
      PasswordEditText edVehicleName = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_vehicle_name);
      if (edVehicleName == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_number;
      PasswordEditText edVehicleNumber = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.ed_vehicle_number);
      if (edVehicleNumber == null) {
        break missingId;
      }

      id = R.id.panel_add_user;
      LinearLayout panelAddUser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_add_user);
      if (panelAddUser == null) {
        break missingId;
      }

      id = R.id.panel_branch_name;
      LinearLayout panelBranchName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_branch_name);
      if (panelBranchName == null) {
        break missingId;
      }

      id = R.id.panel_company;
      LinearLayout panelCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_company);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panel_company_name;
      LinearLayout panelCompanyName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_company_name);
      if (panelCompanyName == null) {
        break missingId;
      }

      id = R.id.panel_expire_date;
      LinearLayout panelExpireDate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_expire_date);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.panel_project;
      LinearLayout panelProject = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_project);
      if (panelProject == null) {
        break missingId;
      }

      id = R.id.panel_reseller;
      LinearLayout panelReseller = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_reseller);
      if (panelReseller == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_branch;
      AppCompatSpinner spBranch = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_branch);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.sp_company;
      AppCompatSpinner spCompany = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_company);
      if (spCompany == null) {
        break missingId;
      }

      id = R.id.sp_project_clasification;
      AppCompatSpinner spProjectClasification = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_project_clasification);
      if (spProjectClasification == null) {
        break missingId;
      }

      id = R.id.sp_reseller;
      AppCompatSpinner spReseller = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_reseller);
      if (spReseller == null) {
        break missingId;
      }

      id = R.id.sp_theme;
      AppCompatSpinner spTheme = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_theme);
      if (spTheme == null) {
        break missingId;
      }

      id = R.id.sp_time_zone;
      AppCompatSpinner spTimeZone = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_time_zone);
      if (spTimeZone == null) {
        break missingId;
      }

      id = R.id.sp_user;
      AppCompatSpinner spUser = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_user);
      if (spUser == null) {
        break missingId;
      }

      id = R.id.sp_user_group;
      AppCompatSpinner spUserGroup = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_user_group);
      if (spUserGroup == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_model;
      AppCompatSpinner spVehicleModel = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, R.id.sp_vehicle_model);
      if (spVehicleModel == null) {
        break missingId;
      }

      id = R.id.tvDocuments;
      AppCompatTextView tvDocuments = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvDocuments);
      if (tvDocuments == null) {
        break missingId;
      }

      id = R.id.tvPortAllocation;
      AppCompatTextView tvPortAllocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvPortAllocation);
      if (tvPortAllocation == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, which is alphabetical by
      // name. Swapping two views of the same type would still compile but would store each in the
      // wrong field.
      return new AddDeviceActivityBinding((CoordinatorLayout) rootView, actDeviceModel,
          appBarLayout, bottomSheetPortAllocationBinding, btnDocuments,
          btnPortAllocation, chVehicleLicence, edBranch, edCompany, edExpireDate, edImeiNumber,
          edLoginId, edMobileNumber, edPassword, edRetypePassword, edSimNumber, edVehicleName,
          edVehicleNumber, panelAddUser, panelBranchName, panelCompany, panelCompanyName,
          panelExpireDate, panelProject, panelReseller, scrollView, spBranch, spCompany,
          spProjectClasification, spReseller, spTheme, spTimeZone, spUser, spUserGroup,
          spVehicleModel, tvDocuments, tvPortAllocation);
    }
    // Reached only by a break out of the block; getResourceName converts the stored id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
