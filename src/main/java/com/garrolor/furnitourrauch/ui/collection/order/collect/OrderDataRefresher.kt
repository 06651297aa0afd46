/*
 * Rebuilds the order list on the collection order screen from the app database and passes it to
 * the adapter. refresh takes the orders of data.entlade, wraps each one with its parts in an
 * OrderPresenter.Record and sorts them. It then checks whether all orders are done, and that flag
 * decides which records are listed and which one is selected. After that it rewrites data.records,
 * refills the adapter, reselects the record, toggles the finish button and recomputes the sums. An
 * IllegalArgumentException thrown on the way is shown in an error dialog.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import androidx.core.view.isVisible

import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.common.Comparers
import com.garrolor.furnitourrauch.data.database.states.Filling
import com.garrolor.furnitourrauch.databinding.CollectionOrderFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import java.util.UUID

class OrderDataRefresher {
    companion object {
        fun refresh(
                data: OrderFragment.Data,
                fragment: OrderFragment,
                binding: CollectionOrderFragmentBinding,
                presenter: OrderPresenter.Handler,
                selectedAuftragID: UUID
        ) {
            try {
                val records = data.entlade.auftraegeOf(App.db.ak.records)
                        .map { record -> OrderPresenter.Record(data.displayOnly, data.entlade, record, record.teileOf(App.db.ps.records), App.db) }
                        .sortedWith { o1, o2 -> Comparers.ak(o1.auftrag, o2.auftrag) }
                // The flag is stored on data before filtering, so the finish button and later
                // callers read the same value.
                data.allRecordsDone = Filling.compute(records) { it.auftrag.state.filling }.isFullOrNullset
                var selected: OrderPresenter.Record? = null
                val list: Collection<OrderPresenter.Record> = if (data.allRecordsDone) {
                    // If several records share the selected id, this branch selects the first
                    // match, while the other branch selects the last.
                    selected = records.firstOrNull { it.auftrag.id == selectedAuftragID }
                    records
                } else {
                    val showAll = App.config.fromRemote.root.unloadingPoint.showAllOrders.value
                    selected = records.lastOrNull { it.auftrag.id == selectedAuftragID }
                    // Processed orders are hidden unless all are shown or they are selected
                    records.filter { !it.auftrag.state.isVerarbeitet || showAll || it.auftrag.id == selectedAuftragID || it.auftrag.id == data.selectedAkId }
                }
                // The list is cleared and refilled in place, so the adapter is fed from the same
                // collection object that data holds.
                data.records.clear()
                data.records.addAll(list)
                presenter.adapter.actions.refill(AdapterItem.listOf(data.records))
                presenter.updateRecyclerHasData()
                if (selected != null) {
                    presenter.adapter.selectRecord(selected, true)
                }
                // The finish button is visible only when the screen is not display-only and every
                // order counts as isFullOrNullset.
                binding.finishButton.isVisible = !data.displayOnly && data.allRecordsDone
                fragment.updateSumUnitsperpoint()
            } catch (e: IllegalArgumentException) {
                ToastMessages.errorDialog(fragment.handlers.toast, e)
            }
        }
    }
}
