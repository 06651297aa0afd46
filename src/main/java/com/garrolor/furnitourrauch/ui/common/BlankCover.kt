/*
 * Makes a title frame and a desktop frame pose as the screen they cover. takeScreenshot paints
 * each blank frame with a bitmap of its source view, show makes both frames visible, and hide
 * takes both out of the layout. Calling takeScreenshot before show means the covers display the
 * current content rather than an older image.
 */
package com.garrolor.furnitourrauch.ui.common

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.setBackgroundByColorR

class BlankCover(
        val sourceTitle: View,
        val sourceDesktop: View,
        val blankTitle: FrameLayout,
        val blankDesktop: FrameLayout) {

    companion object {
        const val PREVENT_SHOWING_OWNER_DELAY = 300L
    }

    /**
     * A null target is skipped; a null source gives a plain blank-cover colour instead of an
     * image.
     */
    private fun takeScreenshot(target: View?, sourceToBeDrawn: View?) {
        if (target == null) return
        if (sourceToBeDrawn != null) {
            // ARGB_8888 keeps alpha, so transparent pixels of the capture let the colour layer
            // show through.
            val image = sourceToBeDrawn.drawToBitmap(Bitmap.Config.ARGB_8888)
            // window colour underneath, captured image on top
            val layers = LayerDrawable(arrayOf<Drawable>(
                    ColorDrawable(ContextCompat.getColor(target.context, R.color.colorWindow)),
                    BitmapDrawable(target.resources, image)))

            // Zero insets on both layers make the colour and the image each fill the whole
            // background bounds.
            layers.setLayerInset(0, 0, 0, 0, 0)
            layers.setLayerInset(1, 0, 0, 0, 0)
            target.background = layers
        }
        else
            target.setBackgroundByColorR(R.color.colorWindowBlankCover)
    }

    fun takeScreenshot() {
        takeScreenshot(blankTitle, sourceTitle)
        takeScreenshot(blankDesktop, sourceDesktop)
    }

    fun show() {
        // An empty listener makes the desktop cover clickable, so taps are used up here instead of
        // reaching the views beneath.
        blankDesktop.setOnClickListener { }
        blankTitle.visibility = View.VISIBLE
        blankDesktop.visibility = View.VISIBLE
    }

    fun hide() {
        blankTitle.visibility = View.GONE
        blankDesktop.visibility = View.GONE
    }

    interface Interface {
        val blankCover: BlankCover
    }


}
