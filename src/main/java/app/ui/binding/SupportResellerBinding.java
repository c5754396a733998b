/*
 * Binds the lay_support_reseller_and_below layout, a ConstraintLayout root, and exposes its image
 * views, progress bar, FrameLayout panel, text views, constraint Groups and plain click views as
 * fields. inflate inflates the layout, attaches it to parent only when asked, and passes the root
 * to bind. bind walks twenty-one ids in a fixed order; each must resolve to a view under the root,
 * and the binding is built only after the last one is found. The first absent id stops the walk
 * and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupportResellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so one call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupMail;

  @NonNull
  public final Group groupMobile;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivSupportPersonProfile;

  @NonNull
  public final FrameLayout panelImageFullScreen;

  @NonNull
  public final AppCompatTextView tvSupportEmail;

  @NonNull
  public final AppCompatTextView tvSupportMailValue;

  @NonNull
  public final AppCompatTextView tvSupportMobile;

  @NonNull
  public final AppCompatTextView tvSupportMobileValue;

  @NonNull
  public final AppCompatTextView tvSupportPersonName;

  /**
   * Typed as plain View, so the lookup accepts any view class that has this id; only its presence
   * under the root is checked.
   */
  @NonNull
  public final View viewMailClick;

  @NonNull
  public final View viewMobileClick;

  /**
   * Private, so instances come only from bind after all twenty-one lookups succeed; no checks
   * happen here.
   */
  private SupportResellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group groupMail, @NonNull Group groupMobile,
      @NonNull ProgressBar imageProgress, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivSupportPersonProfile,
      @NonNull LinearLayout layCallMail, @NonNull View line, @NonNull View line1,
      @NonNull FrameLayout panelImageFullScreen, @NonNull AppCompatTextView tvSupportEmail,
      @NonNull AppCompatTextView tvSupportMailLabel,
      @NonNull AppCompatTextView tvSupportMailValue,
      @NonNull AppCompatTextView tvSupportMobile,
      @NonNull AppCompatTextView tvSupportMobileLabel,
      @NonNull AppCompatTextView tvSupportMobileValue,
      @NonNull AppCompatTextView tvSupportPersonName, @NonNull View viewMailClick,
      @NonNull View viewMobileClick, @NonNull View viewUpperBackground) {
    this.rootView = rootView;
    this.groupMail = groupMail;
    this.groupMobile = groupMobile;
    this.imageProgress = imageProgress;
    this.ivClose = ivClose;
    this.ivFullScreen = ivFullScreen;
    this.ivSupportPersonProfile = ivSupportPersonProfile;
    this.panelImageFullScreen = panelImageFullScreen;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportMailValue = tvSupportMailValue;
    this.tvSupportMobile = tvSupportMobile;
    this.tvSupportMobileValue = tvSupportMobileValue;
    this.tvSupportPersonName = tvSupportPersonName;
    this.viewMailClick = viewMailClick;
    this.viewMobileClick = viewMobileClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportResellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and attachToParent false, so the root has no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_support_reseller_and_below, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportResellerBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; after a break it still holds the id being searched, which
    // the error path turns into a name.
    int id;
    missingId: {
      // The walk order matters for reporting. If both appBarLay and viewUpperBackground were
      // absent, the break happens at appBarLay and only its name appears in the message.
      id = R.id.appBarLay;
      AppBarLayout appBarLay = ViewBindings.findChildViewById(rootView, id);
      if (appBarLay == null) {
        break missingId;
      }
      id = R.id.groupMail;
      Group groupMail = ViewBindings.findChildViewById(rootView, id);
      if (groupMail == null) {
        break missingId;
      }
      id = R.id.groupMobile;
      Group groupMobile = ViewBindings.findChildViewById(rootView, id);
      if (groupMobile == null) {
        break missingId;
      }
      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }
      id = R.id.ivSupportPersonProfile;
      AppCompatImageView ivSupportPersonProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportPersonProfile == null) {
        break missingId;
      }
      id = R.id.layCallMail;
      LinearLayout layCallMail = ViewBindings.findChildViewById(rootView, id);
      if (layCallMail == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.panelImageFullScreen;
      FrameLayout panelImageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (panelImageFullScreen == null) {
        break missingId;
      }
      id = R.id.tvSupportEmail;
      AppCompatTextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }
      id = R.id.tvSupportMailLabel;
      AppCompatTextView tvSupportMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailLabel == null) {
        break missingId;
      }
      id = R.id.tvSupportMailValue;
      AppCompatTextView tvSupportMailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailValue == null) {
        break missingId;
      }
      id = R.id.tvSupportMobile;
      AppCompatTextView tvSupportMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobile == null) {
        break missingId;
      }
      id = R.id.tvSupportMobileLabel;
      AppCompatTextView tvSupportMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileLabel == null) {
        break missingId;
      }
      id = R.id.tvSupportMobileValue;
      AppCompatTextView tvSupportMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileValue == null) {
        break missingId;
      }
      id = R.id.tvSupportPersonName;
      AppCompatTextView tvSupportPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPersonName == null) {
        break missingId;
      }
      id = R.id.viewMailClick;
      View viewMailClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMailClick == null) {
        break missingId;
      }
      id = R.id.viewMobileClick;
      View viewMobileClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileClick == null) {
        break missingId;
      }
      id = R.id.viewUpperBackground;
      View viewUpperBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperBackground == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the cast requires the root to
      // be a ConstraintLayout, otherwise ClassCastException.
      return new SupportResellerBinding((ConstraintLayout) rootView, appBarLay, groupMail,
          groupMobile, imageProgress, ivClose, ivFullScreen, ivSupportPersonProfile, layCallMail,
          line, line1, panelImageFullScreen, tvSupportEmail, tvSupportMailLabel,
          tvSupportMailValue, tvSupportMobile, tvSupportMobileLabel, tvSupportMobileValue,
          tvSupportPersonName, viewMailClick, viewMobileClick, viewUpperBackground);
    }
    // getResourceName gives the full resource name for the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
