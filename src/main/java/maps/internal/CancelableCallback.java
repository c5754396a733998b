/*
 * Binder-facing callback with two outcomes of a running operation, finish or cancel.
 */
package maps.internal;

import android.os.IInterface;

public interface CancelableCallback extends IInterface {
    public abstract void onFinish(); 
    public abstract void onCancel();
}
