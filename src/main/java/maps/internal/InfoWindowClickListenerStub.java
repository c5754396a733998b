/*
 * Receiving end for InfoWindowClickListener. Transaction code 1 rebuilds the marker from its
 * strong binder and passes it to onInfoWindowClick.
 */
package maps.internal;

import android.os.Parcel;

import mapcore.BinderStub;
import mapcore.MarkerDelegateStub;

public abstract class InfoWindowClickListenerStub extends BinderStub implements InfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override 
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Code 1 reads one strong binder, converts it with MarkerDelegateStub.asInterface, and
        // replies with only the no-exception header. Other codes return false.
        switch (code) {
            case 1: 
                onInfoWindowClick(MarkerDelegateStub.asInterface(in.readStrongBinder()));
                out.writeNoException();
                return true;
            default: return false;
        }
    }     
}
