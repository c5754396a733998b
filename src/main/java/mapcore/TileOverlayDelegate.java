package mapcore;

import android.os.IInterface;

/** com.google.android.gms.maps.model.internal.ITileOverlayDelegate */
public interface TileOverlayDelegate extends IInterface {
}
