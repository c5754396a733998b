package maps.internal;

import android.os.IInterface;

public interface MyLocationButtonClickListener extends IInterface {
}
