/*
 * Binder-facing callback told which marker's info window was clicked.
 */
package maps.internal;

import android.os.IInterface;

import mapcore.MarkerDelegate;

public interface InfoWindowClickListener extends IInterface {
    public abstract void onInfoWindowClick(MarkerDelegate marker); 
}
