/*
 * Remote control surface of one map. Camera calls take opaque IObjectWrapper updates of the kind
 * CameraUpdateDelegate builds. Add calls turn option objects into per-shape delegates. The getters
 * return further delegates for projection and UI flags. Listener setters attach the callback
 * interfaces whose Stub classes decode incoming events. Every method may throw RemoteException,
 * since each call crosses a Binder boundary.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;
import mapcore.CircleDelegate;
import mapcore.MarkerDelegate;
import mapcore.PolygonDelegate;
import mapcore.TileOverlayDelegate;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

public interface MapDelegate extends IInterface {
    /*
        ___________________________________________________________________________________________
        CAMERA UPDATE
    */
    public abstract void moveCamera(@NonNull IObjectWrapper cu) throws RemoteException; 
    public abstract void animateCamera(@NonNull IObjectWrapper cu) throws RemoteException; 
    /**
     * The optional callback is a CancelableCallback, which reports the animation's end through
     * onFinish or onCancel.
     */
    public abstract void animateCameraWithCallback(IObjectWrapper cu, @Nullable CancelableCallback callback) throws RemoteException; 
    @NonNull public abstract CameraPosition getCameraPosition() throws RemoteException; 
    public abstract float getMaxZoomLevel() throws RemoteException; 

    /*
        ___________________________________________________________________________________________
        MARKERS & OVERLAY
    */
    public abstract CircleDelegate addCircle(CircleOptions options) throws RemoteException; 
    /**
     * Each add call turns an options object into its own delegate, which is then used to change or
     * remove that shape.
     */
    public abstract PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;
    public abstract MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;
    /**
     * Takes TileOverlayOptions and returns a TileOverlayDelegate, so despite the get prefix it is
     * used like the add calls above.
     */
    public abstract TileOverlayDelegate getTileOverlay(TileOverlayOptions options) throws RemoteException;
    public abstract void clear() throws RemoteException;

    /*
        _______________________
        INTERACTIVE LISTENERS
    */
    @NonNull public abstract ProjectionProvider getProjectionDelegate() throws RemoteException;
    /**
     * Returns a MapFlagsDelegate, which toggles gestures, compass, indoor maps and buildings.
     */
    @NonNull public abstract MapFlagsDelegate getUiSettings() throws RemoteException; 
    /**
     * The annotations allow null for every listener setter below. Each non-null argument is an
     * interface whose Stub subclass receives the matching events.
     */
    public abstract void setOnCameraIdleListener(@Nullable CameraIdleListener listener) throws RemoteException; 
    public abstract void setOnCameraMoveListener(@Nullable CameraMoveListener listener) throws RemoteException;
    public abstract void setOnInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) throws RemoteException;  
    /**
     * Unlike the listener setters, this one returns a boolean result. Null is allowed for the
     * style.
     */
    public abstract boolean setMapStyle(@Nullable MapStyleOptions style) throws RemoteException; 
    public abstract void setOnInfoWindowClickListener(@Nullable InfoWindowClickListener listener) throws RemoteException; 
    public abstract void setOnInfoWindowLongClickListener(@Nullable InfoWindowLongClickListener listener) throws RemoteException;
    public abstract void setOnMapClickListener(@Nullable MapClickListener listener) throws RemoteException; 
    public abstract void setOnMapLongClickListener(@Nullable MapLongClickListener listener) throws RemoteException;     
    public abstract void setOnMapLoadedCallback(@Nullable MapLoadedCallback callback) throws RemoteException;
    public abstract void setOnMarkerClickListener(@Nullable MarkerClickListener listener) throws RemoteException; 
    public abstract void setOnMarkerDragListener(@Nullable MarkerDragListener listener) throws RemoteException; 
    public abstract void setOnMyLocationButtonClickListener(@Nullable MyLocationButtonClickListener listener) throws RemoteException;  

    /*
        _______________________
        MAP LAYOUT
    */
    public abstract void setMapType(int type) throws RemoteException;
    /**
     * Arguments go in start, top, end, bottom order, not the left-top-right-bottom order often
     * used elsewhere.
     */
    public abstract void setPadding(int start, int top, int end, int bottom) throws RemoteException; 
    public abstract void setMyLocationEnabled(boolean enable) throws RemoteException; 
    public abstract void setTrafficEnabled(boolean enable) throws RemoteException; 
}
