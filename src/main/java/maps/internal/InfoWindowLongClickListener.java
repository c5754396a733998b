/*
 * Binder-facing callback told which marker's info window got a long click.
 */
package maps.internal;

import android.os.IInterface;

import mapcore.MarkerDelegate;

public interface InfoWindowLongClickListener extends IInterface {
    public abstract void onInfoWindowLongClick(MarkerDelegate marker); 
}
