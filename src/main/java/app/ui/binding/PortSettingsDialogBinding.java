/*
 * Binds a settings dialog that shows a toolbar, a RecyclerView of ports and a note text under an
 * app bar. inflate creates the ConstraintLayout-rooted tree and passes it to bind. bind checks
 * four child ids in order and throws an exception naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PortSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView portsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView portNoteText;

  private PortSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView portsRecyclerView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView portNoteText) {
    this.rootView = rootView;
    this.portsRecyclerView = portsRecyclerView;
    this.toolbar = toolbar;
    this.portNoteText = portNoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attaching is requested, addView does it, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortSettingsDialogBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The app bar is checked first, so if it and later views are all missing, only the app bar's
      // id is reported.
      id = R.id.appBarLayout3;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_ports;
      RecyclerView portsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (portsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so the view under this id must be that class or a
      // subclass, or a ClassCastException follows.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_port_note;
      AppCompatTextView portNoteText = ViewBindings.findChildViewById(rootView, id);
      if (portNoteText == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new PortSettingsDialogBinding((ConstraintLayout) rootView, appBar, portsRecyclerView,
          toolbar, portNoteText);
    }
    // Resolves the numeric id through the root's Resources into its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
