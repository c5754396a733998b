/*
 * Binds the layout R.layout.digital_port_summary_fragment, whose root is a RelativeLayout. The
 * layout holds a recycler view, a no-data text, an overlay image, and a filter panel with branch,
 * company and group buttons and lists. inflate builds the layout and passes its root to bind. bind
 * looks up every required child in a fixed order and throws, naming the first one absent. The
 * children under layDate and laySearch are wrapped in their own bindings, LayDateBinding and
 * SearchInputBinding, which the fields expose.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class PelreVikBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * Nested binding over the view found under the layDate id; its child views are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayDateBinding layDate;

  /**
   * Built the same way from the view under the laySearch id, using SearchInputBinding.
   */
  @NonNull
  public final SearchInputBinding laySearch;

  /**
   * Typed as the androidx RecyclerView, so the lookup accepts any RecyclerView subclass placed
   * under this id.
   */
  @NonNull
  public final RecyclerView rvDigitalPort;

  @NonNull
  public final TextView tvNoData;

  /**
   * bind calls this only once every lookup has passed, so each argument is non-null as annotated.
   */
  private PelreVikBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBranch,
      @NonNull Button btnCompany, @NonNull Button btnFilterApply, @NonNull Button btnGroup,
      @NonNull LinearLayout filterPanel, @NonNull ImageView ivOverlay,
      @NonNull LayDateBinding layDate, @NonNull SearchInputBinding laySearch,
      @NonNull LinearLayout llMain, @NonNull ListView lvBranch, @NonNull ListView lvCompany,
      @NonNull ListView lvGroup, @NonNull RecyclerView rvDigitalPort, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.filterPanel = filterPanel;
    this.ivOverlay = ivOverlay;
    this.layDate = layDate;
    this.laySearch = laySearch;
    this.rvDigitalPort = rvDigitalPort;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. parent, when
    // given, only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.digital_port_summary_fragment, parent, false);
    // Attaching calls parent.addView directly, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreVikBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view in
    // this order. For example, if both lv_branch and lv_group are absent, lv_branch is reported.
    missingId: {
      id = R.id.btn_branch;
      Button btnBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnBranch == null) {
        break missingId;
      }

      id = R.id.btn_company;
      Button btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btn_filter_apply;
      Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_group;
      Button btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.filter_panel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.layDate;
      // layDate is found as a plain View and then wrapped. If the layDate view itself is absent,
      // the break reports this id.
      View layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }
      // The nested bind runs immediately, before laySearch and the later views are looked up, so
      // it runs even if a later lookup then fails.
      LayDateBinding binding_layDate = LayDateBinding.bind(layDate);

      id = R.id.laySearch;
      View laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }
      // Same pattern for the laySearch view; the resulting SearchInputBinding, not the raw view,
      // is what the constructor receives.
      SearchInputBinding binding_laySearch = SearchInputBinding.bind(laySearch);

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.lv_branch;
      ListView lvBranch = ViewBindings.findChildViewById(rootView, id);
      if (lvBranch == null) {
        break missingId;
      }

      id = R.id.lv_company;
      ListView lvCompany = ViewBindings.findChildViewById(rootView, id);
      if (lvCompany == null) {
        break missingId;
      }

      id = R.id.lv_group;
      ListView lvGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvGroup == null) {
        break missingId;
      }

      id = R.id.rv_digital_port;
      RecyclerView rvDigitalPort = ViewBindings.findChildViewById(rootView, id);
      if (rvDigitalPort == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. It is
      // reached only after all lookups pass.
      return new PelreVikBinding((RelativeLayout) rootView, btnBranch, btnCompany,
          btnFilterApply, btnGroup, filterPanel, ivOverlay, binding_layDate, binding_laySearch,
          llMain, lvBranch, lvCompany, lvGroup, rvDigitalPort, tvNoData);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
