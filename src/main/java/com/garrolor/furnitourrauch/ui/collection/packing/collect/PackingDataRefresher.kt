/*
 * Rebuilds the packing list the fragment shows. It gathers part records for the current order, or
 * for every order of the unloading point when chaotic unloading is enabled, then sorts them and
 * drops processed ones unless configured to keep them. The result goes into data.records and the
 * presenter's adapter, and the record matching selectedTeilID is reselected. It then toggles the
 * finish button and asks the fragment to update its colli sums.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.view.View
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.CompareObject
import com.garrolor.furnitourrauch.data.database.states.Filling
import com.garrolor.furnitourrauch.databinding.CollectionPackingFragmentBinding
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingPresenter.Record
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.util.UUID

internal class PackingDataRefresher {

	companion object {

		fun refresh(data: PackingFragment.Data, fragment: PackingFragment, binding: CollectionPackingFragmentBinding, presenter: PackingPresenter.Handler, selectedTeilID: UUID) {
			try {
				val items = ArrayList<Record>()
				// In chaotic mode each order of the unloading point contributes its parts, and the
				// last Record argument is true only for parts belonging to data.auftrag.
				if (App.config.fromRemote.root.unloadingPoint.chaoticUnload.value) {
					for (a in data.entlade.auftraegeOf(App.db.ak.records)) {
						items.addAll(a.teileOf(App.db.ps.records).map { Record(data.displayOnly, data.entlade, data.auftrag, it, true, data.auftrag.id == a.id) })
					}
				} else if (!App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value) {
					data.auftrag.teileOf(App.db.ps.records).forEach { items.add(Record(data.displayOnly, data.entlade, data.auftrag, it, false, true)) }
				} else {
					data.auftrag.teileOf(App.db.ps.records).forEach { items.add(Record(data.displayOnly, data.entlade, data.auftrag, it, false, true)) }
				}

				// Sorts by load-list running number, then colli package count, then package
				// position; the first key that differs decides the order.
				items.sortWith { x, y ->
					val c = CompareObject()
					if (c.differs(x, y) { it.ps.laufendeNummerLadeliste }) return@sortWith c.result
					if (c.differs(x, y) { it.ps.colliPaketAnzahl }) return@sortWith c.result
					if (c.differs(x, y) { it.ps.colliPaketPosition }) return@sortWith c.result
					c.result
				}
				// allDone reflects only the aggregated filling of the collected items, not the
				// whole unloading point, which entladeAllDone covers separately.
				val allDone = Filling.compute(items) { it.ps.state.filling }.isFullOrNullset
				data.allRecordsDone = allDone //allDone refers to the items in 'items' only
				val displayedItems = ArrayList<Record>()
				val entladeAllDone = Actions.allDone(data.entlade.id)
				var selectedItem: Record? = null
				if (!allDone) {
					//Normal case: add all records, but remove processed ones if showAllPackages is disabled
					val showAllPackages = App.config.fromRemote.root.unloadingPoint.showAllPackages.value
					for (item in items) {
						// selectedItem is assigned before the visibility check, so the selected
						// part passes the filter in the same iteration even if processed.
						if (item.ps.id == selectedTeilID) selectedItem = item
						//the selected item and the selected package stay visible even when processed
						if (!item.ps.state.isVerarbeitet || showAllPackages || selectedItem == item || item.ps.id == data.selectedPackageId) displayedItems.add(item)
					}
				} else {
					//exceptional case: add all records, even the processed ones, and don't remove them either
					displayedItems.addAll(items)
					// Nothing is filtered here, so the selection is looked up directly and stays
					// null if no listed part has that id.
					selectedItem = displayedItems.firstOrNull { it.ps.id == selectedTeilID }
				}

				//update the list of records
				data.records.clear()
				data.records.addAll(displayedItems)
				val adapter = presenter.adapter
				val actions = adapter.actions
				// The adapter is filled from data.records, so data.records must already hold the
				// new list.
				actions.refill(AdapterItem.listOf(data.records))
				presenter.updateRecyclerHasData()
				// Selection happens after the refill so it applies to the newly filled adapter
				// list.
				if (selectedItem != null) adapter.selectRecord(selectedItem, true)

				//update the finish button
				binding.finishButton.visibility = if (!data.displayOnly and entladeAllDone) View.VISIBLE else View.GONE

				//update the sum fields
				fragment.updateOrderColliSum()
			} catch (e: IllegalArgumentException) {
				// Only IllegalArgumentException is caught and shown as an error dialog; other
				// exceptions propagate to the caller.
				ToastMessages.errorDialog(fragment.handlers.toast, e)
			}
		}
	}

}
