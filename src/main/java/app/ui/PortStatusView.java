package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.taltator.avtrackpro.vts.R;

import gb.Intrinsics;

import java.util.Locale;

import app.ui.binding.PortLiveTrackingBinding;

public final class PortStatusView extends RelativeLayout {
  private Context context;
  private PortLiveTrackingBinding binding;

  public PortStatusView(Context context) {
    super(context);
    Intrinsics.e(context, "context");

    this.context = context;
    PortLiveTrackingBinding inflate = PortLiveTrackingBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.d(inflate, "inflate(LayoutInflater.from(context),this,true)");
    this.binding = inflate;
  }

  private final String localizePortName(String portName) {
    Locale locale = Locale.ROOT;
    Intrinsics.d(locale, "ROOT");
    String lowerCase = portName.toLowerCase(locale);
    Intrinsics.d(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    switch (lowerCase) {
      case "fuel":
        String string = context.getString(R.string.fuel_port);
        Intrinsics.d(string, "mContext.getString(R.string.fuel_port)");
        return string;
      case "ignition":
        String string2 = context.getString(R.string.ignition);
        Intrinsics.d(string2, "mContext.getString(R.string.ignition)");
        return string2;
      case "gps":
        String string3 = context.getString(R.string.gps);
        Intrinsics.d(string3, "mContext.getString(R.string.gps)");
        return string3;
      case "ac":
        String string4 = context.getString(R.string.ac);
        Intrinsics.d(string4, "mContext.getString(R.string.ac)");
        return string4;
      case "power":
        String string5 = context.getString(R.string.power);
        Intrinsics.d(string5, "mContext.getString(R.string.power)");
        return string5;
      case "door":
        String string6 = context.getString(R.string.door);
        Intrinsics.d(string6, "mContext.getString(R.string.door)");
        return string6;
      case "seatbelt":
        String string7 = context.getString(R.string.seatbelt);
        Intrinsics.d(string7, "mContext.getString(R.string.seatbelt)");
        return string7;
      default:
        return "";
    }
  }

  private final int getStatusColorRes(String status) {
    Locale locale = Locale.ROOT;
    Intrinsics.d(locale, "ROOT");
    String lowerCase = status.toLowerCase(locale);
    Intrinsics.d(lowerCase, "this as java.lang.String).toLowerCase(locale)");
    return Intrinsics.a(lowerCase, "on") ? R.color.running : Intrinsics.a(lowerCase, "off") ? R.color.stop : R.color.nodata;
  }

  public final void setPortState(String portName, String portStatus, Drawable statusIcon) {
    Intrinsics.e(portName, "portName");
    Intrinsics.e(portStatus, "portStatus");
    try {
      binding.tvPortName.setText(localizePortName(portName));
      binding.tvPortName.setTextColor(ContextCompat.d(getContext(), getStatusColorRes(portStatus)));
      binding.imgPort.setImageDrawable(statusIcon);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
