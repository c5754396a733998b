/*
 * Holds typed references to the views of the summary report screen. These are the branch, company
 * and fuel-consumption buttons with their lists, a filter panel with an apply button and progress
 * bar, a fixed table, overlays, and two included sub-layouts for date range and search. inflate
 * builds R.layout.lay_fragment_master_summary and passes it to bind. bind checks every required
 * ID, wraps the two included layouts in their own binding classes and then constructs the
 * instance. A missing ID ends in an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welratec.report.overview.FixTableLayout;
import com.taltator.avtrackpro.vts.R;

/**
 * Final fields are set once by the private constructor, which is reached only through bind.
 */
public final class MasterSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button branchButton;

  @NonNull
  public final Button companyButton;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button fuelButton;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final FixTableLayout tableLayout;

  @NonNull
  public final AppCompatImageView overlayImage;

  /**
   * A nested binding rather than a raw view: bind found the included layDate view and bound it, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final LayDateBinding dateRange;

  @NonNull
  public final SearchInputBinding searchBar;

  @NonNull
  public final ListView branchList;

  @NonNull
  public final ListView companyList;

  @NonNull
  public final ListView fuelList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportContainer;

  /**
   * Receives views that bind has already confirmed; the two included layouts arrive as their
   * binding objects, not as views.
   */
  private MasterSummaryBinding(@NonNull RelativeLayout rootView, @NonNull Button branchButton,
      @NonNull Button companyButton, @NonNull Button applyButton, @NonNull Button fuelButton,
      @NonNull LinearLayout filterPanel, @NonNull FixTableLayout tableLayout,
      @NonNull AppCompatImageView overlayImage, @NonNull ImageView overlayImage2,
      @NonNull LayDateBinding dateRange, @NonNull SearchInputBinding searchBar,
      @NonNull ListView branchList, @NonNull ListView companyList, @NonNull ListView fuelList,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reportContainer,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.branchButton = branchButton;
    this.companyButton = companyButton;
    this.applyButton = applyButton;
    this.fuelButton = fuelButton;
    this.filterPanel = filterPanel;
    this.tableLayout = tableLayout;
    this.overlayImage = overlayImage;
    this.dateRange = dateRange;
    this.searchBar = searchBar;
    this.branchList = branchList;
    this.companyList = companyList;
    this.fuelList = fuelList;
    this.progressBar = progressBar;
    this.reportContainer = reportContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root to the parent afterwards when asked. Passing
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static MasterSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_fragment_master_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. The cast happens only in the final return, after all 16
   * lookups have passed.
   */
  @NonNull
  public static MasterSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves the block with id holding the ID whose lookup returned null; the code after
    // the block turns it into the message.
    missingId: {
      id = R.id.btnBranch;
      Button branchButton = ViewBindings.findChildViewById(rootView, id);
      if (branchButton == null) {
        break missingId;
      }

      id = R.id.btnCompany;
      Button companyButton = ViewBindings.findChildViewById(rootView, id);
      if (companyButton == null) {
        break missingId;
      }

      id = R.id.btnFilterApply;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnFuelConsumption;
      Button fuelButton = ViewBindings.findChildViewById(rootView, id);
      if (fuelButton == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.fixTableLayout;
      FixTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      AppCompatImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // ivOverlay and iv_overlay are separate IDs and both must exist; finding one does not
      // satisfy the other.
      id = R.id.iv_overlay;
      ImageView overlayImage2 = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage2 == null) {
        break missingId;
      }

      id = R.id.layDate;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // runs before LayDateBinding.bind, so a missing include is reported under layDate.
      View dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }
      // Bound at this point in the sequence, so whatever LayDateBinding.bind does happens before
      // the later lookups, such as laySearch, run.
      LayDateBinding binding_dateRange = LayDateBinding.bind(dateRange);

      id = R.id.laySearch;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Same pattern as the date include: the null check on laySearch runs first, then the found
      // view is handed to SearchInputBinding.bind.
      SearchInputBinding binding_searchBar = SearchInputBinding.bind(searchBar);

      id = R.id.lvBranch;
      ListView branchList = ViewBindings.findChildViewById(rootView, id);
      if (branchList == null) {
        break missingId;
      }

      id = R.id.lvCompany;
      ListView companyList = ViewBindings.findChildViewById(rootView, id);
      if (companyList == null) {
        break missingId;
      }

      id = R.id.lvFuelConsumption;
      ListView fuelList = ViewBindings.findChildViewById(rootView, id);
      if (fuelList == null) {
        break missingId;
      }

      id = R.id.pbFilter;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.travelReportMain;
      LinearLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvalable;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new MasterSummaryBinding((RelativeLayout) rootView, branchButton, companyButton,
          applyButton, fuelButton, filterPanel, tableLayout, overlayImage, overlayImage2,
          binding_dateRange, binding_searchBar, branchList, companyList, fuelList, progressBar,
          reportContainer, noDataText);
    }
    // id is the last value assigned before the break. For example, a layout lacking only pbFilter
    // yields a message with the full resource name of pbFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
