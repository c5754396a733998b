/*
 * Binder-facing callback with one no-argument notification, received through
 * CameraMoveListenerStub.
 */
package maps.internal;

import android.os.IInterface;

public interface CameraMoveListener extends IInterface {
    public abstract void onCameraMove(); 
}
