/*
 * Remote side of a map fragment. It mirrors the host fragment's creation, inflation, view,
 * state-saving and lifecycle callbacks, and it hands out the map asynchronously through a
 * MapReadyCallback. Views and inflaters cross the boundary as IObjectWrapper.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    /**
     * Takes the inflate wrapper, optional GoogleMapOptions and a Bundle. MapFragmentDelegateProxy
     * writes them in that same order.
     */
    public abstract void onInflate(@NonNull IObjectWrapper inflate, @Nullable GoogleMapOptions options, @NonNull Bundle bundle) throws RemoteException;
    public abstract void onDestroyView() throws RemoteException;
    /**
     * Returns the created view wrapped as an IObjectWrapper.
     */
    @NonNull public abstract IObjectWrapper onCreateView(@NonNull IObjectWrapper inflate, @NonNull IObjectWrapper container, @NonNull Bundle bundle) throws RemoteException;
    public abstract void getMapAsync(MapReadyCallback callback) throws RemoteException;
    /**
     * The Bundle is written in the request and is also filled in place from the reply when the
     * reply carries one. Callers should therefore pass the bundle that is meant to receive the
     * state.
     */
    public abstract void onSaveInstanceState(@NonNull Bundle bundle) throws RemoteException;

    /*
        ___________________________________________________________________________________________
        LIFE CYCLE
    */
    public abstract void onCreate(@NonNull Bundle bundle) throws RemoteException;
    public abstract void onPause() throws RemoteException;
    public abstract void onDestroy() throws RemoteException;
    public abstract void onStop() throws RemoteException;
    public abstract void onStart() throws RemoteException;
    public abstract void onResume() throws RemoteException;
    public abstract void onLowMemory() throws RemoteException; 
}
