/*
 * Shows a large progress spinner inside the activity's view with id frameLayout while work runs,
 * then removes it. show adds the bar only when none is present, and hide does nothing before show,
 * so repeated calls add or remove it at most once. scope pairs the two calls in try/finally, so
 * the bar is removed even when the block throws.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.garrolor.furnitourrauch.R

class ProgressBarWait(var activity: Activity) {
    var _progressBar: ProgressBar? = null
    var _layout: FrameLayout? = null

    fun show() {
        if (_progressBar != null) return

        _progressBar = ProgressBar(activity, null, android.R.attr.progressBarStyleLarge)

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        // The cast throws if the activity has no view with this id or that view is not a
        // FrameLayout.
        _layout = activity.findViewById<View>(R.id.frameLayout) as FrameLayout

        _layout?.addView(_progressBar, params)

        _progressBar?.visibility = View.VISIBLE
    }
    fun hide() {
        if(_progressBar == null) return

        _layout?.removeView(_progressBar)
        _layout = null

        _progressBar?.visibility = View.VISIBLE
        _progressBar = null
    }

    fun scope(funScoped:()->Unit){
        show()
        try {
            funScoped()
        }finally {
            hide()
        }
    }

    companion object{
        /**
         * Creates a new helper for each call.
         */
        fun scope(activity:Activity, funScoped:()->Unit){
            ProgressBarWait(activity).scope(funScoped)
        }
    }
}
