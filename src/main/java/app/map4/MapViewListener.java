/*
 * Callbacks for two stages of a map view's setup.
 */
package app.map4;

import org.osmdroid.views.MapView;

public interface MapViewListener {
    void onMapViewLoaded(MapView view);
    void onMapViewReady(MapView view);
}
