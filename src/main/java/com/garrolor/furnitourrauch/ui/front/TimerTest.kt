/*
 * Gives a view a random cubic-curve move that starts where the previous move ended. Also derives a
 * slowly shifting translucent color from the clock.
 */
package com.garrolor.furnitourrauch.ui.front

import android.animation.ObjectAnimator
import android.graphics.Path
import android.view.View

import com.garrolor.furnitourrauch.common.SiPrefixes
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv

import java.math.BigDecimal

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

import org.threeten.bp.Instant

class TimerTest() {
	private var mLastX = 0f
	private var mLastY = 0f

	fun animate(view: View, l: Float, t: Float, w: Float, h: Float) {
		val path = Path()
		path.moveTo(mLastX, mLastY)
		// The end point stays within [l, l + w - view.width] and [t, t + h - view.height], so the
		// whole view stays in the area. The first call starts from (0, 0).
		val newX = l + (w - view.width) * Random.nextFloat()
		val newY = t + (h - view.height) * Random.nextFloat()
		path.cubicTo(mLastX, mLastY,
			l + (w - view.width) * Random.nextFloat(),
			t + (h - view.height) * Random.nextFloat(), newX, newY)
		mLastX = newX
		mLastY = newY
		val anim = ObjectAnimator.ofFloat(view, View.X, View.Y, path)
		anim.duration = 1900
		anim.start()
	}

	companion object {
		private fun toColorChannelValue(x: Double) =
			max(0, min(0xFF, (x * 0x100).toInt())).toByte()

		// Color whose channels slowly oscillate with the current time.
		val someArgbColor: Int
			get() {
				val now = Instant.now()
				val nowSec = BigDecimal(now.epochSecond)
				val nowNs = BigDecimal(now.nano) * SiPrefixes.nano
				val nowInstant = nowSec + nowNs

				val a = 0.5
				// Each channel swings between 0.7 and 0.9 (bytes 179 to 230) with a period near
				// 31.4 s. Slightly longer periods for green and blue let the channels drift apart.
				// Alpha 0.5 becomes 128.
				val r = 0.8 + 0.1 * sin(nowInstant.toDouble() * 2 / 10)
				val g = 0.8 + 0.1 * sin(nowInstant.toDouble() * 2 / 10.1)
				val b = 0.8 + 0.1 * sin(nowInstant.toDouble() * 2 / 10.2)
				return BytesCv.BE.toInt32(ByteArray(4) {
					toColorChannelValue(
						when (it) {
							0    -> a
							1    -> r
							2    -> g
							else -> b
						}
					)
				})
			}
	}
}
