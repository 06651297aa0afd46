/*
 * Lists unloading records that are neither sent nor processed and have status 0. The user can
 * select some of them and start a transfer of the selection over the configured connection.
 * onCreateView wires the view-model texts, buttons and keyboard observer, then fills the list
 * through initializeRv and refreshRv. Navigation state lives in Data, which has to be set before
 * the view is built. onPause stores the scroll position and selected ids in it, so initializeRv
 * can restore them when the view is rebuilt. executeHandover pushes a HandoverTransferBuilder
 * node, and back navigation reports closing to the Data callback before leaving.
 */
package com.garrolor.furnitourrauch.ui.handover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.HandoverFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.util.UUID

class HandoverFragment : androidx.fragment.app.Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
	PlaneDataFragment.Interface
{
	
	private lateinit var viewModel : HandoverViewModel
	//region fields & properties
	private var _binding : HandoverFragmentBinding? = null
	private var mData : HandoverFragment.Data? = null
	private lateinit var mHandlers : PlaneDataHandlers
	
	
	// When notifyData is true the back button and connection text are hidden, otherwise they are
	// shown; the safe call skips the update while no view is bound.
	private var keyboardChangeBinder : RepositoryObservable.Binder<Boolean> = RepositoryObservable.Binder(object :
		RepositoryObserver<Boolean> {
		override fun onNotify(notifyData : Boolean) {
			_binding?.let {
				it.backButton.visibility = if (!notifyData) View.VISIBLE else View.GONE
				it.connectionText.visibility = if (notifyData) View.GONE else View.VISIBLE
			}
		}
	})
	
	override val title : String get() = Strings[R.string.handover_title]
	
	// Throws until mData is set, either through create or by setupOnCreate in onCreateView.
	val data : Data
		get() = mData!!
	private val binding : HandoverFragmentBinding
		get() = _binding!!
	override val handlers : PlaneDataHandlers get() = mHandlers
	//endregion
	
	private val records = mutableListOf<HandoverViewAdapter.Record>()
	private val rvHandler = HandoverViewAdapter.handlerFactory()
	
	private var selectBinder = RepositoryObservable.Binder(object : RepositoryObserver<AdapterItem<HandoverViewAdapter
	.Record>> {
	override fun onNotify(notifyData : AdapterItem<HandoverViewAdapter.Record>) {
		
	}
})

// Shows the full text of a tapped value cell in an info dialog, without a sound.
private var valueoversizeClickEventBinder = RepositoryObservable.Binder(object : RepositoryObserver<TextView> {
	override fun onNotify(notifyData: TextView) {
		ToastMessages.dialog(
			handlers.toast,
			SoundPlayer.Sounds.None,
			ToastMessages.DialogStyle.Info,
			notifyData.text.toString()
		)
	}
})

//region //lifecycle
	override fun onCreateView(
		inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
	) : View {
		
		viewModel = ViewModelProvider(this).get(HandoverViewModel::class.java)
		
		_binding = HandoverFragmentBinding.inflate(inflater, container, false)
		// Resolves mData from the instance set by create and the view model's data, before
		// anything below reads data or handlers.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
		
		
		viewModel.connectionText.observe(this.viewLifecycleOwner) {
			binding.connectionText.text = it
		}
		viewModel.unloadingsText.observe(this.viewLifecycleOwner) {
			binding.unloadingsText.text = it
		}
		viewModel.handoverButtonText.observe(this.viewLifecycleOwner) {
			binding.handoverButtonText.text = it
		}
		viewModel.backButtonText.observe(this.viewLifecycleOwner) {
			binding.backButtonText.text = it
		}
		
		
		
		binding.backButton.setOnClickListener {
			LogAction.buttonClick(viewModel.backButtonText.value)
			backAction()
		}
		binding.handoverButton.setOnClickListener {
			LogAction.buttonClick(viewModel.handoverButtonText.value)
			executeHandover()
		}
		
		keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
		
		initializeRv()
		return binding.root
	}
	
	override fun onPause() {
		// The owner is paused before the base call and the list state is captured afterwards;
		// rvHandler.recycler has to be set by initializeRv first.
		data.owner.pause()
		super.onPause()
		data.pausedRvScrollPosition =
			(rvHandler.recycler!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
		// Only entladeIds are kept, because refreshRv rebuilds every record; selected items with a
		// null value are dropped.
		data.pausedRvAbladeIds = rvHandler.adapter.selectedItems.mapNotNull { it.value?.entladeId }
	}
	
	override fun onResume() {
		super.onResume()
		data.owner.resume(this)
	}
	
	override fun onDestroyView() {
		keyboardChangeBinder.removeAll()
		selectBinder.removeAll()
		valueoversizeClickEventBinder.removeAll()
		super.onDestroyView()
		_binding = null
		data.plane.disposeUI()
	}
	
	private fun initializeRv() {
		rvHandler.init(requireContext(), binding.rv)
		rvHandler.adapter.recycler = binding.rv
		valueoversizeClickEventBinder.register(rvHandler.adapter.valueoversizeClickEvent)
		
		// Both branches refill the list, but only a reused Data restores state. For example, saved
		// ids [a, b] reselect the rows whose entladeId is a or b, and ids that are no longer
		// listed match nothing. A saved first-visible position of 5 scrolls back to row 5.
		if (data.instanceIsPristine) {
			refreshRv()
		} else {
			refreshRv()
			
			// restore the selection and scroll position saved in onPause
			data.pausedRvAbladeIds?.forEach { abladeId ->
				rvHandler.adapter.all.forEach { ai ->
					ai.value?.let { avr ->
						if (avr.entladeId == abladeId) {
							rvHandler.adapter.markAsSelected(ai, select = true)
						}
					}
				}
			}
			rvHandler.recycler!!.scrollToPosition(data.pausedRvScrollPosition)
		}
		
		
		
		
		selectBinder.register(rvHandler.adapter.itemSelectedObservable)
		
	}
	
	// Rebuilds records from the database on each call. For each qualifying unloading, the target
	// name, street and a zip-city line come from the matching ak item, or are three empty strings
	// when there is none. Selections are cleared before refilling, and the empty-state layout is
	// shown only when the refilled adapter has no items.
	fun refreshRv() {
		records.clear()
		App.db.entlade.records.forEach { entlade ->
			if (!entlade.completionState.isGesendet && !entlade.completionState.isVerarbeitet && entlade.status == 0
			) {
				val ak = App.db.ak.getAnItemByAbladeID(entlade.id)
				val (target, targetInfode1, targetInfode2) = if (ak != null) {
					Triple(
						ak.versandzielName1, ak.versandzielStrasse, Strings.get(
							R.string.handover_target_zipcity_combine, ak.versandzielPLZ, ak.versandzielOrt
						)
					)
				} else Triple("", "", "")
				val rec = HandoverViewAdapter.Record(entlade.id, target, targetInfode1, targetInfode2)
				records.add(rec)
			}
		}
		rvHandler.adapter.clearSelections()
		rvHandler.refill(AdapterItem.listOf(records))
		binding.norecordsLayout.visibility = iIf(rvHandler.adapter.all.isEmpty(), View.VISIBLE, View.GONE)
	}
	//endregion
	
	//region --------------- validate ---------------------
	private fun isLocked() : Boolean {
		// Either the plane's action lock or the wait handler's lock list blocks actions such as
		// back.
		if (data.lockActions.isLocked) {
			return true
		}
		if (handlers.wait.locklist.isLocked) {
			return true
		}
		return false
	}
	//endregion
	
	
	//region --------------- actions ----------------------
	override fun backAction() {
		if (isLocked()) {
			return
		}
		navigateBack()
	}
	
	fun navigateBack() {
		// The callback runs before navigator.back, so the parent is told about this Data before
		// the navigator leaves the plane.
		data.callback.closing(data)
		data.navigator.back()
	}
	
	// Reads the remote config and picks the connection first, so a missing connection raises
	// ValidateException and shows its message even when nothing is selected. With rows selected, a
	// Yes/No warning asks the user to check the connection, and only Yes forwards to the transfer
	// plane. For example, three selected items of which one has no value give two ids.
	fun executeHandover() {
		try {
			val parentData = data
			App.config.fromRemote.read()
			val connection = App.config.combined.connectionFilter.selectedOrThrow()
			
			val entladeIds = rvHandler.adapter.selectedItems.mapNotNull {
				it.value?.entladeId
			}
			
			if (entladeIds.isEmpty()) {
				ToastMessages.denyDialog(
					handlers.toast, Strings[R.string.handover_errorNoUnloadingPoint]
				)
				return
			}
			ToastMessages.warningDialog(
				handlers.toast, Strings[R.string.handover_dialogCheckConnectionText], listOf(
					DialogButton.Yes, DialogButton.No
				)
			) { dialogResult ->
				if (dialogResult == DialogButton.Yes) {
					this@HandoverFragment.data.navigator.forward(
						NavigatorNode.create(HandoverTransferBuilder(parentData, connection, entladeIds, this))
					)
				}
			}
		} catch(e : ValidateException) {
			e.showMessage(handlers.toast)
		}
		
		
	}
	//endregion
	
		//region --------------- data class -------------------
		class Data(
			navigator : Navigator, plane : Plane, val callback : Callback
		) : PlaneDataNavigatable(navigator, plane) {
			fun interface Callback {
				fun closing(childdata : HandoverFragment.Data)
			}
			
			/**
			 * Null until the first onPause; after that it holds the entladeIds that were selected
			 * at that time.
			 */
			var pausedRvAbladeIds : List<UUID>? = null
			/**
			 * Index of the first visible row at the last pause, or 0 before any pause.
			 */
			var pausedRvScrollPosition : Int = 0
			
			override val owner = PlaneDataFragment<HandoverFragment>()
		}
		//endregion
		
		//region //companion
		companion object {
			/**
			 * mData is private, so this is how a caller hands Data to the fragment before it is
			 * shown.
			 */
			fun create(data : HandoverFragment.Data) :
				HandoverFragment = HandoverFragment().also { it.mData = data }
		}
		//endregion
		
		
	}
