/*
 * Provides the map's current VisibleRegion through one non-null remote call.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionProvider extends IInterface {
    @NonNull public abstract VisibleRegion getProjection() throws RemoteException; 
}
