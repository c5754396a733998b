package mapcore;

import android.os.IBinder;

public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    MarkerDelegateProxy(IBinder b) {
        super(b, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }
}
