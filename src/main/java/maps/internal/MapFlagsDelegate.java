/*
 * Remote switches for map interaction and display features, each set on or off with a boolean.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapFlagsDelegate extends IInterface {
    public abstract void setAllGesturesEnabled(boolean enable) throws RemoteException;
    public abstract void setCompassEnabled(boolean enable) throws RemoteException;
    public abstract void setIndoorEnabled(boolean enable) throws RemoteException; 
    public abstract void setBuildingsEnabled(boolean enable) throws RemoteException; 
}
