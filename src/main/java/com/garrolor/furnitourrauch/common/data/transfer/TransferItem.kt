/*
 * Describes one transfer step as a suspend function that takes a Controller. The Controller
 * bundles the owning TransferController, a combined progress range, and the step's index and
 * count.
 */
package com.garrolor.furnitourrauch.common.data.transfer

import android.util.Log

import com.garrolor.furnitourrauch.common.controls.progress.CombinedProgressRange

class TransferItem(method: suspend (Controller) -> Unit, silent: Boolean=true) {
    val method = method
    // callers name the flag silent; false leaves the step out of the main progress
    val incrementProgress = silent

    class Controller(controller: TransferController, progressRange: CombinedProgressRange, stepIndex: Int, stepCount: Int) {
        val controller = controller
        val progressRange = progressRange
        val stepIndex = stepIndex
        val stepCount = stepCount

        /**
         * Recomputes the combined progress from the main and sub ranges and logs all three
         * percentages. It then publishes the combined value to the controller's progress
         * observable.
         */
        fun updateProgress() {
            progressRange.updateCombined()
            Log.d("progressRange", "main ${progressRange.main.percent}, sub ${progressRange.sub.percent}, combined ${progressRange.combined.percent}")
            controller.progress.value = progressRange.combined.progress
        }
    }
}
