/*
 * Binds the fragment_vehicle_expiry layout, a ConstraintLayout root holding a support button, an
 * included search panel and a BaseRecyclerView list. inflate creates the view tree unattached.
 * bind then resolves btnSupport, panelSearchView and rvVehicleList in that order, giving up at the
 * first one not found. The search panel is exposed as a nested SearchBarBinding rather than a raw
 * view, so its inner views are reached through panelSearchView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;
import com.taltator.flitrack.vts.widgets.BaseRecyclerView;

public final class FragmentDorteBexBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSupport;

  public final SearchBarBinding panelSearchView;

  public final BaseRecyclerView rvVehicleList;

  private FragmentDorteBexBinding(ConstraintLayout rootView,
      AppCompatButton btnSupport, SearchBarBinding panelSearchView,
      BaseRecyclerView rvVehicleList) {
    this.rootView = rootView;
    this.btnSupport = btnSupport;
    this.panelSearchView = panelSearchView;
    this.rvVehicleList = rvVehicleList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDorteBexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while deferring the actual attach to the addView call below.
    View root = inflater.inflate(R.layout.fragment_vehicle_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDorteBexBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSupport;
      AppCompatButton btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.panelSearchView;
      View panelSearchView = ViewBindings.findChildViewById(rootView, id);
      if (panelSearchView == null) {
        break missingId;
      }
      // The panel is wrapped right after its presence check, before rvVehicleList is searched for.
      SearchBarBinding binding_panelSearchView = SearchBarBinding.bind(panelSearchView);

      id = R.id.rvVehicleList;
      BaseRecyclerView rvVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleList == null) {
        break missingId;
      }

      return new FragmentDorteBexBinding((ConstraintLayout) rootView, btnSupport,
          binding_panelSearchView, rvVehicleList);
    }
    // For example, with rvVehicleList absent, id still holds R.id.rvVehicleList here, and the
    // message ends in its resource name, of the form package:id/rvVehicleList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
