/*
 * Shows a short timed message: build inflates a styled view, gives it a fade-in and a fade-out
 * timed to end at the duration, and hands it to a Callback for display. A block passed to
 * Execute.launch waits out the duration, then through Execute.onMain removes one entry from the
 * shared instances list and reports dismissal. Each build adds one entry before displaying, so
 * instances holds one entry per toast not yet dismissed.
 */
package com.garrolor.furnitourrauch.ui.evaluation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR
import com.garrolor.furnitourrauch.common.extensions.setBackgroundByDrawableR
import com.garrolor.furnitourrauch.data.Execute

import kotlin.math.max

import kotlinx.coroutines.delay

class ToastinfoView : LinearLayout {
	constructor(context: Context) : super(context) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		initView()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
		context, attrs, defStyle
	) {
		initView()
	}

	private fun initView() {
		inflate(context, R.layout.toastinfo, this)
	}

	/**
	 * These are looked up lazily, so the first access must come after initView has inflated the
	 * layout.
	 */
	private val outerwindow by lazy { findViewById<ConstraintLayout>(R.id.toastinfo_outerwindow) }
	private val innerwindow by lazy { findViewById<ConstraintLayout>(R.id.toastinfo_innerwindow) }
	private val textView by lazy { findViewById<TextView>(R.id.toastinfo_text) }


	interface Callback {
		fun displaying(view: ToastinfoView)
		fun dismissed(view: ToastinfoView)
	}

	// Fade in quickly, then fade out so that the fade-out ends when the duration is over.
	private fun setupFades(duration: Long) {
		val fadeIn = AlphaAnimation(0f, 1f)
		fadeIn.interpolator = DecelerateInterpolator()
		fadeIn.duration = 100

		val fadeOut = AlphaAnimation(1f, 0f)
		fadeOut.interpolator = AccelerateInterpolator()
		fadeOut.duration = 200
		// The offset is clamped at zero. With a 2000 ms duration the fade-out starts at 1800 and
		// ends at 2000, while with 150 ms it starts at once and overlaps the fade-in.
		fadeOut.startOffset = max(0L, duration - fadeOut.duration)

		// Passing false keeps each fade's own interpolator.
		val animation = AnimationSet(false)
		animation.addAnimation(fadeIn)
		animation.addAnimation(fadeOut)
		this.animation = animation
	}

	companion object {
		val instances = LockList("ToastViews")
		fun build(
			context: Context,
			rDrawableBackground: Int,
			rColorText: Int,
			text: String,
			duration: Long,
			callback: Callback
		) {
			val toastView = ToastinfoView(context)
			toastView.id = View.generateViewId()

			toastView.innerwindow.setBackgroundByDrawableR(rDrawableBackground)
			toastView.textView.setTextforeByColorR(rColorText)
			toastView.textView.text = text
			toastView.setupFades(duration)

			instances.add(LockItem("NewInstance"))
			callback.displaying(toastView)
			Execute.launch({
				delay(duration)
				Execute.onMain {
					// This removes the newest entry rather than one tied to this toast, so the
					// entries only count toasts still showing.
					instances.removeLast()
					callback.dismissed(toastView)
				}
			}, "ToastView")
		}
	}
}
