/* Stand-in for SlidingRootNav's SlideGravity (com.yarolegovich:sliding-root-nav), which the registry here does not serve:
 * the side the menu is on (the content slides away towards the other side). */
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
