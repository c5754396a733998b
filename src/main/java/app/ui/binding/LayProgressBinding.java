/*
 * Gives typed access to a progress layout whose root is a FrameLayout. inflate creates the view
 * unattached, optionally adds it to the parent, and passes it to bind. bind looks up no children
 * and uses the root for both of its constructor arguments.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltator.avtrackpro.vts.R;

import java.util.Objects;

public final class LayProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The second argument is the same FrameLayout as root when called from bind.
   */
  private LayProgressBinding(@NonNull FrameLayout root, @NonNull FrameLayout layProgress) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayProgressBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the casts below would otherwise pass null through.
    Objects.requireNonNull(rootView, "rootView");

    // Uses the root itself rather than a lookup, so bind cannot fail on a missing child; it fails
    // only on null or a non-FrameLayout root.
    FrameLayout layProgress = (FrameLayout) rootView;

    return new LayProgressBinding((FrameLayout) rootView, layProgress);
  }
}
