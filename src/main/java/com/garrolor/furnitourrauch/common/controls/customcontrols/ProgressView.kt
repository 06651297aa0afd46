/*
 * A horizontal progress bar View whose filled part grows leftward from the right edge as progress
 * rises from 0 to 1. DrawObjects keeps the paints, the dp-derived sizes and five colors. The
 * constructors fill it from Px and from XML attributes, and every public color or progress setter
 * writes into it and invalidates. onDraw reads it on each pass and draws, in order, a gradient or
 * solid fill, a needle at the fill's left edge while progress is strictly between its bounds, and
 * a rounded border on top.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.colors.Color2
import com.garrolor.furnitourrauch.common.controls.Boundary
import com.garrolor.furnitourrauch.common.data.Px
import com.garrolor.furnitourrauch.common.extensions.transaction
import com.garrolor.furnitourrauch.common.extensions.translateToVisibleArea
import kotlin.properties.Delegates

@SuppressLint("NewApi", "DefaultLocale")
class ProgressView : View {
    internal class DrawObjects {
        lateinit var px: Px

        /**
         * needleGap and rounding use notNull delegates and throw if read before initialize has run
         * with a Px.
         */
        var needleGap: Float by Delegates.notNull()
        var rounding: Float  by Delegates.notNull()
        val paintBackground = Paint()
        val paintNeedle = Paint()
        val paintBorder = Paint()
        /**
         * Default colors, kept unless the XML attributes or the setters replace them.
         */
        var backColorBusyStart = Color2.parse("A000FF00").code
        var backColorBusyEnd = Color2.parse("4000FF00").code
        var backColorDone = Color2.parse("8000FF00").code
        var needleColor = Color2.parse("FF00FF00").code
        var borderColor = Color2.parse("FF00FF00").code

        /**
         * Converts the 2 dp and 6 dp sizes to pixels and sets the stroke shapes once; colors are
         * applied to the paints in onDraw, so changing a color needs no second initialize.
         */
        fun initialize(px: Px) {
            this.px = px

            needleGap = px.fromDp(2f)
            rounding = px.fromDp(6f)

            paintBackground.isAntiAlias = true
            paintBackground.isDither = true
            paintBackground.style = Paint.Style.FILL

            paintNeedle.isAntiAlias = true
            paintNeedle.isDither = true
            paintNeedle.style = Paint.Style.STROKE
            paintNeedle.strokeJoin = Paint.Join.ROUND
            paintNeedle.strokeCap = Paint.Cap.ROUND
            paintNeedle.strokeWidth = px.fromDp(2f)

            paintBorder.isAntiAlias = true
            paintBorder.isDither = true
            paintBorder.style = Paint.Style.STROKE
            paintBorder.strokeJoin = Paint.Join.ROUND
            paintBorder.strokeCap = Paint.Cap.ROUND
            paintBorder.strokeWidth = px.fromDp(2f)
        }
    }

    /**
     * Kotlin runs the property initializers, drawObjects among them, before each secondary
     * constructor's body, so initialize can use drawObjects even though it is declared further
     * down.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        initialize(attrs)
    }

    constructor(context: Context): super(context, null, 0) {
        initialize(null)
    }

    /**
     * Every progress write goes through progressLimitExact. progressLimitRounded is 0.000001
     * narrower at each end, so a value at or within that distance of 0 or 1 falls outside it.
     * Above its top the fill turns solid, and at both ends the needle is hidden.
     */
    private val progressLimitExact = Limit(0f, 1f)
    internal val progressLimitRounded = Limit(0.000001f, (1f - 0.000001f))

    private var mProgress = 0f
    internal val drawObjects = DrawObjects()

    private fun initialize(attrs: AttributeSet?) {
        drawObjects.initialize(Px(context))

        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressView, 0, 0
            )

            try {
                // Assigned through the property setter, so the XML value passes the same limit and
                // invalidate as writes from code.
                progress = array.getFloat(R.styleable.ProgressView_ProgressView_progress, 0f)

                // Each color falls back to the current default when its attribute is absent.
                drawObjects.backColorBusyStart = array.getColor(R.styleable.ProgressView_ProgressView_backColorBusyStart, drawObjects.backColorBusyStart)
                drawObjects.backColorBusyEnd = array.getColor(R.styleable.ProgressView_ProgressView_backColorBusyEnd, drawObjects.backColorBusyEnd)
                drawObjects.backColorDone = array.getColor(R.styleable.ProgressView_ProgressView_backColorDone, drawObjects.backColorDone)
                drawObjects.needleColor = array.getColor(R.styleable.ProgressView_ProgressView_needleColor, drawObjects.needleColor)
                drawObjects.borderColor = array.getColor(R.styleable.ProgressView_ProgressView_borderColor, drawObjects.borderColor)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                array.recycle()
            }
        }
    }

    var backColorBusyStart: Int
        get() = drawObjects.backColorBusyStart
        set(value) {
            drawObjects.backColorBusyStart = value
            invalidate()
        }

    var backColorBusyEnd: Int
        get() = drawObjects.backColorBusyEnd
        set(value) {
            drawObjects.backColorBusyEnd = value
            invalidate()
        }

    var backColorDone: Int
        get() = drawObjects.backColorDone
        set(value) {
            drawObjects.backColorDone = value
            invalidate()
        }

    var needleColor: Int
        get() = drawObjects.needleColor
        set(value) {
            drawObjects.needleColor = value
            invalidate()
        }

    var borderColor: Int
        get() = drawObjects.borderColor
        set(value) {
            drawObjects.borderColor = value
            invalidate()
        }

    /**
     * Sets all five colors with a single invalidate instead of one per color through the
     * individual setters.
     */
    fun setColors(backColorBusyStart: Int, backColorBusyEnd: Int, backColorDone: Int, needleColor: Int, borderColor: Int): Unit {
        drawObjects.backColorBusyStart = backColorBusyStart
        drawObjects.backColorBusyEnd = backColorBusyEnd
        drawObjects.backColorDone = backColorDone
        drawObjects.needleColor = needleColor
        drawObjects.borderColor = borderColor
        invalidate()
    }

    var progress: Float
        get() = mProgress
        set(value) {
            mProgress = progressLimitExact.requiredApply(value)
            invalidate()
        }

    /**
     * This is the unfilled fraction of the width; setting 0.25 stores a progress of 0.75 through
     * the normal setter, with its limit and invalidate.
     */
    var progressNegated: Float
        get() = 1f - mProgress
        set(negatedProgress) {
            progress = 1f - negatedProgress
        }

    val unpadded: Boundary
        get() {
            return Boundary.fromLTWH(0, 0, width, height)
        }

    val paddingBoundary: Boundary
        get() {
            return Boundary.fromBorder(paddingStart, paddingTop, paddingRight, paddingBottom)
        }

    val padded: Boundary
        get() {
            return Boundary.deflate(unpadded, paddingBoundary)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        transaction(canvas) {
            translateToVisibleArea(canvas, this)

            val padBnd = padded
            // Above the rounded maximum the bar counts as done and gets a solid color. Otherwise
            // the gradient runs from backColorBusyStart at the fill's left edge to
            // backColorBusyEnd at the bottom-right corner.
            if (progressLimitRounded.isMaxExceeded(progress)) {
                // a gradient set earlier would override the plain color
                drawObjects.paintBackground.setShader(null);
                drawObjects.paintBackground.setColor(drawObjects.backColorDone);
            } else {
                drawObjects.paintBackground.setShader(LinearGradient(padBnd.leftF + padBnd.widthF * progressNegated,
                    padBnd.topF, padBnd.rightF, padBnd.bottomF,
                    drawObjects.backColorBusyStart, drawObjects.backColorBusyEnd, Shader.TileMode.CLAMP))
            }
            // The fill spans from left + width * (1 - progress) to the right edge; with left 0,
            // width 200 and progress 0.25 it covers 150 to 200.
            run { val left = padBnd.leftF + padBnd.widthF  * progressNegated; val top = padBnd.topF; val right = padBnd.rightF; val bottom = padBnd.bottomF; canvas.drawRoundRect(left, top, right, bottom, drawObjects.rounding, drawObjects.rounding, drawObjects.paintBackground); }

            // The needle sits at the same x as the fill's left edge and is shortened by needleGap
            // at top and bottom.
            if (progressLimitRounded.isIn(progress)) {
                drawObjects.paintNeedle.color = drawObjects.needleColor
                val x = padBnd.leftF + padBnd.widthF * progressNegated
                canvas.drawLine(x, padBnd.topF + drawObjects.needleGap, x, padBnd.bottomF - drawObjects.needleGap, drawObjects.paintNeedle)
            }

            // The border is drawn last over the whole padded rectangle, so it stays on top of the
            // fill and the needle.
            drawObjects.paintBorder.color = drawObjects.borderColor
            run { val left = padBnd.leftF; val top = padBnd.topF; val right = padBnd.rightF; val bottom = padBnd.bottomF; canvas.drawRoundRect(left, top, right, bottom, drawObjects.rounding, drawObjects.rounding, drawObjects.paintBorder); }
        }
    }

    /**
     * Defers entirely to View's default measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
