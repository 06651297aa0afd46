/*
 * Selects the first visible list item whose entlade id equals the given record's id; items with a
 * null value never match, and if none match nothing is selected.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen

class NachlieferungSelectItem(private val entlade: Entladestellen.Record) : (UnloadingFragment) -> Unit
{
	override fun invoke(fragment: UnloadingFragment)
	{
		for (item in fragment.presenter.adapter.visibles)
		{
			if (item.value?.entlade?.id == entlade.id)
			{
				fragment.presenter.adapter.selectItem(item, true)
				break
			}
		}
	}
}
