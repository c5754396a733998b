/*
 * Hosts a Google map inside this fragment's container and configures it once it loads.
 * onViewCreated puts a new SupportMapFragment into baseMapContainer and requests the map
 * asynchronously. onMapReady then applies traffic, map type and night styling from the helper's
 * settings, hands the map to the registered MapCallback, and keeps the scale view in step with the
 * camera. setMapCallback must be called before the map loads, because the callback is read only
 * once, inside onMapReady.
 */
package app.map3;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BaseFragment;
import app.ui.binding.BaseGoogleMapBinding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.taltator.avtrackpro.vts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MapFragment extends BaseFragment<BaseGoogleMapBinding> implements OnMapReadyCallback {

    private MapCallback mapCallback;
    private Function0<Unit> loadCallback;

    public final void setMapCallback(MapCallback mapCallback) {
        Intrinsics.checkNotNullParameter(mapCallback, "callback");
        this.mapCallback = mapCallback;
    }

    public MapFragment() {
        super(MapBindingFunction.INSTANCE);

    }

    public final void setLoadListener(Function0<Unit> lode) {
        this.loadCallback = lode;
    }

    private void addMapFragment() {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // replacing fragment
        getChildFragmentManager().beginTransaction()
                .replace(R.id.baseMapContainer, mapFragment)
                .commit();
        // Registers this fragment as the OnMapReadyCallback; onMapReady runs later, after the map
        // has loaded, not during this call.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public void onMapReady(@NonNull final GoogleMap googleMap) {
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        googleMap.setTrafficEnabled(getHelper().isTrafficLayer());
        googleMap.getUiSettings().setCompassEnabled(false);
        try {
            // Positions 1 to 4 select normal, satellite, hybrid and terrain; any other value keeps
            // the map's default type. The try block stops a failed settings read or style load
            // from skipping the callback and camera steps below.
            int mapType = getHelper().getMapTypePosition();
            if (mapType == 1) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // The night bits of uiMode choose the style: dark mode loads the raw dark style,
                // and the other cases pass null to restore the default look. Styling is applied
                // only for the normal type.
                int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_dark_map_style));
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        googleMap.setMapStyle(null);
                        break;
                }
            } else if (mapType == 2) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            } else if (mapType == 3) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            } else if (mapType == 4) {
                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no callback registered, the map is still configured but is not handed on.
        if (getHelper().isPreviewMap()) {
            if (mapCallback != null) {
                mapCallback.onSatelliteMapReady(googleMap);
            }
        } else {
            if (mapCallback != null) {
                mapCallback.onStandardMapReady(googleMap);
            }
        }
        // Each time the camera stops moving, the scale view is redrawn from the current zoom and
        // the latitude of the camera target, because the ground distance a pixel covers changes
        // with latitude.
        googleMap.setOnCameraIdleListener(() -> setMapPadding(this, googleMap));
    }

    private static void setMapPadding(MapFragment this$0, GoogleMap $googleMap) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($googleMap, "$googleMap");
        this$0.getBinding().baseMapScaleView.update($googleMap.getCameraPosition().zoom, $googleMap.getCameraPosition().target.latitude);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        addMapFragment();
    }
}
