package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.WrappedObject;
import mapcore.InitializerDelegate;

public interface MapsInitializerDelegate extends IInterface {
    public abstract InitializerDelegate getMapsInitializer() throws RemoteException; 
    public abstract CameraUpdateDelegate getCameraUpdateFactoryDelegate() throws RemoteException; 
    public abstract MapFragmentDelegate newMapFragmentDelegate(WrappedObject b) throws RemoteException;
    public abstract void initialize(WrappedObject b, int i) throws RemoteException;
}
