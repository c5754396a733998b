/*
 * Compound view that inflates the port tracking layout into itself and shows one port's state.
 * setPortState turns the port name into a localized label and the status into a text color, then
 * sets the given icon. Both lookups lowercase their input with Locale.ROOT, so matching ignores
 * case and does not depend on the device language.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.taltator.avtrackpro.vts.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.ui.binding.PortLiveTrackingBinding;

public final class PortStatusView extends RelativeLayout {
  private Context context;
  private PortLiveTrackingBinding binding;

  public PortStatusView(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");

    this.context = context;
    // Inflated with attachToRoot true, so the layout's views become children of this
    // RelativeLayout.
    PortLiveTrackingBinding inflate = PortLiveTrackingBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context),this,true)");
    this.binding = inflate;
  }

  private final String localizePortName(String portName) {
    Locale locale = Locale.ROOT;
    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
    String lowerCase = portName.toLowerCase(locale);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    switch (lowerCase) {
      case "fuel":
        String string = context.getString(R.string.fuel_port);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.fuel_port)");
        return string;
      case "ignition":
        String string2 = context.getString(R.string.ignition);
        Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(R.string.ignition)");
        return string2;
      case "gps":
        String string3 = context.getString(R.string.gps);
        Intrinsics.checkNotNullExpressionValue(string3, "mContext.getString(R.string.gps)");
        return string3;
      case "ac":
        String string4 = context.getString(R.string.ac);
        Intrinsics.checkNotNullExpressionValue(string4, "mContext.getString(R.string.ac)");
        return string4;
      case "power":
        String string5 = context.getString(R.string.power);
        Intrinsics.checkNotNullExpressionValue(string5, "mContext.getString(R.string.power)");
        return string5;
      case "door":
        String string6 = context.getString(R.string.door);
        Intrinsics.checkNotNullExpressionValue(string6, "mContext.getString(R.string.door)");
        return string6;
      case "seatbelt":
        String string7 = context.getString(R.string.seatbelt);
        Intrinsics.checkNotNullExpressionValue(string7, "mContext.getString(R.string.seatbelt)");
        return string7;
      // Unknown names, for example "temp", yield empty label text.
      default:
        return "";
    }
  }

  private final int getStatusColorRes(String status) {
    Locale locale = Locale.ROOT;
    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
    String lowerCase = status.toLowerCase(locale);
    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    // Example: "ON" maps to running, "Off" to stop, and any other status, such as "unknown", to
    // nodata.
    return Intrinsics.areEqual(lowerCase, "on") ? R.color.running : Intrinsics.areEqual(lowerCase, "off") ? R.color.stop : R.color.nodata;
  }

  public final void setPortState(String portName, String portStatus, Drawable statusIcon) {
    Intrinsics.checkNotNullParameter(portName, "portName");
    Intrinsics.checkNotNullParameter(portStatus, "portStatus");
    // Any exception while updating is printed and swallowed, so a failure after the name is set
    // leaves the rest of the view unchanged.
    try {
      binding.tvPortName.setText(localizePortName(portName));
      binding.tvPortName.setTextColor(ContextCompat.getColor(getContext(), getStatusColorRes(portStatus)));
      // statusIcon is not checked; a null drawable clears the image.
      binding.imgPort.setImageDrawable(statusIcon);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
