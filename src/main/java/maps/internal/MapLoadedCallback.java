package maps.internal;

import android.os.IInterface;

public interface MapLoadedCallback extends IInterface {
}
