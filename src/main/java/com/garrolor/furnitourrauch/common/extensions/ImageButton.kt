/*
 * Sets an ImageButton's image from a drawable resource loaded without a theme, so theme attributes
 * inside the drawable stay unresolved.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.widget.ImageButton

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun ImageButton.setImageDrawableR(@DrawableRes drawableResourceId: Int)
{
	this.setImageDrawable(ResourcesCompat.getDrawable(context.resources, drawableResourceId, null))
}
