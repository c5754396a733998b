/*
 * Wraps the view tree of R.layout.activity_master_temprature_detail, exposing its LinearLayout
 * root, a RecyclerView and a text view. The one-argument inflate forwards with no parent and no
 * attaching; the three-argument inflate builds the tree and passes it to bind, which requires an
 * AppBarLayout as well as the two exposed views before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemperatureDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTemperatureDetail;

  @NonNull
  public final AppCompatTextView tvNoData;

  private TemperatureDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull RecyclerView rvTemperatureDetail,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvTemperatureDetail = rvTemperatureDetail;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false skips addView and leaves the root without layout params generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's result as the layout root rather than parent;
    // attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_master_temprature_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // If rvTemperatureDetail is missing, appBarLayout2 is found, id stays
    // R.id.rvTemperatureDetail, and tvNoData is not looked up.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.rvTemperatureDetail;
      RecyclerView rvTemperatureDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperatureDetail == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; the cast requires a LinearLayout root.
      return new TemperatureDetailBinding((LinearLayout) rootView, appBarLayout2, rvTemperatureDetail,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
