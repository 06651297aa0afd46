/*
 * Drives a list of Resumer.Item objects through pause, resume and Bundle saving, using the Bundle
 * of the PlaneData given to onResume. Each lifecycle call runs inside a scope of the state
 * LockList named after that phase, and the isIn… flags and isReady check those names. onPause and
 * onSaveInstanceState both go through saveState, which sets a marker in the Bundle. The next
 * onResume calls readBundle only when that marker is set and then removes it, so saved data is
 * read back once.
 */
package com.garrolor.furnitourrauch.common.data.planenavigator

import android.os.Bundle
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.dispos.DispoItem
import com.garrolor.furnitourrauch.common.extensions.isNull

class Resumer
{
	private val mData: DispoItem<PlaneData> = DispoItem()
	private val mItems: DispoItem<List<Resumer.Item>> = DispoItem()
	private val bundle get() = mData.value.bundle
	private val items get() = mItems.value
	private val state = LockList("Resumer.State")

	companion object {
		private const val ON_SAVE_INSTANCE_STATE_CALLED = "onSaveInstanceState.called"
		private const val STATE_ONPAUSE = "onPause"
		private const val STATE_ONRESUME = "onResume"
		private const val STATE_ONSAVEINSTANCESTATE = "onSaveInstanceState"
		private const val STATE_SAVESTATE = "saveState"
		private const val STATE_ONDESTROY = "onDestroy"
	}

	val isInPause: Boolean
		get() = state.contains { it.description == STATE_ONPAUSE }

	val isInResume: Boolean
		get() = state.contains { it.description == STATE_ONRESUME }

	val isInSaveInstanceState: Boolean
		get() = state.contains { it.description == STATE_ONSAVEINSTANCESTATE }

	val isInSaveState: Boolean
		get() = state.contains { it.description == STATE_SAVESTATE }

	val isInDestroy: Boolean
		get() = state.contains { it.description == STATE_ONDESTROY }

	// True only when state has an onResume entry and no pause, save or destroy entry.
	val isReady: Boolean
		get()
		{
			if (!this.isInResume) return false
			if (this.isInPause) return false
			if (this.isInSaveInstanceState) return false
			if (this.isInSaveState) return false
			return !this.isInDestroy
		}

	fun onPause() = state.scope(STATE_ONPAUSE) {
		// Returns early before the first onResume, or once onDestroy has disposed the data.
		if (mData.nullableValue.isNull) return@scope
		items.forEach { it.pause() }
		saveState()
	}

	fun onResume(data: PlaneData, items: List<Item>) = state.scope(STATE_ONRESUME) {
		// The data and items are stored before the null check, so a later onPause works with these
		// same items.
		mData.setValue(data)
		mItems.setValue(items)
		if (mData.nullableValue.isNull) return@scope
		// This is only true after saveState has run since the last onResume, for example onPause
		// followed by onResume.
		if (bundle.getBoolean(ON_SAVE_INSTANCE_STATE_CALLED))
		{
			bundle.remove(ON_SAVE_INSTANCE_STATE_CALLED)
			items.forEach { it.readBundle(bundle) }
		}
		// Items are resumed on every onResume, even when nothing was read from the Bundle.
		items.forEach { it.resume() }
	}

	fun onSaveInstanceState() = state.scope(STATE_ONSAVEINSTANCESTATE){ saveState() }

	private fun saveState() = state.scope(STATE_SAVESTATE) {
		if (mData.nullableValue.isNull) return@scope
		bundle.putBoolean(ON_SAVE_INSTANCE_STATE_CALLED, true)
		items.forEach { it.saveBundle(bundle) }
	}

	fun onDestroy() = state.scope(STATE_ONDESTROY) {
		// After this, onPause and saveState find no data and do nothing until onResume supplies it
		// again.
		mData.dispose()
		mItems.dispose()
	}

	interface Item
	{
		fun pause()

		fun resume()

		fun saveBundle(bundle: Bundle)

		fun readBundle(bundle: Bundle)
	}
}
