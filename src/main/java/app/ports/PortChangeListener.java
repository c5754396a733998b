/*
 * Callback reporting a chosen port together with its list position.
 */
package app.ports;

import com.taltator.flitrack.vts.models.PelreVikItem;

public interface PortChangeListener {
    void onPortChanged(int position, PelreVikItem.Ports port);
}
