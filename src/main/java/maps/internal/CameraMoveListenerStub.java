/*
 * Receiving end for CameraMoveListener: dispatchTransaction routes incoming Binder transactions to
 * the subclass's onCameraMove.
 */
package maps.internal;

import android.os.Parcel;

import mapcore.BinderStub;

public abstract class CameraMoveListenerStub extends BinderStub implements CameraMoveListener {
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override 
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Only code 1 is handled, and it reads no arguments. The reply carries just the
        // no-exception header. Other codes return false to report them as not handled.
        switch (code) {
            case 1: 
                onCameraMove();
                out.writeNoException();
                return true;
            default: return false;
        }
    }     
}
