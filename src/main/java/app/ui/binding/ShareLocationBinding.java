/*
 * Binds the activity_share_location screen to typed fields, covering its input fields, text
 * displays, pickup icon, share button and share-link text. inflate builds the tree, and bind
 * resolves twelve required children by id before wrapping the ConstraintLayout root. Some of those
 * children are of the custom types ReportDetailEditText and ReportDetailTextView. The one-argument
 * inflate is shorthand for inflating with no parent and no attachment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.taltator.avtrackpro.vts.R;

public final class ShareLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnPickup;

  @NonNull
  public final AppCompatButton btnShareLocation;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references together, so
   * callers can show or hide that section in one call.
   */
  @NonNull
  public final Group groupShare;

  @NonNull
  public final ReportDetailEditText rdEtEmail;

  @NonNull
  public final ReportDetailEditText rdEtEmailBody;

  @NonNull
  public final ReportDetailEditText rdEtMinutes;

  @NonNull
  public final ReportDetailEditText rdEtMobileNumber;

  @NonNull
  public final ReportDetailTextView rdTvValidity;

  @NonNull
  public final ReportDetailTextView rdTvVehicle;

  @NonNull
  public final AppCompatTextView tvShareLink;

  /**
   * Private, so only bind creates it. bind passes the AppBarLayout and both Group instances
   * together with the other views in this positional order.
   */
  private ShareLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView btnPickup,
      @NonNull AppCompatButton btnShareLocation, @NonNull Group groupEmail,
      @NonNull Group groupShare, @NonNull ReportDetailEditText rdEtEmail,
      @NonNull ReportDetailEditText rdEtEmailBody, @NonNull ReportDetailEditText rdEtMinutes,
      @NonNull ReportDetailEditText rdEtMobileNumber, @NonNull ReportDetailTextView rdTvValidity,
      @NonNull ReportDetailTextView rdTvVehicle, @NonNull AppCompatTextView tvShareLink) {
    this.rootView = rootView;
    this.btnPickup = btnPickup;
    this.btnShareLocation = btnShareLocation;
    this.groupShare = groupShare;
    this.rdEtEmail = rdEtEmail;
    this.rdEtEmailBody = rdEtEmailBody;
    this.rdEtMinutes = rdEtMinutes;
    this.rdEtMobileNumber = rdEtMobileNumber;
    this.rdTvValidity = rdTvValidity;
    this.rdTvVehicle = rdTvVehicle;
    this.tvShareLink = tvShareLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation. addView runs afterwards and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which id a failure reports: with both groupEmail and groupShare
   * missing, the message names groupEmail because it is checked first.
   */
  @NonNull
  public static ShareLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.btnPickup;
      AppCompatImageView btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      AppCompatButton btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.groupEmail;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.groupShare;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.rdEtEmail;
      ReportDetailEditText rdEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdEtEmail == null) {
        break missingId;
      }

      id = R.id.rdEtEmailBody;
      ReportDetailEditText rdEtEmailBody = ViewBindings.findChildViewById(rootView, id);
      if (rdEtEmailBody == null) {
        break missingId;
      }

      id = R.id.rdEtMinutes;
      ReportDetailEditText rdEtMinutes = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMinutes == null) {
        break missingId;
      }

      id = R.id.rdEtMobileNumber;
      ReportDetailEditText rdEtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMobileNumber == null) {
        break missingId;
      }

      id = R.id.rdTvValidity;
      ReportDetailTextView rdTvValidity = ViewBindings.findChildViewById(rootView, id);
      if (rdTvValidity == null) {
        break missingId;
      }

      id = R.id.rdTvVehicle;
      ReportDetailTextView rdTvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicle == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      AppCompatTextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      return new ShareLocationBinding((ConstraintLayout) rootView, appBarLayout5, btnPickup,
          btnShareLocation, groupEmail, groupShare, rdEtEmail, rdEtEmailBody, rdEtMinutes,
          rdEtMobileNumber, rdTvValidity, rdTvVehicle, tvShareLink);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
