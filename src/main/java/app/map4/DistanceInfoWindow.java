/*
 * Info window that shows the vehicle's distance from the user's location. updateSpeed only stores
 * a number and unit, and onOpen formats them into the layout's text view, so the text shows
 * whatever was stored before the window opened.
 */
package app.map4;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.map.MapScreenHelper;

import com.taltator.avtrackpro.vts.R;

import org.osmdroid.views.overlay.infowindow.InfoWindow;

public final class DistanceInfoWindow extends InfoWindow {
	private final Context context;
	private final AppCompatTextView distanceView;
	private double speedValue;
	private String speedUnit;

	public DistanceInfoWindow(final Context context, int layoutResId, org.osmdroid.views.MapView mapView) {
		super(layoutResId, mapView);
		this.context = context;
		// The layout must contain tvEstDistance as an AppCompatTextView, or the cast fails.
		final View findViewById = this.mView.findViewById(R.id.tvEstDistance);
		this.distanceView = (AppCompatTextView) findViewById;
		// Keeps the word null out of the text if the window opens before updateSpeed.
		this.speedUnit = "";
	}

	@Override
	public void onClose() {
	}

	@Override
	public void onOpen(Object arg) {
		// Two decimals in the default locale, e.g. 3.456 with km gives 3.46 km(*).
		this.distanceView.setText(
				MapScreenHelper.Companion.makeSpannedText(
						context.getString(R.string.vehicle_away_from_my_location),
						String.format("%.2f", this.speedValue) + " " + this.speedUnit + "(*)"), TextView.BufferType.SPANNABLE)
		;
	}

	/**
	 * An already open window keeps its old text until it is opened again.
	 */
	public final void updateSpeed(double speed, String speedUnit) {
		this.speedValue = speed;
		this.speedUnit = speedUnit;
	}
}
