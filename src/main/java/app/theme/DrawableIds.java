/*
 * Holds four drawable resource ids as compile-time int constants, so Java copies each value into
 * the code that reads it.
 */
package app.theme;

/** Resource ids of drawables. */
public final class DrawableIds {
    public static final int drawable_7f02001c = 2130837532;
    public static final int drawable_7f02001d = 2130837533;
    public static final int drawable_7f02001e = 2130837534;
    public static final int drawable_7f02001f = 2130837535;
}
