/*
 * Binds a search bar whose LinearLayout root holds one AppCompatEditText. Only bind is offered, so
 * the caller inflates the view. bind finds the edit text by id or throws an exception naming that
 * id. It also casts the root, throwing ClassCastException if the root is not a LinearLayout.
 */
package app.ui.binding;

import com.taltator.avtrackpro.vts.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText searchEdit;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchEdit) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.edSearch;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Reached only when the edit text was found.
      return new SearchBarBinding((LinearLayout) rootView, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
