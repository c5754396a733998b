/*
 * Immutable menu entry: id, name and image string are set once by the constructor and only read
 * afterwards. The constructor takes the name before the image, so the order of arguments matters.
 */
package com.taltator.flitrack.vts.models;

import java.io.Serializable;

public final class OptionMenuItem implements Serializable {
    private final int id;
    private final String image;
    private final String name;

    /**
     * Parameter order is id, name, image; swapping the two strings compiles but stores them in the
     * wrong fields.
     */
    public OptionMenuItem(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }
}
