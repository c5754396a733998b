/*
 * Receiving end for MapClickListener. Transaction code 1 rebuilds a LatLng from the request parcel
 * and hands it to onMapClick.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import mapcore.BinderStub;
import mapcore.ParcelUtil;

public abstract class MapClickListenerStub extends BinderStub implements MapClickListener {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override 
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // The point is read through ParcelUtil.readParcelable with LatLng.CREATOR, so the sender
        // must have written a LatLng parcelable. The reply holds only the no-exception header.
        // Other codes return false.
        switch (code) {
            case 1: 
                onMapClick(ParcelUtil.readParcelable(in, LatLng.CREATOR));
                out.writeNoException();
                return true;
            default: return false;
        }
    }     
}
