package maps.internal;

import android.os.IInterface;

public interface MapLongClickListener extends IInterface {
}
