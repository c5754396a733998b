package mapcore;

import android.os.IInterface;

/** com.google.android.gms.maps.model.internal.IMarkerDelegate */
public interface MarkerDelegate extends IInterface {
}
