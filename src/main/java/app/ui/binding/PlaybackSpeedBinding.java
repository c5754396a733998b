/*
 * Binds the playback speed dialog, exposing its close icon, speed list and tab strip from a
 * ConstraintLayout root. inflate creates the layout and calls bind. bind looks up five children in
 * order, including a shadow panel and a toolbar that must exist although they are not exposed as
 * fields, and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltator.avtrackpro.vts.R;

public final class PlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final TabLayout tabLayoutSpeed;

  /**
   * panelBottomShadow and toolbar are typed as plain View, so any view type under those IDs
   * satisfies bind.
   */
  private PlaybackSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View panelBottomShadow,
      @NonNull RecyclerView rvSpeed, @NonNull TabLayout tabLayoutSpeed, @NonNull View toolbar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSpeed = rvSpeed;
    this.tabLayoutSpeed = tabLayoutSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this layout's root. addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSpeedBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // With ivClose present but rvSpeed and toolbar both missing, the checks stop at rvSpeed, and
    // that is the ID reported.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.panelBottomShadow;
      View panelBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomShadow == null) {
        break missingId;
      }

      id = R.id.rvSpeed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.tabLayoutSpeed;
      TabLayout tabLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSpeed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PlaybackSpeedBinding((ConstraintLayout) rootView, ivClose, panelBottomShadow,
          rvSpeed, tabLayoutSpeed, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
