/*
 * Wraps deletion of one order as a callback on a LockList. When invoked, it starts a
 * PlaneDataExecuter run for the fragment owner that calls
 * OrderFragment.Suspended.buttonAkLoeschen, with OrderFragment's companion onClose as the close
 * handler.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.data.database.importing.Kriterien

import java.util.UUID

internal class AuftragLoeschenLambda(private val oData: OrderFragment.Data,
							private val auftragId: UUID,
							private val kriterien: Kriterien.Typen) : (LockList) -> Unit
{
	override fun invoke(it: LockList)
	{
		// The option given by the executor is passed to buttonAkLoeschen together with the stored
		// order id and criteria.
		PlaneDataExecuter.launch(oData.owner, process = { option ->
			OrderFragment.Suspended.buttonAkLoeschen(oData, option, auftragId, kriterien)
		}, onClose = OrderFragment.Companion::onClose)
	}
}
