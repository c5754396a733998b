package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;

import k1.a_2;
import k1.b_2;

public final class LayPortBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView portNameText;

  private LayPortBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatImageView handleView, @NonNull View line1,
      @NonNull AppCompatTextView portNameText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.portNameText = portNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static LayPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayPortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.checkbox;
      AppCompatCheckBox checkBox = b_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.ViewIds.handleView;
      AppCompatImageView handleView = b_2.a(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.ViewIds.line1;
      View line1 = b_2.a(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_port_name;
      AppCompatTextView portNameText = b_2.a(rootView, id);
      if (portNameText == null) {
        break missingId;
      }

      return new LayPortBinding((ConstraintLayout) rootView, checkBox, handleView, line1,
          portNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
