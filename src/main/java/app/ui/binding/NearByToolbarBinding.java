package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

/** The near-by screen's toolbar (lay_toolbar_find_near_by): the vehicle search and the vehicle / POI choice. */
public final class NearByToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar navigationToolbar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RadioGroup radioGroup;

  private NearByToolbarBinding(@NonNull Toolbar rootView, @NonNull SearchView searchView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.navigationToolbar = rootView;
    this.searchView = searchView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NearByToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new NearByToolbarBinding((Toolbar) rootView, searchView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
