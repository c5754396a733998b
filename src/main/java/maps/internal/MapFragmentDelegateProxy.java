/*
 * Client-side Binder proxy for MapFragmentDelegate. Every method takes a request parcel from
 * obtainData and writes its arguments in the declared order. It then sends the parcel with a fixed
 * transaction code, through transactVoid when nothing comes back or transactForResult when the
 * reply is read. The codes and argument order must match what the remote implementation expects.
 * Changing either one sends a call to the wrong handler or misreads its arguments.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import com.google.android.gms.dynamic.IObjectWrapper;
import mapcore.BaseProxy;
import mapcore.ParcelUtil;

public final class MapFragmentDelegateProxy extends BaseProxy implements MapFragmentDelegate {
    /**
     * Package-private, so only code in this package can build the proxy around a binder.
     */
    MapFragmentDelegateProxy(IBinder b) {
        super(b, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void onInflate(IObjectWrapper b, GoogleMapOptions op, Bundle on) throws RemoteException {
        Parcel in = obtainData();
        ParcelUtil.writeStrongInterface(in, b);
        ParcelUtil.writeParcelable(in, op);
        ParcelUtil.writeParcelable(in, on);
        transactVoid(2, in);        
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactVoid(7, obtainData());
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper i, IObjectWrapper c, Bundle r) throws RemoteException {
        // Code 4 sends two strong binders and a bundle. The reply carries one strong binder, which
        // IObjectWrapper.Stub.asInterface turns back into a wrapper.
        Parcel in = obtainData();
        ParcelUtil.writeStrongInterface(in, i);
        ParcelUtil.writeStrongInterface(in, c);
        ParcelUtil.writeParcelable(in, r);
        Parcel out = transactForResult(4, in);
        IObjectWrapper b = IObjectWrapper.Stub.asInterface(out.readStrongBinder());
        // The reply parcel comes from transactForResult and is recycled here once the binder has
        // been read.
        out.recycle();
        return b;
    }

    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel in = obtainData();
        // The callback crosses as a strong binder under code 12, so the remote side can call back
        // into this process later.
        ParcelUtil.writeStrongInterface(in, callback);
        transactVoid(12, in);
    }

    @Override
    public final void onSaveInstanceState(Bundle out) throws RemoteException {
        Parcel in = obtainData();
        ParcelUtil.writeParcelable(in, out);
        // The reply starts with an int flag. A non-zero flag means bundle data follows, which is
        // read into the caller's own Bundle. A zero flag leaves that Bundle unchanged.
        Parcel o = transactForResult(10, in);
        if (o.readInt() != 0) { out.readFromParcel(o); } 
        // The reply is recycled on both paths of the flag check.
        o.recycle();     
    }

    @Override
    public final void onCreate(Bundle b) throws RemoteException {
        Parcel in = obtainData();
        ParcelUtil.writeParcelable(in, b);
        transactVoid(3, in); 
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(5, obtainData());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactVoid(15, obtainData());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(16, obtainData());
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(6, obtainData());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(8, obtainData());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactVoid(9, obtainData());        
    }
}
