/*
 * Renders a circular pending indicator as stroked rings on a canvas, choosing among empty, partial
 * and full states from a ProgressRange. Properties holds the stroke widths and the ring's scale,
 * and Style turns them into five round-capped stroke paints. draw layers the rings in a fixed
 * order so that later paints cover earlier ones. setImage wraps any such drawing: it renders onto
 * a fresh 512 by 512 bitmap and hands that bitmap to an ImageView.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.widget.ImageView
import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.controls.Boundary
import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange

class PendingStateDrawer {
    class Properties {
        companion object {
            /**
             * Stroke widths are canvas pixels of the 512 square used by setImage: border 140, base
             * 84 and edge 82. The edge stroke is therefore 1 pixel narrower than the base on each
             * side and shows only where it runs past the base's ends.
             */
            val sizeOfBorder = 140f
            val sizeOfBase = sizeOfBorder - 56f
            val sizeOfEdge = sizeOfBase - 2f
            /**
             * Fraction of the way from the boundary center toward its corners at which the ring's
             * oval sits.
             */
            val backSize = 0.65f
        }
    }

    /**
     * Only widths and stroke shapes are set here, so each paint keeps Paint's default color until
     * the caller sets one.
     */
    class Style {
        val border = Paint()
        val backBase = Paint()
        val backEdge = Paint()
        val foreEdge = Paint()
        val foreBase = Paint()

        init {
            border.isAntiAlias = true
            border.isDither = true
            border.style = Paint.Style.FILL
            border.style = Paint.Style.STROKE
            border.strokeJoin = Paint.Join.ROUND
            border.strokeCap = Paint.Cap.ROUND
            border.strokeWidth = Properties.sizeOfBorder

            backBase.isAntiAlias = true
            backBase.isDither = true
            backBase.style = Paint.Style.FILL
            backBase.style = Paint.Style.STROKE
            backBase.strokeJoin = Paint.Join.ROUND
            backBase.strokeCap = Paint.Cap.ROUND
            backBase.strokeWidth = Properties.sizeOfBase

            backEdge.isAntiAlias = true
            backEdge.isDither = true
            backEdge.style = Paint.Style.FILL
            backEdge.style = Paint.Style.STROKE
            backEdge.strokeJoin = Paint.Join.ROUND
            backEdge.strokeCap = Paint.Cap.ROUND
            backEdge.strokeWidth = Properties.sizeOfEdge

            foreEdge.isAntiAlias = true
            foreEdge.isDither = true
            foreEdge.style = Paint.Style.FILL
            foreEdge.style = Paint.Style.STROKE
            foreEdge.strokeJoin = Paint.Join.ROUND
            foreEdge.strokeCap = Paint.Cap.ROUND
            foreEdge.strokeWidth = Properties.sizeOfEdge

            foreBase.isAntiAlias = true
            foreBase.isDither = true
            foreBase.style = Paint.Style.FILL
            foreBase.style = Paint.Style.STROKE
            foreBase.strokeJoin = Paint.Join.ROUND
            foreBase.strokeCap = Paint.Cap.ROUND
            foreBase.strokeWidth = Properties.sizeOfBase
        }
    }

    companion object {
        /**
         * Linear interpolation that returns a at 0 and b at 1; with a = 256, b = 0 and 0.65 it
         * gives 256 * 0.35 = 89.6.
         */
        private fun getPos(a: Float, b: Float, percentageOfB: Float): Float {
            return a * (1f - percentageOfB) + b * percentageOfB
        }

        private fun getPos(a: PointF, b: PointF, percentageOfB: Float): PointF {
            return PointF(getPos(a.x, b.x, percentageOfB), getPos(a.y, b.y, percentageOfB))
        }

        private fun drawArc(
            canvas: Canvas,
            start: PointF,
            end: PointF,
            startAngle: Float,
            sweepAngle: Float,
            useCenter: Boolean,
            paint: Paint
        ) {
            canvas.drawArc(start.x, start.y, end.x, end.y, startAngle, sweepAngle, useCenter, paint)
        }

        private fun drawArcAt(
            canvas: Canvas,
            start: PointF,
            end: PointF,
            startAngle: Float,
            sweepAngle: Float,
            paint: Paint
        ) {
            drawArc(canvas, start, end, startAngle, sweepAngle, false, paint)
        }

        /**
         * Widens the arc by inset degrees at both ends, so start -90, sweep 180 and inset 20
         * become start -110, sweep 220.
         */
        private fun drawEdgeArc(
            canvas: Canvas,
            start: PointF,
            end: PointF,
            startAngle: Float,
            sweepAngle: Float,
            inset: Float,
            paint: Paint
        ) {
            drawArc(canvas, start, end, startAngle - inset, sweepAngle + 2f * inset, false, paint)
        }

        fun draw(canvas: Canvas, boundary: Boundary, style: Style, progress: ProgressRange) {
            canvas.drawColor(Color.TRANSPARENT)

            // For the 512 square the oval spans 89.6 to 422.4, and half the 140 border stroke
            // still fits inside, from 19.6 to 492.4.
            val topLeft = getPos(boundary.centerF, boundary.leftTopF, Properties.backSize)
            val bottomRight = getPos(boundary.centerF, boundary.rightBottomF, Properties.backSize)
            drawArcAt(canvas, topLeft, bottomRight,0f, 360f, style.border)
            if (progress.filling.isEmpty()) {
                drawArcAt(canvas, topLeft, bottomRight,0f, 360f, style.backBase)
            }
            if (progress.filling.isPartially()) {
                drawArcAt(canvas, topLeft, bottomRight,0f, 360f, style.backBase)
                // Canvas.drawArc puts 0 at three o'clock with positive angles clockwise, so arcs
                // starting at -90 begin at twelve o'clock; a progress of 0.5 gives a 180 degree
                // sweep.
                val sweepAngle = progress.progress.toFloat() * 360f
                // The fore edge gains 10 degrees at each end, so above 350 it would exceed a
                // circle (350 + 20 = 370); a full ring is drawn instead.
                if (Limit(10f, 350f).isMaxExceeded(sweepAngle)) {
                    drawArcAt(canvas, topLeft, bottomRight,0f, 360f, style.foreEdge)
                } else {
                    // The back edge gains 20 degrees at each end, so above 340 (340 + 40 = 380) a
                    // full ring replaces it.
                    if (Limit(10f, 340f).isMaxExceeded(sweepAngle)) {
                        drawArcAt(canvas, topLeft, bottomRight,0f, 360f, style.backEdge)
                    } else {
                        drawEdgeArc(canvas, topLeft, bottomRight,-90f, sweepAngle, 20f, style.backEdge)
                    }
                    drawEdgeArc(canvas, topLeft, bottomRight,-90f, sweepAngle, 10f, style.foreEdge)
                }
                // The base arc is drawn after both edges and is wider than them, so it covers
                // their middle and leaves only their widened ends visible.
                drawArcAt(canvas, topLeft, bottomRight,-90f, sweepAngle, style.foreBase)
            }
            if (progress.filling.isFull()) {
                drawArcAt(canvas, topLeft, bottomRight,0f, 360f, style.foreBase)
            }
        }

        fun setImage(imageView: ImageView, drawAction: (Canvas, Boundary) -> Unit) {
            // The size is read before the bitmap is set; an ImageView not yet laid out (width or
            // height below 1) is invalidated explicitly.
            val shouldInvalidate = imageView.width < 1 || imageView.height < 1

            // The bitmap is always 512 by 512, whatever the view's size, so the pixel stroke
            // widths in Properties stay fixed relative to it; each call allocates a new bitmap.
            val boundary = Boundary.fromLTWH(0, 0, 512, 512)
            val image = Bitmap.createBitmap(boundary.width, boundary.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(image)
            drawAction(c, boundary)
            imageView.setImageBitmap(image)
            if (shouldInvalidate) {
                imageView.invalidate()
            }
        }
    }
}
