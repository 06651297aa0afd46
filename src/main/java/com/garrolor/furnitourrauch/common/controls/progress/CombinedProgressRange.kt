/*
 * Merges a main step counter with the fractional progress of the current step into one combined
 * range. updateCombined must be rerun after either part changes.
 */
package com.garrolor.furnitourrauch.common.controls.progress

import java.math.BigDecimal

class CombinedProgressRange{
    val main=ProgressRange()
    val sub=ProgressRange()
    val combined=ProgressRange()

    fun reset(){
        main.set0()
        sub.set0()
        updateCombined()
    }

    fun setDone(){
        main.set1()
        sub.set1()
        updateCombined()
    }

    fun updateCombined(){
        combined.position=main.position
        // The combined position is the main position plus the sub fraction. The length gets one
        // extra unit so the final step can finish.
        combined.setPos(main.position+sub.progress,main.length+BigDecimal.ONE)
    }
}
