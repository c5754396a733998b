package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;
import toan.android.floatingactionmenu.FloatingActionButton;
import toan.android.floatingactionmenu.FloatingActionsMenu;

public final class PlaybackPanelBinding implements a_2 {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton playButton;

  @NonNull
  public final ConstraintLayout panelSeekBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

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

  @NonNull
  public final FloatingActionsMenu fabMenu;

  @NonNull
  public final FloatingActionsMenu fabMenuHorizontal;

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
  public ConstraintLayout a() {
    return root;
  }

  @NonNull
  public static PlaybackPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.btnPlaybackPlay;
      AppCompatImageButton playButton = (AppCompatImageButton) b_2.a(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.ViewIds.fab_1x;
      FloatingActionButton fab1x = (FloatingActionButton) b_2.a(rootView, id);
      if (fab1x == null) {
        break missingId;
      }

      id = R.ViewIds.fab_1x_Horizontal;
      FloatingActionButton fab1xHorizontal = (FloatingActionButton) b_2.a(rootView, id);
      if (fab1xHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.fab_2x;
      FloatingActionButton fab2x = (FloatingActionButton) b_2.a(rootView, id);
      if (fab2x == null) {
        break missingId;
      }

      id = R.ViewIds.fab_2x_Horizontal;
      FloatingActionButton fab2xHorizontal = (FloatingActionButton) b_2.a(rootView, id);
      if (fab2xHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.fab_3x;
      FloatingActionButton fab3x = (FloatingActionButton) b_2.a(rootView, id);
      if (fab3x == null) {
        break missingId;
      }

      id = R.ViewIds.fab_3x_Horizontal;
      FloatingActionButton fab3xHorizontal = (FloatingActionButton) b_2.a(rootView, id);
      if (fab3xHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.fab_4x;
      FloatingActionButton fab4x = (FloatingActionButton) b_2.a(rootView, id);
      if (fab4x == null) {
        break missingId;
      }

      id = R.ViewIds.fab_4x_Horizontal;
      FloatingActionButton fab4xHorizontal = (FloatingActionButton) b_2.a(rootView, id);
      if (fab4xHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.fab_5x;
      FloatingActionButton fab5x = (FloatingActionButton) b_2.a(rootView, id);
      if (fab5x == null) {
        break missingId;
      }

      id = R.ViewIds.fab_5x_Horizontal;
      FloatingActionButton fab5xHorizontal = (FloatingActionButton) b_2.a(rootView, id);
      if (fab5xHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.fab_6x;
      FloatingActionButton fab6x = (FloatingActionButton) b_2.a(rootView, id);
      if (fab6x == null) {
        break missingId;
      }

      id = R.ViewIds.fab_6x_Horizontal;
      FloatingActionButton fab6xHorizontal = (FloatingActionButton) b_2.a(rootView, id);
      if (fab6xHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.fabMain;
      FloatingActionsMenu fabMenu = (FloatingActionsMenu) b_2.a(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.ViewIds.fabMainHorizontal;
      FloatingActionsMenu fabMenuHorizontal = (FloatingActionsMenu) b_2.a(rootView, id);
      if (fabMenuHorizontal == null) {
        break missingId;
      }

      id = R.ViewIds.panelSeekBar;
      ConstraintLayout panelSeekBar = (ConstraintLayout) b_2.a(rootView, id);
      if (panelSeekBar == null) {
        break missingId;
      }

      id = R.ViewIds.panel_top_tool_tip;
      ConstraintLayout panelTopToolTip = (ConstraintLayout) b_2.a(rootView, id);
      if (panelTopToolTip == null) {
        break missingId;
      }

      id = R.ViewIds.panelTripEndDateAndTime;
      FrameLayout panelTripEndDateAndTime = (FrameLayout) b_2.a(rootView, id);
      if (panelTripEndDateAndTime == null) {
        break missingId;
      }

      id = R.ViewIds.panelTripStartDateAndTime;
      FrameLayout panelTripStartDateAndTime = (FrameLayout) b_2.a(rootView, id);
      if (panelTripStartDateAndTime == null) {
        break missingId;
      }

      id = R.ViewIds.seekBar;
      AppCompatSeekBar seekBar = (AppCompatSeekBar) b_2.a(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.ViewIds.selectedTripEndDateTime;
      View selectedTripEndDateTime = b_2.a(rootView, id);
      if (selectedTripEndDateTime == null) {
        break missingId;
      }
      DateTimeBinding tripEndDateTime = DateTimeBinding.bind(selectedTripEndDateTime);

      id = R.ViewIds.selectedTripStartDateTime;
      View selectedTripStartDateTime = b_2.a(rootView, id);
      if (selectedTripStartDateTime == null) {
        break missingId;
      }
      DateTimeBinding tripStartDateTime = DateTimeBinding.bind(selectedTripStartDateTime);

      id = R.ViewIds.tvTripDateTime;
      TextView tripDateTimeText = (TextView) b_2.a(rootView, id);
      if (tripDateTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvTripDistance;
      TextView tripDistanceText = (TextView) b_2.a(rootView, id);
      if (tripDistanceText == null) {
        break missingId;
      }

      id = R.ViewIds.tvTripSpeed;
      TextView tripSpeedText = (TextView) b_2.a(rootView, id);
      if (tripSpeedText == null) {
        break missingId;
      }

      id = R.ViewIds.viewDashLine1;
      View dashLine1 = b_2.a(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.viewDashLine2;
      View dashLine2 = b_2.a(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      return new PlaybackPanelBinding((ConstraintLayout) rootView, playButton, fab1x,
          fab1xHorizontal, fab2x, fab2xHorizontal, fab3x, fab3xHorizontal, fab4x, fab4xHorizontal,
          fab5x, fab5xHorizontal, fab6x, fab6xHorizontal, fabMenu, fabMenuHorizontal, panelSeekBar,
          panelTopToolTip, panelTripEndDateAndTime, panelTripStartDateAndTime, seekBar,
          tripEndDateTime, tripStartDateTime, tripDateTimeText, tripDistanceText, tripSpeedText,
          dashLine1, dashLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
