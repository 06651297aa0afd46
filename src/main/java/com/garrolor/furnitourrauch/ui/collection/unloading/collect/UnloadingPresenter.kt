/*
 * Shows unloading points (Entladestellen) as selectable cards in a RecyclerView and reports user
 * actions to observers. Handler ties together a RecyclerView, a DataAdapter, an optional scroller
 * and an empty-state view, and its setup must run before its recycler or adapter getters are read.
 * DataAdapter binds each Record to a Holder and keeps one selected item, whose card expands to
 * show extra rows and action buttons. It publishes selection changes and button taps through
 * Repository-backed observables. Record bundles an unloading point with its order and computes a
 * Statusanzeige from the parts' states when it is built.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView
import com.garrolor.furnitourrauch.common.controls.progress.ProgressRange
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.addOnDemand
import com.garrolor.furnitourrauch.common.extensions.compatGetParcelable
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorStateR
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.DB
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisEntlade
import com.garrolor.furnitourrauch.data.database.states.Filling
import com.garrolor.furnitourrauch.data.database.states.PartState
import com.garrolor.furnitourrauch.data.database.states.Statusanzeige
import com.garrolor.furnitourrauch.databinding.CollectionUnloadingRvrecordBinding

/**
 * Only groups the adapter, handler, holder and record types and holds no state of its own.
 */
class UnloadingPresenter {
    /**
     * The Handler is used to reach the RecyclerView for click positions and scrolling, so
     * handler.setup must have run before any click or scroll-to-position; the usual order is to
     * build the Handler, then DataAdapter(handler), then call handler.setup with this adapter.
     */
    class DataAdapter(val handler: Handler) :
        BaseViewAdapter<AdapterItem<UnloadingPresenter.Record>,UnloadingPresenter.Holder>() {

        //Items
        private var mSelectedItem: AdapterItem<UnloadingPresenter.Record>? = null

        //############################### Create ###########################################

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): UnloadingPresenter.Holder {
            // attachToParent is false because RecyclerView attaches the row view itself.
            val binding = CollectionUnloadingRvrecordBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false)
            return UnloadingPresenter.Holder(binding,binding.root)
        }

        override fun onBindViewHolder(holder: UnloadingPresenter.Holder, position: Int) {
            // Positions index into mVisibles from BaseViewAdapter. When item.value is null nothing
            // inside the let runs, so only the adapter identifier below is updated for that row.
            val item=mVisibles[position]
            item.value?.let { record->
                holder.binder.fieldName.text=record.ak.versandzielName1
                record.status.updateImage(holder.binder.stateImage)
                holder.binder.fieldUnloading.text=record.ak.entladestellenInfoShort()
                holder.binder.fieldStreet.text=record.ak.versandzielStrasse
                holder.binder.fieldZipcode.text=record.ak.versandzielPLZ
                holder.binder.fieldLocation.text=record.ak.versandzielOrt
                // The merged resource string receives the dimension text and the plural form
                // chosen for teile, so 1 selects the singular packet form and 3 the plural form.
                holder.binder.fieldDimensions.text= Strings.get(R.string.collection_unloading_rv_value_dimensions_merged,
                    record.entlade.maszeText,
                    Strings.getPlural(R.plurals.packets, record.entlade.teile))
                holder.binder.fieldRoutedescription1.text=record.ak.wegbeschreibung1
                holder.binder.fieldRoutedescription2.text=record.ak.wegbeschreibung2
                //Click behaviour
                holder.binder.root.setOnClickListener {
                    clickAction(holder)
                }
                //Click behaviour
                for (itemField in holder.fields) {
                    // The row root, every text field and the state image all call clickAction, so
                    // a tap anywhere on the card except the action buttons toggles selection.
                    itemField.setOnClickListener {
                        clickAction(holder)
                    }
                }
                //special clicks
                holder.binder.stateImage.setOnClickListener{
                    clickAction(holder)
                }
                // Each listener captures the item of this bind, and rebinding replaces it, so a
                // recycled holder reports the item it currently shows.
                holder.binder.buttonUnloadImage.setOnClickListener{
                    mButtonUnloadRepository.notifyObservers(item)
                }
                holder.binder.buttonEditImage.setOnClickListener{
                    mButtonEditRepository.notifyObservers(item)
                }
                holder.binder.buttonUndoImage.setOnClickListener {
                    mButtonUndoRepository.notifyObservers(item)
                }
                holder.binder.buttonDetailsImage.setOnClickListener {
                    mButtonDetailsRepository.notifyObservers(item)
                }
                holder.binder.buttonDisplayImage.setOnClickListener {
                    mButtonDisplayRepository.notifyObservers(item)
                }
                holder.binder.buttonDeleteImage.setOnClickListener {
                    mButtonDeleteRepository.notifyObservers(item)
                }
                holder.binder.buttonSignatureImage.setOnClickListener {
                    mButtonSignatureRepository.notifyObservers(item)
                }


                // Selection is checked by reference against mSelectedItem. The expanded or
                // collapsed look is applied only through a rebind, which selectItem triggers with
                // notifyItemChanged.
                updateStyle(holder,item, item==mSelectedItem)
            }

            //add to AdapterIdentifier
            holder.binder.adapterId.identifier = item.id
            //add viewholder
            holders.addOnDemand(holder)
        }

        /**
         * Sets the card background, the visibility of rows 4–6 and the button row, which action
         * buttons appear, and the field text colour, all from the selection flag and the record's
         * completion state.
         */
        private fun updateStyle(
            holder: UnloadingPresenter.Holder,
            adapterItem: AdapterItem<UnloadingPresenter.Record>,
            isSelected: Boolean
        ) {
            //Selection Style
            //change background drawables
            if(isSelected){
                holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_selected)
            }else{
                holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_unselected)
            }

            //Card rows 4-6 visible only when selected
            holder.binder.row4.visibility=iIf(isSelected, View.VISIBLE, View.GONE)
            holder.binder.row5.visibility=iIf(isSelected, View.VISIBLE, View.GONE)
            holder.binder.row6.visibility=iIf(isSelected, View.VISIBLE, View.GONE)

            //Button row visibility
            holder.binder.rowButtons.visibility=iIf(isSelected,View.VISIBLE, View.GONE)

            //Button visibility
            val entladeisGesendet=adapterItem.value?.entlade?.completionState?.isGesendet?:false
            val entladeisVerarbeitet=adapterItem.value?.entlade?.completionState?.isVerarbeitet?:false
            // Actions.isPaketeStatusOk is queried on App.db every time the row is bound. A missing
            // record falls back to UUIDTools.empty as the id.
            val entladeIspaketeStatusOk=Actions.isPaketeStatusOk(App.db,adapterItem.value?.entlade?.id?:UUIDTools.empty)
            // True when the entlade status equals 0, and also when the record or entlade is
            // missing, because of the ?:0 default.
            val entladeAnyPaketeStatusNotZero=(adapterItem.value?.entlade?.status?:0)==0

            //is displayonly?
            val displayonly=adapterItem.value?.displayOnly?:true

            //Unload: neither gesendet nor verarbeitet
            val entladebuttonUnloadEnabledState=!entladeisGesendet and !entladeisVerarbeitet and !displayonly
            //Undo: verarbeitet and not gesendet
            val entladebuttonUndoEnabledState=!entladeisGesendet and  entladeisVerarbeitet and !displayonly
            //Edit: entlade gesendet und pakete nicht ok
            val entladebuttonEditEnabledState=!entladeIspaketeStatusOk and  entladeisGesendet and !displayonly
            //Details: always Enabled
            //Display:only displayonly
            //Delete: entlade status 0, neither gesendet nor verarbeitet
            val entladebuttonDeleteEnabledState=entladeAnyPaketeStatusNotZero and !entladeisGesendet and !entladeisVerarbeitet and !displayonly
            //Signature: when verarbeitet and not gesendet
            val entladebuttonSignatureEnabledState=entladeisVerarbeitet and !entladeisGesendet and !displayonly


            //update button visibility
            holder.binder.buttonUnload.visibility=iIf(entladebuttonUnloadEnabledState, View.VISIBLE, View.GONE)
            // Worked example with the record not display-only: gesendet false and verarbeitet true
            // show Undo and Signature and hide Unload and Delete. Edit additionally needs gesendet
            // true and a package status that is not ok. A display-only record, or a missing one,
            // which counts as display-only, shows only Details and Display.
            holder.binder.buttonUndo.visibility=iIf(entladebuttonUndoEnabledState, View.VISIBLE, View.GONE)
            holder.binder.buttonEdit.visibility=iIf(entladebuttonEditEnabledState, View.VISIBLE, View.GONE)
            // Details appears in every state. Display appears only for display-only records.
            holder.binder.buttonDetails.visibility=View.VISIBLE
            holder.binder.buttonDisplay.visibility=iIf(displayonly, View.VISIBLE, View.GONE)
            holder.binder.buttonDelete.visibility=iIf(entladebuttonDeleteEnabledState, View.VISIBLE, View.GONE)
            holder.binder.buttonSignature.visibility=iIf(entladebuttonSignatureEnabledState, View.VISIBLE, View.GONE)


            // Sent records get the sent colour selector on all eight fields and others get the
            // normal one. Both branches set a colour, so a recycled holder never keeps the colour
            // of its previous row.
            holder.fields.forEach {
                if(entladeisGesendet){
                    it.setTextforeByColorStateR(R.color.selector_label_sent_viewerstyle_oversize_fore)
                } else {
                    it.setTextforeByColorStateR(R.color.selector_label_viewerstyle_oversize_fore)
                }
            }
        }

        //############################### Baisc behaviour #################################################################

        private fun clickAction(holder: UnloadingPresenter.Holder){
            //get current position
            val position=this.handler.recycler.getChildAdapterPosition(holder.binder.root)
            // An adapter position is found: tapping the already selected item deselects it, and
            // tapping any other item moves the selection there.
            if(position != RecyclerView.NO_POSITION) {
                //get clicked Item
                val clickedItem = mVisibles[position]
                //select or deselect item
                if(clickedItem==mSelectedItem) selectItem(null) else selectItem(clickedItem)
            }else{
                // The holder has no adapter position, so the selection is cleared instead.
                selectItem(null)
            }
        }

        /**
         * Searches for the AdapterItem that wraps this exact Record. Record does not override
         * equals, so only the same instance matches. If no visible item wraps it, the current
         * selection stays unchanged; passing null clears the selection.
         */
        fun selectRecord(item: Record?, scrollToPosition: Boolean = false) {
            if (item != null) {
                var vis: AdapterItem<UnloadingPresenter.Record>? =
                    null
                for (v in mVisibles) {
                    if (v.value == item) {
                        vis = v
                        break
                    }
                }
                if (vis != null) {
                    selectItem(vis, scrollToPosition)
                }
            } else {
                selectItem(null, scrollToPosition)
            }
        }

        /**
         * Rebinds the old row and publishes the old item before storing the new one, so during
         * that first callback selectedItem still returns the old item. Afterwards it rebinds,
         * optionally scrolls to and publishes the new item. Selecting the already selected item
         * publishes it twice. Passing null when nothing is selected does nothing.
         */
        fun selectItem(
            item: AdapterItem<UnloadingPresenter.Record>?,
            scrollToPosition: Boolean = false
        ) {
            //deselect old
            val oldItem = mSelectedItem
            if(oldItem != null) {
                notifyItemChanged(oldItem)
                mSelectRepository.notifyObservers(oldItem)
            }
            mSelectedItem = item
            //select new
            if(item != null) {
                notifyItemChanged(item)
                if (scrollToPosition) scrollTo(item)
                mSelectRepository.notifyObservers(item)
            }
        }

        //############################### Observable things #################################################################


        //Holders
        private val holders: MutableList<UnloadingPresenter.Holder> = ArrayList()

        //Lifecycle
        override fun onViewAttachedToWindow(holder: UnloadingPresenter.Holder) {
            // Holders join this list here and also on every bind, and they leave it on detach.
            holders.addOnDemand(holder)
            super.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: UnloadingPresenter.Holder) {
            holders.remove(holder)
            super.onViewDetachedFromWindow(holder)
        }


        //Property
        val selectedItem: AdapterItem<UnloadingPresenter.Record>?
            get() = mSelectedItem

        //logic
        private fun notifyItemChanged(item: AdapterItem<UnloadingPresenter.Record>?){
            // Maps the item to its current index in mVisibles. Items that are null or no longer
            // visible are skipped, so no wrong row is rebound.
            if(item==null) return
            val index=mVisibles.indexOf(item)
            if(index==-1) return
            notifyItemChanged(index)
        }
        private fun scrollTo(item: AdapterItem<UnloadingPresenter.Record>){
            // An item missing from mVisibles causes no scrolling.
            val index=mVisibles.indexOf(item)
            if (index!=-1){
                handler.recycler.scrollToPosition(index)
            }
        }

        //Observables
        private val mSelectRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mSelectRepository", criticalObserverCount = 10)
        /**
         * Each pair keeps a private Repository for publishing and exposes a RepositoryObservable
         * to subscribers. The selection and each of the seven buttons have their own pair, and
         * each notification carries the AdapterItem of the affected row.
         */
        val selectObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mSelectRepository)
        //Observables
        private val mButtonUnloadRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonUnloadRepository", criticalObserverCount = 10)
        val buttonUnloadObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonUnloadRepository)
        //Observables
        private val mButtonUndoRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonUndoRepository", criticalObserverCount = 10)
        val buttonUndoObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonUndoRepository)
        //Observables
        private val mButtonEditRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonEditRepository", criticalObserverCount = 10)
        val buttonEditObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonEditRepository)
        //Observables
        private val mButtonDetailsRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonDetailsRepository", criticalObserverCount = 10)
        val buttonDetailsObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonDetailsRepository)
        //Observables
        private val mButtonDisplayRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonDisplayRepository", criticalObserverCount = 10)
        val buttonDisplayObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonDisplayRepository)
        //Observables
        private val mButtonDeleteRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonDeleteRepository", criticalObserverCount = 10)
        val buttonDeleteObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonDeleteRepository)
        //Observables
        private val mButtonSignatureRepository = Repository<AdapterItem<UnloadingPresenter.Record>>(name = "mButtonSignatureRepository", criticalObserverCount = 10)
        val buttonSignatureObservable = RepositoryObservable<AdapterItem<UnloadingPresenter.Record>>(mButtonSignatureRepository)
    }

    /**
     * Holds the views the list works with. The recycler, adapter and scroller getters fail while
     * their fields are unset, so setup must come first.
     */
    class Handler() {
        //Reference items
        private var mRecycler: RecyclerView? = null
        private lateinit var mAdapter: UnloadingPresenter.DataAdapter
        private var mScroller: VerticalScrollerForRecycler? = null
        private var mNoRecordsView: View? = null

        //property
        val recycler: RecyclerView
            get() {
                // Throws NullPointerException before setup has stored a recycler.
                return mRecycler!!
            }

        val adapter: UnloadingPresenter.DataAdapter
            get() {
                // The field is lateinit, so reading it before setup throws
                // UninitializedPropertyAccessException.
                return mAdapter
            }

        val scroller: VerticalScrollerForRecycler
            get() {
                // Throws NullPointerException when setup received no scroller;
                // updateRecyclerHasData uses the field with safe calls instead.
                return mScroller!!
            }

        val noRecordsView: View?
            get() {
                return mNoRecordsView
            }


        /**
         * Stores the references, gives the recycler a vertical LinearLayoutManager and the
         * adapter, and right away shows the empty-state view if the adapter has no items yet.
         */
        fun setup(context: Context, dataRecycler: RecyclerView,
                  dataAdapter: UnloadingPresenter.DataAdapter,
                  scroller: VerticalScrollerForRecycler? = null, noRecordsView: View? = null) {
            //initialize
            mRecycler = dataRecycler
            mAdapter = dataAdapter
            mScroller = scroller
            mNoRecordsView = noRecordsView

            //attach to recycler
            dataRecycler.layoutManager = LinearLayoutManager(context)
            dataRecycler.adapter = dataAdapter
            //attach scroller
            scroller?.setup()
            // Works without a scroller: with none passed to setup, the scroll arrows are skipped.
            updateRecyclerHasData()
        }

        /**
         * Call this after the adapter's item list changes. With items, the recycler is shown and
         * the scroller updated; with none, the empty view is shown and both scroll arrows are
         * hidden.
         */
        fun updateRecyclerHasData() {
            val hasData=adapter.itemCount>0
            noRecordsView?.visibility = iIf(hasData, View.GONE, View.VISIBLE)
            recycler.visibility=iIf(hasData, View.VISIBLE, View.GONE)
            if(hasData){
                mScroller?.update()
            }else{
                mScroller?.scrollerUp?.visibility=View.GONE
                mScroller?.scrollerDown?.visibility=View.GONE
            }
        }
        //Resumer
        fun createResumerItem(whenPaused: (guest: UnloadingPresenter.Handler)->Unit): Resumer.Item {
            return object : Resumer.Item {
                val owner = this@Handler
                /**
                 * With recycler id 42 the key is "DataRecycler.42.". The key is built when the
                 * item is created, which requires setup to have run, and two recyclers get
                 * distinct keys only if their ids differ.
                 */
                val bundleKey = "DataRecycler.${recycler.id}."

                override fun readBundle(bundle: Bundle) {
                    // Restores the layout manager state that saveBundle stored under the same key.
                    owner.recycler.layoutManager?.onRestoreInstanceState(
                        bundle.compatGetParcelable(
                            bundleKey,
                            Parcelable::class.java))
                }

                override fun saveBundle(bundle: Bundle) {
                    // Nothing is written when there is no layout manager or it returns no state.
                    owner.recycler.layoutManager?.onSaveInstanceState()?.let {
                        bundle.putParcelable(bundleKey, it)
                    }
                }
                /**
                 * Hands the handler to the caller's callback. resume does nothing.
                 */
                override fun pause() {
                    whenPaused(owner)
                }
                override fun resume() {

                }
            }
        }
    }



    class Holder(val binder: CollectionUnloadingRvrecordBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These eight text fields share the click handling and the sent or unsent text colour set
         * in the adapter.
         */
        val fields: List<DisplayValueTextView> = listOf(
            binder.fieldName,
            binder.fieldUnloading,
            binder.fieldStreet,
            binder.fieldZipcode,
            binder.fieldLocation,
            binder.fieldDimensions,
            binder.fieldRoutedescription1,
            binder.fieldRoutedescription2
        )
    }

    /**
     * Data for one row. status and filling are computed once, when the Record is constructed, so
     * the Record must be rebuilt to reflect later changes to its parts.
     */
    class Record(
        val displayOnly: Boolean,
        val entlade: Entladestellen.Record,
        val ak: Auftraege.Record,
        val collisEntlade: CollisEntlade,
        val db: DB) {

        /**
         * Computed from the db passed to the constructor.
         */
        val status: Statusanzeige = statusOf(entlade, collisEntlade ,db)

        /**
         * Reads the order and part records from App.db, not from the db parameter.
         */
        val filling: Filling = entlade.fillingOf(App.db.ak.records, App.db.ps.records)

        companion object {
            // Decides the status in three steps: completion state, then the entlade status, then
            // counts of parts by PartState. Only records that are not verarbeitet carry
            // collisEntlade.progress; for verarbeitet ones progress stays null.
            fun statusOf(
                entlade: Entladestellen.Record,
                collisEntlade: CollisEntlade,
                db: DB
            ): Statusanzeige {

                var progress: ProgressRange? = null

                // Records that are not verarbeitet are handled here: offen and teilErfasst ones
                // carry progress, and any other state returns Hidden.
                if (!entlade.completionState.isVerarbeitet) {
                    //incomplete
                    if (entlade.completionState.isOffen) {
                        // if no part is done it returns hidden
                        if (!isSomeDone(entlade, db))
                            // An offen point whose parts are all still Open, or that has no parts,
                            // shows nothing.
                            return Statusanzeige(Statusanzeige.Style.Hidden)
                        else
                            progress = collisEntlade.progress
                    } else if (entlade.completionState.isTeilErfasst) {
                        //add progress on teilerfasst
                        progress = collisEntlade.progress
                    } else {
                        // neither offen nor teilerfasst: hidden
                        return Statusanzeige(Statusanzeige.Style.Hidden)
                    }
                }

                //Entladestellen Status !=0
                if (entlade.status != 0)
                    // A nonzero entlade status gives Red whatever the part counts are.
                    return Statusanzeige(Statusanzeige.Style.Red, progress)


                //all parts in app
                var paketeCount = 0
                var teileUnvollständig = 0
                var teileUnvollständigManual = 0

                // Counts GoodScanned, GoodManual and Bad parts across all orders of this point;
                // Open and any other state are skipped.
                for (ak in entlade.auftraegeOf(db.ak.records)) {
                    for (teil in ak.teileOf(db.ps.records)) {
                        when (teil.partState) {
                            PartState.GoodScanned -> {
                                paketeCount++
                                continue
                            }
                            PartState.GoodManual -> {
                                paketeCount++
                                teileUnvollständigManual++
                                continue
                            }
                            PartState.Bad -> {
                                paketeCount++
                                teileUnvollständig++
                                continue
                            }
                            else -> continue
                        }
                    }
                }


                // Examples: 2 GoodScanned + 1 Bad gives 3 counted and 1 incomplete, so Orange. 3
                // Bad gives Red. 2 GoodScanned + 1 GoodManual gives Orange. 3 GoodScanned gives
                // Green. Only Open parts give Hidden.
                if (paketeCount == 0)
                    return Statusanzeige(Statusanzeige.Style.Hidden, progress)
                if (paketeCount == teileUnvollständig)
                    return Statusanzeige(Statusanzeige.Style.Red, progress)
                if (teileUnvollständig > 0)
                    return Statusanzeige(Statusanzeige.Style.Orange, progress)
                if (teileUnvollständigManual > 0)
                    return Statusanzeige(Statusanzeige.Style.Orange, progress)

                return Statusanzeige(Statusanzeige.Style.Green, progress)
            }

            // Returns true at the first part found in any state other than Open. It returns false
            // when every part is Open or the point has no orders or parts.
            private fun isSomeDone(
                entlade: Entladestellen.Record,
                db: DB
            ): Boolean {
                for (akRecord in entlade.auftraegeOf(db.ak.records)) {
                    for (teil in akRecord.teileOf(db.ps.records)) {
                        when (teil.partState) {
                            PartState.Open -> continue
                            else -> return true
                        }
                    }
                }
                return false
            }
        }
    }
}
