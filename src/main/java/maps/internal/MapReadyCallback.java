package maps.internal;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
}
