/*
 * Holds three view resource ids as compile-time int constants, inlined wherever they are read.
 */
package app.theme;

/** Resource ids of views. */
public final class ViewIds {
    public static final int view_7f0b0002 = 2131427330;
    public static final int view_7f0b0019 = 2131427353;
    public static final int view_7f0b0025 = 2131427365;
}
