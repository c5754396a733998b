/*
 * Binds the activity_support_contact layout: a LinearLayout root with a theme panel view, a
 * swipe-refresh container, an included toolbar and a web view, all exposed as public fields. The
 * one-argument inflate delegates with no parent. The three-argument form inflates, adds the tree
 * to the parent when asked, and calls bind. bind checks the four ids in order, wraps the toolbar
 * in its own binding, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupportContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View panelTheme;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  private SupportContactBinding(@NonNull LinearLayout rootView, @NonNull View panelTheme,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.panelTheme = panelTheme;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is consistent: attachToParent true with a null parent would reach
    // parent.addView and throw.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens through the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_support_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportContactBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.panelTheme;
      View panelTheme = ViewBindings.findChildViewById(rootView, id);
      if (panelTheme == null) {
        break missingId;
      }

      id = R.id.swipe_support_contact;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar root is passed to ToolbarBinding.bind only after its null check, so the nested
      // binding never gets a null view; the toolbar field holds that nested binding, not the raw
      // view.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.wvSupportContact;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException for any other root,
      // even when all four children were found.
      return new SupportContactBinding((LinearLayout) rootView, panelTheme, swipeRefresh, toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
