/*
 * Shows tours as selectable cards in a RecyclerView, with the tour number, a summary line of
 * plural counts, a status icon and action buttons. A tap on a card toggles a single selection: the
 * chosen card gets the selected background and reveals its second row and button row, while the
 * previously selected card is rebound as collapsed. Selection changes and button taps are not
 * handled here but pushed to subscribers, each through a private Repository and the public
 * RepositoryObservable wrapping it. The host must assign recycler so that clicks can be mapped to
 * positions and scrolling works.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.BaseViewAdapter
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
import com.garrolor.furnitourrauch.common.controls.customcontrols.DisplayValueTextView
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.extensions.removeImageTint
import com.garrolor.furnitourrauch.common.extensions.setImageDrawableR
import com.garrolor.furnitourrauch.common.extensions.setImageTintByColorR
import com.garrolor.furnitourrauch.common.extensions.setTextforeByColorR
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.databinding.CollectionTourRvrecordBinding

class TourViewAdapter : BaseViewAdapter<AdapterItem<TourViewAdapter.Record>, TourViewAdapter.Holder>() {
	/**
	 * While this is null, clickAction gets -1 and clears the selection, and scrollTo does nothing.
	 */
	var recycler: RecyclerView? = null

	/* GETTER/SETTER */
	private val valueoversizeClickEventTrigger = Repository<TextView>("valueoversizeClickEventTrigger", 10)
	val valueoversizeClickEvent: RepositoryObservable<TextView> = RepositoryObservable(valueoversizeClickEventTrigger)

	/**
	 * The private repositories are the sending side and the public observables are what callers
	 * subscribe to.
	 */
	private val mItemSelectedRepository = Repository<AdapterItem<Record>>("mItemSelectedRepository", 10)
	val itemSelectedObservable: RepositoryObservable<AdapterItem<Record>> = RepositoryObservable(mItemSelectedRepository)

	private val mButtonDisplayRepository = Repository<AdapterItem<Record>>("mButtonDisplayRepository", 10)
	val buttonDisplayObservable: RepositoryObservable<AdapterItem<Record>> = RepositoryObservable(mButtonDisplayRepository)

	private val mButtonStartRepository = Repository<AdapterItem<Record>>("mButtonStartRepository", 10)
	val buttonStartObservable: RepositoryObservable<AdapterItem<Record>> = RepositoryObservable(mButtonStartRepository)

	private val mButtonEditRepository = Repository<AdapterItem<Record>>("mButtonEditRepository", 10)
	val buttonEditObservable: RepositoryObservable<AdapterItem<Record>> = RepositoryObservable(mButtonEditRepository)

	private val mButtonFinishRepository = Repository<AdapterItem<Record>>("mButtonFinishRepository", 10)
	val buttonFinishObservable: RepositoryObservable<AdapterItem<Record>> = RepositoryObservable(mButtonFinishRepository)

	/**
	 * Holds at most one item, matched by equality against the entries of mVisibles.
	 */
	private var mSelectedItem: AdapterItem<Record>? = null    //Das aktuelle record

	val selectedItem: AdapterItem<Record>?
		get() = mSelectedItem


	/* VIEW NODE */

	// 1.create ViewHolder
	override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
		// attachToParent is false because RecyclerView attaches the row view itself.
		val binding =
			CollectionTourRvrecordBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
		return Holder(binding, binding.root)
	}

	// 2.Bindviewholder
	override fun onBindViewHolder(holder: Holder, position: Int) {
		val item = mVisibles[position]
		// An item with a null value returns here, before any text, listener or style is set on the
		// holder.
		val record = item.value ?: return

		// Content
		holder.binder.fieldTournumber.setText(record.tour.tourNr)
		// Each count goes through its plural resource, so the word form follows the number, and
		// the three results fill the info format string.
		val infotext =
			Strings[
				R.string.collection_tour_rv_info_value,
				Strings.getPlural(
					R.plurals.unloadingpoint,
					record.sumUnloadingPoint
				),
				Strings.getPlural(
					R.plurals.orders,
					record.sumAk
				),
				Strings.getPlural(
					R.plurals.packets,
					record.sumPS
				)
			].toString()
		holder.binder.fieldInfo.setText(
			infotext
		)


		// Click handling
		holder.binder.root.setOnClickListener(View.OnClickListener { clickAction(holder) })
		// Listeners are set again on every bind, and setOnClickListener replaces the old one, so a
		// recycled holder never carries more than one listener per view.
		for (field in holder.fields) field.setOnClickListener { v: View ->
			clickAction(
				holder
			)
		}
		holder.binder.stateImage.setOnClickListener { v: View -> clickAction(holder) }

		holder.binder.buttonDisplayImage.setOnClickListener { v: View ->
			mButtonDisplayRepository.notifyObservers(item)
		}
		// The tap is ignored when some tour has already started, which is the same condition that
		// disables the start button in updateStyle.
		holder.binder.buttonStartImage.setOnClickListener { v: View ->
			if (!record.anyTourStarted) {
				mButtonStartRepository.notifyObservers(item)
			}
		}
		holder.binder.buttonEditImage.setOnClickListener { v: View ->
			mButtonEditRepository.notifyObservers(item)
		}
		holder.binder.buttonFinishImage.setOnClickListener { v: View ->
			mButtonFinishRepository.notifyObservers(item)
		}


		// Style
		updateStyle(holder, item, item == mSelectedItem)
	}

	/**
	 * The position is read from the view at tap time rather than captured at bind time, because
	 * positions shift after inserts or removals. Tapping the selected card deselects it.
	 */
	private fun clickAction(holder: Holder) {    //Neues Element ausgewählt
		var position = recycler?.getChildAdapterPosition(holder.binder.root) ?: -1
		if (position != -1) {
			var item = mVisibles[position]
			if (item == mSelectedItem) {
				selectItem(null)
			} else {
				selectItem(item)
			}
		} else {
			selectItem(null)
		}
	}


	/* SELECTED AND SCROLL FUNCTIONS */

	fun selectRecord(item: Record?, scrollToPosition: Boolean = false) {
		// A record with no matching visible item is ignored, and the current selection stays.
		if (item != null) {
			// Nur auswählen, wenn das Record sichtbar ist
			mVisibles.find { it.value == item }?.let {
				selectItem(
					it,
					scrollToPosition)
			}
		} else {
			selectItem(
				null,
				scrollToPosition)
		}
	}

	/**
	 * mSelectedItem is assigned before either row is refreshed, so the old row rebinds as
	 * unselected. Observers get the old item and then the new one, so switching rows sends two
	 * events. Deselecting sends only the old item, so subscribers must check selectedItem to tell
	 * the cases apart.
	 */
	fun selectItem(item: AdapterItem<Record>?, scrollToPosition: Boolean = false) {
		//Das alte View
		val oldItem = mSelectedItem
		mSelectedItem = item
		oldItem?.let {
			notifyItemChanged(it)
			mItemSelectedRepository.notifyObservers(it)
		}

		//Das neue View
		item?.let {
			notifyItemChanged(it)
			if (scrollToPosition) {
				scrollTo(it)
			}
			mItemSelectedRepository.notifyObservers(it)
		}
	}

	/**
	 * An item that is null or not in the visible list triggers no refresh.
	 */
	private fun notifyItemChanged(item: AdapterItem<Record>?) {
		item ?: return
		val indexOf = mVisibles.indexOf(item)
		if (indexOf == -1) return
		notifyItemChanged(indexOf)
	}

	private fun scrollTo(item: AdapterItem<Record>) {
		val indexOf = mVisibles.indexOf(item)
		if (indexOf != -1 && recycler != null) {
			recycler!!.scrollToPosition(indexOf)
		}
	}

	/**
	 * Every view touched here is reset on each bind, because a recycled holder keeps what its last
	 * row set, apart from stateImage when the status is null or unmatched.
	 */
	private fun updateStyle(holder: Holder, adapterItem: AdapterItem<Record>, isSelected: Boolean) {
		//Style für die Rows
		if (isSelected) {
			holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_selected)
		} else {
			holder.binder.selectorLayout.setBackgroundResource(R.drawable.layered_cardview_packing_unselected)
		}

		// Unselected cards show only the tour number and info line.
		holder.binder.row2.visibility = iIf(isSelected, View.VISIBLE, View.GONE)
		holder.binder.rowButtons.visibility = iIf(isSelected, View.VISIBLE, View.GONE)


		// Status
		when (adapterItem.value?.tour?.status) {
			// INVISIBLE keeps the icon's space, so the row layout does not shift between statuses.
			Touren.Status.Neu -> holder.binder.stateImage.visibility = View.INVISIBLE
			Touren.Status.GestartetOffen -> {
				holder.binder.stateImage.visibility = View.VISIBLE
				holder.binder.stateImage.setImageDrawableR(R.drawable.svg_state_edit_shadowed)
			}
			Touren.Status.GestartetAbgeschlossen -> {
				holder.binder.stateImage.visibility = View.VISIBLE
				holder.binder.stateImage.setImageDrawableR(R.drawable.svg_state_edit_shadowed)
			}
			Touren.Status.Beendet -> {
				holder.binder.stateImage.visibility = View.VISIBLE
				holder.binder.stateImage.setImageDrawableR(R.drawable.svg_state_good_shadowed)
			}
			else -> {}
		}


		//Buttons Aktivieren
		val isNeu = adapterItem.value?.tour?.status?.isNeu ?: true
		// A missing record or status counts as new, with isGestartet and isBeendet false, so such
		// a card shows only the start button.
		val isGestartet = adapterItem.value?.tour?.status?.isGestartet ?: false
		val isBeendet = adapterItem.value?.tour?.status?.isGestartetAbgeschlossen ?: false
		// Example: status Neu with anyTourStarted true gives isStartable false, so the start
		// button is visible but disabled, tinted and drawn at half alpha.
		val isStartable = !(adapterItem.value?.anyTourStarted ?: false) && isNeu

		//Start-Button
		holder.binder.buttonStart.visibility = iIf(isNeu, View.VISIBLE, View.GONE)
		holder.binder.buttonStart.isEnabled = isStartable
		if (isStartable) {
			holder.binder.buttonStartImage.removeImageTint()
			holder.binder.buttonStartImage.alpha = 1f
			holder.binder.buttonStartText.setTextforeByColorR(R.color.colorLabel_Default_Text)
		} else {
			holder.binder.buttonStartImage.setImageTintByColorR(
				R.color.colorButton_Disabled_Tint,
				PorterDuff.Mode.SRC_ATOP
			)
			holder.binder.buttonStartImage.alpha = 0.5f
			holder.binder.buttonStartText.setTextforeByColorR(R.color.colorButton_Disabled_Text)
		}

		holder.binder.buttonEdit.visibility = iIf(isGestartet, View.VISIBLE, View.GONE)
		// The finish button appears only when the status reports isGestartetAbgeschlossen.
		holder.binder.buttonFinish.visibility = iIf(isBeendet, View.VISIBLE, View.GONE)

	}


	/* SUB CLASSES */

	class Record(
		val tour: Touren.Record,
		val sumUnloadingPoint: Int,
		val sumAk: Int,
		val sumPS: Int,
		val anyTourStarted: Boolean
	)

	class Holder(val binder: CollectionTourRvrecordBinding, itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		/**
		 * These text views share the row's click handling, so a tap on the text also toggles the
		 * selection.
		 */
		val fields: List<DisplayValueTextView> =
			listOf(
				binder.fieldTournumber,
				binder.fieldInfo
			)

	}

	companion object {
		/**
		 * Each call creates a new adapter wrapped in its own ViewHandler.
		 */
		fun handlerFactory(): ViewHandler<TourViewAdapter, Holder, AdapterItem<Record>> {
			return ViewHandler(TourViewAdapter())
		}
	}

}
