/*
 * Factory for camera updates. Each call turns a camera position, bounds, a point with zoom, or a
 * bare zoom value into an opaque IObjectWrapper. That wrapper is the type MapDelegate.moveCamera
 * and animateCamera accept.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CameraUpdateDelegate extends IInterface {
    @NonNull public abstract IObjectWrapper newCameraPosition(@NonNull com.google.android.gms.maps.model.CameraPosition cameraPosition) throws RemoteException;

    @NonNull public abstract IObjectWrapper newLatLngBounds(@NonNull com.google.android.gms.maps.model.LatLngBounds latLngBounds, int i) throws RemoteException;

    @NonNull public abstract IObjectWrapper newLatLngZoom(@NonNull com.google.android.gms.maps.model.LatLng latLng, float f) throws RemoteException;

    @NonNull public abstract IObjectWrapper zoomTo(float f) throws RemoteException;
}
