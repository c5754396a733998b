package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView drawerIcon;

  @NonNull
  public final AppCompatTextView drawerLabel;

  private DrawerItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView drawerIcon, @NonNull AppCompatTextView drawerLabel) {
    this.rootView = rootView;
    this.drawerIcon = drawerIcon;
    this.drawerLabel = drawerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDrawerIcon;
      AppCompatImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerIcon == null) {
        break missingId;
      }

      id = R.id.tvDrawerLabel;
      AppCompatTextView drawerLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerLabel == null) {
        break missingId;
      }


      return new DrawerItemBinding((LinearLayout) rootView, drawerIcon, drawerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
