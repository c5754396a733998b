package mapcore;

import android.os.IInterface;

/** com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate */
public interface InitializerDelegate extends IInterface {
}
