package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import mapmodel.ProjectionRegion;

public interface ProjectionProvider extends IInterface {
    @RecentlyNonNull public abstract ProjectionRegion getProjection() throws RemoteException; 
}
