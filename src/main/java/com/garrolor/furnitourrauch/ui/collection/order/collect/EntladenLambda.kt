/*
 * Wraps the unloading of one order as a LockList callback that starts a PlaneDataExecuter run
 * calling OrderFragment.Suspended.unloading, with the companion onClose as the close handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod

import java.util.UUID

internal class EntladenLambda(private val oData: OrderFragment.Data,
							  private val auftragId: UUID,
							  private val fragment: OrderFragment,
							  private val method: UnloadMethod) : (LockList) -> Unit
{
	override fun invoke(it: LockList)
	{
		// Unlike DisplayLambda, the executor's option is passed on to unloading, and pkBc is read
		// from fragment.data at run time.
		PlaneDataExecuter.launch(oData.owner, process = { option ->
			OrderFragment.Suspended.unloading(oData, auftragId, fragment.data.pkBc, method, option)
		}, onClose = OrderFragment.Companion::onClose)
	}
}
