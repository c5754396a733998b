package mapcore;

import android.os.IInterface;

/** com.google.android.gms.maps.model.internal.ICircleDelegate */
public interface CircleDelegate extends IInterface {
}
