/*
 * Collects the views of a trip playback panel: play button, seek bar, trip start and end date-time
 * blocks, trip info texts, and two floating action menus with speed buttons in vertical and
 * horizontal forms. Only bind is offered, so the caller supplies a root that already exists. bind
 * checks twenty-seven child ids in a fixed order and throws on the first one absent. The two
 * date-time children are passed on to DateTimeBinding.bind, so any failure there also ends this
 * bind. Ten views become fields; the rest are checked but reachable only through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import toan.android.floatingactionmenu.FloatingActionButton;
import toan.android.floatingactionmenu.FloatingActionsMenu;

public final class PlaybackPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final ConstraintLayout panelSeekBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Holds the result of DateTimeBinding.bind on the end date-time child rather than the child view
   * itself; tripStartDateTime does the same for the start child.
   */
  @NonNull
  public final DateTimeBinding tripEndDateTime;

  @NonNull
  public final DateTimeBinding tripStartDateTime;

  @NonNull
  public final TextView tripDateTimeText;

  @NonNull
  public final TextView tripDistanceText;

  @NonNull
  public final TextView tripSpeedText;

  /**
   * fabMenu and fabMenuHorizontal are the two menu containers; the individual 1x to 6x buttons are
   * not kept as fields.
   */
  @NonNull
  public final FloatingActionsMenu fabMenu;

  @NonNull
  public final FloatingActionsMenu fabMenuHorizontal;

  /**
   * Takes every view bind found, twelve speed buttons among them, but stores ten. Many parameters
   * share a type, so the order of arguments in bind's call must match this list exactly, because a
   * swap still compiles.
   */
  private PlaybackPanelBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton playButton, @NonNull FloatingActionButton fab1x,
      @NonNull FloatingActionButton fab1xHorizontal, @NonNull FloatingActionButton fab2x,
      @NonNull FloatingActionButton fab2xHorizontal, @NonNull FloatingActionButton fab3x,
      @NonNull FloatingActionButton fab3xHorizontal, @NonNull FloatingActionButton fab4x,
      @NonNull FloatingActionButton fab4xHorizontal, @NonNull FloatingActionButton fab5x,
      @NonNull FloatingActionButton fab5xHorizontal, @NonNull FloatingActionButton fab6x,
      @NonNull FloatingActionButton fab6xHorizontal, @NonNull FloatingActionsMenu fabMenu,
      @NonNull FloatingActionsMenu fabMenuHorizontal, @NonNull ConstraintLayout panelSeekBar,
      @NonNull ConstraintLayout panelTopToolTip,
      @NonNull FrameLayout panelTripEndDateAndTime,
      @NonNull FrameLayout panelTripStartDateAndTime, @NonNull AppCompatSeekBar seekBar,
      @NonNull DateTimeBinding tripEndDateTime, @NonNull DateTimeBinding tripStartDateTime,
      @NonNull TextView tripDateTimeText, @NonNull TextView tripDistanceText,
      @NonNull TextView tripSpeedText, @NonNull View dashLine1, @NonNull View dashLine2) {
    this.root = root;
    this.playButton = playButton;
    this.fabMenu = fabMenu;
    this.fabMenuHorizontal = fabMenuHorizontal;
    this.panelSeekBar = panelSeekBar;
    this.seekBar = seekBar;
    this.tripEndDateTime = tripEndDateTime;
    this.tripStartDateTime = tripStartDateTime;
    this.tripDateTimeText = tripDateTimeText;
    this.tripDistanceText = tripDistanceText;
    this.tripSpeedText = tripSpeedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no inflate method, rootView must be a tree the caller already has, and its root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static PlaybackPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnPlaybackPlay;
      AppCompatImageButton playButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Speed buttons are checked in pairs, vertical then horizontal, for each of 1x through 6x,
      // so the first missing one in that sequence is the one the error names.
      id = R.id.fab_1x;
      FloatingActionButton fab1x = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab1x == null) {
        break missingId;
      }

      id = R.id.fab_1x_Horizontal;
      FloatingActionButton fab1xHorizontal = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab1xHorizontal == null) {
        break missingId;
      }

      id = R.id.fab_2x;
      FloatingActionButton fab2x = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab2x == null) {
        break missingId;
      }

      id = R.id.fab_2x_Horizontal;
      FloatingActionButton fab2xHorizontal = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab2xHorizontal == null) {
        break missingId;
      }

      id = R.id.fab_3x;
      FloatingActionButton fab3x = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab3x == null) {
        break missingId;
      }

      id = R.id.fab_3x_Horizontal;
      FloatingActionButton fab3xHorizontal = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab3xHorizontal == null) {
        break missingId;
      }

      id = R.id.fab_4x;
      FloatingActionButton fab4x = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab4x == null) {
        break missingId;
      }

      id = R.id.fab_4x_Horizontal;
      FloatingActionButton fab4xHorizontal = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab4xHorizontal == null) {
        break missingId;
      }

      id = R.id.fab_5x;
      FloatingActionButton fab5x = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab5x == null) {
        break missingId;
      }

      id = R.id.fab_5x_Horizontal;
      FloatingActionButton fab5xHorizontal = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab5xHorizontal == null) {
        break missingId;
      }

      id = R.id.fab_6x;
      FloatingActionButton fab6x = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab6x == null) {
        break missingId;
      }

      id = R.id.fab_6x_Horizontal;
      FloatingActionButton fab6xHorizontal = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab6xHorizontal == null) {
        break missingId;
      }

      // The two menus must be FloatingActionsMenu instances from the floating action menu library,
      // or any other type with these ids fails the cast.
      id = R.id.fabMain;
      FloatingActionsMenu fabMenu = (FloatingActionsMenu) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fabMainHorizontal;
      FloatingActionsMenu fabMenuHorizontal = (FloatingActionsMenu) ViewBindings.findChildViewById(rootView, id);
      if (fabMenuHorizontal == null) {
        break missingId;
      }

      id = R.id.panelSeekBar;
      ConstraintLayout panelSeekBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelSeekBar == null) {
        break missingId;
      }

      id = R.id.panel_top_tool_tip;
      ConstraintLayout panelTopToolTip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTopToolTip == null) {
        break missingId;
      }

      id = R.id.panelTripEndDateAndTime;
      FrameLayout panelTripEndDateAndTime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTripEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.panelTripStartDateAndTime;
      FrameLayout panelTripStartDateAndTime = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelTripStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The included view is first found as a plain View and is bound only once it is known to
      // exist.
      id = R.id.selectedTripEndDateTime;
      View selectedTripEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTripEndDateTime == null) {
        break missingId;
      }
      // This runs before the later lookups, so any exception thrown by DateTimeBinding.bind leaves
      // this method before the remaining ids are checked, and that exception reaches the caller
      // instead of the message below.
      DateTimeBinding tripEndDateTime = DateTimeBinding.bind(selectedTripEndDateTime);

      id = R.id.selectedTripStartDateTime;
      View selectedTripStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (selectedTripStartDateTime == null) {
        break missingId;
      }
      DateTimeBinding tripStartDateTime = DateTimeBinding.bind(selectedTripStartDateTime);

      id = R.id.tvTripDateTime;
      TextView tripDateTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripDateTimeText == null) {
        break missingId;
      }

      id = R.id.tvTripDistance;
      TextView tripDistanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripDistanceText == null) {
        break missingId;
      }

      id = R.id.tvTripSpeed;
      TextView tripSpeedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripSpeedText == null) {
        break missingId;
      }

      // The dash lines are plain Views with no cast, so a view of any type with these ids passes;
      // they are still required.
      id = R.id.viewDashLine1;
      View dashLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.id.viewDashLine2;
      View dashLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      // The root is cast after all lookups, so a root of the wrong type passes every check and
      // fails only here.
      return new PlaybackPanelBinding((ConstraintLayout) rootView, playButton, fab1x,
          fab1xHorizontal, fab2x, fab2xHorizontal, fab3x, fab3xHorizontal, fab4x, fab4xHorizontal,
          fab5x, fab5xHorizontal, fab6x, fab6xHorizontal, fabMenu, fabMenuHorizontal, panelSeekBar,
          panelTopToolTip, panelTripEndDateAndTime, panelTripStartDateAndTime, seekBar,
          tripEndDateTime, tripStartDateTime, tripDateTimeText, tripDistanceText, tripSpeedText,
          dashLine1, dashLine2);
    }
    // Example: if every view up to seekBar is found but selectedTripEndDateTime is not, id holds
    // R.id.selectedTripEndDateTime and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
