/*
 * Hands the outcome of the closing DeleteFragment screen for the PositionsebeneNachlieferung type
 * back to a waiting Execute.Signal.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import kotlin.jvm.internal.Ref

class NachlieferungDataCallback(
	private val status: Ref.IntRef,
	private val statusText: Ref.ObjectRef<String>,
	private val signal: Execute.Signal<Boolean>,
) : DeleteFragment.Data.Callback
{
	override fun closing(childdata: DeleteFragment.Data)
	{
		LogAction.windowClosing(DeleteFragment.titleOf(Kriterien.Typen.PositionsebeneNachlieferung))
		if (childdata.confirmed)
		{
			// The Ref holders are filled before signal.done(true), so whoever reads them after the
			// signal sees the confirmed status id and text.
			status.element = childdata.statusId
			statusText.element = childdata.statusText
			signal.done(true)
		}
		else
		{
			signal.done(false)
		}
	}
}
