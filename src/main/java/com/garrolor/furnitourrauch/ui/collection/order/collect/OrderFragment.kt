/*
 * Shows the orders of one unloading point in a list and lets the user open, unload, display or
 * delete them, scan package barcodes and finish the unloading point. onCreateView builds the view
 * model, binding, plane data and handlers, then wires the buttons, the scan input, the presenter
 * and the first load, in that order. onResume binds the adapter's button observables through a
 * Resumer, which onPause, onSaveInstanceState and onDestroyView release again. Longer work runs
 * through PlaneDataExecuter.launch with functions of Suspended, which return to the main thread
 * through data.owner and may set option.closePlane. Data keeps the state across view recreation,
 * and its displayOnly flag blocks most changing actions.
 */
package com.garrolor.furnitourrauch.ui.collection.order.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter.Option
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionOrderFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.packing.collect.EvaluationAction
import com.garrolor.furnitourrauch.ui.collection.packing.collect.PackingFragment
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import java.util.UUID

class OrderFragment : Fragment(),
		NavigatorNode.TitleInterface,
		NavigatorNode.BackInterface,
		PlaneDataFragment.Interface
{
	// Set by create before the view exists; the data getter throws while it is still null.
	private var mData: Data? = null
	val data: Data get() = mData!!
	
	// Valid only between onCreateView and onDestroyView, which sets _binding back to null.
	private val binding get() = _binding!!
	private var _binding: CollectionOrderFragmentBinding? = null
	
	private lateinit var viewModel: OrderViewModel
	
	private lateinit var mHandlers: PlaneDataHandlers
	override val handlers: PlaneDataHandlers get() = mHandlers
	
	private lateinit var activityRegister: ActivityRegister
	
	val presenter = OrderPresenter.Handler()
	
	private lateinit var inputScan: InputScan
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View
	{
		viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
		_binding = CollectionOrderFragmentBinding.inflate(inflater, container, false)
		// The passed-in mData and the view model's data go into PlaneData.setupOnCreate, and its
		// result becomes mData, so every later read of data sees that result.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		mHandlers = PlaneDataHandlers.create(
			this,
			binding.layoutForMessages
		)
		binding.backButton.setOnClickListener {
			backAction()
		}
		binding.finishButton.setOnClickListener {
			// The click is logged before the lock check, so clicks made while a task holds the
			// lock are still logged but do nothing.
			if(data.displayOnly) return@setOnClickListener
			LogAction.buttonClick(Strings.get(R.string.collection_packing_finish_button_text))
			if(handlers.wait.locklist.isLocked()) return@setOnClickListener
			executeAllDone()
		}
		// Uses the non-short-circuit and, so Actions.allDone runs even in display-only mode; the
		// button shows only when it returns true and the screen may change data.
		binding.finishButton.visibility =
			if((Actions.allDone(data.entlade.id) and
					!data.displayOnly)
			) View.VISIBLE
			else View.GONE
		binding.optionsButton.setOnClickListener {
			buttonOptions()
		}
		updateInfo()
		initializeScanButton()
		
		initializePresenter()
		initializeLoading()
		initializeDisplayOnly()
		
		return binding.root
	}
	
	fun initializeDisplayOnly()
	{
		if(data.displayOnly)
			binding.packingScan.visibility = View.GONE
	}
	
	fun executeAllDone()
	{
		if(data.displayOnly) return
		
		// The lambda captures this Data object rather than reading the fragment's property when it
		// runs.
		val data = data
		PlaneDataExecuter.launch(
			data.owner,
			process = { option -> Suspended.executeAllDone(data, option) },
			onClose = Companion::onClose
		)
	}
	
	fun buttonOptions()
	{
		// buttonClick hands a buttonLocker to the lambda, which passes it on when the options
		// screen is pushed onto the navigator.
		data.buttonClick(Strings.get(R.string.common_options_button_text)) { buttonLocker ->
			
			data.navigator.forward(
				buttonLocker,
				NavigatorNode.create(
					OrderButtonOptionsBuilder(this)
				)
			)
		}
	}
	
	fun updateInfo()
	{
		binding.headerFieldMachinetrolley.text = data.entladeAuftrag.haengerMaschinenwagen
		binding.headerFieldLoadingorder.text = data.entladeAuftrag.ladefolge2
		binding.headerFieldNameunloadingpoint.text = data.entladeAuftrag.nameEntladestelle
		updateSumUnitsperpoint()
	}
	
	fun updateSumUnitsperpoint()
	{
		// collisOf counts over all ak and ps records; the captured parts total is the first format
		// argument and the overall parts total the second.
		val calc = data.entlade.collisOf(App.db.ak.records, App.db.ps.records)
		
		binding.headerFieldSumunitsperpoint.text =
			Strings.get(
				R.string.collection_packing_headerFieldSumunitsperpoint,
				calc.teileErfasstGesamt,
				calc.teileGesamt
			)
	}
	
	override fun onHiddenChanged(hidden: Boolean)
	{
		super.onHiddenChanged(hidden)
		// Scan input keeps focus only while the fragment is visible.
		inputScan.focused(!hidden)
	}
	
	val resumer = Resumer()
	
	// Selecting a row only queries the lock state and triggers no action
	private val selectBinder =
		RepositoryObservable.binder<AdapterItem<OrderPresenter.Record>> {
			handlers.wait.locklist.isLocked()
		}
	
	// Opens the row's order read-only with UnloadMethod.Manual, and does so in display-only mode
	// as well.
	private val displayBinder =
		RepositoryObservable.binder<AdapterItem<OrderPresenter.Record>> { notifyData ->
			if(handlers.wait.locklist.isLocked()) return@binder
			notifyData.value?.auftrag?.let {
				buttonDisplay(it.id, UnloadMethod.Manual)
			}
		}
	
	private val unloadBinder =
		RepositoryObservable.binder<AdapterItem<OrderPresenter.Record>> { notifyData ->
			if(data.displayOnly) return@binder
			if(handlers.wait.locklist.isLocked()) return@binder
			notifyData.value?.auftrag?.let { buttonEntladen(it.id, UnloadMethod.Manual) }
		}
	
	private val akDeleteBinder =
		RepositoryObservable.binder<AdapterItem<OrderPresenter.Record>> { notifyData ->
			if(data.displayOnly) return@binder
			if(handlers.wait.locklist.isLocked()) return@binder
			notifyData.value?.auftrag?.let {
				buttonAuftragLoeschen(it.id, Kriterien.Typen.Auftragsebene)
			}
		}
	
	// Tells the scan input whether the message layout currently shows something.
	private val toastBinder =
		RepositoryObservable.binder<Boolean> { active ->
			inputScan.toastActive(active)
		}
	
	override fun onResume()
	{
		super.onResume()
		// Each item is bound on resume and released by the Resumer; the presenter item saves the
		// first visible row and the selected order id into data, which initializeLoading restores
		// when the view is recreated.
		resumer.onResume(
			mData!!,
			listOf(
				data.createResumerItem(),
				data.owner.createResumerItem { this },
				presenter.createResumerItem {
					data.pausedScrollPosition =
						(it.recycler.layoutManager as LinearLayoutManager)
							.findFirstVisibleItemPosition()
					
					// Falls back to the empty UUID when no row is selected.
					data.selectedAkId =
						it.adapter.selectedItem?.value?.auftrag?.id ?: UUIDTools.empty
				},
				selectBinder.createResumerItem(presenter.adapter.selectObservable),
				displayBinder.createResumerItem(presenter.adapter.buttonDisplayObservable),
				unloadBinder.createResumerItem(presenter.adapter.buttonUnloadObservable),
				akDeleteBinder.createResumerItem(presenter.adapter.buttonAkDeleteObservable),
				inputScan.createResumerItemWithFocusChange { this },
				toastBinder.createResumerItem(
					handlers.toast.layoutForMessages.changeObservable
				),
			)
		)
	}
	
	override fun onPause()
	{
		super.onPause()
		resumer.onPause()
	}
	
	override fun onSaveInstanceState(outState: Bundle)
	{
		super.onSaveInstanceState(outState)
		resumer.onSaveInstanceState()
	}
	
	override fun onDestroyView()
	{
		super.onDestroyView()
		// Bindings are released before the plane's UI is disposed and the binding is cleared.
		resumer.onDestroy()
		data.plane.disposeUI()
		_binding = null
	}
	
	private fun initializeScanButton()
	{
		activityRegister = ActivityRegister.byPlane(data.plane)
		// The scan input gets the plane's activity register, the toast handler and the scan view;
		// the lateinit inputScan must exist before onResume and onHiddenChanged use it.
		inputScan = OrderScanInput(this, activityRegister, data.owner, data, handlers.toast, binding.packingScan)
		inputScan.initialize()
		inputScan.focused(true)
	}
	
	fun buttonDisplay(auftragId: UUID, method: UnloadMethod)
	{
		data.buttonClick(
			Strings.get(R.string.collection_order_rv_value_button_display_text),
			DisplayLambda(data, auftragId, this, method)
		)
	}
	
	fun buttonEntladen(auftragId: UUID, method: UnloadMethod)
	{
		if(data.displayOnly) return
		
		data.buttonClick(
			Strings.get(R.string.collection_order_rv_value_button_unload_text),
			EntladenLambda(data, auftragId, this, method)
		)
	}
	
	fun buttonAuftragLoeschen(auftragId: UUID, kriterien: Kriterien.Typen)
	{
		if(data.displayOnly) return
		
		data.buttonClick(
			Actions.actionNameOf(kriterien),
			AuftragLoeschenLambda(data, auftragId, kriterien)
		)
	}
	
	private fun initializePresenter()
	{
		presenter.setup(
			context = requireContext(),
			dataRecycler = binding.rv,
			dataAdapter = OrderPresenter.DataAdapter(presenter),
			scroller = VerticalScrollerForRecycler(binding.rv, null, null, null, false),
			noRecordsView = binding.novisiblerecordsLayout
		)
	}
	
	private fun initializeLoading()
	{
		// First creation of this Data: the list is filled at once with nothing selected, then
		// refreshed again from the background task.
		if(data.instanceIsPristine) {
			refreshRv(UUIDTools.empty)
			
			PlaneDataExecuter.launch(
				data.owner,
				process = { option ->
					val loadedData = waitFor().data
					Suspended.refreshRv(loadedData, UUIDTools.empty)
					if(data.displayOnly) return@launch
					
					// A barcode handed over on creation is processed right away
					if(!loadedData.done && !data.pkBc.isEmpty) {
						Suspended.scan(loadedData, option, data.pkBc)
						// Clearing the handed-over barcode keeps it from being processed a second
						// time.
						data.pkBc = PackageBarcode()
						option.closePlane = option.closePlane or loadedData.done
					}
					option.closePlane = option.closePlane or loadedData.done
				},
				onClose = Companion::onClose
			)
		} else {
			// Recreated view: restores the saved selection and scroll position and checks again
			// whether all records are done.
			refreshRv(data.selectedAkId)
			updateDone()
			presenter.recycler.scrollToPosition(data.pausedScrollPosition)
		}
	}
	
	fun refreshRv(selectedAuftragID: UUID)
	= OrderDataRefresher.refresh(
		data,
		this,
		binding,
		presenter,
		selectedAuftragID
	)
	
	fun updateDone()
	{
		if(data.displayOnly) return
		try {
			// Changes are written before done is set; if writeChanges throws
			// IllegalArgumentException, done stays false and an error dialog is shown.
			if(data.allRecordsDone) {
				App.db.writeChanges()
				data.done = true
			}
		} catch(ex: IllegalArgumentException) {
			ToastMessages.errorDialog(handlers.toast, ex)
		}
	}
	
	override fun backAction()
	= data.buttonClick(Strings.get(R.string.common_back_button_text)) {
		data.navigator.back()
		data.callback.closing(data)
	}
	
	fun forceBackAction()
	{
		data.callback.closing(data)
		data.navigator.back()
	}
	
	override val title: String
		get() = Strings.get(R.string.collection_order_title)
	
	fun scanNotify(scanResult: ScanResult)
	{
		if(data.displayOnly) return
		
		val data = data
		// A scan is handled only when this fragment is the UI of the navigator's current plane and
		// no message is on screen.
		if(data.navigator.current()?.plane?.getUi()?.fragment != this) return
		if(handlers.toast.layoutForMessages.isNotEmpty()) return
		
		PlaneDataExecuter.launch(
			data.owner,
			process = OrderScanNotify(scanResult, data),
			onClose = Companion::onClose
		)
	}
	
	class Suspended
	{
		companion object
		{
			suspend fun refreshRv(data: Data, selectedAuftragID: UUID)
			{
				// Runs the fragment's refreshRv on the main thread with the given selection.
				data.owner.onMainGet { refreshRv(selectedAuftragID) }
			}
			
			suspend fun setCloseWhenDone(data: Data, option: Option)
			{
				// Can only set closePlane to true, never reset a request made earlier.
				if(!data.done) return
				
				option.closePlane = data.done
			}
			
			suspend fun unloading(
				data: Data,
				auftragId: UUID,
				packageBarcode: PackageBarcode,
				unloadMethod: UnloadMethod,
				option: Option
			)
			{
				if(data.displayOnly) return
				
				// The pending barcode is cleared before any check, so it is dropped even when the
				// unload is rejected.
				data.pkBc = PackageBarcode()
				
				try {
					val record = App.db.ak.find.recordOrThrow(auftragId)
					
					// With single order picking enabled, a rejected order ends the call without
					// touching firstItem or the order header.
					if(App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value)
						if(!Actions.isAuftragsreinActionOK(
								( data.owner.waitFor() ).handlers.toast,
								record.id, data.entlade.id)
						) {
							return
						}
					
					data.firstItem = false
					Actions.updateAuftragskopfAusgewaehltAm(record.id, false)
					
					// The packing screen data is built on the main thread and the result is cast
					// to PackingFragment.Data.
					val packingData =
						Execute.onMain(
							OrderFragmentPackingDataLambda(data, unloadMethod, record, packageBarcode)
						) as PackingFragment.Data
					
					data.owner.onMain(UnloadingRefreshLambda(record))
					
					// A chaotic barcode returned by the packing screen is fed back into scan,
					// which can lead to another unloading call.
					if(!packingData.chaoticBarcode.isEmpty) scan(data, option, packingData.chaoticBarcode)
					
					// preventParentsAutoclose keeps the order list open even after the unloading
					// point is done.
					if(!packingData.preventParentsAutoclose) setCloseWhenDone(data, option)
				} catch(e: IdMissedException) {
					// Only these two exception types are reported here, each through a lambda run
					// on the main thread.
					data.owner.onMain(UnloadingIdMissedLambda(e))
					
				} catch(e: IllegalArgumentException) {
					data.owner.onMain(UnloadingIllegalArgumentLambda(e))
				}
			}
			
			suspend fun display(
				data: Data,
				auftragId: UUID,
				packageBarcode: PackageBarcode,
				unloadMethod: UnloadMethod
			)
			{
				try {
					val record = App.db.ak.find.recordOrThrow(auftragId)
					
					Execute.onMain(DisplayPackingLambda(data, unloadMethod, record, packageBarcode))
				} catch(e: IdMissedException) {
					data.owner.onMain(DisplayIdMissedLambda(e))
					
				} catch(e: IllegalArgumentException) {
					data.owner.onMain(DisplayIllegalArgumentLambda(e))
				}
			}
			suspend fun scan(data: Data, option: Option, packageBarcode: PackageBarcode)
			{
				if(data.displayOnly) return
				
				// A null result from processPackageBarcode ends the scan without any message here.
				val sp = Actions.processPackageBarcode(data.owner, packageBarcode) ?: return
				
				// The barcode belongs to another unloading point: with chaotic unloading enabled
				// it is handed to ScanChaoticBarcodeLambda, otherwise the scan is denied.
				if(sp.entlade.id != data.entlade.id) {
					if(App.config.fromRemote.root.unloadingPoint.chaoticUnload.value) {
						data.owner.onMain(ScanChaoticBarcodeLambda(data, sp, option))
						return
					}
					data.owner.onMain(ScanDenyLambda)
					return
				}
				
				// else matched and we can enter
				data.owner.onMain(ScanSelectAuftragLambda(sp, data))
				// Selects the order in the list first, then unloads it with UnloadMethod.Scan.
				unloading(data, sp.auftrag.id, sp.packageBarcode, UnloadMethod.Scan, option)
			}
			
			suspend fun executeAllDone(data: Data, option: Option)
			{
				if(data.displayOnly) return
				
				val result =
					Actions.executeAllDone(
						data.owner,
						data,
						data.navigator,
						data.debugmodeAutoUnload,
						data.entlade.id
					)
				
				// Only a true result marks the point done and asks for the plane to close.
				if(result) {
					data.done = true
					option.closePlane = true
				}
			}
			
			suspend fun buttonAkLoeschen(
				data: Data,
				option: Option,
				akID: UUID,
				krittyp: Kriterien.Typen
			)
			{
				if(data.displayOnly) return
				
				// An IdMissedException from recordOrThrow is not caught here and reaches the
				// caller.
				val record = App.db.ak.find.recordOrThrow(akID)
				
				val aktionMade =
					Actions.buttonAkLoeschen(
						data.navigator,
						( data.owner.waitFor() ).handlers.toast,
						record.id, data.entlade.id,
						krittyp
					)
				
				// The list is refreshed with the saved selection even when the action changed
				// nothing.
				refreshRv(data, data.selectedAkId)
				
				if(!aktionMade.changed) return
				
				if(Actions.isAkAbgearbeitet(akID))
					// Clears auftragsreinOffAkID once the deleted-from order counts as processed.
					App.db.auftragsreinOffAkID = UUIDTools.empty
				
				if(Actions.isAllAuftraegeOfEntladeAbgearbeitet(data.entlade))
					// Processing the last open order of the unloading point finishes the whole
					// point.
					executeAllDone(data, option)
			}
		}
	}
	
	// Outlives the fragment's view; pkBc is a barcode to process on first load, and callback is
	// told when the screen closes.
	class Data(
		navigator: Navigator,
		plane: Plane,
		val displayOnly: Boolean,
		val unloadMethod: UnloadMethod,
		val entlade: Entladestellen.Record,
		val entladeAuftrag: Auftraege.Record,
		var pkBc: PackageBarcode = PackageBarcode(),
		val canCancel: Boolean = true,
		var chaoticBarcode: PackageBarcode = PackageBarcode.Empty,
		val debugmodeAutoUnload: Boolean = false,
		val callback: Callback,
	)
		: PlaneDataNavigatable(navigator, plane),
			EvaluationAction.ResultInterface
	{
		// Gives background code access to the fragment on the main thread.
		override val owner = PlaneDataFragment<OrderFragment>()
		
		var firstItem = true
		var selectedAkId: UUID = UUIDTools.empty
		val records: MutableList<OrderPresenter.Record> = mutableListOf()
		var done = false
		// Read by updateDone; nothing in this class sets it to true.
		var allRecordsDone: Boolean = false
		// First visible row saved on pause, for scrolling back after the view is recreated.
		var pausedScrollPosition: Int = 0
		override var evaluationResult: Boolean? = null
		
		interface Callback
		{
			fun closing(childdata: Data)
		}
	}
	
	companion object
	{
		// mData is private, so create is the only way to supply Data before onCreateView reads it.
		fun create(data: Data) = OrderFragment().apply { mData = data }
		
		// Handed to each PlaneDataExecuter.launch and runs the normal backAction.
		fun onClose(fragment: OrderFragment, option: Option)
		= fragment.backAction()
	}
}
