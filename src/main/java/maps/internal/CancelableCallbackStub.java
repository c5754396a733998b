/*
 * Receiving end for CancelableCallback. Transaction code 1 reaches onFinish and code 2 reaches
 * onCancel.
 */
package maps.internal;

import android.os.Parcel;

import mapcore.BinderStub;

public abstract class CancelableCallbackStub extends BinderStub implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Both handled codes fall through to the shared writeNoException below. Any other code
        // returns false before anything is written to the reply.
        if (i == 1) {
            onFinish();
        } else if (i != 2) {
            return false;
        } else {
            onCancel();
        }
        parcel2.writeNoException();
        return true;
    }
}
