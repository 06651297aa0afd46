/*
 * Wraps the display of one order as a LockList callback that starts a PlaneDataExecuter run
 * calling OrderFragment.Suspended.display, with the companion onClose as the close handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod

import java.util.UUID

internal class DisplayLambda(private val oData: OrderFragment.Data,
					private val auftragId: UUID,
					private val fragment: OrderFragment,
					private val method: UnloadMethod) : (LockList) -> Unit
{
	override fun invoke(it: LockList)
	{
		// The executor's option is ignored here, and pkBc is read from fragment.data only when the
		// process runs, not when this object is built.
		PlaneDataExecuter.launch(oData.owner, process = { _ ->
			OrderFragment.Suspended.display(oData, auftragId, fragment.data.pkBc, method)
		}, onClose = OrderFragment.Companion::onClose)
	}
}
