/*
 * Suspending plane-navigator action. It stores the fragment data, the unload method and the
 * unloading id when it is built. When invoked, it passes them to UnloadingFragment.Suspended.undo.
 * The fragment and option arguments it receives are not used.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import java.util.UUID

class ExecuteUndoAction(
    private val oData: UnloadingFragment.Data,
    private val unloadMethod: UnloadMethod,
    private val entladeId: UUID
) :suspend (PlaneDataFragment<UnloadingFragment>, PlaneDataExecuter.Option) -> Unit {


    override suspend operator fun invoke (
        fragment: PlaneDataFragment<UnloadingFragment>,
        option: PlaneDataExecuter.Option
    ) {
        UnloadingFragment.Suspended.undo(oData, unloadMethod, entladeId)

    }
}
