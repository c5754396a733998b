package maps.internal;

import android.os.IInterface;

public interface MarkerClickListener extends IInterface {
}
