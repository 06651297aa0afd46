/*
 * View helpers that set backgrounds from resource IDs, find the hosting Activity, and produce a
 * tinted drawable. The functions carrying a JvmName are plain-parameter variants for Java callers.
 */
@file:JvmName("ViewKt")

package com.garrolor.furnitourrauch.common.extensions

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Return values for a touch listener, stating whether the event was consumed.
 */
val ONTOUCHLISTENER_CONSUMED = true
val ONTOUCHLISTENER_UNPROCESSED = false

fun View.setBackgroundByColorR(@ColorRes colorResourceId:Int){setBackgroundColor(ContextCompat.getColor(context,colorResourceId))}
@JvmName("setBackgroundByColorROf") fun setBackgroundByColorR(view: View, @ColorRes colorResourceId: Int) = view.setBackgroundByColorR(colorResourceId)

fun View.setBackgroundByDrawableR(@DrawableRes drawableResourceId:Int){background = ContextCompat.getDrawable(context,drawableResourceId)}

@JvmName("owningActivityOf") fun owningActivity(view: View): Activity? = view.owningActivity()
/**
 * Follows the baseContext chain through ContextWrappers until one is an Activity; it returns null
 * once it reaches a context that is not a wrapper.
 */
fun View.owningActivity():Activity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.tintDrawableByR(drawableResId: Int, colorResId: Int, mode: PorterDuff.Mode? = null): Drawable? {
    val color = ResourcesCompat.getColor(resources, colorResId, null)
    // An unknown color ID already throws in the line above; a null drawable makes the whole call
    // return null.
    val drawable = ResourcesCompat.getDrawable(resources, drawableResId, null) ?: return null
    // mutate() stops the tint from reaching other users of the same cached drawable, and wrap()
    // allows tinting through DrawableCompat.
    val wrapped: Drawable = DrawableCompat.wrap(drawable.mutate())
    // A null mode leaves the drawable's default tint mode.
    if (mode != null) DrawableCompat.setTintMode(wrapped, mode)
    DrawableCompat.setTint(wrapped, color)
    return wrapped
}
