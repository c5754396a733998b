/*
 * An immutable axis-aligned rectangle with a precomputed center, used for point and rectangle
 * containment and overlap tests. Top is treated as the smaller y value, so top must not exceed
 * bottom, nor left exceed right, for any test to succeed.
 */
package geometry;

import com.google.maps.android.geometry.Point;

public class Rect2D
{
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    /**
     * The arguments run left, right, top, bottom, which is not the left, top, right, bottom order
     * of the fields.
     */
    public Rect2D(double left, double right, double top, double bottom)
    {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.centerX = (left + right) / 2.0;
        this.centerY = (top + bottom) / 2.0;
    }

    public boolean contains(double x, double y)
    {
        // Edges count as inside: for Rect2D(0, 10, 0, 10), contains(10, 10) is true.
        return left <= x && x <= right && top <= y && y <= bottom;
    }

    public boolean containsRect(Rect2D other)
    {
        return other.left >= left && other.right <= right && other.top >= top && other.bottom <= bottom;
    }

    public boolean containsPoint(Point other)
    {
        return contains(other.x, other.y);
    }

    public boolean intersects(double left, double right, double top, double bottom)
    {
        // The comparisons are strict, so rectangles that only share an edge do not intersect. For
        // example, Rect2D(0, 10, 0, 10) against left 10, right 20 fails because 10 < 10 is false.
        return left < this.right && this.left < right &&
            top < this.bottom && this.top < bottom;
    }

    public boolean intersectsRect(Rect2D other)
    {
        return intersects(other.left, other.right, other.top, other.bottom);
    }

}
