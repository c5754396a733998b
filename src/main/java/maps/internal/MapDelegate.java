package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.maps.model.CameraPosition;

import javax.annotation.Nullable;

import dynamic.WrappedObject;
import mapcore.CircleDelegate;
import mapcore.MarkerDelegate;
import mapcore.PolygonDelegate;
import mapcore.TileOverlayDelegate;
import mapmodel.CircleSettings;
import mapmodel.MapStyleSettings;
import mapmodel.MarkerSettings;
import mapmodel.PolygonSettings;
import mapmodel.TileOverlaySettings;

public interface MapDelegate extends IInterface {
    /*
        ___________________________________________________________________________________________
        CAMERA UPDATE
    */
    public abstract void moveCamera(@RecentlyNonNull WrappedObject cu) throws RemoteException; 
    public abstract void animateCamera(@RecentlyNonNull WrappedObject cu) throws RemoteException; 
    public abstract void animateCameraWithCallback(WrappedObject cu, @Nullable CancelableCallback callback) throws RemoteException; 
    @RecentlyNonNull public abstract CameraPosition getCameraPosition() throws RemoteException; 
    public abstract float getMaxZoomLevel() throws RemoteException; 

    /*
        ___________________________________________________________________________________________
        MARKERS & OVERLAY
    */
    public abstract CircleDelegate addCircle(CircleSettings options) throws RemoteException; 
    public abstract PolygonDelegate addPolygon(PolygonSettings options) throws RemoteException;
    public abstract MarkerDelegate addMarker(MarkerSettings options) throws RemoteException;
    public abstract TileOverlayDelegate getTileOverlay(TileOverlaySettings options) throws RemoteException;
    public abstract void clear() throws RemoteException;

    /*
        _______________________
        INTERACTIVE LISTENERS
    */
    @RecentlyNonNull public abstract ProjectionProvider getProjectionDelegate() throws RemoteException;
    @RecentlyNonNull public abstract MapFlagsDelegate getUiSettings() throws RemoteException; 
    public abstract void setOnCameraIdleListener(@Nullable CameraIdleListener listener) throws RemoteException; 
    public abstract void setOnCameraMoveListener(@Nullable CameraMoveListener listener) throws RemoteException;
    public abstract void setOnInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) throws RemoteException;  
    public abstract boolean setMapStyle(@Nullable MapStyleSettings style) throws RemoteException; 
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
    public abstract void setPadding(int start, int top, int end, int bottom) throws RemoteException; 
    public abstract void setMyLocationEnabled(boolean enable) throws RemoteException; 
    public abstract void setTrafficEnabled(boolean enable) throws RemoteException; 
}
