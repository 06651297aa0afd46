/*
 * Tints an ImageView and sets its image through ImageViewCompat. The tint can come from a
 * ColorStateList, a color int or a color resource. The color-int and resource forms wrap the color
 * into a ColorStateList and end in the same setter, and the mode is passed on as given.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

fun ImageView.removeImageTint() {
	ImageViewCompat.setImageTintList(this, null)
}

fun ImageView.setImageTint(colorStateList: ColorStateList, mode: PorterDuff.Mode? = null) {
	ImageViewCompat.setImageTintMode(this, mode)
	ImageViewCompat.setImageTintList(this, colorStateList)
}

fun ImageView.setImageTint(@ColorInt color: Int, mode: PorterDuff.Mode? = null) {
	// valueOf builds a list with one color for every state, so pressed or disabled states look the
	// same.
	val colorList = ColorStateList.valueOf(color)
	setImageTint(colorList, mode)
}

fun ImageView.setImageTintByColorStateR(@ColorRes colorResId: Int, mode: PorterDuff.Mode? = null) {
	ImageViewCompat.setImageTintMode(this, mode)
	// If no color list comes back, the tint is cleared instead, but the mode set just before stays
	// in place.
	ContextCompat.getColorStateList(context, colorResId).ifset({
		this.setImageTint(it, mode)
	}, {
		this.removeImageTint()
	})
}

fun ImageView.setImageTintByColorR(@ColorRes colorResId: Int, mode: PorterDuff.Mode? = null) {
	@ColorInt val color = ContextCompat.getColor(context, colorResId)
	setImageTint(color, mode)
}

fun ImageView.setImageDrawableR(@DrawableRes drawableResourceId: Int)
{
	// Loads without a theme, like the ImageButton variant.
	this.setImageDrawable(ResourcesCompat.getDrawable(context.resources, drawableResourceId, null))
}
