package util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/** Backgrounds of the report table's cells: a fill with a one-pixel divider line on some edges. */
object DrawableFactory {

    private const val DIVIDER = 1

    private fun bordered(divider: Int, background: Int, right: Int, bottom: Int, left: Int = 0, top: Int = 0): Drawable {
        val layers = LayerDrawable(arrayOf(ColorDrawable(divider), ColorDrawable(background)))
        layers.setLayerInset(1, left, top, right, bottom)
        return layers
    }

    /** A body cell: divider on its right and bottom edges. */
    fun cellBackground(divider: Int, background: Int): Drawable =
        bordered(divider, background, DIVIDER, DIVIDER)

    /** A title-row cell: divider on its right and bottom edges when the header shows dividers. */
    fun headerCellBackground(divider: Int, background: Int, showDivider: Boolean): Drawable =
        if (showDivider) bordered(divider, background, DIVIDER, DIVIDER) else ColorDrawable(background)

    /** The top-left corner cell: like a title-row cell. */
    fun headerCornerBackground(divider: Int, background: Int, showDivider: Boolean): Drawable =
        if (showDivider) bordered(divider, background, DIVIDER, DIVIDER) else ColorDrawable(background)

    /** A cell of the fixed first column: divider on its right and bottom edges. */
    fun verticalHeaderBackground(divider: Int, background: Int): Drawable =
        bordered(divider, background, DIVIDER, DIVIDER)

    /** A footer-row cell: divider on its right and top edges. */
    fun footerCellBackground(divider: Int, background: Int): Drawable =
        bordered(divider, background, DIVIDER, 0, 0, DIVIDER)

    /** The bottom-left corner cell: like a footer-row cell. */
    fun footerCornerBackground(divider: Int, background: Int): Drawable =
        bordered(divider, background, DIVIDER, 0, 0, DIVIDER)
}
