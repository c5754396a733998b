/*
 * Receives MapFragment's ready map; its preview setting decides which method fires.
 */
package app.map3;

import com.google.android.gms.maps.GoogleMap;

public interface MapCallback {
    void onStandardMapReady(GoogleMap googleMap);
    void onSatelliteMapReady(GoogleMap googleMap);
}
