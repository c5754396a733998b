package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.welratec.report.overview.SyncScrollView;

public final class FixTableLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SyncScrollView bottomView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final FrameLayout groupCheckbox;

  @NonNull
  public final SyncScrollView hsMain;

  @NonNull
  public final FrameLayout leftBottomView;

  @NonNull
  public final FrameLayout leftTopView;

  @NonNull
  public final RecyclerView leftViews;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCheckbox;

  @NonNull
  public final SyncScrollView titleView;

  @NonNull
  public final FrameLayout viewTopCheckbox;

  private FixTableLayoutBinding(@NonNull SwipeRefreshLayout rootView, @NonNull SyncScrollView
      bottomView, @NonNull FrameLayout groupCheckbox, @NonNull SyncScrollView hsMain, @NonNull
      FrameLayout leftBottomView, @NonNull FrameLayout leftTopView, @NonNull RecyclerView leftViews,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvCheckbox, @NonNull SyncScrollView
      titleView, @NonNull FrameLayout viewTopCheckbox) {
    this.rootView = rootView;
    this.swipeRefresh = rootView;
    this.bottomView = bottomView;
    this.groupCheckbox = groupCheckbox;
    this.hsMain = hsMain;
    this.leftBottomView = leftBottomView;
    this.leftTopView = leftTopView;
    this.leftViews = leftViews;
    this.recyclerView = recyclerView;
    this.rvCheckbox = rvCheckbox;
    this.titleView = titleView;
    this.viewTopCheckbox = viewTopCheckbox;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FixTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fix_table_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FixTableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      SyncScrollView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.groupCheckbox;
      FrameLayout groupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckbox == null) {
        break missingId;
      }

      id = R.id.hsMain;
      SyncScrollView hsMain = ViewBindings.findChildViewById(rootView, id);
      if (hsMain == null) {
        break missingId;
      }

      id = R.id.leftBottomView;
      FrameLayout leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = R.id.leftTopView;
      FrameLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = R.id.leftViews;
      RecyclerView leftViews = ViewBindings.findChildViewById(rootView, id);
      if (leftViews == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvCheckbox;
      RecyclerView rvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckbox == null) {
        break missingId;
      }

      id = R.id.titleView;
      SyncScrollView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewTopCheckbox;
      FrameLayout viewTopCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCheckbox == null) {
        break missingId;
      }

      return new FixTableLayoutBinding((SwipeRefreshLayout) rootView, bottomView, groupCheckbox,
          hsMain, leftBottomView, leftTopView, leftViews, recyclerView, rvCheckbox, titleView,
          viewTopCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
