/*
 * Debug view that sizes itself from myWidth and myHeight, both passed through px.fromDp, and draws
 * two inset outlines so the size actually laid out can be compared with the requested one. Solid
 * green traces the real width and height; dashed blue traces the requested box. onMeasure replaces
 * whatever the parent's measure specs produced, so the two outlines match unless the parent lays
 * the view out at a different size.
 */
package com.garrolor.furnitourrauch.common.controls.customcontrols

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.garrolor.furnitourrauch.common.controls.Boundary
import com.garrolor.furnitourrauch.common.data.Px
import com.garrolor.furnitourrauch.common.extensions.translateToVisibleArea
import com.garrolor.furnitourrauch.common.extensions.transaction

class TestView: View {
    val px:Px= Px(context)

    /**
     * These are plain fields. Assigning them calls neither requestLayout nor invalidate, so
     * callers must trigger those for a new size to show.
     */
    var myWidth:Float=20.0F
    var myHeight:Float=20.0F

    val paintGreen = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f
    }
    val paintBlue=Paint().apply {
        isAntiAlias = true
        isDither = true
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f
        val gap=2f
        // The dash pattern is 2 on and 6 off. Round caps add half the 4 px stroke to each end, so
        // the result is about 6 px of line followed by 2 px of gap.
        pathEffect=DashPathEffect(floatArrayOf(gap,(strokeWidth+gap)),0f)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call's result is thrown away right below. It stays because onMeasure must
        // finish with a setMeasuredDimension call, and the super call satisfies that before it is
        // overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //find out the width chosen by code
        val measuredWidth = px.fromDp(myWidth).toInt()
        val measuredHeight = px.fromDp(myHeight).toInt()

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.transaction{
            canvas.translateToVisibleArea(this@TestView)



            val border=Boundary.fromBorder(2,2,2,2)
            // Outline of the bounds the view was actually given, inset by the 2-unit border on
            // every side.
            canvas.drawRect(Boundary.fromLTWH(0,0,width,height).deflate(border).rect, paintGreen)
            // Built from the same values onMeasure requested, so it differs from the green
            // rectangle only when layout overrides the measured size.
            val requestedBox=Boundary.fromLTWH(0,0,px.fromDp(myWidth).toInt(), px.fromDp(myHeight).toInt()).deflate(border)
            val path=Path().apply {
                moveTo(requestedBox.leftF,requestedBox.topF)
                lineTo(requestedBox.rightF,requestedBox.topF)
                lineTo(requestedBox.rightF,requestedBox.bottomF)
                lineTo(requestedBox.leftF,requestedBox.bottomF)
                close()
            }
            canvas.drawPath(path,paintBlue)
        }
    }
}
