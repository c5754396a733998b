/*
 * Hosts an osmdroid map view inside a retained fragment, passing pause and resume through to it
 * and keeping its scale bar in step with zoom changes. When a ready callback was set before the
 * view is created, onViewCreated resets zoom to the minimum, clears cached tiles and adds a tile
 * overlay built from the map type saved in preferences as JSON. It then hands the map view to the
 * callback, where the preview-map preference picks onMapViewReady or onMapViewLoaded.
 * setMapReadyCallback must therefore run before the view is created for any of this setup to
 * happen.
 */
package app.map4;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.map.AppPreferences;
import app.map.TileSourceFactory;
import app.ui.BaseFragment;
import app.ui.binding.OsmMapViewBinding;

import com.google.gson.Gson;
import com.taltator.flitrack.vts.models.MapTypeBean;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.views.overlay.TilesOverlay;

public final class OsmMapFragment extends BaseFragment<OsmMapViewBinding> {

    /**
     * Stays null until setMapReadyCallback runs; while null, onViewCreated skips all tile setup
     * and no callback fires.
     */
    private MapViewListener mapReadyCallback;

    public OsmMapFragment() {
        super(OsmMapViewBinding::inflate);
    }

    public final void setMapReadyCallback(MapViewListener onMapReadyCallback) {
        mapReadyCallback = onMapReadyCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the callback field, across configuration changes instead of
        // recreating the fragment.
        setRetainInstance(true);
        Log.d("osmBaseFrag", "onCreate");
    }

    public static final OsmMapFragment.Companion Companion = new OsmMapFragment.Companion();

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("osmBaseFrag", "onDestroy");
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own pause.
        this.getBinding().osmMap.onPause();
        super.onPause();
    }



    @Override
    public void onResume() {
        super.onResume();
        // The map view resumes only after the fragment itself has resumed.
        this.getBinding().osmMap.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().osmMap.addMapListener(new MapListener() {
            @Override
            public boolean onZoom(ZoomEvent event) {
                if (event != null) {
                    // Passes the new zoom level and the visible latitude span to the scale bar.
                    getBinding().mapScale.update((float) event.getZoomLevel(), event.getSource().getLatitudeSpanDouble());
                }
                // Both listener methods return false.
                return false;
            }
            @Override
            public boolean onScroll(ScrollEvent event) {
                return false;
            }
        });
        if (mapReadyCallback != null) {
            // Zoom goes back to the map's minimum level before the tile cache is cleared and the
            // new overlay is added.
            this.getBinding().osmMap.getController().setZoom((double) this.getBinding().osmMap.getMinZoomLevel());
            this.getBinding().osmMap.getTileProvider().clearTileCache();
            MapTileProviderBase tileProvider =
                    new MapTileProviderBasic(requireContext());

            AppPreferences appPreferences = new AppPreferences(requireContext());
            Gson jsonConverter = new Gson();
            // The saved preference holds a JSON-encoded MapTypeBean; when parsing yields null, the
            // default source from the next line stays.
            MapTypeBean mapSource = (MapTypeBean) jsonConverter.fromJson(appPreferences.getSelectedMapType(), MapTypeBean.class);
            ITileSource tileSource = TileSourceFactory.instance.createDefaultSource();
            if (mapSource != null) {
                // Only map id 4 picks the context-based source, for example id 4 gives
                // createTileSource(context) while id 3 or 7 gives createDefaultSource().
                switch (mapSource.getMapId()) {
                    case 4:
                        tileSource = TileSourceFactory.instance.createTileSource(requireContext());
                        break;
                    default:
                        tileSource = TileSourceFactory.instance.createDefaultSource();
                        break;
                    case 3:
                        tileSource = TileSourceFactory.instance.createDefaultSource();
                        break;
                }
            }

            tileProvider.setTileSource(tileSource);
            TilesOverlay tilesOverlay = new TilesOverlay(tileProvider, requireContext());

            this.getBinding().osmMap.getOverlays().add(tilesOverlay);

            // The preview flag alone decides which callback method runs.
            if (appPreferences.isPreviewMap()) {
                if (mapReadyCallback != null) {
                    org.osmdroid.views.MapView mapView = this.getBinding().osmMap;
                    mapReadyCallback.onMapViewReady(mapView);
                }
            } else {
                if (mapReadyCallback != null) {
                    org.osmdroid.views.MapView mapView = this.getBinding().osmMap;
                    mapReadyCallback.onMapViewLoaded(mapView);
                }
            }
        }
    }

    /**
     * Has only a private constructor and no members; the static Companion field holds its single
     * instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
