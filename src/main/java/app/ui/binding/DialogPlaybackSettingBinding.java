/*
 * Gives typed access to the switches, groups, value labels and toolbar of an inflated
 * playback-settings layout whose root is a NestedScrollView. inflate creates the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks up every required
 * view in a fixed order and wraps the toolbar in its own binding. Only after all lookups succeed
 * does it construct the object. The first lookup that fails ends bind with a NullPointerException
 * naming that id, and no binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

/**
 * Instances are only created through bind, so every public field refers to a view that was found
 * in the tree passed to bind.
 */
public final class DialogPlaybackSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so
   * callers can show or hide a settings row with this one reference.
   */
  @NonNull
  public final Group groupAppliedSpeed;

  @NonNull
  public final Group groupSelectIdle;

  @NonNull
  public final Group groupStoppage;

  /**
   * The seven switches share one type; callers read or set their checked state directly, and bind
   * reports any missing switch by its own id.
   */
  @NonNull
  public final SwitchCompat swNoSpeed;

  @NonNull
  public final SwitchCompat swShowAlert;

  @NonNull
  public final SwitchCompat swShowDataPoints;

  @NonNull
  public final SwitchCompat swShowIdle;

  @NonNull
  public final SwitchCompat swShowInactive;

  @NonNull
  public final SwitchCompat swShowRoute;

  @NonNull
  public final SwitchCompat swShowStoppage;

  /**
   * A nested binding for the included toolbar, built from the toolbar view that bind finds below
   * this root.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The three value labels pair with the view fields viewSelectIdle, viewSpeed and viewStoppage.
   */
  @NonNull
  public final AppCompatTextView tvSelectIdle;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStoppage;

  /**
   * Typed as plain View because bind needs nothing beyond the base class for these ids.
   */
  @NonNull
  public final View viewSelectIdle;

  @NonNull
  public final View viewSpeed;

  @NonNull
  public final View viewStoppage;

  /**
   * Receives every view that bind located, in the same order as the lookups, and assigns only the
   * ones exposed as public fields.
   */
  private DialogPlaybackSettingBinding(@NonNull NestedScrollView root,
      @NonNull AppBarLayout appBarLayout, @NonNull Group groupAlerts,
      @NonNull Group groupAppliedSpeed, @NonNull Group groupDataPoints,
      @NonNull Group groupInactive, @NonNull Group groupSelectIdle, @NonNull Group groupStoppage,
      @NonNull ImageView ivIdle, @NonNull ImageView ivSpeed, @NonNull ImageView ivStoppage,
      @NonNull ConstraintLayout layPlaybackSetting, @NonNull View line, @NonNull View line10,
      @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line14,
      @NonNull View line23, @NonNull View line24, @NonNull View line25, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull SwitchCompat swNoSpeed, @NonNull SwitchCompat swShowAlert,
      @NonNull SwitchCompat swShowDataPoints, @NonNull SwitchCompat swShowIdle,
      @NonNull SwitchCompat swShowInactive, @NonNull SwitchCompat swShowRoute,
      @NonNull SwitchCompat swShowStoppage, @NonNull ToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView tvIdleSelectLabel, @NonNull AppCompatTextView tvSelectIdle,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedLabel,
      @NonNull AppCompatTextView tvStoppage, @NonNull AppCompatTextView tvStoppageLabel,
      @NonNull View viewAlertBG, @NonNull View viewIdleBG, @NonNull View viewIdleSelectBG,
      @NonNull View viewInactiveBG, @NonNull View viewRouteBG, @NonNull View viewSelectIdle,
      @NonNull View viewShowDataPointsBG, @NonNull View viewShowStoppage,
      @NonNull View viewSpeed, @NonNull View viewSpeedApplyBG, @NonNull View viewSpeedBG,
      @NonNull View viewStoppage, @NonNull View viewStoppageBG) {
    this.root = root;
    this.groupAppliedSpeed = groupAppliedSpeed;
    this.groupSelectIdle = groupSelectIdle;
    this.groupStoppage = groupStoppage;
    this.swNoSpeed = swNoSpeed;
    this.swShowAlert = swShowAlert;
    this.swShowDataPoints = swShowDataPoints;
    this.swShowIdle = swShowIdle;
    this.swShowInactive = swShowInactive;
    this.swShowRoute = swShowRoute;
    this.swShowStoppage = swShowStoppage;
    this.toolbarBinding = toolbarBinding;
    this.tvSelectIdle = tvSelectIdle;
    this.tvSpeed = tvSpeed;
    this.tvStoppage = tvStoppage;
    this.viewSelectIdle = viewSelectIdle;
    this.viewSpeed = viewSpeed;
    this.viewStoppage = viewStoppage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; the addView step below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_playback_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break jumps past the constructor with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when rootView is not a ViewGroup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupAlerts;
      // The result type is inferred from the variable, so a view that exists under this id but has
      // a different class causes a ClassCastException rather than a break.
      Group groupAlerts = ViewBindings.findChildViewById(rootView, id);
      if (groupAlerts == null) {
        break missingId;
      }

      id = R.id.groupAppliedSpeed;
      Group groupAppliedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupAppliedSpeed == null) {
        break missingId;
      }

      id = R.id.groupDataPoints;
      Group groupDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (groupDataPoints == null) {
        break missingId;
      }

      id = R.id.groupInactive;
      Group groupInactive = ViewBindings.findChildViewById(rootView, id);
      if (groupInactive == null) {
        break missingId;
      }

      id = R.id.groupSelectIdle;
      Group groupSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectIdle == null) {
        break missingId;
      }

      id = R.id.groupStoppage;
      Group groupStoppage = ViewBindings.findChildViewById(rootView, id);
      if (groupStoppage == null) {
        break missingId;
      }

      id = R.id.ivIdle;
      // The image views are required to exist even though none becomes a public field.
      ImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ivStoppage;
      ImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      id = R.id.layPlaybackSetting;
      ConstraintLayout layPlaybackSetting = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackSetting == null) {
        break missingId;
      }

      // The divider lines are looked up one by one in this order, so if more than one is missing,
      // the earliest in this sequence is the one reported.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line23;
      View line23 = ViewBindings.findChildViewById(rootView, id);
      if (line23 == null) {
        break missingId;
      }

      id = R.id.line24;
      View line24 = ViewBindings.findChildViewById(rootView, id);
      if (line24 == null) {
        break missingId;
      }

      id = R.id.line25;
      View line25 = ViewBindings.findChildViewById(rootView, id);
      if (line25 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.swNoSpeed;
      // Each switch lookup follows the same null check, so a layout without one of these switches
      // stops here rather than at first use.
      SwitchCompat swNoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNoSpeed == null) {
        break missingId;
      }

      id = R.id.swShowAlert;
      SwitchCompat swShowAlert = ViewBindings.findChildViewById(rootView, id);
      if (swShowAlert == null) {
        break missingId;
      }

      id = R.id.swShowDataPoints;
      SwitchCompat swShowDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (swShowDataPoints == null) {
        break missingId;
      }

      id = R.id.swShowIdle;
      SwitchCompat swShowIdle = ViewBindings.findChildViewById(rootView, id);
      if (swShowIdle == null) {
        break missingId;
      }

      id = R.id.swShowInactive;
      SwitchCompat swShowInactive = ViewBindings.findChildViewById(rootView, id);
      if (swShowInactive == null) {
        break missingId;
      }

      id = R.id.swShowRoute;
      SwitchCompat swShowRoute = ViewBindings.findChildViewById(rootView, id);
      if (swShowRoute == null) {
        break missingId;
      }

      id = R.id.swShowStoppage;
      SwitchCompat swShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (swShowStoppage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found as a plain View because only its id is needed here; its
      // typed children are resolved by ToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check above, so ToolbarBinding.bind never receives null from
      // this path.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The label lookups resume the same pattern after the nested bind, with id reassigned before
      // each search.
      id = R.id.tvIdleSelectLabel;
      AppCompatTextView tvIdleSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleSelectLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectIdle;
      AppCompatTextView tvSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIdle == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      AppCompatTextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvStoppage;
      AppCompatTextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tvStoppageLabel;
      AppCompatTextView tvStoppageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppageLabel == null) {
        break missingId;
      }

      id = R.id.viewAlertBG;
      // The background views are lookups that only confirm presence; their references go to the
      // constructor alongside the fields that are kept.
      View viewAlertBG = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertBG == null) {
        break missingId;
      }

      id = R.id.viewIdleBG;
      View viewIdleBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleBG == null) {
        break missingId;
      }

      id = R.id.viewIdleSelectBG;
      View viewIdleSelectBG = ViewBindings.findChildViewById(rootView, id);
      if (viewIdleSelectBG == null) {
        break missingId;
      }

      id = R.id.viewInactiveBG;
      View viewInactiveBG = ViewBindings.findChildViewById(rootView, id);
      if (viewInactiveBG == null) {
        break missingId;
      }

      id = R.id.viewRouteBG;
      View viewRouteBG = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteBG == null) {
        break missingId;
      }

      id = R.id.viewSelectIdle;
      // viewSelectIdle, viewSpeed and viewStoppage are the only View-typed lookups here that
      // become public fields.
      View viewSelectIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectIdle == null) {
        break missingId;
      }

      id = R.id.viewShowDataPointsBG;
      View viewShowDataPointsBG = ViewBindings.findChildViewById(rootView, id);
      if (viewShowDataPointsBG == null) {
        break missingId;
      }

      id = R.id.viewShowStoppage;
      View viewShowStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewShowStoppage == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      id = R.id.viewSpeedApplyBG;
      View viewSpeedApplyBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedApplyBG == null) {
        break missingId;
      }

      id = R.id.viewSpeedBG;
      View viewSpeedBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedBG == null) {
        break missingId;
      }

      id = R.id.viewStoppage;
      View viewStoppage = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppage == null) {
        break missingId;
      }

      id = R.id.viewStoppageBG;
      View viewStoppageBG = ViewBindings.findChildViewById(rootView, id);
      if (viewStoppageBG == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new DialogPlaybackSettingBinding((NestedScrollView) rootView, appBarLayout,
          groupAlerts, groupAppliedSpeed, groupDataPoints, groupInactive, groupSelectIdle,
          groupStoppage, ivIdle, ivSpeed, ivStoppage, layPlaybackSetting, line, line10, line11,
          line12, line13, line14, line23, line24, line25, line5, line6, line7, line8, line9,
          swNoSpeed, swShowAlert, swShowDataPoints, swShowIdle, swShowInactive, swShowRoute,
          swShowStoppage, toolbarBinding, tvIdleSelectLabel, tvSelectIdle, tvSpeed, tvSpeedLabel,
          tvStoppage, tvStoppageLabel, viewAlertBG, viewIdleBG, viewIdleSelectBG, viewInactiveBG,
          viewRouteBG, viewSelectIdle, viewShowDataPointsBG, viewShowStoppage, viewSpeed,
          viewSpeedApplyBG, viewSpeedBG, viewStoppage, viewStoppageBG);
    }
    // The missing id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException rather than a null return, so callers of bind
    // and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
