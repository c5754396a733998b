/*
 * Binds an included search layout whose root is a LinearLayout and exposes its edit text. It has
 * no inflate method; DriverInfoBinding2 gets an instance by calling bind on the view it finds
 * under laySearch. bind requires both edSearch and the inner layout t and throws with the id of
 * the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  private SearchInputBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edSearch,
      @NonNull LinearLayout t) {
    this.rootView = rootView;
    this.edSearch = edSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // edSearch is checked first, so if both views are absent the message names edSearch.
    missingId: {
      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.t;
      LinearLayout t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      // Only edSearch is stored; t must exist but the constructor drops it. The root must be a
      // LinearLayout or the cast throws.
      return new SearchInputBinding((LinearLayout) rootView, edSearch, t);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
