package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import dynamic.WrappedObject;

public interface MapFragmentDelegate extends IInterface {
    public abstract void onInflate(@RecentlyNonNull WrappedObject inflate, @Nullable GoogleMapOptions options, @RecentlyNonNull Bundle bundle) throws RemoteException;
    public abstract void onDestroyView() throws RemoteException;
    @RecentlyNonNull public abstract WrappedObject onCreateView(@RecentlyNonNull WrappedObject inflate, @RecentlyNonNull WrappedObject container, @RecentlyNonNull Bundle bundle) throws RemoteException;
    public abstract void getMapAsync(MapReadyCallback callback) throws RemoteException;
    public abstract void onSaveInstanceState(@RecentlyNonNull Bundle bundle) throws RemoteException;

    /*
        ___________________________________________________________________________________________
        LIFE CYCLE
    */
    public abstract void onCreate(@RecentlyNonNull Bundle bundle) throws RemoteException;
    public abstract void onPause() throws RemoteException;
    public abstract void onDestroy() throws RemoteException;
    public abstract void onStop() throws RemoteException;
    public abstract void onStart() throws RemoteException;
    public abstract void onResume() throws RemoteException;
    public abstract void onLowMemory() throws RemoteException; 
}
