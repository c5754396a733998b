/*
 * Callback receiving a chosen value together with its label.
 */
package app.ports;

public interface StringPairListener {
    void onPairSelected(String value, String label);
}
