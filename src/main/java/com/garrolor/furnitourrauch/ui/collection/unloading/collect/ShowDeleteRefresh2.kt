/*
 * Refreshes the list row for a single Entladestellen record on the given fragment.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

private class ShowDeleteRefresh2(
	private val entlade: Entladestellen.Record,
) : Lambda<Unit>(1), Function1<UnloadingFragment, Unit> {

	override fun invoke(it: UnloadingFragment) {
		// Refreshes by the record's id, not by the whole record.
		it.refreshRv(entlade.id)
	}
}
