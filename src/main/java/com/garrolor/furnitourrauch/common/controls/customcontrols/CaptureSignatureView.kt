/*
 * A custom ViewGroup that captures finger strokes as a signature over an optional backdrop view.
 * Each touch is recorded as a point in a Signature (a list of figures, each a list of points) and
 * also extended into a live Path, which is committed to bitmapSignature when the finger lifts.
 * onDraw stacks, in order, a white fill, then the backdrop (a loaded bitmap, or else a rendering
 * of the child view) stretched to fit, then the committed strokes, then the live path. A size
 * change rebuilds both bitmaps and replays the recorded points into the new, empty signature
 * bitmap. Signatures can be turned into bytes and back, and the parent view can be exported as a
 * PNG, turned 180 degrees when rotate is set.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.doOnPreDraw

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.bytes.BytesCvFloat
import com.garrolor.furnitourrauch.common.data.bytes.BytesPair

import java.io.ByteArrayOutputStream

class CaptureSignatureView(context: Context, attr: AttributeSet?) : ViewGroup(context, attr) {

    /**
     * Child view used as the backdrop; createInformation sets it, and it is drawn into
     * bitmapInformation rather than shown directly.
     */
    var information: Information? = null
    /**
     * When true, the backdrop bitmaps and the getBitmap output are turned 180 degrees.
     */
    var rotate = false
    /**
     * Set by any stroke, by a replayed signature and by setBitmap; only clearCanvas resets it.
     */
    private var hasContent = false
    /**
     * Current drawing size; bitmaps are created only when both sides are at least 1.
     */
    private var desktop = Size(0, 0)
    private var bitmapSignature: Bitmap? = null
    private var currentSignature = Signature()
    private var canvasSignature: Canvas? = null
    private val path = Path()  // Path representing the path drawn by the user
    private val paintBitmap = Paint(Paint.DITHER_FLAG)
    private val paintPen = Paint()  // Paint to draw the path
    /**
     * Last point accepted into the path; it is the control point for the next curve and the end
     * point when the stroke is committed.
     */
    private var mX = 0f
    private var mY = 0f
    private val touchTolerance = 4f    // Minimum movement before the path is extended
    private val lineThickness = 4f
    private var bitmapInformation: Bitmap? = null
    private var bitmapLoaded: Bitmap? = null

    init {
        // Setting up the paint for drawing the pen strokes
        setWillNotDraw(false)
        paintPen.isAntiAlias = true
        paintPen.isDither = true
        paintPen.color = Color.argb(0xFF, 0x00, 0x00, 0x00)
        paintPen.style = Paint.Style.STROKE
        paintPen.strokeJoin = Paint.Join.ROUND
        paintPen.strokeCap = Paint.Cap.ROUND
        paintPen.strokeWidth = lineThickness
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChanged(w, h)
    }

    /**
     * Example: sizeChanged(300, 0) with a parent 200 high sets desktop to 300 by 200.
     */
    fun sizeChanged(w: Int, h: Int) {
        // Fall back to the parent's height when no height is known yet
        var height = h
        if (height <= 0) {
            height = (parent as View).height
        }
        desktop = Size(w, height)
        recreate()
    }

    /**
     * The signature bitmap is rebuilt before the replay, because the replay draws into whatever
     * canvasSignature holds.
     */
    fun recreate() {
        recreateBitmapInformation()
        recreateBitmapSignature()
        recreateSignature()
        invalidate()
    }

    private fun recreateBitmapSignature() {
        val previousBitmap = bitmapSignature
        // Creating a bitmap throws when either side is zero, so an invalid size keeps the current
        // bitmap, as recreateBitmapInformation does.
        if (!isCurrentSizeValid()) {
            return
        }
        bitmapSignature = Bitmap.createBitmap(desktop.width, desktop.height, Bitmap.Config.ARGB_8888)
        if (bitmapSignature != null) {
            canvasSignature = Canvas(bitmapSignature!!)
        }
        // The old bitmap is recycled only after canvasSignature has moved to the new one.
        previousBitmap?.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.WHITE)

        // Draw the information bitmap on the canvas, if a loaded bitmap is not present
        val loadedBitmap = bitmapLoaded
        if (loadedBitmap == null) {
            drawBitmapStretched(canvas, bitmapInformation)
        } else {
            // A rotated copy is made on every draw and recycled right after; when no rotation
            // applies, the same object comes back and is kept.
            val rotatedBitmap = rotateIfNeeded(loadedBitmap)
            drawBitmapStretched(canvas, rotatedBitmap)
            if (rotatedBitmap != loadedBitmap) {
                rotatedBitmap.recycle()
            }
        }

        drawBitmapAtLeftTop(canvas, bitmapSignature)

        // Draw the path only if it is not empty
        if (!path.isEmpty) {
            canvas.drawPath(path, paintPen)
        }
    }

    /**
     * The figure is opened first, because addPoint does nothing while no figure exists.
     */
    private fun touchStart(x: Float, y: Float) {
        currentSignature.addFigure()
        currentSignature.addPoint(x, y)
        pathTouchStart(x, y)
    }

    private fun pathTouchStart(x: Float, y: Float) {
        hasContent = true
        path.reset()
        path.moveTo(x, y)
        mX = x
        mY = y
    }

    private fun touchMove(x: Float, y: Float) {
        currentSignature.addPoint(x, y)
        pathTouchMove(x, y)
    }

    /**
     * Smooths the stroke: each curve uses the previous point as its control and ends halfway to
     * the new one. Example: from (10,10) a touch at (16,10) gives dx 6, at least 4, so the curve
     * ends at (13,10) and mX becomes 16; a touch at (12,11) moves less than 4 on both axes, so the
     * path ignores it, though touchMove still records it.
     */
    private fun pathTouchMove(x: Float, y: Float) {
        hasContent = true
        val dx = Math.abs(x - mX)
        val dy = Math.abs(y - mY)
        if (dx >= touchTolerance || dy >= touchTolerance) {
            path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    /**
     * Records mX, mY (the last accepted point) instead of the lift coordinates, so the stored
     * points match what the path draws.
     */
    private fun TouchUp() {
        currentSignature.addPoint(mX, mY)
        pathTouchUp()
    }

    /**
     * Drawing into canvasSignature makes the stroke persist in the bitmap once the live path is
     * cleared.
     */
    private fun pathTouchUp() {
        if (!path.isEmpty) {
            path.lineTo(mX, mY)
            canvasSignature?.drawPath(path, paintPen)
        } else {
            // person just draw a dot
            canvasSignature?.drawPoint(mX, mY, paintPen)
        }
        // kill this so we don't double draw
        path.reset()
    }

    /**
     * Returning true keeps the move and up events of the gesture coming here; other actions, such
     * as a cancel, do nothing.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        super.onTouchEvent(e)
        val x = e.x
        val y = e.y

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                TouchUp()
                invalidate()
            }
        }

        return true
    }

    /**
     * The signature bitmap keeps its size and is only erased; the backdrop is rendered again from
     * the child view.
     */
    fun clearCanvas() {
        hasContent = false
        bitmapLoaded?.recycle()
        bitmapLoaded = null
        bitmapSignature?.eraseColor(Color.TRANSPARENT)
        currentSignature = Signature()
        updateInformation()
        invalidate()
    }

    fun getSignature() = currentSignature

    /**
     * Clearing first erases the bitmap and drops any loaded bitmap, so only the new strokes show.
     */
    fun setSignature(value: Signature) {
        path.reset()
        clearCanvas()
        // The new points are replayed into the bitmap right away.
        currentSignature = value
        recreateSignature()
        invalidate()
    }

    /**
     * Replays figures through the same path steps as live touch, so the tolerance check gives the
     * same curves. Example: a tap is stored as two points, start and lift; the replay moves to the
     * first, and the second calls pathTouchUp, which draws a dot. The last point's own coordinates
     * are not used; the commit ends at the previous accepted point, as TouchUp did.
     */
    private fun recreateSignature() {
        currentSignature.figures.forEach { figure ->
            for (i in figure.indices) {
                val point = figure[i]
                if (i == 0) {
                    pathTouchStart(point.x, point.y)
                } else if (i == figure.size - 1) {
                    pathTouchUp()
                } else {
                    pathTouchMove(point.x, point.y)
                }
            }
        }
    }

    /**
     * Lays the child out at this view's size before rendering it into the backdrop.
     */
    fun updateInformation() {
        information?.let { informationInstance ->
            informationInstance.view.layout(0, 0, width, height)
            Log.d("CaptureSignatureView", " updateInformation. width = ${informationInstance.view.measuredWidth}, height = ${informationInstance.view.measuredHeight}")
        }
        recreateBitmapInformation()
        invalidate()
    }

    /**
     * True only when a child exists and has not yet been laid out to a positive width and height.
     */
    fun informationNeedsToBeUpdates(): Boolean {
        information?.let {
            if (it.view.width <= 0) {
                return true
            }
            if (it.view.height <= 0) {
                return true
            }
        }
        return false
    }

    private fun isCurrentSizeValid() = (desktop.width >= 1) and (desktop.height >= 1)

    /**
     * Renders the child into a fresh bitmap, rotated if needed; the unrotated one is recycled when
     * a copy replaced it.
     */
    internal fun recreateBitmapInformation() {
        if (!isCurrentSizeValid()) {
            return
        }
        val information = Bitmap.createBitmap(desktop.width, desktop.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(information)
        information.eraseColor(Color.TRANSPARENT)
        drawInformation(canvas)
        bitmapInformation = rotateIfNeeded(information)
        if (bitmapInformation != information) {
            information.recycle()
        }
    }

    /**
     * Scales the whole bitmap to the whole canvas, so a backdrop of another size still fills the
     * view.
     */
    private fun drawBitmapStretched(canvas: Canvas, bitmap: Bitmap?) {
        bitmap ?: return
        canvas.drawBitmap(
            bitmap,
            Rect(0, 0, bitmap.width, bitmap.height),
            Rect(0, 0, canvas.width, canvas.height),
            paintBitmap
        )
    }

    private fun drawBitmapAtLeftTop(canvas: Canvas, bitmap: Bitmap?) {
        bitmap ?: return
        canvas.drawBitmap(bitmap, 0f, 0f, paintBitmap)
    }

    private fun drawInformation(canvas: Canvas) {
        information?.let { informationInstance ->
            informationInstance.item.updateHolder()
            drawChild(canvas, informationInstance.view, 0)
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect.
     */
    fun getBytes(): ByteArray {
        val bitmap = getBitmap()
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return stream.toByteArray()
        }
    }

    /**
     * Captures the whole parent at the parent's size, siblings included, not only this view.
     */
    fun getBitmap(): Bitmap {
        val parent = this.parent as View
        val bitmap = Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ARGB_8888)
        parent.layout(parent.left, parent.top, parent.right, parent.bottom)
        parent.draw(Canvas(bitmap))
        return rotateIfNeeded(bitmap)
    }

    /**
     * Keeps an immutable copy, so the caller may recycle its own bitmap.
     */
    fun setBitmap(value: Bitmap) {
        bitmapLoaded?.recycle()
        bitmapLoaded = null
        bitmapLoaded = value.copy(Bitmap.Config.ARGB_8888, false)
        hasContent = true
        invalidate()
    }

    private fun rotateIfNeeded(bitmap: Bitmap): Bitmap {
        return if (rotate) bitmap.rotate() else bitmap
    }

    /**
     * A 180 degree turn keeps width and height, so the stretched drawing maps the same way.
     */
    private fun Bitmap.rotate() : Bitmap {
        val matrix = Matrix()
        matrix.postRotate(180f)
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    fun isSet(): Boolean {
        return hasContent
    }

    fun isNotSet(): Boolean {
        return !isSet()
    }

    /**
     * Places a child at x, y inside the padding; onMeasure and onLayout cast every child's params
     * to this type.
     */
    class LayoutParams : ViewGroup.LayoutParams {
        var x = 0
        var y = 0

        constructor(width: Int, height: Int, x: Int, y: Int) : super(width, height) {
            this.x = x
            this.y = y
        }

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val arr = c.obtainStyledAttributes(attrs, R.styleable.CustomView_Layout)
            x = arr.getDimensionPixelOffset(R.styleable.CustomView_Layout_LayoutX, 0)
            y = arr.getDimensionPixelOffset(R.styleable.CustomView_Layout_LayoutY, 0)
            arr.recycle()
        }

        constructor(source: ViewGroup.LayoutParams) : super(source) {}
    }

    /**
     * The LinearLayout params fail checkLayoutParams, so addView converts them through
     * generateLayoutParams(p), giving x and y of 0. The backdrop bitmap is built on pre-draw, once
     * the child has been laid out.
     */
    fun createInformation(creator: (parent : ViewGroup) -> Information) {
        val information = creator(this)
        information.view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(information.view)
        information.view.requestLayout()
        this.information = information
        information.item.updateHolder()
        information.view.doOnPreDraw {
            recreateBitmapInformation()
        }
    }

    /**
     * Size is the farthest child right and bottom edge plus padding. Example: a child at x 10 and
     * 100 wide with 5 padding on each side gives a width of 120, before the spec limits it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        var maxHeight = 0
        var maxWidth = 0
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childParams = child.layoutParams as LayoutParams
                val childRight = childParams.x + child.measuredWidth
                val childBottom = childParams.y + child.measuredHeight
                maxWidth = Math.max(maxWidth, childRight)
                maxHeight = Math.max(maxHeight, childBottom)
            }
        }
        maxWidth += paddingLeft + paddingRight
        maxHeight += paddingTop + paddingBottom
        maxHeight = Math.max(maxHeight, suggestedMinimumHeight)
        maxWidth = Math.max(maxWidth, suggestedMinimumWidth)
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            resolveSizeAndState(maxHeight, heightMeasureSpec, 0)
        )
    }

    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val childParams = child.layoutParams as LayoutParams
                val childLeft = paddingLeft + childParams.x
                val childTop = paddingTop + childParams.y
                child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
            }
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    /**
     * Returning false makes ViewGroup convert foreign params instead of passing them to the casts
     * in onMeasure and onLayout.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) = LayoutParams(p)

    override fun shouldDelayChildPressedState() = false


    /**
     * Pairs the backdrop view with a callback, run before each render so the view can refresh its
     * content.
     */
    class Information(val view : View, val item : ItemInterface) {
        interface ItemInterface {
            fun updateHolder()
        }
    }

    /**
     * Each figure holds one stroke's points, in the order they were recorded.
     */
    class Signature {
        data class Point(val x: Float, val y: Float)

        var figures = mutableListOf<MutableList<Point>>()


        fun addFigure() {
            figures.add(mutableListOf())
        }

        fun addPoint(x: Float, y: Float) {
            figures.lastOrNull()?.add(Point(x, y))
        }

        /**
         * Nests named pairs: a signature pair of figure pairs, each holding point pairs with x and
         * y floats.
         */
        fun toBytes(): ByteArray {
            val figureData = mutableListOf<BytesPair>()
            figures.forEach { figure ->
                val pointData = mutableListOf<BytesPair>()
                figure.forEach { point ->
                    pointData.add(BytesPair("point", BytesPair.pairsToBytes(
                        BytesPair("x", BytesCvFloat.toBytes(point.x)),
                        BytesPair("y", BytesCvFloat.toBytes(point.y))
                    )))
                }
                figureData.add(BytesPair("figure", BytesPair.pairsToBytes(pointData)))
            }
            return BytesPair("signature", BytesPair.pairsToBytes(figureData)).toBytes()
        }

        companion object Companion {
            /**
             * Pair names are not checked; x and y are read by position, as the first and second
             * pairs of each point.
             */
            fun fromBytes(bytes: ByteArray): Signature {
                val signature = Signature()
                val pair = BytesPair.fromBytes(bytes)
                BytesPair.pairsFromBytes(pair.value).forEach { pair1 ->
                    signature.addFigure()
                    BytesPair.pairsFromBytes(pair1.value).forEach { pair2 ->
                        val point = BytesPair.pairsFromBytes(pair2.value)
                        signature.addPoint(
                            BytesCvFloat.fromBytes(point[0].value),
                            BytesCvFloat.fromBytes(point[1].value)
                        )
                    }
                }
                return signature
            }
        }

        fun createRandom() {

        }
    }
}
