/*
 * Shows a timed transfer-done notice. show takes a hidden wait lock and animates the background of
 * the toast message layout. It shows an info toast with the good sound, then suspends for the
 * chosen duration. Afterwards it cancels the layout's animation, clears the background and
 * releases the lock.
 */
package com.garrolor.furnitourrauch.ui.common

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.colors.Color2
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.extensions.Strings

import kotlinx.coroutines.delay
import kotlin.math.max

class DoneMessage {

    companion object {

        suspend fun show (dataOwner: PlaneDataFragmentBase, duration: Duration = Duration.Default) {

            // The same LockItem instance is passed later to remove, so it must be kept for the
            // whole call.
            val locker = LockItem("Done")
            try {
                dataOwner.onMainBase { d: PlaneDataFragment.Interface ->
                    d.handlers.wait.add(locker, WaitHandler.Style.Hidden)
                }

                // The animation and the toast both use duration.value, so they finish at about the
                // end of the delay that follows.
                dataOwner.onMainBase { d: PlaneDataFragment.Interface ->
                    initAnimation(d.handlers.toast.layoutForMessages.layout, duration)
                    ToastMessages.info(
                            d.handlers.toast,
                            ToastMessages.InfoStyle.Info,
                            SoundPlayer.Sounds.Good,
                            duration.value,
                            Strings.get(R.string.transfer_done)){}
                }
                // Suspends the calling coroutine; the main-thread work before and after runs in
                // separate onMainBase calls.
                delay(duration.value)
                dataOwner.onMainBase { d: PlaneDataFragment.Interface ->
                    d.handlers.toast.layoutForMessages.layout.apply {
                        animation?.apply {
                            cancel()
                            reset()
                        }
                        // Resetting to transparent clears the last colour the value animator left
                        // on the layout.
                        setBackgroundColor(Color2.transparent.code)
                    }
                }
            } finally {
                dataOwner.onMainBase { d: PlaneDataFragment.Interface ->
                    d.handlers.wait.remove(locker)
                }
            }
        }

        /**
         * Builds a colour animator across the given list and applies each frame as the view's
         * background colour.
         */
        private fun animateIt (duration: Duration, view: View, list: List<Int>) {
            val colorAnimation =
                    ValueAnimator.ofObject(ArgbEvaluator(), *list.toTypedArray())
            // Ends slightly before the notice: Default 3000 gives 2900 ms and Short 500 gives 400
            // ms. The 100 ms floor keeps durations of 200 ms or less positive.
            colorAnimation.duration = max(100L, duration.value - 100)
            colorAnimation.repeatMode = ValueAnimator.RESTART
            // A repeat count of zero plays the animation once, so it stops on the last colour in
            // the list.
            colorAnimation.repeatCount = 0

            colorAnimation.addUpdateListener { animator -> view.setBackgroundColor(animator.animatedValue as Int) }

            colorAnimation.start()
        }

        fun initAnimation (view: View, duration: Duration) {
            val displayColor = Color2.grey(0x40)
            animateIt(duration, view, listOf(displayColor.modify(0f).code, displayColor.code))
        }

    }

    enum class Duration(val value: Long) {
        Default(3000L),
        Short(500L)
    }

}
