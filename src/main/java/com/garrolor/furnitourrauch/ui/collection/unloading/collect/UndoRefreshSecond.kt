/*
 * Performs the same refreshRv call with the captured entlade id as UndoRefreshFirst does.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import java.util.UUID

class UndoRefreshSecond(private val entladeId: UUID) : (UnloadingFragment) -> Unit
{
	override fun invoke(fragment: UnloadingFragment)
	{
		fragment.refreshRv(entladeId)
	}
}
