/*
 * Receiving end for InfoWindowAdapter. Each request carries a marker as a strong binder, which is
 * rebuilt into a MarkerDelegate. The adapter's wrapper result is sent back in the reply.
 */
package maps.internal;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import mapcore.BinderStub;
import mapcore.MarkerDelegateStub;
import mapcore.ParcelUtil;

public abstract class InfoWindowAdapterStub extends BinderStub implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override 
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        IObjectWrapper result;
        // Code 1 asks for the whole window and code 2 for the contents only. Both read the marker
        // binder from the request before calling the subclass. Unknown codes return false with
        // nothing written.
        switch (code) {
            case 1: 
                result = getInfoWindow(MarkerDelegateStub.asInterface(in.readStrongBinder()));
                break;
            case 2: 
                result = getInfoContents(MarkerDelegateStub.asInterface(in.readStrongBinder()));
                break;
            default: return false;
        }
        // The no-exception header must precede the payload, because the reader consumes the header
        // first and then the wrapper.
        out.writeNoException();
        ParcelUtil.writeStrongInterface(out, result);
        return true;
    }    
}
