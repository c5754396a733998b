/*
 * Holds a label and an image resource id for one entry, plus a screen id that only setScreenId
 * assigns.
 */
package com.taltator.flitrack.vts.models;

public class DrawerItem {
    private int imageId;
    private String label;
    /**
     * No constructor sets this, so it reads 0 until setScreenId is called.
     */
    private int screenId;

    public DrawerItem(String label, int imageId) {
        this.label = label;
        this.imageId = imageId;
    }

    public int getImageId() {
        return this.imageId;
    }

    public String getLabel() {
        return this.label;
    }

    public int getScreenId() {
        return this.screenId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }
}
