/*
 * Supplies the contents of a marker's info window: a newly inflated view showing the stored speed
 * value and unit inside the vehicle_away_from_my_location text. setSpeed must be called before the
 * window opens, since getInfoContents reads only those fields and ignores the marker, so every
 * marker shows the same text. Returning null from getInfoWindow keeps the map's default frame
 * around these contents.
 */
package app.map3;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.map.MapScreenHelper;
import app.ui.binding.VehicleDistanceInfoWindowBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import com.taltator.avtrackpro.vts.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VehicleInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;
    private double speed;
    private String speedUnit;

    public VehicleInfoWindowAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Starts empty so the text is valid before setSpeed is called; speed starts at 0.
        speedUnit = "";
    }

    public final void setSpeed(double speed, String speedUnit) {
        Intrinsics.checkNotNullParameter(speedUnit, "speedUnit");
        this.speed = speed;
        this.speedUnit = speedUnit;
    }

    @Nullable
    @Override
    public View getInfoContents(@NotNull Marker marker) {
        // A new view is inflated on every call, because the map turns the returned view into an
        // image each time the window is shown.
        VehicleDistanceInfoWindowBinding binding = VehicleDistanceInfoWindowBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
        TextView tvEstDistance = binding.tvEstDistance;
        MapScreenHelper.Companion utils = MapScreenHelper.Companion;
        String string = context.getString(R.string.vehicle_away_from_my_location);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…le_away_from_my_location)");
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Two decimals, using the default locale's decimal mark: 3.456 with unit "km" yields "3.46
        // km(*)".
        String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        Spanned makeSpannedText = utils.makeSpannedText(string, format + " " + speedUnit + "(*)");
        tvEstDistance.setText(makeSpannedText, TextView.BufferType.SPANNABLE);
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Nullable
    @Override
    public View getInfoWindow(@NotNull Marker marker) {
        return null;
    }
}
