package maps.internal;

import android.os.IInterface;

import dynamic.WrappedObject;
import mapcore.MarkerDelegate;

public interface InfoWindowAdapter extends IInterface {
    public abstract WrappedObject getInfoContents(MarkerDelegate marker); 
    public abstract WrappedObject getInfoWindow(MarkerDelegate marker); 
}
