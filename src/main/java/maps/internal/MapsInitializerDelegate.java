/*
 * Entry-point interface for the maps service. It gives out the map initializer, the camera update
 * factory and new map fragment delegates, and it takes a wrapped object with an int in initialize.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import mapcore.InitializerDelegate;

public interface MapsInitializerDelegate extends IInterface {
    public abstract InitializerDelegate getMapsInitializer() throws RemoteException; 
    public abstract CameraUpdateDelegate getCameraUpdateFactoryDelegate() throws RemoteException; 
    /**
     * The argument is an opaque IObjectWrapper, and the result is the MapFragmentDelegate that
     * drives one fragment.
     */
    public abstract MapFragmentDelegate newMapFragmentDelegate(IObjectWrapper b) throws RemoteException;
    public abstract void initialize(IObjectWrapper b, int i) throws RemoteException;
}
