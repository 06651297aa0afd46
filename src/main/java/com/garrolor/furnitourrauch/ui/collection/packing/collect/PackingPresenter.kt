/*
 * Builds the packing list shown in a RecyclerView, where each row pairs an order record and a part
 * record with its unloading point and draws texts, a status image, an order-relation icon and
 * action buttons from them. Handler ties a RecyclerView to a DataAdapter, an optional scroller and
 * an optional no-records view, so setup must run before its getters, updateRecyclerHasData or
 * createResumerItem are used. The adapter keeps one selected item: tapping a row toggles it,
 * redraws the old and the new row and reports both through selectObservable. Each row button
 * reports its item through its own observable, and the resumer item saves and restores the list's
 * scroll state.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.addOnDemand
import com.garrolor.furnitourrauch.common.extensions.compatGetParcelable
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.setImageDrawableR
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorStateR
import com.garrolor.furnitourrauch.data.database.common.AuftragsNr
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.states.PartState
import com.garrolor.furnitourrauch.data.database.states.Statusanzeige
import com.garrolor.furnitourrauch.databinding.CollectionPackingRvrecordBinding
import java.util.UUID
import kotlin.jvm.internal.Ref

@Suppress("PropertyName")
class PackingPresenter {

    class Handler {
        private var mRecycler: RecyclerView?=null
        private var mAdapter: DataAdapter?=null
        private var mScroller:VerticalScrollerForRecycler?=null
        private var mNoRecordsView:View?=null

        /**
         * These getters use !!, so they throw before setup; scroller also throws when setup was
         * given no scroller, while noRecordsView stays nullable.
         */
        val recycler get()=mRecycler!!
        val adapter get()=mAdapter!!
        val scroller get()=mScroller!!
        val noRecordsView get()=mNoRecordsView

        /**
         * The fields are stored first because updateRecyclerHasData, called at the end, reads
         * adapter and recycler through the throwing getters.
         */
        fun setup(context: Context, dataRecycler: RecyclerView, dataAdapter:DataAdapter, scroller:VerticalScrollerForRecycler?=null, noRecordsView:View?=null){
            mRecycler=dataRecycler
            mAdapter=dataAdapter
            mScroller=scroller
            mNoRecordsView=noRecordsView

            dataRecycler.layoutManager= LinearLayoutManager(context)
            dataRecycler.adapter=dataAdapter
            scroller?.setup()
            // Sets the first visibility from the adapter's item count at setup time; later data
            // changes need another call.
            updateRecyclerHasData()
        }

        /**
         * Shows either the list or the no-records view, never both. Without a scroller passed to
         * setup the scroll arrows are skipped. With no data both scroll arrows are hidden instead
         * of asking the scroller to update.
         */
        fun updateRecyclerHasData(){
            val count = adapter.itemCount
            val hasData = count > 0
            noRecordsView?.visibility = if (hasData) View.GONE else View.VISIBLE
            recycler.visibility= if (hasData) View.VISIBLE else View.GONE

            if (hasData){
                mScroller?.update()
            } else {
                mScroller?.scrollerUp?.visibility=View.GONE
                mScroller?.scrollerDown?.visibility=View.GONE
            }
        }

        /**
         * The bundle key is built once, when the item is created, from the recycler's view id (id
         * 42 gives "DataRecycler.42."), so two handlers with different recycler ids keep separate
         * states in one bundle. pause hands this handler to the caller's callback, and resume does
         * nothing.
         */
        fun createResumerItem(whenPaused:(owner:Handler)->Unit): Resumer.Item {
            val bundleKey = "DataRecycler.${recycler.id}."
            return  object: Resumer.Item {
                val owner=this@Handler
                override fun pause() {
                    whenPaused(owner)
                }
                override fun saveBundle(bundle: Bundle) {
                    // State is written only when a layout manager exists and returns a state.
                    owner.recycler.layoutManager?.onSaveInstanceState()?.let {
                        bundle.putParcelable(bundleKey, it)
                    }
                }
                override fun readBundle(bundle: Bundle) {
                    recycler.layoutManager?.onRestoreInstanceState(bundle.compatGetParcelable(bundleKey,Parcelable::class.java))
                }
                override fun resume() {}
            }
        }
    }

    /**
     * One list row. displayOnly hides the action buttons, showTeilOfAuftrag shows the
     * order-relation icon, and isTeilOfAuftrag picks which image that icon gets. status is
     * computed once, when the record is built.
     */
    class Record(val displayOnly: Boolean, val entlade: Entladestellen.Record, val ak : Auftraege.Record, val ps : Teile.Record, val showTeilOfAuftrag: Boolean, val isTeilOfAuftrag: Boolean) {
        val status=statusOf(ak,ps)
        companion object {
            // An order status other than 0 always gives Red, whatever the part state; for example
            // status 3 with GoodScanned gives Red. With status 0 the part state decides. The inner
            // when has no else, so a new PartState value needs its own branch here.
            fun statusOf(ak: Auftraege.Record, ps: Teile.Record) =
                when {
                    ak.status!=0 -> Statusanzeige(Statusanzeige.Style.Red)
                    else -> when(ps.partState) {
                        PartState.Open -> Statusanzeige(Statusanzeige.Style.Hidden)
                        PartState.NotCollectable -> Statusanzeige(Statusanzeige.Style.Green)
                        PartState.GoodScanned -> Statusanzeige(Statusanzeige.Style.Green)
                        PartState.GoodManual -> Statusanzeige(Statusanzeige.Style.Gray)
                        PartState.Bad -> Statusanzeige(Statusanzeige.Style.Red)
                    }
                }
        }
    }

    /**
     * Pairs the drawable ids for a button's enabled and disabled look.
     */
    class ButtonImageResource(val resEnabled: Int, val resDisabled:Int)

    /**
     * holders collects holders as they are bound or attached and drops them on detach.
     */
    class DataAdapter(val handler: Handler) : BaseViewAdapter<AdapterItem<Record>, Holder>() {
        private val holders = mutableListOf<Holder>()

        private var mSelectedItem: AdapterItem<Record>? = null

        /**
         * Each repository passes its item to the observers of the public observable beside it, one
         * pair for selection and one for each row button.
         */
        private val mSelectRepository = Repository<AdapterItem<Record>>("mSelectRepository", 10)
        val selectObservable = RepositoryObservable(mSelectRepository)

        private val mButtonUnloadRepository = Repository<AdapterItem<Record>>("mButtonUnloadRepository", 10)
        val buttonUnloadObservable=RepositoryObservable(mButtonUnloadRepository)

        private val mButtonDetailsRepository = Repository<AdapterItem<Record>>("mButtonDetailsRepository", 10)
        val buttonDetailsObservable=RepositoryObservable(mButtonDetailsRepository)

        private val mButtonAkDeleteRepository = Repository<AdapterItem<Record>>("mButtonAkDeleteRepository", 10)
        val buttonAkDeleteObservable=RepositoryObservable(mButtonAkDeleteRepository)

        private val mButtonPsDeleteRepository = Repository<AdapterItem<Record>>("mButtonPsDeleteRepository", 10)
        val buttonPsDeleteObservable=RepositoryObservable(mButtonPsDeleteRepository)

        val selectedItem get()=mSelectedItem

        /**
         * The holder gets both the inflated binding and its root view as its item view.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
            val binder = CollectionPackingRvrecordBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return Holder(binder, binder.root)
        }

        /**
         * When the item's value is null, only the adapter id is set and the holder recorded, so a
         * reused row keeps the content it last showed.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = mVisibles[position]
            val record=item.value
            if (record!=null) {
                //Load Text into Fields
                holder.binder.fieldSerialnumberloadinglist.text = record.ps.laufendeNummerLadeliste
                holder.binder.fieldArticlenumber.text = record.ps.artikelnummer
                holder.binder.fieldCollinumbers.text = record.ps.colliNummerierungZurLfdNrLadeliste
                holder.binder.fieldLabel.text = record.ps.bezeichnung

                //Get Informations from Items
                val isFreigelegt=record.ps.verladeAusfallGrund.isNotEmpty()
                // Number order numbers get the unload image and text, while ANumber and Unknown
                // get pickup; these defaults match the Number case.
                var buttonResource = ButtonImageResource(R.drawable.svg_button_unload,R.drawable.svg_button_unload_disabled)
                var buttonText = Strings.get(R.string.collection_packing_rv_value_button_unload_text)
                when (AuftragsNr.parse(record.ps.auftragNr).typ){
                    AuftragsNr.Typ.Number -> {
                        buttonResource = ButtonImageResource(R.drawable.svg_button_unload,R.drawable.svg_button_unload_disabled)
                        buttonText = Strings.get(R.string.collection_packing_rv_value_button_unload_text)
                    }
                    AuftragsNr.Typ.ANumber,AuftragsNr.Typ.Unknown -> {
                        buttonResource = ButtonImageResource(R.drawable.svg_button_pickup,R.drawable.svg_button_pickup_disabled)
                        buttonText = Strings.get(R.string.collection_packing_rv_value_button_pickup_text)
                    }
                }

                //Status Informations
                record.status.updateImage(holder.binder.stateImage)
                // The percentage view is shown only for parts whose state isVerarbeitet, but
                // updateProgress runs either way.
                holder.binder.percentage.visibility= if (record.ps.state.isVerarbeitet) View.VISIBLE else View.GONE
                record.status.updateProgress(holder.binder.percentage)

                //Connect Item Controls to Listener
                holder.binder.root.setOnClickListener { clickAction(holder) }
                // The text fields, the state image and the relation image all lead to the same
                // select toggle as the row itself.
                holder.fields.forEach { it.setOnClickListener { clickAction(holder) } }
                holder.binder.stateImage.setOnClickListener { clickAction(holder) }
                holder.binder.orderrelationImage.setOnClickListener {
                    clickAction(holder)
                }

                //Set Infos from Item
                holder.binder.orderrelationLayout.visibility = if (record.showTeilOfAuftrag) View.VISIBLE else View.GONE
                // The preview-for-bad image is always hidden here.
                holder.binder.orderrelationImagePreviewForbad.visibility = View.GONE
                // The relation image is only set when shown, so hidden rows keep whatever image
                // they had.
                if(record.showTeilOfAuftrag) {
                    when(record.isTeilOfAuftrag) {
                        true -> holder.binder.orderrelationImage.setImageResource(R.drawable.svg_orderrelation_true)
                        false -> holder.binder.orderrelationImage.setImageResource(R.drawable.svg_orderrelation_false)
                    }
                }

                //Buttons Setup Startup Settings
                holder.binder.buttonUnloadImage.setOnClickListener { mButtonUnloadRepository.notifyObservers(item) }
                // These listeners capture the bound item, not its position, so observers get the
                // item directly; each rebind replaces them.
                holder.binder.buttonDetailsImage.setOnClickListener{ mButtonDetailsRepository.notifyObservers(item) }
                holder.binder.buttonOrderDeleteImage.setOnClickListener { mButtonAkDeleteRepository.notifyObservers(item) }
                holder.binder.buttonPackageDeleteImage.setOnClickListener { mButtonPsDeleteRepository.notifyObservers(item) }

                //Buttons Setup Informations over Item
                val buttonsVisible = !record.displayOnly
                // Only unload, order delete and package delete are hidden for displayOnly rows;
                // the details button's visibility is left as it is.
                holder.binder.buttonUnload.visibility = if (buttonsVisible) View.VISIBLE else View.GONE
                holder.binder.buttonOrderDelete.visibility = if (buttonsVisible) View.VISIBLE else View.GONE
                holder.binder.buttonPackageDelete.visibility = if (buttonsVisible) View.VISIBLE else View.GONE

                //Setup Buttons
                val basicButtonsEnabled = record.ak.status==0
                // The state is true only when the order status is 0 and the part has an empty
                // verladeAusfallGrund; for example status 0 with a non-empty reason gives false
                // and disables all three buttons. The same value is passed both as enabledState
                // and as enableValue.
                val buttonsState = Ref.BooleanRef()
                buttonsState.element = true
                buttonsState.element = buttonsState.element and basicButtonsEnabled
                buttonsState.element = buttonsState.element and !isFreigelegt
                enableButton(
                    buttonsState,
                    holder.binder.buttonUnload,
                    holder.binder.buttonUnloadImage,
                    holder.binder.buttonUnloadText,
                    buttonResource.resEnabled,
                    buttonResource.resDisabled,
                    buttonsState.element
                )
                // The label text is set after enableButton, which only sets its color.
                holder.binder.buttonUnloadText.text = buttonText
                enableButton(
                    buttonsState,
                    holder.binder.buttonOrderDelete,
                    holder.binder.buttonOrderDeleteImage,
                    holder.binder.buttonOrderDeleteText,
                    R.drawable.svg_button_ak_delete,
                    R.drawable.svg_button_ak_delete_disabled,
                    buttonsState.element
                )
                enableButton(
                    buttonsState,
                    holder.binder.buttonPackageDelete,
                    holder.binder.buttonPackageDeleteImage,
                    holder.binder.buttonPackageDeleteText,
                    R.drawable.svg_button_ps_delete,
                    R.drawable.svg_button_ps_delete_disabled,
                    buttonsState.element
                )

                //Fix Text Color
                holder.fields.forEach {
                    // Sent parts and parts with a verladeAusfallGrund get the sent color selector;
                    // the first matching branch wins.
                    when {
                        record.ps.state.isGesendet -> it.setTextforeByColorStateR(R.color.selector_label_sent_viewerstyle_oversize_fore)
                        isFreigelegt ->  it.setTextforeByColorStateR(R.color.selector_label_sent_viewerstyle_oversize_fore)
                        else -> it.setTextforeByColorStateR(R.color.selector_label_viewerstyle_oversize_fore)
                    }
                }

                //Selector Background Swichter
                updateStyle(holder, item, item == mSelectedItem)
            }
            // The adapter id is set for every row, including rows whose value is null.
            holder.binder.adapterId.identifier = item.id
            holders.addOnDemand(holder)
        }

        /**
         * enabledState sets isEnabled on the layout and the image button, while enableValue picks
         * the image and the label color; callers here pass the same value for both.
         */
        private fun enableButton(
            enabledState: Ref.BooleanRef,
            layout: ConstraintLayout,
            button: ImageButton,
            field: TextView,
            enableValueImage: Int,
            disabledValueImage: Int,
            enableValue: Boolean
        ) {
            //Set the Button Enable or Disable
            layout.isEnabled = enabledState.element
            button.isEnabled = enabledState.element

            //Set Image
            button.setImageDrawableR( iif(enableValue, enableValueImage, disabledValueImage) )

            //Set The color for the Colors
            field.setTextforeByColorR( iif(enableValue, R.color.colorLabel_Default_Text, R.color.colorLabel_Disabled_Text) )
        }

        private fun updateStyle(holder: Holder, adapterItem: AdapterItem<Record>, isSelected: Boolean) {
            // A flsStatus below 900, and a missing record or part, which maps to 0, gives the fls
            // card backgrounds; 900 and above give the plain ones. For example 950 on the selected
            // row gives layered_cardview_packing_selected.
            val state = adapterItem.value?.ps?.flsStatus ?: 0
            if (state<900) {
                if (isSelected) {
                    holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_fls_selected)
                } else {
                    holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_fls_unselected)
                }
            } else {
                if(isSelected) {
                    holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_selected)
                } else {
                    holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_unselected)
                }
            }
            // The button row shows only on the selected row, so its buttons are reachable only
            // after a row is selected.
            holder.binder.rowButtons.visibility=iIf(isSelected,View.VISIBLE,View.GONE)
        }

        /**
         * The position comes from the recycler for the holder's root view. Tapping the selected
         * row deselects it, tapping another row selects that one, and NO_POSITION clears the
         * selection.
         */
        private fun clickAction(holder:Holder) {
            handler.recycler.getChildAdapterPosition(holder.binder.root).let {
                if (it != RecyclerView.NO_POSITION) {
                    val newItem = mVisibles[it]
                    if (newItem == mSelectedItem) selectItem(null) else selectItem(newItem)
                } else {
                    selectItem(null)
                }
            }
        }

        /**
         * Looks the record up among mVisibles by equals; Record is a plain class, so this compares
         * identity. When nothing matches, the current selection stays, while a null record clears
         * it.
         */
        fun selectRecord(item: Record?, scrollToPosition: Boolean=false){
            if (item!=null) mVisibles.find { it.value == item}.let{
                if (it!=null) selectItem(it, scrollToPosition)
            }
            else selectItem(null, scrollToPosition)
        }

        /**
         * The old item is redrawn and reported first, then the new one, so observers see both;
         * reselecting the same item reports it twice. An item not in mVisibles is still stored as
         * selected but nothing is redrawn or scrolled.
         */
        fun selectItem(item: AdapterItem<Record>?, scrollToPosition: Boolean=false) {
            //Old Selected Item sichern und die Zeile neu zeichnen lassen mit neuen Zeichnungsinformationen
            mSelectedItem?.let {
                notifyItemChanged(it)
                mSelectRepository.notifyObservers(it)
            }

            //The New Selected Item
            mSelectedItem=item

            //The Updated new Selected
            item?.let {
                notifyItemChanged(it)
                if (scrollToPosition) scrollTo(item)
                mSelectRepository.notifyObservers(it)
            }
        }

        override fun onViewAttachedToWindow(holder: Holder) {
            holders.addOnDemand(holder)
            super.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: Holder) {
            // Detached holders leave the list, so it holds only holders currently bound or
            // attached.
            holders.remove(holder)
            super.onViewDetachedFromWindow(holder)
        }

        /**
         * Turns the item into its index in mVisibles and calls the Int overload; a null item or an
         * index of -1 does nothing.
         */
        private fun notifyItemChanged(item: AdapterItem<Record>?){
            item?.let {
                mVisibles.indexOf(it)
            }.let {
                if (it!=null && it!=-1) notifyItemChanged(it)
            }
        }

        private fun scrollTo(item: AdapterItem<Record>) {
            mVisibles.indexOf(item).let {
                // Scrolls only when the item is among mVisibles.
                if (it!=-1) handler.recycler.scrollToPosition(it)
            }
        }

        /**
         * Searches all instead of mVisibles and returns the first item whose part id matches;
         * items with a null value never match, and null comes back when none does.
         */
        fun find(psID: UUID): AdapterItem<Record>? {
            for(item in all) {
                if (item.value?.ps?.id==psID)
                    return item
            }
            return null
        }
    }

    /**
     * fields lists the four text views so click listeners and text colors are applied to all of
     * them in one loop.
     */
    class Holder(val binder: CollectionPackingRvrecordBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {

        val fields= listOf(
            binder.fieldSerialnumberloadinglist,
            binder.fieldArticlenumber,
            binder.fieldCollinumbers,
            binder.fieldLabel
        )
    }
}
