/*
 * Binds the distance summary activity layout, a CoordinatorLayout with tabs, a date text and a
 * pager, to typed fields. The one-argument inflate forwards a null parent and false, so the root
 * gets no layout params from a parent and is attached nowhere. The three-argument form loads
 * activity_distance_summary and hands the root to bind. bind requires each of the three children
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltator.avtrackpro.vts.R;

public final class DistanceSummaryBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager viewPager;

  private DistanceSummaryBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvDate = tvDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceSummaryBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the attach flag has to stay false, since attaching calls addView on the
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistanceSummaryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_distance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceSummaryBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The XML ids use underscores (tab_layout, view_pager) while the fields use camel case.
      // Renaming an id in the layout changes these constants, not the field names.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes only after all three children are found, so a missing child is
      // reported before a wrong root type.
      return new DistanceSummaryBinding2((CoordinatorLayout) rootView, tabLayout, tvDate,
          viewPager);
    }
    // After a break, id names the failed lookup. For example, a layout without view_pager ends the
    // message with id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
