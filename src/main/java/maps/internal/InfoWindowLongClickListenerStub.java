/*
 * Receiving end for InfoWindowLongClickListener. Transaction code 1 rebuilds the marker from its
 * strong binder and passes it to onInfoWindowLongClick.
 */
package maps.internal;

import android.os.Parcel;

import mapcore.BinderStub;
import mapcore.MarkerDelegateStub;

public abstract class InfoWindowLongClickListenerStub extends BinderStub implements InfoWindowLongClickListener {
    public InfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }

    @Override 
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Code 1 reads one strong binder, converts it with MarkerDelegateStub.asInterface, and
        // replies with only the no-exception header. Other codes return false.
        switch (code) {
            case 1: 
                onInfoWindowLongClick(MarkerDelegateStub.asInterface(in.readStrongBinder()));
                out.writeNoException();
                return true;
            default: return false;
        }
    }     
}
