/*
 * Mutable holder pairing a map's integer id with its name; the name starts as an empty string
 * rather than null, and the id starts at 0.
 */
package com.taltator.flitrack.vts.models;

public final class MapSelectionItem {
    private int mapId;
    private String mapName = "";

    public final int getMapId() {
        return this.mapId;
    }

    public final String getMapName() {
        return this.mapName;
    }

    public final void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public final void setMapName(String mapName) {
        this.mapName = mapName;
    }
}
