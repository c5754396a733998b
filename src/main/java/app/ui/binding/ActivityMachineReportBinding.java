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

import k1.a_2;
import k1.b_2;

public final class ActivityMachineReportBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView machineList;

  @NonNull
  public final TextView noDataText;

  private ActivityMachineReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layMachine, @NonNull RecyclerView machineList,
      @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.machineList = machineList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout a() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      id = R.ViewIds.layMachine;
      RelativeLayout layMachine = b_2.a(rootView, id);
      if (layMachine == null) {
        break missingId;
      }

      id = R.ViewIds.rvMachine;
      RecyclerView machineList = b_2.a(rootView, id);
      if (machineList == null) {
        break missingId;
      }

      id = R.ViewIds.txtNoData;
      TextView noDataText = b_2.a(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new ActivityMachineReportBinding((ConstraintLayout) rootView, layMachine, machineList,
          noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
