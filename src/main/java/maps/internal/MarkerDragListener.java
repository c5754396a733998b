package maps.internal;

import android.os.IInterface;

public interface MarkerDragListener extends IInterface {
}
