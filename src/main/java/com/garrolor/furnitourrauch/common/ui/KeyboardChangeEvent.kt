/*
 * Debounces keyboard open and close events. add queues a timestamped Data and starts the 100 ms
 * LoopTimer only when it is Stopped. Each tick looks at the newest entry. Once that entry is older
 * than 200 ms, the tick removes it together with every earlier entry and, on the main thread,
 * notifies observers with its opened flag. A burst of changes therefore yields a single
 * notification carrying the final state. tick reports whether entries remain.
 */
package com.garrolor.furnitourrauch.common.ui

import android.util.Log

import com.garrolor.furnitourrauch.common.data.LoopTimer
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.stack
import com.garrolor.furnitourrauch.data.Execute

import org.threeten.bp.Instant

class KeyboardChangeEvent
{
	// region data
	internal val events = Events()
	internal val mChangeRepository = Repository<Boolean>("mChangeRepository",10)
	val changeObservable = RepositoryObservable(mChangeRepository)
	private val timer = LoopTimer("KeyboardChangeEvent", intervalMillis = 100L, callback = object: LoopTimer.Callback
	{
		override suspend fun tick(owner: LoopTimer): Boolean
		{
			val data = events.last() ?: return true
			val now = Instant.now()
			// For example, an event at 0 ms is skipped by a tick at 150 ms and published by a tick
			// at 300 ms. A newer event added in between replaces it as the one checked.
			if (data.instant.plusMillis(200L) < now)
			{
				events.removeAllWith(data)
				Execute.onMain{ mChangeRepository.notifyObservers(data.opened) }
			}
			return events.hasData
		}

		override suspend fun errorOccured(owner: LoopTimer, e: Exception)
		{
			Log.e("KeyboardChangeEvent.timer", e.stack)
		}
	})
	// endregion
	
	// region control
	fun start()
	{
		timer.executeStart()
	}
	
	fun stop()
	{
		timer.executeStop()
	}

	fun add(data: Data)
	{
		events.add(data)
		// Running or other states are left alone, because the timer already polls the list.
		when( timer.state)
		{
			LoopTimer.State.Stopped -> timer.executeStart()
			else -> {}
		}
	}
	// endregion

	// region class Data
	data class Data(val instant: Instant, val opened: Boolean)
	// endregion
	
	// region class Events
	class Events
	{
		val locker = Any()
		private val mList = mutableListOf<Data>()

		fun add(data: Data)
		{
			synchronized(locker) {  mList.add(data) }
		}

		fun last() =
			synchronized(locker){ mList.lastOrNull() }

		// removes the given entry together with all entries added before it
		fun removeAllWith(data: Data) =
			synchronized(locker)
			{
				// indexOf compares by data-class equality and finds the first equal entry. If the
				// entry is missing it returns -1 and nothing is removed.
				var index = mList.indexOf(data)
				while (index > -1)
					// Removing from index down to 0 means each removal never shifts the positions
					// still to be visited.
					mList.removeAt(index--)
			}

		val hasData get()= synchronized(locker) { mList.any() }
	}
	// endregion
}
