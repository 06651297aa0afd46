/*
 * Shows auftrag records with their loading lists in a RecyclerView and lets the user select one
 * row at a time and act on it. Handler connects a recycler, a DataAdapter, an optional
 * VerticalScrollerForRecycler and an optional empty-state view; its setup must run before anything
 * reads its recycler, adapter or scroller getters, because those throw until then. DataAdapter
 * binds each Record into a row with nested loading-list rows, keeps the single selection and
 * publishes selection changes and button clicks through Repository observables. Record works out
 * the status indicators once, from part states, when it is built. Handler also supplies a
 * Resumer.Item that saves and restores the recycler's scroll state in a Bundle.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.compatGetParcelable
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.setImageDrawableR
import com.garrolor.furnitourrauch.common.extensions.addOnDemand
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorStateR
import com.garrolor.furnitourrauch.data.database.DB
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisAuftrag
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisLadeliste
import com.garrolor.furnitourrauch.data.database.states.PartState
import com.garrolor.furnitourrauch.data.database.states.Statusanzeige
import com.garrolor.furnitourrauch.databinding.CollectionOrderRvrecordBinding
import com.garrolor.furnitourrauch.databinding.CollectionOrderRvrecordColliBinding
import java.util.UUID

/**
 * Has no members of its own; it only groups the nested Handler, Holder, Record and DataAdapter
 * classes.
 */
class OrderPresenter {

    /**
     * Handles the ugly details of the data recyclerview.
     */
    class Handler {
        /**
         * These four stay null until setup runs; the non-null getters below use !!, so they throw
         * NullPointerException if read earlier.
         */
        private var mRecycler: RecyclerView? = null
        private var mAdapter: DataAdapter? = null
        private var mScroller: VerticalScrollerForRecycler? = null
        private var mNoRecordsView: View? = null

        /**
         * Stores the references, installs a vertical LinearLayoutManager and the adapter, sets up
         * the scroller if there is one, and then syncs visibility. updateRecyclerHasData must come
         * last because it reads the adapter and recycler through the getters.
         */
        fun setup(context: Context, dataRecycler: RecyclerView, dataAdapter: DataAdapter,
                  scroller: VerticalScrollerForRecycler? = null, noRecordsView: View? = null) {
            mRecycler = dataRecycler
            mAdapter = dataAdapter
            mScroller = scroller
            mNoRecordsView = noRecordsView

            dataRecycler.layoutManager = LinearLayoutManager(context)
            dataRecycler.adapter       = dataAdapter

            scroller?.apply {
                setup()
            }

            updateRecyclerHasData()
        }

        /**
         * Throws until setup has stored a recycler.
         */
        val recycler
            get() = mRecycler!!

        val adapter
            get() = mAdapter!!

        val scroller
            get() = mScroller!!

        /**
         * Nullable on purpose: without an empty-state view, updateRecyclerHasData just leaves that
         * part out.
         */
        val noRecordsView
            get() = mNoRecordsView

        /**
         * With itemCount 0, the empty view becomes VISIBLE, the recycler GONE, and both scroller
         * arrows are hidden. With 3 items it is the other way round and the scroller recalculates.
         * It reads mScroller directly rather than the scroller getter so that a handler set up
         * without a scroller does not throw here.
         */
        fun updateRecyclerHasData() {
            val hasData =adapter.itemCount > 0
            noRecordsView?.apply {
                visibility = iIf(hasData, View.GONE, View.VISIBLE)
            }
            recycler.visibility = iIf(hasData, View.VISIBLE, View.GONE)
            if (hasData) {
                mScroller?.update()
            } else {
                mScroller?.scrollerUp?.apply { visibility = View.GONE}
                mScroller?.scrollerDown?.apply { visibility = View.GONE}
            }
        }

        /**
         * The bundle key comes from the recycler's view id, so handlers whose recyclers have
         * different ids keep separate state and two recyclers with the same id overwrite each
         * other. The key is computed right away, so setup must already have run. pause only
         * forwards to the callback, and resume does nothing.
         */
        fun createResumerItem(whenPaused: (Handler) -> Unit): Resumer.Item {
            val bundleKey = "DataRecycler.${recycler.id}."
            return object : Resumer.Item {
                val owner: Handler = this@Handler
                override fun pause() {
                    whenPaused(owner)
                }
                override fun saveBundle(bundle: Bundle) {
                    // Writes to the bundle only when there is both a layout manager and a saved
                    // state; otherwise the key is never put.
                    owner.recycler.layoutManager?.onSaveInstanceState()?.let {
                        bundle.putParcelable(bundleKey, it)
                    }
                }
                override fun readBundle(bundle: Bundle) {
                    // Restores into whichever layout manager is installed when readBundle is
                    // called, so the recycler should be set up by then.
                    recycler.layoutManager?.onRestoreInstanceState(bundle.compatGetParcelable(bundleKey, Parcelable::class.java))
                }
                override fun resume() { }
            }
        }
    }

    /**
     * fields collects the two text views that share click handling and sent-state colouring in
     * onBindViewHolder.
     */
    class Holder(val binder: CollectionOrderRvrecordBinding,
                 itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        val fields = listOf(
            binder.fieldAb,
            binder.fieldLetterabbreviation
        )
    }

    /**
     * collisAuftrag and status are computed once, in the constructor, so later changes to
     * auftragsTeile do not show until a new Record is built.
     */
    class Record(val displayOnly: Boolean,
                 val entlade: Entladestellen.Record,
                 val auftrag : Auftraege.Record,
                 val auftragsTeile: List<Teile.Record>,
                 val db: DB,
    ) {
        val collisAuftrag = CollisAuftrag.of(auftrag, auftragsTeile)
        val status = statusOf(auftrag, auftragsTeile, collisAuftrag, db)

        companion object {

            // Works through the checks in order and returns at the first that fits. An auftrag
            // that is not verarbeitet and not teilErfasst is Hidden with no progress. A
            // verarbeitet one carries null progress, and a teilErfasst one carries
            // collisAuftrag.progress. Example: parts GoodScanned, GoodManual and Open, with status
            // 0, give countAll 2 and countItemSurrogate 1, so the result is Orange.
            fun statusOf(auftrag: Auftraege.Record,
                         auftragsTeile: List<Teile.Record>,
                         collisAuftrag: CollisAuftrag,
                         db: DB
            ): Statusanzeige {
                val collectProgress = if (auftrag.state.isVerarbeitet) {
                    null
                } else {
                    if (auftrag.state.isTeilErfasst) {
                        collisAuftrag.progress
                    } else {
                        return Statusanzeige(Statusanzeige.Style.Hidden)
                    }
                }

                // Any nonzero auftrag.status makes the result Red before the parts are looked at.
                if (auftrag.status != 0) {
                    return Statusanzeige(Statusanzeige.Style.Red, collectProgress)
                }

                var countAll = 0
                var countNotExistent = 0
                var countItemSurrogate = 0
                // Only GoodScanned, GoodManual and Bad parts are counted; every other state falls
                // into the empty else branch.
                for (part in auftragsTeile) {
                    when (part.partState) {
                        PartState.GoodScanned -> {
                            countAll++
                        }
                        PartState.GoodManual -> {
                            countAll++
                            countItemSurrogate++
                        }
                        PartState.Bad -> {
                            countAll++
                            countNotExistent++
                        }
                        else -> { }
                    }
                }

                // Nothing counted gives Hidden, but the progress is kept, unlike the Hidden
                // results in statusOfPackage.
                if (countAll == 0) {
                    return Statusanzeige(Statusanzeige.Style.Hidden, collectProgress)
                }

                // Example: 3 Bad out of 3 counted gives Red; 1 Bad out of 3 gives Orange at the
                // next check; 0 Bad with one GoodManual also gives Orange; only all GoodScanned
                // reaches Green.
                if (countAll == countNotExistent) {
                    return Statusanzeige(Statusanzeige.Style.Red, collectProgress)
                }

                if (countNotExistent > 0) {
                    return Statusanzeige(Statusanzeige.Style.Orange, collectProgress)
                }

                if (countItemSurrogate > 0) {
                    return Statusanzeige(Statusanzeige.Style.Orange, collectProgress)
                }

                return Statusanzeige(Statusanzeige.Style.Green, collectProgress)
            }

            // Uses the same ladder as statusOf, applied to one loading list. A progress percent of
            // 0 or below hides the indicator at once, and the parts are the positions of every
            // colli flattened into one list.
            fun statusOfPackage(collisLadeliste: CollisLadeliste): Statusanzeige {

                if (collisLadeliste.progress.percent <= 0) {
                    return Statusanzeige(Statusanzeige.Style.Hidden, null)
                }

                val collectProgress = collisLadeliste.progress

                var countAll = 0
                var countNotExistent = 0
                var countItemSurrogate = 0
                for (part in collisLadeliste.collis.flatMap { it.positionen }) {
                    // A position with no teil gives a null state, which is skipped just like Open
                    // and NotCollectable.
                    when (part.teil?.partState) {
                        PartState.GoodScanned -> {
                            countAll++
                        }
                        PartState.GoodManual -> {
                            countAll++
                            countItemSurrogate++
                        }
                        PartState.Bad -> {
                            countAll++
                            countNotExistent++
                        }
                        PartState.Open, PartState.NotCollectable,  null -> { }
                    }
                }

                // Here Hidden drops the progress as well.
                if (countAll == 0) {
                    return Statusanzeige(Statusanzeige.Style.Hidden, null)
                }

                if (countAll == countNotExistent) {
                    return Statusanzeige(Statusanzeige.Style.Red, collectProgress)
                }

                if (countNotExistent > 0) {
                    return Statusanzeige(Statusanzeige.Style.Orange, collectProgress)
                }

                if (countItemSurrogate > 0) {
                    return Statusanzeige(Statusanzeige.Style.Orange, collectProgress)
                }

                return Statusanzeige(Statusanzeige.Style.Green, collectProgress)
            }
        }
    }

    /**
     * [RecyclerView.Adapter] that can display a list of [Record]s.
     */
    class DataAdapter(val handler: Handler
    ) : BaseViewAdapter<AdapterItem<Record>, Holder>() {

        /**
         * Four independent channels: row selection, plus the display, unload and delete buttons.
         * Each button channel receives the AdapterItem captured when its row was bound. Listeners
         * subscribe through the public observables, while notifying stays inside the adapter.
         */
        private val mSelectRepository         = Repository<AdapterItem<Record>>("mSelectRepository", 10)
        val selectObservable                  = RepositoryObservable(mSelectRepository)
        private val mButtonDisplayRepository  = Repository<AdapterItem<Record>>("mButtonDisplayRepository", 10)
        val buttonDisplayObservable           = RepositoryObservable(mButtonDisplayRepository)
        private val mButtonUnloadRepository   = Repository<AdapterItem<Record>>("mButtonUnloadRepository", 10)
        val buttonUnloadObservable            = RepositoryObservable(mButtonUnloadRepository)
        private val mButtonAkDeleteRepository = Repository<AdapterItem<Record>>("mButtonAkDeleteRepository", 10)
        val buttonAkDeleteObservable          = RepositoryObservable(mButtonAkDeleteRepository)

        /**
         * At most one selected item at a time; null means no row is selected.
         */
        private var mSelectedItem: AdapterItem<Record>? = null
        val selectedItem
            get() = mSelectedItem
        /**
         * Holders are added on bind and on attach to the window, and removed on detach.
         */
        private val holders = mutableListOf<Holder>()

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
            val binder = CollectionOrderRvrecordBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return Holder(binder, binder.root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // mVisibles is indexed by adapter position. An item whose value is null keeps its old
            // row content, but it still gets its adapterId and is still remembered as a holder.
            val adapterItem   = mVisibles[position]
            val record = adapterItem.value
            if (record != null) {

                holder.binder.apply {
                    fieldLetterabbreviation.text = record.auftrag.buchstabenkuerzel
                    fieldAb.text                 = record.auftrag.ab
                    val inflater = LayoutInflater.from(listCollis.context)

                    // Recycled holders keep the child rows from their last bind, so the list is
                    // cleared before one child row per loading list is added.
                    listCollis.removeAllViews()
                    record.collisAuftrag.collisLadelisten.forEach {
                        val lBinder = CollectionOrderRvrecordColliBinding.inflate(inflater, listCollis, true)
                        lBinder.root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        lBinder.fieldSerialnumberloadinglist.text = it.ladelistenNr
                        // Shows collected and total part counts for this loading list, through the
                        // formatted string resource.
                        lBinder.fieldCollectedunits.text = Strings.get(R.string.collection_order_rv_value_collectedunits, it.teileErfasstGesamt, it.teileGesamt)

                        // Loading-list rows show progress only, while the row-level status below
                        // sets just the image.
                        val statusanzeige = Record.statusOfPackage(it)
                        statusanzeige.updateProgress(lBinder.percentage)
                        lBinder.apply {
                            // Every part of a child row sends the click to the parent row, so a
                            // tap anywhere selects the whole auftrag.
                            item.setOnClickListener              { clickAction(holder) }
                            percentage.setOnClickListener        { clickAction(holder) }
                            fieldSerialnumberloadinglist.setOnClickListener { clickAction(holder) }
                            fieldCollectedunits.setOnClickListener { clickAction(holder) }
                        }
                    }

                    val statusanzeige = record.status
                    statusanzeige.updateImage(stateImage)

                    holder.binder.root.setOnClickListener { clickAction(holder) }
                    holder.fields.forEach {
                        it.setOnClickListener {
                            clickAction(holder)
                        }
                    }
                    holder.binder.stateImage.setOnClickListener { clickAction(holder) }

                    // configure button unload

                    if (record.auftrag.state.isVerarbeitet) {
                        // A verarbeitet auftrag turns the unload button into an edit button with
                        // matching text; the same click channel is used either way.
                        buttonUnloadImage.setImageDrawableR(R.drawable.svg_button_edit)
                        buttonUnloadText.text = Strings.get(R.string.collection_order_rv_value_button_unload_edit_text)
                    } else {
                        buttonUnloadImage.setImageDrawableR(R.drawable.svg_button_unload)
                        buttonUnloadText.text = Strings.get(R.string.collection_order_rv_value_button_unload_text)
                    }
                    buttonDisplayImage.setOnClickListener    { mButtonDisplayRepository.notifyObservers(adapterItem) }
                    buttonUnloadImage.setOnClickListener     { mButtonUnloadRepository.notifyObservers(adapterItem) }
                    buttonOrderDeleteImage.setOnClickListener { mButtonAkDeleteRepository.notifyObservers(adapterItem) }

                    // configure visibility of buttons
                    val showButtonDisplay            =   record.displayOnly
                    // displayOnly rows show only the display button; all other rows show unload
                    // and delete instead.
                    val showButtonUnload             = ! record.displayOnly
                    val showButtonAkDelete           = ! record.displayOnly
                    buttonDisplay.visibility           = iIf(showButtonDisplay,   View.VISIBLE, View.GONE)
                    buttonUnload.visibility            = iIf(showButtonUnload,    View.VISIBLE, View.GONE)
                    buttonOrderDelete.visibility       = iIf(showButtonAkDelete,  View.VISIBLE, View.GONE)

                    // configure color for sent or not

                    holder.fields.forEach { field ->
                        if (record.auftrag.state.isGesendet) {
                            // Sent auftrags use a separate colour selector for both text fields.
                            field.setTextforeByColorStateR(R.color.selector_label_sent_viewerstyle_oversize_fore)
                        } else {
                            field.setTextforeByColorStateR(R.color.selector_label_viewerstyle_oversize_fore)
                        }
                    }
                }
                // Selection is found by equality with mSelectedItem, so a recycled holder always
                // shows the selection state of the item now bound to it.
                updateStyle(holder, adapterItem, adapterItem == mSelectedItem)
            }

            holder.binder.adapterId.identifier = adapterItem.id

            // remember the bound holder
            holders.addOnDemand(holder)
        }

        private fun updateStyle(holder: Holder,
                                adapterItem: AdapterItem<Record>,
                                isSelected: Boolean
        ) {
            // The selected row gets the selected card background and shows its button row; every
            // other row hides its buttons.
            if (isSelected) {
                holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_selected)
            } else {
                holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_unselected)
            }
            holder.binder.rowButtons.visibility = iIf(isSelected, View.VISIBLE, View.GONE)
        }

        private fun clickAction(holder: Holder) {
            // The position is resolved from the holder's root at click time rather than captured
            // at bind time, because positions shift as items change.
            val position = handler.recycler.getChildAdapterPosition(holder.binder.root)
            // Clicking the selected row deselects it, and clicking another row selects that one.
            // If the row no longer has an adapter position, the selection is cleared.
            if (position != RecyclerView.NO_POSITION) {
                val clicked = mVisibles[position]

                if (clicked == mSelectedItem) {
                    selectItem(null)
                } else {
                    selectItem(clicked)
                }
            } else {
                selectItem(null)
            }
        }

        /**
         * Finds the visible item whose value equals the record. If the record is not visible,
         * nothing changes and the current selection stays; a null record clears the selection.
         */
        fun selectRecord(record: Record?,
                         scrollToPosition: Boolean = false
        ) {
            if (record != null) {
                val adapterItem = mVisibles.find { it.value == record }
                if (adapterItem != null) {
                    selectItem(adapterItem, scrollToPosition)
                }
            } else {
                selectItem(null, scrollToPosition)
            }
        }

        fun selectItem(adapterItem : AdapterItem<Record>?,
                       scrollToPosition: Boolean = false
        ) {

            // The previous item is refreshed and published while mSelectedItem still holds it, so
            // observers of that first notification still see it as selectedItem. Selecting null
            // publishes only this one notification.
            val previous = mSelectedItem
            if (previous != null) {
                notifyItemChanged(previous)
                mSelectRepository.notifyObservers(previous)
            }

            // notifyItemChanged only schedules a rebind, so both rows are redrawn later against
            // the new mSelectedItem. Re-selecting the current item publishes it twice.
            mSelectedItem = adapterItem

            if (adapterItem != null) {
                notifyItemChanged(adapterItem)

                if (scrollToPosition) {
                    scrollTo(adapterItem)
                }

                mSelectRepository.notifyObservers(adapterItem)
            }
        }

        /**
         * When a view becomes visible, add its holder to the list of holders.
         */
        override fun onViewAttachedToWindow(holder: Holder) {
            holders.addOnDemand(holder)
            super.onViewAttachedToWindow(holder)
        }

        /**
         * When a view becomes invisible, remove its holder from the list of holders.
         */
        override fun onViewDetachedFromWindow(holder: Holder) {
            holders.remove(holder)
            super.onViewDetachedFromWindow(holder)
        }

        /**
         * indexOf returns -1 for an item that is absent, which equals RecyclerView.NO_POSITION, so
         * items that are not visible are skipped.
         */
        private fun notifyItemChanged(adapterItem: AdapterItem<Record>?) {
            adapterItem ?: return
            val position = mVisibles.indexOf(adapterItem)
            if (position == RecyclerView.NO_POSITION) return
            notifyItemChanged(position)
        }

        /**
         * Only scrolls when the item is among the visible items.
         */
        private fun scrollTo(adapterItem: AdapterItem<Record>?) {
            val position = mVisibles.indexOf(adapterItem)
            if (position == RecyclerView.NO_POSITION) { return }
            handler.recycler.scrollToPosition(position)
        }

        /**
         * Searches all items rather than only the visible ones, so it can return an item that is
         * currently filtered out; the first match by auftrag id wins.
         */
        fun find(akID: UUID): AdapterItem<Record>? {
            return all
                .find {
                    it.value?.auftrag?.id == akID
                }
        }
    }
}
