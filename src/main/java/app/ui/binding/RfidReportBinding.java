/*
 * Binds an RFID report row: a LinearLayout root with five text fields. inflate creates the layout
 * unattached and passes it to bind. bind looks up tv_branch, tv_company, tv_date_time, tv_rf_id
 * and tv_weapon_type in that order and throws, naming the first one absent; a binding is built
 * only when all five exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.avtrackpro.vts.R;

public final class RfidReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView rfId;

  @NonNull
  public final TextView weaponType;

  private RfidReportBinding(@NonNull LinearLayout rootView, @NonNull TextView branch,
      @NonNull TextView company, @NonNull TextView dateTime, @NonNull TextView rfId,
      @NonNull TextView weaponType) {
    this.rootView = rootView;
    this.branch = branch;
    this.company = company;
    this.dateTime = dateTime;
    this.rfId = rfId;
    this.weaponType = weaponType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfidReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the row itself, while the parent can still shape its layout
    // params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_rfid_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfidReportBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before each lookup. If only tv_rf_id is missing, the first three checks pass,
    // the break happens with id set to tv_rf_id, and the message names it.
    missingId: {
      id = R.id.tv_branch;
      TextView branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.tv_rf_id;
      TextView rfId = ViewBindings.findChildViewById(rootView, id);
      if (rfId == null) {
        break missingId;
      }

      id = R.id.tv_weapon_type;
      TextView weaponType = ViewBindings.findChildViewById(rootView, id);
      if (weaponType == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      return new RfidReportBinding((LinearLayout) rootView, branch, company, dateTime, rfId,
          weaponType);
    }
    // The name comes back in package:type/entry form, for example ending :id/tv_weapon_type, and
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
