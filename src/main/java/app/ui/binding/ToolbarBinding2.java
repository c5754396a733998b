package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import k1.a_2;

public final class ToolbarBinding2 implements a_2 {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding2(@NonNull Toolbar root, @NonNull Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar a() {
    return root;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbar = (Toolbar)rootView;

    return new ToolbarBinding2((Toolbar) rootView, toolbar);
  }
}
