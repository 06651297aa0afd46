/*
 * Handles per-activity window chores for an AppCompatActivity: it sets the title from the manifest
 * label, manages the soft keyboard through a KeyboardHandler, requests focus and soft input, and
 * closes the task. The activity must call onCreate, which resets the title and initializes the
 * keyboard, and later call onDestroy, which frees it. The companion object offers two stateless
 * checks that tell whether an editor action or a key event means input is finished.
 */
package com.garrolor.furnitourrauch.common.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.garrolor.furnitourrauch.common.extensions.getStack

class WindowHandler(val owner: AppCompatActivity) {

    companion object {
        val LOG_TAG = WindowHandler::class.java.simpleName
        const val SPINNER_SKIP_AFTER_INITIALIZING = "<SPINNER_SKIP_AFTER_INITIALIZING>"
        /**
         * Returns true for IME_ACTION_DONE whatever the event is. Otherwise a non-null event
         * counts only on key release of Enter or numpad Enter. For example, IME_ACTION_NEXT with
         * an ACTION_DOWN Enter event returns false.
         */
        fun isInputDone(v: View, actionId: Int, event: KeyEvent?): Boolean {
            var result = true
            when {
                actionId == EditorInfo.IME_ACTION_DONE -> Log.d(
                    LOG_TAG,
                    "EditorInfo.IME_ACTION_DONE --> $result"
                )
                // This comes after the Done case, so Done with a null event still returns true. It
                // must come before reading event.action.
                event == null -> {
                    Log.d(LOG_TAG, "event==null --> false")
                    result = false
                }
                event.action == KeyEvent.ACTION_UP -> when {
                    event.keyCode == KeyEvent.KEYCODE_ENTER -> Log.d(
                        LOG_TAG,
                        "event.keyCode == KeyEvent.KEYCODE_ENTER --> $result"
                    )
                    event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER -> Log.d(
                        LOG_TAG,
                        "event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER --> $result"
                    )
                    else -> {
                        Log.d(LOG_TAG, "else --> false")
                        result = false
                    }
                }
                else -> {
                    Log.d(LOG_TAG, "else --> false")
                    result = false
                }
            }
            return result
        }

        /**
         * This runs the same key test without checking the editor action. Key-down events return
         * false, so a press of Enter matches once, on release.
         */
        fun isInputDone(event: KeyEvent): Boolean = when {
            event.action == KeyEvent.ACTION_UP -> when (event.keyCode) {
                KeyEvent.KEYCODE_ENTER -> true
                KeyEvent.KEYCODE_NUMPAD_ENTER -> true
                else -> false
            }
            else -> false
        }
    }

    /**
     * The KeyboardHandler is built from owner on first access, which normally happens in onCreate
     * through keyboard.init().
     */
    val keyboard by lazy {
        KeyboardHandler(owner)
    }


    fun onCreate() {
        resetTitle()
        keyboard.init()
    }

    fun onPostCreate() {
    }


    fun onDestroy() {
        keyboard.free()
    }


    /**
     * Uses the activity's own manifest label. When labelRes is 0 the current title stays. API 33
     * and later need the ComponentInfoFlags overload. A failed lookup is logged, not thrown.
     */
    private fun resetTitle() {
        try {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) owner.packageManager.getActivityInfo(
                owner.componentName, PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            else owner.packageManager.getActivityInfo(owner.componentName, PackageManager.GET_META_DATA)
            val labelRes = info.labelRes
            if (labelRes != 0) {
                owner.setTitle(labelRes)
            }
        } catch (nnfd: PackageManager.NameNotFoundException) {
            Log.e(LOG_TAG, nnfd.getStack())
        }
    }

    fun buttonKeyboardClick(@Suppress("UNUSED_PARAMETER") view: View) {
        keyboard.toggle()
    }
    /**
     * Falls back to a new, unattached View when nothing has focus, so callers always get a
     * non-null view.
     */
    fun getCurrentSoftInputView(activity: Activity): View = activity.currentFocus ?: View(activity)



    /**
     * Finishes the activity and also removes its task from the recents list.
     */
    fun quit() {
        owner.finishAndRemoveTask()
    }


    /**
     * Focus comes first so the input method targets this view. SHOW_IMPLICIT is a soft request the
     * system may decline.
     */
    fun requestFocusInListener(view: View) {
        view.requestFocus()
        val imgr = owner.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Chooses the path by API level. From R on, the metrics are copied into the activity's
     * resources directly. Earlier versions use the deprecated updateConfiguration, which the
     * suppression covers.
     */
    @Suppress("DEPRECATION")
    private fun updateConfiguration(activity: Activity, configuration: Configuration, metrics: DisplayMetrics) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.applicationContext.createConfigurationContext(configuration)
            activity.resources.displayMetrics.setTo(metrics)
        } else {
            activity.resources.updateConfiguration(configuration, metrics)
        }
    }

}
