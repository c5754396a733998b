/*
 * Binder-facing callback that receives the LatLng of a map click.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
    public abstract void onMapClick(LatLng x); 
}
