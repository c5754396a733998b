/* Stand-in for SlidingRootNav's SlidingRootNav interface (com.yarolegovich:sliding-root-nav), which the registry here does
 * not serve: open/close the menu behind the activity content and ask its state. */
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuClosed();

    boolean isMenuOpened();

    void openMenu();

    void closeMenu();

    SlidingRootNavLayout getLayout();
}
