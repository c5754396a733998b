/*
 * Gives typed access to the digital-port detail layout: a list view and two count text views under
 * a LinearLayout root. inflate creates the layout and passes it to bind, which checks each child
 * by id in order and throws for the first one missing. This class has only the three-argument
 * inflate; callers with no container pass null and false.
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

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DigitalPortDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under rv_digital_port_detail, a snake_case id, while the two count views use camel-case
   * ids.
   */
  @NonNull
  public final RecyclerView rvDigitalPortDetail;

  @NonNull
  public final AppCompatTextView tvCloseCount;

  @NonNull
  public final AppCompatTextView tvOpenCount;

  private DigitalPortDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDigitalPortDetail, @NonNull AppCompatTextView tvCloseCount,
      @NonNull AppCompatTextView tvOpenCount) {
    this.rootView = rootView;
    this.rvDigitalPortDetail = rvDigitalPortDetail;
    this.tvCloseCount = tvCloseCount;
    this.tvOpenCount = tvOpenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalPortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params; the view is attached afterwards,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_digital_port_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalPortDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one
    int id;
    // id is set before each search, so a break leaves it naming the absent view; for example, a
    // missing tvOpenCount yields an exception naming that id.
    missingId: {
      id = R.id.rv_digital_port_detail;
      RecyclerView rvDigitalPortDetail = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_digital_port_detail);
      if (rvDigitalPortDetail == null) {
        break missingId;
      }

      id = R.id.tvCloseCount;
      AppCompatTextView tvCloseCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCloseCount);
      if (tvCloseCount == null) {
        break missingId;
      }

      id = R.id.tvOpenCount;
      AppCompatTextView tvOpenCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvOpenCount);
      if (tvOpenCount == null) {
        break missingId;
      }

      return new DigitalPortDetailBinding((LinearLayout) rootView, rvDigitalPortDetail, tvCloseCount,
          tvOpenCount);
    }
    // Only a break reaches this point; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
