/*
 * Binder-facing adapter asked for a marker's info window or its contents, each returned as an
 * IObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import mapcore.MarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
    public abstract IObjectWrapper getInfoContents(MarkerDelegate marker); 
    public abstract IObjectWrapper getInfoWindow(MarkerDelegate marker); 
}
