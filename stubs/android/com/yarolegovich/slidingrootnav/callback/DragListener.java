/* Stand-in for SlidingRootNav's DragListener (com.yarolegovich:sliding-root-nav), which the registry here does not serve:
 * told the open progress of the menu (0 = closed, 1 = open) while it moves. */
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
