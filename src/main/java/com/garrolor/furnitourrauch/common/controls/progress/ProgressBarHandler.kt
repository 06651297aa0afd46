/*
 * Mirrors a CombinedProgressRange onto a bar and its label. update copies the combined percent
 * into the bar, then formats the label text.
 */
package com.garrolor.furnitourrauch.common.controls.progress

import android.widget.ProgressBar
import android.widget.TextView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

class ProgressBarHandler(val bar: ProgressBar, val label:TextView) {
    var range: CombinedProgressRange = CombinedProgressRange()
    fun update(){
        bar.progress=range.combined.percent
        // The label reads back bar.progress rather than the raw percent, so it shows the value
        // after ProgressBar clamps it to its range.
        label.text= Strings[R.string.transfer_display_progress, bar.progress.toString()]
    }
}
