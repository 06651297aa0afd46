/*
 * Converts sp and dp sizes to pixels using the display metrics of a context. The context is held
 * by an instance or passed to each companion call.
 */
package com.garrolor.furnitourrauch.common.data

import android.content.Context
import android.util.TypedValue

class Px(val context:Context)
{
	fun fromSp(sp:Float):Float =
					 TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

	/**
	 * At a display density of 2.0, fromDp(10f) returns 20f.
	 */
	fun fromDp(dp:Float):Float =
					 TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

	companion object
	{
		fun fromSp(context:Context, sp:Float):Float =
						 TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

		fun fromDp(context:Context, dp:Float):Float =
						 TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
	}
}
