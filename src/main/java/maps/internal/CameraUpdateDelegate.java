package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import dynamic.WrappedObject;

public interface CameraUpdateDelegate extends IInterface {
    @RecentlyNonNull public abstract WrappedObject newCameraPosition(@RecentlyNonNull com.google.android.gms.maps.model.CameraPosition cameraPosition) throws RemoteException;

    @RecentlyNonNull public abstract WrappedObject newLatLngBounds(@RecentlyNonNull com.google.android.gms.maps.model.LatLngBounds latLngBounds, int i) throws RemoteException;

    @RecentlyNonNull public abstract WrappedObject newLatLngZoom(@RecentlyNonNull com.google.android.gms.maps.model.LatLng latLng, float f) throws RemoteException;

    @RecentlyNonNull public abstract WrappedObject zoomTo(float f) throws RemoteException;
}
