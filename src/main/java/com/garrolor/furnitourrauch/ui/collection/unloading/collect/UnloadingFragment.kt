/*
 * Drives the unloading-point list of a tour. It builds the rows from the in-memory database
 * (App.db entlade, ak and ps tables), filtered by tour and completion state. Row buttons, barcode
 * scans and the options button either push child screens on the navigator or start background work
 * through PlaneDataExecuter. The long-running steps live in Suspended, which runs off the main
 * thread and returns to it through Execute.onMain or data.owner.onMain for dialogs, navigation and
 * list refreshes. State that must outlive the view (rows, scroll position, selected point) sits in
 * Data. Resumer ties the adapter observables to each resume.
 */
package com.garrolor.furnitourrauch.ui.collection.unloading.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.isNotEmpty
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.data.database.internal.collis.CollisEntlade
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.databinding.CollectionUnloadingFragmentBinding
import com.garrolor.furnitourrauch.ui.collection.delete.DeleteFragment
import com.garrolor.furnitourrauch.ui.collection.holdingtime.HoldingtimeFragment
import com.garrolor.furnitourrauch.ui.collection.order.collect.OrderFragment
import com.garrolor.furnitourrauch.ui.collection.unloading.EvaluationAction
import com.garrolor.furnitourrauch.ui.collection.unloading.options.UnloadingOptionsFragment
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import java.util.UUID

import kotlin.jvm.internal.Ref

import org.threeten.bp.Instant

/**
 * The fragment shows its Data and keeps no restorable state itself, so create must attach Data
 * before the fragment is first shown.
 */
class UnloadingFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
								  PlaneDataFragment.Interface {
	companion object {
		/**
		 * mData is set before any lifecycle callback. onCreateView then reconciles it with the
		 * view model's copy through PlaneData.setupOnCreate, and the data getter throws if neither
		 * leaves a value.
		 */
		fun create(data: Data) = UnloadingFragment().also {
			it.mData = data
		}

		/**
		 * An executed action that sets option.closePlane closes by navigating back, the same as the
		 * back button; the list's own actions set none and stay on the list.
		 */
		fun onClose(fragment: UnloadingFragment, option: PlaneDataExecuter.Option) {
			// The body does not read option. It calls backAction, which returns early while the
			// wait lock is held and otherwise navigates back and notifies data.callback.
			fragment.backAction()
		}
	}

	/**
	 * onResume hands it the bindings to hold. onPause, onDestroyView and onSaveInstanceState
	 * forward to it, so it sees every lifecycle step those bindings depend on.
	 */
	val resumer = Resumer()

	override val title: String
		get() = Strings.get(R.string.collection_unloading_title)

	/**
	 * A tourNr of "0" disables the tour filter in refreshRv, while any other value hides points of
	 * other tours. An empty pkBc means there is no barcode to process when the screen opens.
	 */
	class Data(
		navigator: Navigator,
		plane: Plane,
		val displayOnly: Boolean,
		val tourNr: String = "0",
		val pkBc: PackageBarcode = PackageBarcode(),
		val debugmodeAutoUnload: Boolean = false,
		val callback: Callback
	) : PlaneDataNavigatable(navigator, plane) {
		interface Callback {
			fun closing(childdata: Data)
		}

		// Typed to this fragment class. The Suspended functions run their main-thread blocks
		// through it with onMain, and showDeleteFragment obtains the fragment from it with
		// waitFor.
		override val owner = PlaneDataFragment<UnloadingFragment>()
		// Written by the presenter's resumer block and read by initializeLoading when the view is
		// rebuilt from non-pristine Data, to scroll back to the first visible row.
		var pausedScrollPosition = 0
		// Filled in the same resumer block from the selected row. UUIDTools.empty means no row was
		// selected, so refreshRv then forces no row.
		var pausedEntladeId: UUID = UUIDTools.empty
		// Cleared and rebuilt by every refreshRv. executeAutoUnload iterates a copy because the
		// unloads it starts refresh and so mutate this list.
		val records = mutableListOf<UnloadingPresenter.Record>()
	}

	private var mData: Data? = null
	/**
	 * Throws if no Data was attached. Every handler assumes onCreateView has already run
	 * setupOnCreate.
	 */
	internal val data
		get() = mData!!

	private var _binding: CollectionUnloadingFragmentBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView, which sets _binding back to null.
	 */
	private val binding
		get() = _binding!!

	private lateinit var mHandlers: PlaneDataHandlers
	override val handlers
		get() = mHandlers

	private lateinit var activityRegister: ActivityRegister
	private lateinit var inputScan: InputScan

	internal val presenter = UnloadingPresenter.Handler()
	private lateinit var viewModel: UnloadingViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The view model is fetched before setupOnCreate because its data field is the fallback
		// when mData is null.
		viewModel = ViewModelProvider(this)[UnloadingViewModel::class.java]
		_binding = CollectionUnloadingFragmentBinding.inflate(inflater, container, false)
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		// Needs the inflated binding for its message layout, so it must follow inflate. The
		// listeners below and every binder read handlers.wait.locklist.
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

		binding.optionsButton.setOnClickListener {
			// The click is logged even when the lock then causes it to be ignored.
			LogAction.buttonClick(Strings.get(R.string.common_options_button_text))
			if (handlers.wait.locklist.isLocked()) return@setOnClickListener
			executeOptions()
		}

		binding.textScaninfo.setOnClickListener {
			// Tapping the scan info text is the trigger for automatic unloading. executeAutoUnload
			// additionally requires active debug mode.
			if (data.displayOnly) return@setOnClickListener
			LogAction.buttonClick(Strings.get(R.string.collection_unloading_scaninfo))
			if (handlers.wait.locklist.isLocked()) return@setOnClickListener
			executeAutoUnload()
		}
		binding.backButton.setOnClickListener { backAction() }

		// The order matters. The scan input and presenter need binding and data, initializeLoading
		// needs the presenter's adapter, and initializeDisplayOnly hides controls that
		// initializeScanButton has wired.
		initializeScanButton()
		initializePresenter()
		initializeLoading()
		initializeDisplayOnly()
		return binding.root
	}

	fun initializeDisplayOnly() {
		if (data.displayOnly) {
			binding.textScaninfo.isVisible = false
			binding.unloadingScan.isVisible = false
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The start barcode is processed only while the Data is pristine, so a rebuilt view does
		// not scan it a second time.
		if (data.instanceIsPristine) {
			if (!data.pkBc.isEmpty) {
				// Execute.launch takes a body and an error handler. Exceptions thrown by scan,
				// such as from recordOrThrow, are caught inside the body and shown on the main
				// thread. The second lambda reports failures that escape the body.
				Execute.launch(
					{
						try {
							// No raw scan text exists here, so the text shown in messages is
							// rebuilt from pkBc with toBarcode.
							scan(data.pkBc, data.pkBc.toBarcode())
						} catch (e: Exception) {
							Execute.onMain { ToastMessages.errorDialog(handlers.toast, e) }
						}
					},
					{ e ->
						data.owner.onMain { ToastMessages.errorDialog(handlers.toast, e) }
					}
				)
			} else if (data.debugmodeAutoUnload && App.debugMode.isActive) {
			}
		}
	}

	override fun onPause() {
		super.onPause()
		resumer.onPause()
	}

	override fun onResume() {
		super.onResume()
		// Each resume binds Data, the owner, the presenter, one binder per adapter observable, the
		// scan input and the toast observable. The presenter item's block stores the first visible
		// row and the selected point id in Data for initializeLoading.
		resumer.onResume(
			data,
			listOf(
				data.createResumerItem(),
				data.owner.createResumerItem { this },
				presenter.createResumerItem { handler ->
					data.pausedScrollPosition =
						(handler.recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
					data.pausedEntladeId =
						handler.adapter.selectedItem?.value?.entlade?.id ?: UUIDTools.empty
				},
				selectBinder.createResumerItem(presenter.adapter.selectObservable),
				buttonUnloadBinder.createResumerItem(presenter.adapter.buttonUnloadObservable),
				buttonUndoBinder.createResumerItem(presenter.adapter.buttonUndoObservable),
				buttonEditBinder.createResumerItem(presenter.adapter.buttonEditObservable),
				buttonDetailsBinder.createResumerItem(presenter.adapter.buttonDetailsObservable),
				buttonDisplayBinder.createResumerItem(presenter.adapter.buttonDisplayObservable),
				buttonDeleteBinder.createResumerItem(presenter.adapter.buttonDeleteObservable),
				buttonSignatureBinder.createResumerItem(presenter.adapter.buttonSignatureObservable),
				inputScan.createResumerItemWithFocusChange { this },
				toastBinder.createResumerItem(handlers.toast.layoutForMessages.changeObservable)
			)
		)
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Hiding the fragment behind a child screen removes focus from the scan input, and showing
		// it again restores focus.
		inputScan.focused(!hidden)
	}

	private val selectBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder { handlers.wait.locklist.isLocked() }

	/**
	 * A manual unload from the row button passes an empty package barcode and allows cancelling.
	 */
	private val buttonUnloadBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (data.displayOnly) return@binder
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				executeUnload(UnloadMethod.Manual, record.entlade.id, PackageBarcode(), true)
			}
		}

	/**
	 * The branch follows the completion state. Sent points go through executeUndoGesendet. Other
	 * points go through executeUndo, whose Suspended.undo also returns at once for sent points.
	 */
	private val buttonUndoBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (data.displayOnly) return@binder
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				if (record.entlade.completionState.isGesendet) {
					executeUndoGesendet(UnloadMethod.Manual, record.entlade.id)
				} else {
					executeUndo(UnloadMethod.Manual, record.entlade.id)
				}
			}
		}

	/**
	 * Runs the same two branches as the undo button.
	 */
	private val buttonEditBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (data.displayOnly) return@binder
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				if (record.entlade.completionState.isGesendet) {
					executeUndoGesendet(UnloadMethod.Manual, record.entlade.id)
				} else {
					executeUndo(UnloadMethod.Manual, record.entlade.id)
				}
			}
		}
	/**
	 * Opens OrderFragment for the row's point and reloads the ak record by actualAkID.
	 * recordOrThrow throws inside the observer if that record is missing. Closing the child
	 * refreshes the list and reselects this point.
	 */
	private val buttonDisplayBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				val akItem = App.db.ak.find.recordOrThrow(record.entlade.actualAkID)
				data.navigator.forward(
					NavigatorNode.create(object : Plane.UiBuilder<OrderFragment.Data> {
						override fun newData(plane: Plane) = OrderFragment.Data(
							data.navigator, plane, true, UnloadMethod.Manual, record.entlade, akItem,
							PackageBarcode(), true, debugmodeAutoUnload = false,
							callback = object : OrderFragment.Data.Callback {
								override fun closing(childdata: OrderFragment.Data) {
									// Passing this id to refreshRv forces the row into the list
									// and selects it, even when the completion filter would hide
									// it.
									refreshRv(record.entlade.id)
								}
							}
						)

						override fun getOwnerUI(data: OrderFragment.Data): PlaneOwner.UIInterface? =
							data.navigator.owner.nullableUi

						override fun newFragment(data: OrderFragment.Data): Fragment = OrderFragment.create(data)

						override fun getContainer(): ViewGroup? = null
					})
				)
			}
		}
	/**
	 * Same as the display button, except that it uses record.ak stored in the row instead of
	 * reloading it from the database.
	 */
	private val buttonDetailsBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<OrderFragment.Data> {
					override fun newData(plane: Plane) = OrderFragment.Data(
						data.navigator, plane, true, UnloadMethod.Manual, record.entlade, record.ak,
						PackageBarcode(), true, debugmodeAutoUnload = false,
						callback = object : OrderFragment.Data.Callback {
							override fun closing(childdata: OrderFragment.Data) {
								refreshRv(record.entlade.id)
							}
						}
					)

					override fun getOwnerUI(data: OrderFragment.Data): PlaneOwner.UIInterface? =
						data.navigator.owner.nullableUi

					override fun newFragment(data: OrderFragment.Data): Fragment = OrderFragment.create(data)

					override fun getContainer(): ViewGroup? = null
				}))
			}
		}
	/**
	 * A sent point is silently ignored here, so only unsent points reach executeDelete.
	 */
	private val buttonDeleteBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (data.displayOnly) return@binder
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				if (record.entlade.completionState.isGesendet) return@binder
				executeDelete(record.entlade.id)
			}
		}
	private val buttonSignatureBinder: RepositoryObservable.Binder<AdapterItem<UnloadingPresenter.Record>> =
		RepositoryObservable.binder {
			if (data.displayOnly) return@binder
			if (handlers.wait.locklist.isLocked()) return@binder
			it.value?.let { record ->
				executeSignature(record.entlade.id)
			}
		}
	/**
	 * Tells the scan input whether the message layout currently shows something. scanNotify
	 * separately refuses scans while messages are shown.
	 */
	private val toastBinder: RepositoryObservable.Binder<Boolean> =
		RepositoryObservable.Binder(object : RepositoryObserver<Boolean> {
			override fun onNotify(notifyData: Boolean) {
				inputScan.toastActive(notifyData)
			}
		})

	override fun onDestroyView() {
		super.onDestroyView()
		// Resumer is destroyed before the plane UI is disposed and before the binding is cleared,
		// so its items detach while the views still exist.
		resumer.onDestroy()
		data.plane.disposeUI()
		_binding = null
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		resumer.onSaveInstanceState()
	}

	fun executeUnload(
		unloadMethod: UnloadMethod,
		entladeID: UUID,
		pkBc: PackageBarcode,
		canCancel: Boolean,
		debugmodeAutoUnload: Boolean = false
	) {
		// Suspended.unload runs in the background under data.owner. Closing goes to onClose, which
		// navigates back unless the wait lock is held.
		PlaneDataExecuter.launch(
			data.owner,
			process = { _ ->
				Suspended.unload(data, unloadMethod, entladeID, pkBc, canCancel, debugmodeAutoUnload)
			},
			onClose = Companion::onClose
		)
	}

	fun executeDelete(entladeId: UUID) {
		if (data.displayOnly) return
		PlaneDataExecuter.launch(
			data.owner,
			process = { _ ->
				showDeleteFragment(App.db.entlade.find.recordOrThrow(entladeId))
			},
			onClose = Companion::onClose
		)
	}

	/**
	 * Suspends while DeleteFragment is shown. If the user does not confirm, it only refreshes the
	 * list. On confirmation it marks the point, its ak records and their packages as completely
	 * captured with the chosen status, writes the three tables, asks for the loading quality if
	 * this was the last send-ready point, and runs the evaluation.
	 */
	suspend fun showDeleteFragment(entlade: Entladestellen.Record) {
		if (data.displayOnly) return
		// The block runs on the main thread and pushes the delete screen. The call returns the
		// DeleteFragment.Data that the screen delivers through the signal.
		val deleteResult = Execute.onMain { signal: Execute.Signal<DeleteFragment.Data> ->
			data.navigator.forward(NavigatorNode.create(ShowDeleteUiBuilder(this, entlade, signal)))
		}
		if (!deleteResult.confirmed) {
			data.owner.onMain { refreshRv(entlade.id) }
			return
		}
		val akItem = App.db.ak.find.recordOrThrow(entlade.actualAkID)
		App.log.add(
			LogModule.UnloadingPoint,
			LogType.RecordChange,
			Strings.get(R.string.logDeleteUnloadingPoint, entlade.idForLog(akItem))
		)
		entlade.contentState.setToKomplettErfasst()
		entlade.status = deleteResult.statusId
		entlade.statusText = deleteResult.statusText
		entlade.abschlussAm = Instant.now()
		Actions.undoAbladeSignature(entlade)
		// Every ak record is scanned, and for each one on this point every package is scanned. For
		// example, 2 matching ak records and 400 packages mean 800 package checks.
		for (akRecord in App.db.ak.records) {
			if (akRecord.entladeID == entlade.id) {
				akRecord.state.setToKomplettErfasst()
				akRecord.status = deleteResult.statusId
				akRecord.statusText = deleteResult.statusText
				akRecord.ausgewaehltAm = Instant.now()
				for (teilRecord in App.db.ps.records) {
					if (teilRecord.akID == akRecord.id) {
						teilRecord.state.setToKomplettErfasst()
						teilRecord.ausgewaehltAm = Instant.now()
						teilRecord.statusScann = Teile.StatusScanns.ManuellEntladen
						// A package's status is overwritten only when statusIsEditable. Its scan
						// status is always set to ManuellEntladen.
						if (teilRecord.statusIsEditable) {
							teilRecord.status = deleteResult.statusId
							teilRecord.statusText = deleteResult.statusText
						}
					}
				}
			}
		}
		// Each table is written once, after all edits to it are done.
		App.db.entlade.write()
		App.db.ak.write()
		App.db.ps.write()
		Execute.onCurrent { SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy) }
		data.owner.onMain { refreshRv(entlade.id) }
		App.log.add(
			LogModule.UnloadingPoint,
			LogType.RecordChange,
			Strings.get(R.string.logUnloadingPointMarkedAsDeleted)
		)
		// the last unloading point of the tour also needs the loading quality
		if (Actions.isEntladeSendebereitDieLetzte(entlade.id)) {
			// If setVerladequalitaet returns false, the evaluation below is skipped.
			if (!Actions.setVerladequalitaet(data.navigator, entlade.dateiTourNr, false)) return
		}
		// waitFor suspends until the owner yields a fragment, whose application context the
		// evaluation needs.
		val fragment = data.owner.waitFor()
		EvaluationAction.execute(fragment.requireContext().applicationContext, data, entlade.id)
	}

	private fun initializeScanButton() {
		activityRegister = ActivityRegister.byPlane(data.plane)
		// The scan input gets this fragment, the plane's activity register, the owner, Data, the
		// toast handler and the scan view. Focus is given at once and later toggled by
		// onHiddenChanged.
		val scan = UnloadingScanInput(this, activityRegister, data.owner, data, handlers.toast, binding.unloadingScan)
		scan.initialize()
		scan.focused(true)
		inputScan = scan
	}

	private fun initializePresenter() {
		presenter.setup(
			requireContext(),
			binding.rv,
			UnloadingPresenter.DataAdapter(presenter),
			VerticalScrollerForRecycler(binding.rv, null, null, null, false),
			binding.norecordsLayout
		)
	}

	private fun initializeLoading() {
		// A pristine instance starts with no forced row. A rebuilt view reselects the stored point
		// and scrolls to the stored row.
		if (data.instanceIsPristine) {
			refreshRv(UUIDTools.empty)
		} else {
			refreshRv(data.pausedEntladeId)
			presenter.scroller.scrollTo(data.pausedScrollPosition)
		}
	}

	/**
	 * Rebuilds data.records from all unloading points and refills the adapter. The condition
	 * groups as (not forced and not showAll and processed) or (tour filter set and tour differs).
	 * So with tourNr "12", a point of tour "13" is skipped even when forced. With showAll off, a
	 * processed point is kept only if it is the forced one.
	 */
	fun refreshRv(forceDisplayAbladeID: UUID) {
		try {
			data.records.clear()
			var forcedRecord: UnloadingPresenter.Record? = null
			for (entladeItem in App.db.entlade.records) {
				// The infix and evaluates both sides. An empty id never forces a row.
				val isForced = forceDisplayAbladeID.isNotEmpty and (forceDisplayAbladeID == entladeItem.id)
				if (!isForced && !App.config.fromRemote.root.unloadingPoint.showAllUnloadingpoints.value
					&& entladeItem.completionState.isVerarbeitet
					|| data.tourNr != "0" && entladeItem.dateiTourNr != data.tourNr
				) {
					continue
				}
				val akItem = App.db.ak.find.record(entladeItem.actualAkID)
					?: throw IllegalArgumentException("AkItem of entladeItem \"${entladeItem.id}\" not found")
				val collis = CollisEntlade.of(entladeItem, App.db.ak.records, App.db.ps.records)
				val record = UnloadingPresenter.Record(data.displayOnly, entladeItem, akItem, collis, App.db)
				if (isForced) {
					forcedRecord = record
				}
				data.records.add(record)
			}
			presenter.adapter.actions.refill(AdapterItem.listOf(data.records))
			presenter.updateRecyclerHasData()
			// Selection happens after refill because the record must already be in the adapter to
			// be selected.
			forcedRecord?.let { presenter.adapter.selectRecord(it, true) }
		} catch (e: IllegalArgumentException) {
			ToastMessages.errorDialog(handlers.toast, e)
		}
	}

	fun executeOptions() {
		// Captured before navigating, and null when nothing is selected, so the options screen
		// receives the selection as it was when it opened.
		val selectedEntladeId = presenter.adapter.selectedItem?.value?.entlade?.id
		data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<UnloadingOptionsFragment.Data> {
			override fun newData(plane: Plane): UnloadingOptionsFragment.Data {
				// The window load is logged when the plane builds the data, not when the button is
				// pressed.
				LogAction.windowLoading(R.string.collection_unloading_options_fragment_title)
				return UnloadingOptionsFragment.Data(
					data.navigator,
					plane,
					data.displayOnly,
					selectedEntladeId,
					App.config.fromRemote.root.unloadingPoint,
					UnloadingFragmentExecuteOptionsNewData(this@UnloadingFragment)
				)
			}

			override fun getOwnerUI(data: UnloadingOptionsFragment.Data): PlaneOwner.UIInterface? =
				data.navigator.owner.nullableUi

			override fun newFragment(data: UnloadingOptionsFragment.Data): Fragment =
				UnloadingOptionsFragment.create(data)

			override fun getContainer(): ViewGroup? = null
		}))
	}

	fun executeUndo(unloadMethod: UnloadMethod, entladeId: UUID) {
		if (data.displayOnly) return
		// The Data reference is taken once, so the background process keeps working with the same
		// object.
		val oData = data
		PlaneDataExecuter.launch(
			oData.owner,
			process = { _ -> Suspended.undo(oData, unloadMethod, entladeId) },
			onClose = Companion::onClose
		)
	}

	fun executeUndoGesendet(unloadMethod: UnloadMethod, entladeId: UUID) {
		if (data.displayOnly) return
		val oData = data
		PlaneDataExecuter.launch(
			oData.owner,
			process = { option ->
				UnloadingFragment.executeUndoGesendet(this, option, entladeId, oData, unloadMethod, this@UnloadingFragment)
			},
			onClose = Companion::onClose
		)
	}

	fun executeSignature(entladeId: UUID) {
		if (data.displayOnly) return
		// ExecuteSignatureProcess gets this fragment and the point id and starts itself.
		ExecuteSignatureProcess(this, entladeId).launch()
	}

	fun scanNotify(scanResult: ScanResult?) {
		if (data.displayOnly) return
		if (scanResult == null) return
		// Scans count only while this fragment is the UI of the navigator's current plane. A scan
		// arriving while a child screen is on top is therefore ignored here.
		if (data.navigator.current()?.plane?.getUi()?.fragment != this) return
		// Any visible message blocks the scan until it is dismissed.
		if (handlers.toast.layoutForMessages.isNotEmpty()) return
		if (!PackageBarcode.isCorrectBarcodetyp(scanResult.typ)) {
			ToastMessages.denyDialog(
				handlers.toast,
				Strings.get(R.string.collection_packing_invalid_barcodetype)
			)
			return
		}
		scan(PackageBarcode.fromBarcode(scanResult.content), scanResult.content)
	}

	/**
	 * Maps a package barcode to its package, then its ak record, then its unloading point. Each
	 * search is linear and the first match wins, and each missing step shows a deny dialog. The
	 * matching row is made visible and selected. A sent point leads to an additional delivery, any
	 * other point to a scan unload.
	 */
	fun scan(pkBc: PackageBarcode, bcText: String) {
		if (data.displayOnly) return
		if (pkBc.isEmpty) {
			ToastMessages.denyDialog(
				handlers.toast,
				Strings.get(R.string.collection_packing_invalid_barcode, bcText)
			)
			return
		}
		var psId = UUIDTools.empty
		var akId = UUIDTools.empty
		for (teilRecord in App.db.ps.records) {
			if (pkBc.belongsTo(teilRecord)) {
				psId = teilRecord.id
				akId = teilRecord.akID
				break
			}
		}
		if (akId == UUIDTools.empty) {
			ToastMessages.denyDialog(
				handlers.toast,
				Strings.get(R.string.collection_packing_package_missed)
			)
			return
		}
		var entladeId = UUIDTools.empty
		for (akRecord in App.db.ak.records) {
			if (akRecord.id == akId) {
				entladeId = akRecord.entladeID
				break
			}
		}
		if (entladeId == UUIDTools.empty) {
			ToastMessages.denyDialog(
				handlers.toast,
				Strings.get(R.string.collection_packing_order_missed)
			)
			return
		}
		// Throws if the ak record refers to an unknown point. scan has no catch of its own, so
		// this reaches the caller, which onViewCreated catches.
		val entladeItem = App.db.entlade.find.recordOrThrow(entladeId)
		var gesendet = entladeItem.completionState.isGesendet
		for (item in presenter.adapter.all) {
			if (item.value?.entlade?.id != entladeId) continue
			item.setVisible(true)
			presenter.adapter.updateVisibles()
			presenter.adapter.selectItem(item, true)
			// The point also counts as sent if the row's record reports it so.
			gesendet = gesendet or item.value!!.entlade.completionState.isGesendet
			break
		}
		val oData = data
		if (gesendet) {
			// an already sent unloading point turns the scan into an additional delivery
			PlaneDataExecuter.launch(
				oData.owner,
				process = { _ -> Suspended.setNachlieferung(oData, bcText, psId) },
				onClose = Companion::onClose
			)
		} else {
			PlaneDataExecuter.launch(
				oData.owner,
				process = { _ -> Suspended.unload(oData, UnloadMethod.Scan, entladeItem.id, pkBc, true) },
				onClose = Companion::onClose
			)
		}
	}

	/**
	 * Unloads each open point in list order with the debug flag set. It stops at the first point
	 * that is still open afterwards and refreshes the list.
	 */
	fun executeAutoUnload() {
		if (!App.debugMode.isActive) return
		if (data.displayOnly) return
		val oData = data
		PlaneDataExecuter.launch(
			oData.owner,
			process = { _ ->
				for (record in data.records.toList()) {
					if (!record.entlade.completionState.isOffen) continue
					Suspended.unload(oData, UnloadMethod.Scan, record.entlade.id, PackageBarcode(), true, true)
					// stop as soon as an unloading point stays open
					if (record.entlade.completionState.isOffen) {
						data.owner.onMain { refreshRv(UUIDTools.empty) }
						break
					}
				}
			},
			onClose = Companion::onClose
		)
	}

	override fun backAction() {
		LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
		if (handlers.wait.locklist.isLocked()) return
		// The navigator steps back first, and the parent's callback runs after that.
		data.navigator.back()
		data.callback.closing(data)
	}

	class Suspended {
		companion object {
			/**
			 * Opens the packing screen for one point. It first asks for the holding time if none
			 * is set. Missing points, sent points and display-only mode return without any change.
			 */
			suspend fun unload(
				data: Data,
				unloadMethod: UnloadMethod,
				entladeID: UUID,
				pkBc: PackageBarcode,
				canCancel: Boolean,
				debugmodeAutoUnload: Boolean = false
			) {
				if (data.displayOnly) return
				// make sure that it is not already unloaded
				val entladeItem = App.db.entlade.find.record(entladeID) ?: return
				if (entladeItem.completionState.isGesendet) return

				val akItem = App.db.ak.find.recordOrThrow(entladeItem.actualAkID)
				App.log.add(
					LogModule.UnloadingPoint,
					LogType.Default,
					Strings.get(R.string.logUnloadingPointUnloading, entladeItem.idForLog(akItem))
				)
				// By the time the holding-time dialog may cancel, this update of the selection
				// time has already run.
				Actions.updateAbladeAusgewaehltAm(entladeItem)
				App.db.auftragsreinOffAkID = UUIDTools.empty
				var packingUnloadMethod = unloadMethod
				var packingPkBc = pkBc
				if (!entladeItem.standzeitIsSet) {
					// inform about overstay
					val holdingtimeRecord = Execute.onMain(HoldingtimeNavigationAction(data, entladeItem))
					// Cancelling the holding-time dialog stops the unload before the packing
					// screen opens.
					if (!holdingtimeRecord.confirmed) return
					App.log.add(
						LogModule.UnloadingPackages,
						LogType.RecordChange,
						Strings.get(R.string.actions_holdingtime_set, entladeItem.idForLog(akItem))
					)
					entladeItem.standzeitMinuten = holdingtimeRecord.totalMinutes
					entladeItem.standzeitUrsache = holdingtimeRecord.reasonText
					entladeItem.setEdited()
					App.db.entlade.write()
				}
				// show packing
				val packingData = Execute.onMain(
					PackingOrderNavigationAction(data, packingUnloadMethod, entladeItem, akItem, packingPkBc, canCancel, debugmodeAutoUnload)
				)

				// the list is refreshed and a barcode of another point scanned in the order screen is taken over
				data.owner.onMain(UnloadRefreshAction(entladeID, packingData))
			}

			/**
			 * The dialog answer decides what happens. No resets the point and reopens packing for
			 * editing. Yes resets the point and all its ak records and packages. Any other answer
			 * only logs the abort. Any exception is shown as an error dialog.
			 */
			suspend fun undo(
				data: Data,
				unloadMethod: UnloadMethod,
				entladeId: UUID
			) {
				if (data.displayOnly) return
				try {
					val entladeRecord = App.db.entlade.find.recordOrThrow(entladeId)
					if (entladeRecord.completionState.isGesendet) return // already sent records cannot be reset
					val tourItem = App.db.tour.find.recordOrThrow(entladeRecord.dateiTourNr)
					val akItem = App.db.ak.find.recordOrThrow(entladeRecord.actualAkID)
					// An undo is refused with a message when the tour's completion cannot be
					// undone.
					if (!Actions.canUndoTourAbgeschlossen(tourItem)) {
						data.owner.onMain {
							ToastMessages.denyDialog(
								handlers.toast,
								Strings.get(R.string.collection_unloading_undoNotAllowed, akItem.versandzielName1)
							)
						}
						return
					}
					App.log.add(
						LogModule.UnloadingPoint,
						LogType.Default,
						Strings.get(R.string.logUnloadingPointReset, entladeRecord.idForLog(akItem))
					)
					val paketeAreReady = Actions.isPaketeStatusOk(App.db, entladeId)
					val message = Strings.get(R.string.collection_unloading_deliveryTargetReset, akItem.versandzielName1)
					val result: DialogButton =
						if (paketeAreReady) data.owner.onMain(UndoConfirmAction(message))
						else data.owner.onMain(UndoConfirmDialog(message))
					when (result) {
						DialogButton.No -> {
							Actions.undoTourAbgeschlossenRecord(tourItem)
							Actions.updateAbladeAusgewaehltAm(entladeId)
							Actions.undoAbladeRecord(entladeRecord)
							Actions.undoAbladeSignature(entladeRecord)
							App.db.writeChanges()
							SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
							// Reopens packing for the same point with an empty barcode and without
							// the option to cancel.
							unload(data, unloadMethod, entladeId, PackageBarcode(), false)
							data.owner.onMain { refreshRv(entladeId) }
							App.log.add(
								LogModule.UnloadingPoint,
								LogType.RecordChange,
								Strings.get(R.string.logReturnEdit)
							)
						}

						DialogButton.Yes -> {
							Actions.undoTourAbgeschlossenRecord(tourItem)
							Actions.undoAbladeRecord(entladeRecord)
							Actions.undoAbladeSignature(entladeRecord)
							// Nested scan over all ak and package records: it resets each ak
							// record on this point and each package of those ak records.
							App.db.ak.records.forEach { akRecord ->
								if (akRecord.entladeID != entladeId) return@forEach
								Actions.undoAkRecord(akRecord)
								App.db.ps.records.forEach { paketRecord ->
									if (paketRecord.akID != akRecord.id) return@forEach
									Actions.undoPsRecord(paketRecord)
								}
							}
							App.db.writeChanges()
							SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
							data.owner.onMain { refreshRv(entladeId) }
							App.log.add(
								LogModule.UnloadingPoint,
								LogType.RecordChange,
								Strings.get(R.string.logReturnUndoAll)
							)
						}

						else -> App.log.add(
							LogModule.UnloadingPoint,
							LogType.Default,
							Strings.get(R.string.logReturnAbort)
						)
					}
				} catch (e: Exception) {
					data.owner.onMain { ToastMessages.errorDialog(handlers.toast, e) }
				}
			}

			/**
			 * Records an additional delivery for a scanned package of a sent point. The user first
			 * confirms the delivery, is asked for the state when the package status is 0, then
			 * chooses a status in a forwarded screen. Afterwards the point is marked unsent and
			 * flagged nachlieferung, its signature files are removed, and all changes are written.
			 */
			suspend fun setNachlieferung(
				data: Data,
				bcText: String,
				psId: UUID
			) {
				if (data.displayOnly) return
				var result: DialogButton = data.owner.onMain(NachlieferungDeliveryDialog(bcText))
				if (result == DialogButton.Cancel) return
				val itemTeil = App.db.ps.find.recordOrThrow(psId)
				// A package with status 0 is asked a second time, for its state.
				if (itemTeil.status == 0) {
					result = data.owner.onMain(NachlieferungStateDialog(bcText))
					if (result == DialogButton.Cancel) return
				}
				// The Ref holders let the forwarded screen hand back a status and its text.
				val status = Ref.IntRef()
				val statusText = Ref.ObjectRef<String>().apply { element = "" }
				val confirmed = Execute.onMain(NachlieferungForward(data, status, statusText))
				if (!confirmed) return
				// The package is reloaded after the dialogs. Its ak record and point are derived
				// from the package itself.
				val teilItem = App.db.ps.find.recordOrThrow(psId)
				val akItemNl = App.db.ak.find.recordOrThrow(teilItem.akID)
				val entladeItemNl = App.db.entlade.find.recordOrThrow(akItemNl.entladeID)

				// The signature files are deleted before their names are cleared, so no file is
				// left without a reference.
				Actions.deletePreviousSignature(entladeItemNl.sgnFilenameColorized)
				Actions.deletePreviousSignature(entladeItemNl.sgnFilenameOnebit)
				entladeItemNl.ausgewaehltAm = Instant.now()
				entladeItemNl.contentState.setGesendet(false)
				entladeItemNl.sgnFilenameColorized = ""
				entladeItemNl.sgnFilenameOnebit = ""
				entladeItemNl.nachlieferung = true
				entladeItemNl.setEdited()

				akItemNl.ausgewaehltAm = Instant.now()
				akItemNl.setEdited()

				teilItem.ausgewaehltAm = Instant.now()
				// As in showDeleteFragment, the status is applied only when the package status is
				// editable.
				if (teilItem.statusIsEditable) {
					teilItem.status = status.element
					teilItem.statusText = statusText.element
				}
				teilItem.setEdited()
				App.log.add(
					LogModule.UnloadingPoint,
					LogType.RecordChange,
					Strings.get(
						R.string.collection_unloading_additionalDeliveryOfPackage,
						teilItem.idForLog()
					)
				)
				App.db.writeChanges()
				// The sound plays on the main thread through the owner, whereas showDeleteFragment
				// plays it through Execute.onCurrent.
				data.owner.onMain { SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy) }
				data.owner.onMain { refreshRv(entladeItemNl.id) }
			}
		}
	}
}
