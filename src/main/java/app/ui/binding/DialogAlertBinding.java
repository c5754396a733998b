/*
 * Binds the dialog_alert layout to typed fields. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id, then either wraps the root and
 * the chosen children in a new instance or throws, naming the first id it could not find. Callers
 * keep the returned instance and reach views through its public final fields, or the root through
 * getRoot. bind can also be given a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout holding every looked-up id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds the root and seven of the looked-up children, each in a final field set once by the
 * constructor.
 */
public final class DialogAlertBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed as ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layChangeNotification;

  /**
   * The switch fields take their views from ids with an sw prefix, so customNotificationSwitch is
   * the view with id swCustomNotification, and likewise for the other three.
   */
  @NonNull
  public final SwitchCompat customNotificationSwitch;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Comes from the view with id tv_ringtone; tv_select_ringtone is looked up too but kept in no
   * field.
   */
  @NonNull
  public final AppCompatTextView ringtoneText;

  /**
   * Receives every view bind found, in bind's lookup order, but stores only the root and the seven
   * exposed children; the rest, such as the three line views and the four panels, only have to
   * exist.
   */
  private DialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull AppCompatImageView imArrow,
      @NonNull ConstraintLayout layChangeNotification, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull RelativeLayout panelCustomSound,
      @NonNull RelativeLayout panelNotification, @NonNull RelativeLayout panelSound,
      @NonNull RelativeLayout panelVibrate, @NonNull SwitchCompat customNotificationSwitch,
      @NonNull SwitchCompat notificationSwitch, @NonNull SwitchCompat soundSwitch,
      @NonNull SwitchCompat vibrateSwitch, @NonNull AppCompatTextView textView2,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView ringtoneText,
      @NonNull AppCompatTextView selectRingtoneText) {
    this.rootView = rootView;
    this.layChangeNotification = layChangeNotification;
    this.customNotificationSwitch = customNotificationSwitch;
    this.notificationSwitch = notificationSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.toolbar = toolbar;
    this.ringtoneText = ringtoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params in the layout are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself rather than the
    // parent; a given parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming that view; because
    // checks run in source order, if both line2 and toolbar are absent the message names line2.
    missingId: {
      id = R.id.appBarLayout3;
      // findChildViewById searches the root's descendants and returns null when none has this id,
      // which is what the null checks catch.
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.imArrow;
      AppCompatImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.lay_change_notification;
      ConstraintLayout layChangeNotification = ViewBindings.findChildViewById(rootView, id);
      if (layChangeNotification == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.panelCustomSound;
      RelativeLayout panelCustomSound = ViewBindings.findChildViewById(rootView, id);
      if (panelCustomSound == null) {
        break missingId;
      }

      id = R.id.panelNotification;
      RelativeLayout panelNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelNotification == null) {
        break missingId;
      }

      id = R.id.panelSound;
      RelativeLayout panelSound = ViewBindings.findChildViewById(rootView, id);
      if (panelSound == null) {
        break missingId;
      }

      id = R.id.panelVibrate;
      RelativeLayout panelVibrate = ViewBindings.findChildViewById(rootView, id);
      if (panelVibrate == null) {
        break missingId;
      }

      id = R.id.swCustomNotification;
      SwitchCompat swCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (swCustomNotification == null) {
        break missingId;
      }

      id = R.id.swNotification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.swSound;
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.swVibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ringtone;
      AppCompatTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      id = R.id.tv_select_ringtone;
      AppCompatTextView tvSelectRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRingtone == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails here
      // with ClassCastException instead of the missing-view message.
      return new DialogAlertBinding((ConstraintLayout) rootView, appBarLayout3, imArrow,
          layChangeNotification, line1, line2, line3, panelCustomSound, panelNotification,
          panelSound, panelVibrate, swCustomNotification, swNotification, swSound, swVibrate,
          textView2, toolbar, tvRingtone, tvSelectRingtone);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name of the
    // form package:id/entry, such as one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException carrying that name, rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
