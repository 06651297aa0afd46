/*
 * Lets Robolectric tests wait for work done off the main thread. settle alternates between running
 * the paused main looper and short real sleeps, follow builds the activity that was recorded as
 * started, and texts walks the view tree in child order.
 */
package com.garrolor.furnitourrauch.ui.init

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the start tests and the StartScreen runner share: running the main looper while the app's
 * background coroutines finish, following the activities a screen starts, and reading the texts a
 * screen shows.
 */
object Screen {
    /**
     * Runs the main looper while the app's background work goes on: until done() holds (up to about
     * 5 s), or for about half a second when no condition is given.
     */
    fun settle(done: (() -> Boolean)? = null) {
        // With a condition this is at most 100 rounds with 50 ms sleeps, about 5 s; without one it
        // is 10 rounds, about 0.5 s. The condition is checked after each idle, so the wait ends as
        // soon as the posted work has run.
        repeat(if (done == null) 10 else 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done?.invoke() == true) return
            Thread.sleep(50)
        }
        // A last idle runs whatever was posted during the final sleep, even when the condition
        // never held.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Launches the activity that [from] started last, as the system would, or returns null. */
    fun follow(from: Activity): Activity? {
        // Reading nextStartedActivity removes the recorded intent, so a second call sees the next
        // start or null.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(clazz, intent).setup().get().also { settle() }
    }

    /** The texts of the shown TextViews (buttons and fields included), top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        val result = mutableListOf<String>()
        // isShown also checks every ancestor, so a hidden view hides its whole subtree from the
        // result.
        if (!view.isShown) return result
        if (view is TextView && view.text.isNotBlank()) result.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) result.addAll(texts(view.getChildAt(i)))
        return result
    }
}
