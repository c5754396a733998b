/*
 * Ties the views of the activity_machine_report layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which checks that every required child exists before the
 * constructor stores them. Only the list and the no-data text are kept as public fields, so
 * callers reach them without further lookups. getRoot returns the same ConstraintLayout that bind
 * was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.avtrackpro.vts.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMachineReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView machineList;

  @NonNull
  public final TextView noDataText;

  /**
   * layMachine is a constructor argument but is not kept; its lookup in bind only makes binding
   * fail when the layout lacks it.
   */
  private ActivityMachineReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layMachine, @NonNull RecyclerView machineList,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.machineList = machineList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attaching is
    // done by hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_machine_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layMachine;
      RelativeLayout layMachine = ViewBindings.findChildViewById(rootView, id);
      if (layMachine == null) {
        break missingId;
      }

      id = R.id.rvMachine;
      // machineList is filled from the id rvMachine and noDataText from txtNoData, so the field
      // names differ from the layout ids.
      RecyclerView machineList = ViewBindings.findChildViewById(rootView, id);
      if (machineList == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type makes
      // bind throw ClassCastException instead of the missing-view error.
      return new ActivityMachineReportBinding((ConstraintLayout) rootView, layMachine, machineList,
          noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
