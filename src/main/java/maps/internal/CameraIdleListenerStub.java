/*
 * Receiving end for CameraIdleListener: dispatchTransaction routes incoming Binder transactions to
 * the subclass's onCameraIdle.
 */
package maps.internal;

import android.os.Parcel;

import mapcore.BinderStub;

public abstract class CameraIdleListenerStub extends BinderStub implements CameraIdleListener {
    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override 
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        // Only code 1 is handled, and it carries no arguments. The reply gets just the
        // no-exception header. Any other code returns false to report it as not handled.
        switch (code) {
            case 1: 
                onCameraIdle();
                out.writeNoException();
                return true;
            default: return false;
        }
    }     
}
