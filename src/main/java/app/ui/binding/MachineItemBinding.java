/*
 * Binds the lay_machine_item layout, a ConstraintLayout with a card, an icon, a vehicle number, a
 * date and label/value text pairs. inflate builds the tree detached and passes it to bind. bind
 * looks up fourteen child ids in a fixed sequence and builds the binding only when every one is
 * found. The instance keeps the root and six text views, and the first id that cannot be found is
 * reported by its resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltator.avtrackpro.vts.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MachineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView idleValue;

  @NonNull
  public final AppCompatTextView inactiveValue;

  @NonNull
  public final AppCompatTextView machineValue;

  @NonNull
  public final AppCompatTextView vehicleNo;

  @NonNull
  public final AppCompatTextView workingHrValue;

  /**
   * Arguments follow the lookup order in bind; a new view has to be added to the lookups, to this
   * signature and to the constructor call in the same position.
   */
  private MachineItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardMachine,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout layMachineCard,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView idleLabel,
      @NonNull AppCompatTextView idleValue, @NonNull AppCompatTextView inactiveLabel,
      @NonNull AppCompatTextView inactiveValue, @NonNull AppCompatTextView machineLabel,
      @NonNull AppCompatTextView machineValue, @NonNull AppCompatTextView vehicleNo,
      @NonNull AppCompatTextView workingHrValue, @NonNull AppCompatTextView workingLabel,
      @NonNull View viewBox) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.idleValue = idleValue;
    this.inactiveValue = inactiveValue;
    this.machineValue = machineValue;
    this.vehicleNo = vehicleNo;
    this.workingHrValue = workingHrValue;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The view is inflated detached and added below only when attachToRoot is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_machine_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at the failing id, so one error
    // path serves all fourteen checks.
    missingId: {
      // Lookups run in this order, so when several ids are absent only the first is reported; with
      // both card_machine and iv_icon gone, the message names card_machine.
      id = R.id.card_machine;
      CardView cardMachine = ViewBindings.findChildViewById(rootView, id);
      if (cardMachine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layMachineCard;
      ConstraintLayout layMachineCard = ViewBindings.findChildViewById(rootView, id);
      if (layMachineCard == null) {
        break missingId;
      }

      // The dateText field comes from id tv_date_machine, whose name differs from the field, so
      // search the layout by this id when changing it.
      id = R.id.tv_date_machine;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_idle_label;
      AppCompatTextView idleLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleLabel == null) {
        break missingId;
      }

      id = R.id.tv_idle_value;
      AppCompatTextView idleValue = ViewBindings.findChildViewById(rootView, id);
      if (idleValue == null) {
        break missingId;
      }

      id = R.id.tv_inactive_label;
      AppCompatTextView inactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_inactive_value;
      AppCompatTextView inactiveValue = ViewBindings.findChildViewById(rootView, id);
      if (inactiveValue == null) {
        break missingId;
      }

      id = R.id.tv_machine_label;
      AppCompatTextView machineLabel = ViewBindings.findChildViewById(rootView, id);
      if (machineLabel == null) {
        break missingId;
      }

      id = R.id.tv_machine_value;
      AppCompatTextView machineValue = ViewBindings.findChildViewById(rootView, id);
      if (machineValue == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      AppCompatTextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The value text uses id tv_working_hr_value while its label below uses tv_working_label;
      // both ids are required.
      id = R.id.tv_working_hr_value;
      AppCompatTextView workingHrValue = ViewBindings.findChildViewById(rootView, id);
      if (workingHrValue == null) {
        break missingId;
      }

      id = R.id.tv_working_label;
      AppCompatTextView workingLabel = ViewBindings.findChildViewById(rootView, id);
      if (workingLabel == null) {
        break missingId;
      }

      id = R.id.viewBox;
      View viewBox = ViewBindings.findChildViewById(rootView, id);
      if (viewBox == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new MachineItemBinding((ConstraintLayout) rootView, cardMachine, ivIcon,
              layMachineCard, dateText, idleLabel, idleValue, inactiveLabel, inactiveValue,
              machineLabel, machineValue, vehicleNo, workingHrValue, workingLabel, viewBox);
    }
    // If tv_idle_value were the first id missing, the message would end with id/tv_idle_value, in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
