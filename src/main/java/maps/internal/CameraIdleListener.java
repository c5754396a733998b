/*
 * Binder-facing callback with one no-argument notification, received through
 * CameraIdleListenerStub.
 */
package maps.internal;

import android.os.IInterface;

public interface CameraIdleListener extends IInterface {
    public abstract void onCameraIdle(); 
}
