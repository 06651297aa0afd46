/*
 * Describes a rectangle as a horizontal and a vertical Way and derives every edge, size and center
 * from those two. Each Int value has a Float twin, and there are conversions to Android Point,
 * Rect and Size types. The offset and resize methods all rebuild the result through fromLTWH, so
 * position and size stay linked. The companion builds boundaries from edges, sizes or Android
 * rectangles. It combines two boundaries axis by axis through fromCalculation, which fetches each
 * Way by index with get.
 */
package com.garrolor.furnitourrauch.common.controls

import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.util.SizeF

class Boundary(val horizontal: Way, val vertical: Way) {
    val start: Int
        get() = horizontal.start
    val startF: Float
        get() {
            return start.toFloat()
        }
    val end: Int
        get() = horizontal.end
    val endF: Float
        get() {
            return end.toFloat()
        }
    val width: Int
        get() = horizontal.distance
    val widthF: Float
        get() {
            return width.toFloat()
        }
    /**
     * Sums the two horizontal values rather than taking their difference, which fits per-side
     * thicknesses as built by fromBorder.
     */
    val outerWidth: Int get() = start + end
    val outerWidthF: Float get() = outerWidth.toFloat()

    val top: Int
        get() = vertical.start
    val topF: Float
        get() {
            return top.toFloat()
        }
    val bottom: Int
        get() = vertical.end
    val bottomF: Float
        get() {
            return bottom.toFloat()
        }
    val height: Int
        get() = vertical.distance
    val heightF: Float
        get() {
            return height.toFloat()
        }
    val outerHeight: Int get() = top + bottom
    val outerHeightF: Float get() = outerHeight.toFloat()


    val left: Int
        get() = start
    val leftF: Float
        get() = left.toFloat()
    val right: Int
        get() = end
    val rightF: Float
        get() = right.toFloat()


    /**
     * True only when both axes are none.
     */
    fun isNone(): Boolean {
            return horizontal.isNone.and(vertical.isNone)
        }

    val leftTop: Point
        get() {
            return Point(left, top)
        }
    val leftTopF: PointF
        get() {
            return PointF(leftF, topF)
        }
    val rightBottom: Point
        get() {
            return Point(right, bottom)
        }
    val rightBottomF: PointF
        get() {
            return PointF(rightF, bottomF)
        }
    val position: Point
        get() = Point(left, top)
    val positionF: PointF
        get() = PointF(leftF, topF)


    val size: Size
        get() = Size(width, height)
    val sizeF: SizeF
        get() = SizeF(widthF, heightF)


    val rect: Rect
        get() = Rect(left, top, right, bottom)
    val rectF: RectF
        get() = RectF(leftF, topF, rightF, bottomF)


    /**
     * Integer division truncates, so left 3 and right 8 give 5.
     */
    val centerX: Int
        get() = (left + right) / 2
    val centerXF: Float
        get() = (leftF + rightF) / 2.0f
    val centerY: Int
        get() = (top + bottom) / 2
    val centerYF: Float
        get() = (topF + bottomF) / 2.0f
    val center: Point
        get() = Point(centerX, centerY)
    val centerF: PointF
        get() = PointF(centerXF, centerYF)



    /**
     * Unlike the getters above, these two are evaluated once during construction and keep that
     * result.
     */
    val bidirectionalArea = Area(width, height)
    val positiveArea = bidirectionalArea.toPositiveOnly()

    val ways: List<Way>
        get() {
            return listOf(horizontal, vertical)
        }

    /**
     * An index other than HORIZONTAL or VERTICAL yields Way.none instead of failing.
     */
    operator fun get(index: Int): Way {
        return when (index) {
            HORIZONTAL -> horizontal
            VERTICAL -> vertical
            else -> Way.none
        }
    }

    fun inflate(b: Boundary): Boundary {
        return inflate(this, b)
    }

    fun deflate(b: Boundary): Boundary {
        return deflate(this, b)
    }

    fun addPosition(location: Point): Boundary {
        return fromLTWH(left + location.x, top + location.y, width, height)
    }

    /**
     * toInt truncates toward zero, so 2.7 shifts by 2 and -2.7 by -2.
     */
    fun addPosition(location: PointF): Boundary {
        return fromLTWH(left + location.x.toInt(), top + location.y.toInt(), width, height)
    }

    fun subtractPosition(location: Point): Boundary {
        return fromLTWH(left - location.x, top - location.y, width, height)
    }

    fun subtractPosition(location: PointF): Boundary {
        return fromLTWH(left - location.x.toInt(), top - location.y.toInt(), width, height)
    }

    /**
     * Position is kept and only the size grows, so the right and bottom edges move.
     */
    fun addSize(size: Size): Boundary {
        return fromLTWH(left, top, width + size.width, height + size.height)
    }

    fun addSize(size: SizeF): Boundary {
        return fromLTWH(left, top, width + size.width.toInt(), height + size.height.toInt())
    }

    fun subtractSize(size: Size): Boundary {
        return fromLTWH(left, top, width - size.width, height - size.height)
    }

    fun subtractSize(size: SizeF): Boundary {
        return fromLTWH(left, top, width - size.width.toInt(), height - size.height.toInt())
    }

    /**
     * The point is read as a width and height change, not as a position.
     */
    fun addSize(location: Point): Boundary {
        return fromLTWH(left, top, width + location.x, height + location.y)
    }

    fun addSize(location: PointF): Boundary {
        return fromLTWH(left, top, width + location.x.toInt(), height + location.y.toInt())
    }

    fun subtractSize(location: Point): Boundary {
        return fromLTWH(left, top, width - location.x, height - location.y)
    }

    fun subtractSize(location: PointF): Boundary {
        return fromLTWH(left, top, width - location.x.toInt(), height - location.y.toInt())
    }

    override fun toString(): String {
        return "Boundary{L: $left, T: $top, W: $width, H:$height, R:$right, B:$bottom}"
    }

    companion object {
        val HORIZONTAL = 0
        val VERTICAL = 1

        /**
         * Takes edge coordinates on both axes.
         */
        fun fromLTRB(left: Int, top: Int, right: Int, bottom: Int): Boundary {
            return Boundary(
                Way(left, right), Way(top, bottom)
            )
        }

        fun fromLTWH(left: Int, top: Int, width: Int, height: Int): Boundary {
            return Boundary(
                Way.fromDistance(left, width), Way.fromDistance(top, height)
            )
        }

        /**
         * Same construction as fromLTRB, with the four values taken as per-side amounts.
         */
        fun fromBorder(left: Int, top: Int, right: Int, bottom: Int): Boundary {
            return Boundary(Way(left, right), Way(top, bottom))
        }

        fun fromRect(position: Point, size: Size): Boundary {
            return fromLTWH(position.x, position.y, size.width, size.height)
        }

        fun fromRectF(position: PointF, size: SizeF): Boundary {
            return fromLTWH(
                position.x.toInt(), position.y.toInt(), size.width.toInt(), size.height.toInt()
            )
        }

        fun fromRect(rect: Rect): Boundary {
            return fromLTRB(
                rect.left, rect.top, rect.right, rect.bottom
            )
        }

        /**
         * Each edge is truncated on its own, so a rect spanning 0.6 to 2.4 becomes 0 to 2, width
         * 2.
         */
        fun fromRectF(rect: RectF): Boundary {
            return fromLTRB(
                rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()
            )
        }

        /**
         * Calls the predicate with HORIZONTAL first, then VERTICAL, and uses the results as the
         * two axes.
         */
        fun fromCalculation(predicate: (Int) -> Way): Boundary {
            return Boundary(predicate(HORIZONTAL), predicate(VERTICAL))
        }

        val none = Boundary(Way.none, Way.none)

        fun inflate(a: Boundary, b: Boundary): Boundary {
            // Each axis is combined independently with the matching axis of b via get.
            return fromCalculation { Way.inflate(a[it], b[it]) }
        }

        fun deflate(a: Boundary, b: Boundary): Boundary {
            return fromCalculation { Way.deflate(a[it], b[it]) }
        }

        /**
         * Edges are compared inclusively, so a child sharing an edge with its parent still counts
         * as inside.
         */
        fun isIn(parent: Boundary, child: Boundary): Boolean {
            if (parent.left > child.left) return false
            if (parent.top > child.top) return false
            if (parent.right < child.right) return false
            if (parent.bottom < child.bottom) return false
            return true
        }

        fun isOut(parent: Boundary, child: Boundary): Boolean {
            return isIn(parent, child).not()
        }
    }

}
