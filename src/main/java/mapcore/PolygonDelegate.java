package mapcore;

import android.os.IInterface;

/** com.google.android.gms.maps.model.internal.IPolygonDelegate */
public interface PolygonDelegate extends IInterface {
}
