/*
 * Runs a tour button action as an Execute.Process. It shows a visible wait indicator, calls
 * suspendedExecute on the owner with the button mode and tour number, then hides the indicator. If
 * suspendedExecute throws, the hide step in onProcess is skipped, so onError hides it and passes
 * the exception to defaultErrorHandler with the owner's toast handler.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.defaultErrorHandler

class TourFragmentExecuteButton(
    private val fragment: TourFragment,
    private val buttonMode: TourFragment.ButtonMode,
    private val tourNr: String
) : Execute.Process {

    /**
     * The same lock item is used to show and to hide, so both calls refer to one wait entry.
     */
    val li: LockItem = LockItem("executeButton")

    suspend fun setWait(setIt: Boolean) {
        fragment.data.owner.onMain {
            handlers.wait.setIt(setIt, li, WaitHandler.Style.Visible)
        }
    }

    override suspend fun onProcess() {
        setWait(true)
        processing()
        setWait(false)
    }

    override suspend fun onError(e: Exception) {
        setWait(false)
        fragment.data.owner.waitFor().handlers.toast
            .let { defaultErrorHandler(it, e) }
    }


    suspend fun processing() {
        with(fragment.data.owner.waitFor()) {
            suspendedExecute(buttonMode, tourNr)
        }
    }


}
