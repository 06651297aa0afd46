/*
 * Shows a list of tours with counts of unloading points, orders and packages, and turns row
 * buttons and package barcode scans into display, start, edit or finish actions. onCreateView
 * wires the view model, the shared Data, the message handlers, the scan input and the list.
 * Adapter observables reach executeButton through binders. suspendedExecute checks the tour
 * status, asks for confirmation, writes changes and moves the navigator forward to an unloading or
 * display plane. The list is then rebuilt on the main thread through the owner. Data keeps the
 * selected tour number, the scroll position and a bundle across view recreation.
 */
package com.garrolor.furnitourrauch.ui.collection.tour

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.viewadapters.ViewHandler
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
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.compatGetParcelable
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Touren
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionTourFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import org.threeten.bp.Instant

/**
 * The fragment's state lives in Data rather than in its own fields. create must assign mData
 * before onCreateView, which passes it through PlaneData.setupOnCreate together with the view
 * model's data.
 */
class TourFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    override val title: String get() = Strings.get(R.string.collection_tour_title)
    lateinit var viewModel: TourViewModel
    private var mData: Data? = null
    /**
     * Throws a NullPointerException if read before mData has been assigned.
     */
    val data: Data get() = mData!!
    private var _binding: CollectionTourFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding back to null.
     */
    private val binding get() = _binding!!
    private lateinit var mHandlers: PlaneDataHandlers
    private val rvHandler: ViewHandler<TourViewAdapter, TourViewAdapter.Holder, AdapterItem<TourViewAdapter.Record>> =
        TourViewAdapter.handlerFactory()
    /**
     * The four button binders share one pattern. They ignore items with no value and clicks while
     * the wait lock list is locked, then pass the row's tour number to executeButton with their
     * own mode.
     */
    private var buttonEditBinder: RepositoryObservable.Binder<AdapterItem<TourViewAdapter.Record>> =
        RepositoryObservable.Binder(object : RepositoryObserver<AdapterItem<TourViewAdapter.Record>> {
            override fun onNotify(notifyData: AdapterItem<TourViewAdapter.Record>) {
                val value = notifyData.value ?: return
                if (handlers.wait.locklist.isLocked()) return
                executeButton(ButtonMode.Edit, value.tour.tourNr)
            }
        })
    private var buttonStartBinder: RepositoryObservable.Binder<AdapterItem<TourViewAdapter.Record>> =
        RepositoryObservable.Binder(object : RepositoryObserver<AdapterItem<TourViewAdapter.Record>> {
            override fun onNotify(notifyData: AdapterItem<TourViewAdapter.Record>) {
                val value = notifyData.value ?: return
                if (handlers.wait.locklist.isLocked()) return
                executeButton(ButtonMode.Start, value.tour.tourNr)
            }
        })
    private var buttonFinishBinder: RepositoryObservable.Binder<AdapterItem<TourViewAdapter.Record>> =
        RepositoryObservable.Binder(object : RepositoryObserver<AdapterItem<TourViewAdapter.Record>> {
            override fun onNotify(notifyData: AdapterItem<TourViewAdapter.Record>) {
                val value = notifyData.value ?: return
                if (handlers.wait.locklist.isLocked()) return
                executeButton(ButtonMode.Finish, value.tour.tourNr)
            }
        })
    private var buttonDisplayBinder: RepositoryObservable.Binder<AdapterItem<TourViewAdapter.Record>> =
        RepositoryObservable.Binder(object : RepositoryObserver<AdapterItem<TourViewAdapter.Record>> {
            override fun onNotify(notifyData: AdapterItem<TourViewAdapter.Record>) {
                val value = notifyData.value ?: return
                if (handlers.wait.locklist.isLocked()) return
                executeButton(ButtonMode.Display, value.tour.tourNr)
            }
        })
    /**
     * This binder is registered only at the end of initializeRv, after the first refreshRv has
     * already applied any selection.
     */
    private var selectBinder: RepositoryObservable.Binder<AdapterItem<TourViewAdapter.Record>> =
        RepositoryObservable.Binder(TourFragmentSelectBinder())
    private lateinit var inputScan: InputScan
    /**
     * Shows the full text of a value that does not fit its cell as an info dialog, with no sound.
     */
    private var valueoversizeClickEventBinder: RepositoryObservable.Binder<TextView> =
        RepositoryObservable.Binder(object : RepositoryObserver<TextView> {
            override fun onNotify(notifyData: TextView) {
                ToastMessages.dialog(
                    handlers.toast,
                    SoundPlayer.Sounds.None,
                    ToastMessages.DialogStyle.Info,
                    notifyData.text.toString()
                )
            }
        })
    /**
     * Tells the scan input whether a message is on screen. It is registered in onResume and
     * removed in onPause, so it only acts while the fragment is resumed.
     */
    private var toastBinder: RepositoryObservable.Binder<Boolean> =
        RepositoryObservable.Binder(object : RepositoryObserver<Boolean> {
            override fun onNotify(notifyData: Boolean) {
                inputScan.toastActive(notifyData)
            }
        })
    private lateinit var activityRegister: ActivityRegister

    /**
     * Backed by a lateinit field, so reading it before onCreateView throws.
     */
    override val handlers: PlaneDataHandlers get() = mHandlers


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model has to exist first, because setupOnCreate reads viewModel.data. The
        // handlers need binding.layoutForMessages, so the binding is inflated before them.
        viewModel = ViewModelProvider(this).get(TourViewModel::class.java)
        _binding = CollectionTourFragmentBinding.inflate(inflater, container, false)
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // The only effect is the log entry; the lock check returns with nothing after it.
        binding.textScaninfo.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.collection_tour_scaninfo))
            if (handlers.wait.locklist.isLocked()) return@setOnClickListener
        }

        binding.backButton.setOnClickListener {
            backAction()
        }
        initializeScanButton()

        initializeRv()

        return binding.root
    }

    /**
     * The register is derived from the plane. inputScan has to be set here, because
     * onHiddenChanged, onPause and onResume all use it.
     */
    private fun initializeScanButton() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        // Scans from the scan button are handed to this fragment
        val scanButton = TourFragmentScanInput(this, activityRegister, data.owner, data, handlers.toast, binding.unloadingScan)
        scanButton.initialize()
        scanButton.focused(true)
        inputScan = scanButton
    }

    /**
     * The adapter gets its recycler right after init, because onPause, onResume and
     * onSaveInstanceState later read rvHandler.recycler with !!. A pristine instance forces no
     * selection ("0"). Otherwise the tour number and scroll position saved in onPause are
     * restored.
     */
    private fun initializeRv() {
        rvHandler.init(requireContext(), binding.rv)
        rvHandler.adapter.recycler = binding.rv
        valueoversizeClickEventBinder.register(rvHandler.adapter.valueoversizeClickEvent)
        buttonDisplayBinder.register(rvHandler.adapter.buttonDisplayObservable)
        buttonStartBinder.register(rvHandler.adapter.buttonStartObservable)
        buttonEditBinder.register(rvHandler.adapter.buttonEditObservable)
        buttonFinishBinder.register(rvHandler.adapter.buttonFinishObservable)
        if (data.instanceIsPristine) {
            refreshRv("0")
        } else {
            refreshRv(data.pausedRvTourNr)
            rvHandler.recycler!!.scrollToPosition(data.pausedRvScrollPosition)
        }
        selectBinder.register(rvHandler.adapter.itemSelectedObservable)
    }


    /**
     * Rebuilds the list from every tour in App.db.tour.records. "0" means no forced selection. For
     * example, with "123", the record of the tour whose tourNr is "123" becomes selectRec and is
     * selected after the refill.
     */
    fun refreshRv(forceDisplayTourNr: String) {
        // The list is cleared in place and assumes records.value is non-null.
        viewModel.records.value!!.clear()
        var selectRec: TourViewAdapter.Record? = null
        try {
            // Computed once before the loop and passed into every record.
            val anyTourIsGestartet = Actions.anyTourIsGestartet(App.db)
            for (tour: Touren.Record in App.db.tour.records) {
                //isDisplayed is a special parameter needed for select record
                val isDisplayed = (forceDisplayTourNr != "0") and (forceDisplayTourNr == tour.tourNr)
                val filledRec = TourViewAdapter.Record(tour,
                    App.db.entlade.countTour(tour.tourNr),
                    App.db.ak.countTour(tour.tourNr),
                    App.db.ps.countTour(tour.tourNr),
                    anyTourIsGestartet)
                if (isDisplayed) selectRec = filledRec
                viewModel.records.value!!.add(filledRec)
            }
        } catch (e: IllegalArgumentException) {
            ToastMessages.errorDialog(handlers.toast, e)
        }
        rvHandler.refill(AdapterItem.listOf(viewModel.records.value!!))
        // An empty list shows the no-records layout; otherwise that layout is gone.
        binding.norecordsLayout.visibility = iIf(rvHandler.adapter.all.isEmpty(), View.VISIBLE, View.GONE)
        if (selectRec != null) rvHandler.adapter.selectRecord(selectRec, true)
    }

    /**
     * Scans are ignored when the result is null, when this fragment is not the UI of the
     * navigator's current plane, or while a message is shown. Wrong barcode types are denied.
     */
    fun scanNotify(data: ScanResult?) {
        if (data == null) return
        if (this.data.navigator.current()?.plane?.getUi()?.fragment != this) return
        if (handlers.toast.layoutForMessages.isNotEmpty()) return
        if (!PackageBarcode.isCorrectBarcodetyp(data.typ)) {
            ToastMessages.denyDialog(handlers.toast,
                Strings.get(R.string.collection_packing_invalid_barcodetype))
            return
        }
        scan(PackageBarcode.fromBarcode(data.content), data.content)
    }

    /**
     * Resolves barcode to package (ps) to its akID, then to the order (ak) and its entladeID, then
     * to the unloading point and finally its tour. UUIDTools.empty marks a failed lookup at each
     * step and produces its own deny message.
     */
    fun scan(pkBc: PackageBarcode, bcText: String) {
        if (pkBc.isEmpty) {
            ToastMessages.denyDialog(handlers.toast,
                Strings.get(R.string.collection_packing_invalid_barcode, bcText))
            return
        }
        val packageID = App.db.ps.records.firstOrNull { pkBc.belongsTo(it) }?.akID ?: UUIDTools.empty
        if (packageID == UUIDTools.empty) {
            ToastMessages.denyDialog(handlers.toast,
                Strings.get(R.string.collection_packing_package_missed))
            return
        }
        val entladeID = App.db.ak.records.firstOrNull { it.id == packageID }?.entladeID ?: UUIDTools.empty
        if (entladeID == UUIDTools.empty) {
            ToastMessages.denyDialog(handlers.toast,
                Strings.get(R.string.collection_packing_order_missed))
            return
        }
        // Both lookups throw if the record is missing, unlike the firstOrNull steps above.
        val entladung: Entladestellen.Record = App.db.entlade.find.recordOrThrow(entladeID)
        val tour: Touren.Record = App.db.tour.find.recordOrThrow(entladung.dateiTourNr)
        // Only the first row with a matching tour number is made visible and selected. The visible
        // set is updated before the selection.
        for (it in rvHandler.adapter.all) {
            if (it.value?.tour?.tourNr == entladung.dateiTourNr) {
                it.setVisible(true)
                rvHandler.adapter.updateVisibles()
                rvHandler.adapter.selectItem(it, true)
                break
            }
        }
        // Started tours, whether open or closed, open for editing; new and finished tours open
        // read-only. For example, a scanned package whose tour is Beendet leads to Display.
        val mode = when (tour.status) {
            Touren.Status.Neu -> ButtonMode.Display
            Touren.Status.GestartetOffen -> ButtonMode.Edit
            Touren.Status.GestartetAbgeschlossen -> ButtonMode.Edit
            Touren.Status.Beendet -> ButtonMode.Display
        }

        // Runs outside the main thread. A failure is shown as an error dialog back on the main
        // thread.
        Execute.launch({
            data.owner.waitFor().suspendedExecute(mode, tour.tourNr, pkBc = pkBc)
        }, errorHandler = { e ->
            data.owner.onMain {
                ToastMessages.errorDialog(handlers.toast, e)
            }
        })
    }


    /**
     * The mode and tour number are handed to TourFragmentExecuteButton, which is launched.
     */
    fun executeButton(buttonMode: ButtonMode, tourNr: String) {
        TourFragmentExecuteButton(this, buttonMode, tourNr).launch()
    }

    /**
     * The message text is produced inside the main-thread call, just before the dialog is shown.
     */
    suspend fun denyMessage(messageMethod: () -> String) {
        data.owner.onMain { ToastMessages.denyDialog(handlers.toast, messageMethod()) }
    }

    /**
     * Returns without any message if no tour has this number.
     */
    suspend fun suspendedExecute(buttonMode: ButtonMode, tourNr: String, pkBc: PackageBarcode = PackageBarcode.Empty) {
        val clickedTour: Touren.Record = App.db.tour.find.record(tourNr) ?: return

        when (buttonMode) {
            ButtonMode.Display -> {
                suspendedExecuteDisplay(tourNr = tourNr, pkBc = pkBc)
            }
            ButtonMode.Start -> {
                // Start needs a new tour and no other started tour. For example, if tour B is
                // GestartetOffen, starting tour A is denied even though A is Neu.
                if (!clickedTour.status.isNeu) {
                    denyMessage(TourFragmentDenyWrongMode)
                    return
                }
                for (tour in App.db.tour.records) {
                    if (tour.tourNr != tourNr && tour.status.isGestartet) {
                        denyMessage(TourFragmentDenyOtherStarted)
                        return
                    }
                }
                // After confirmation the start time and the GestartetOffen status are stamped, the
                // record is marked edited and the changes are written before the list is
                // refreshed.
                val startQuestion: DialogButton = data.owner.onMain(AskStartDialog(tourNr))
                if (startQuestion != DialogButton.Ok) return
                clickedTour.gestartetAm = Instant.now()
                clickedTour.status = Touren.Status.GestartetOffen
                clickedTour.setEdited()
                App.db.tour.edited.writeChanges()

                data.owner.waitFor().setAndRefreshRv(tourNr)
                SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
                suspendedExecuteUnloading(tourNr, pkBc)
                // The list is refreshed a second time after suspendedExecuteUnloading returns.
                data.owner.waitFor().setAndRefreshRv(tourNr)
            }
            ButtonMode.Edit -> {
                // Both started states allow editing; new and finished tours are denied.
                if (!clickedTour.status.isGestartet) {
                    denyMessage(EditDenyWrongMode)
                    return
                }
                suspendedExecuteUnloading(tourNr, pkBc)
                data.owner.waitFor().setAndRefreshRv(tourNr)
            }
            ButtonMode.Finish -> {
                // Finishing is only allowed from GestartetAbgeschlossen, so an open started tour
                // cannot be finished.
                if (!clickedTour.status.isGestartetAbgeschlossen) {
                    denyMessage(FinishDenyWrongMode)
                    return
                }
                val finishQuestion: DialogButton = data.owner.onMain(AskFinishDialog(tourNr))
                if (finishQuestion != DialogButton.Ok) return
                clickedTour.beendetAm = Instant.now()
                clickedTour.status = Touren.Status.Beendet
                clickedTour.setEdited()
                App.db.tour.edited.writeChanges()
                data.owner.waitFor().setAndRefreshRv(tourNr)
                SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
            }
        }
    }

    suspend fun suspendedExecuteUnloading(tourNr: String, pkBc: PackageBarcode = PackageBarcode.Empty) {
        // The forward navigation runs on the main thread, and the builder receives the signal
        // supplied by Execute.onMain.
        Execute.onMain { signal -> data.navigator.forward(NavigatorNode.create(UnloadingUiBuilder(this, tourNr = tourNr, pkBc = pkBc, signal = signal))) }
    }

    suspend fun suspendedExecuteDisplay(tourNr: String, pkBc: PackageBarcode = PackageBarcode.Empty) {
        Execute.onMain { signal -> data.navigator.forward(NavigatorNode.create(DisplayUiBuilder(this, tourNr = tourNr, pkBc = pkBc, signal = signal))) }
    }

    /**
     * Sets the tour number on the main thread, then rebuilds the list with that tour forced as the
     * selection.
     */
    suspend fun setAndRefreshRv(tourNr: String) {
        data.owner.onMain(TourFragmentSetTourNr(tourNr))
        data.owner.waitFor().suspendableRefreshRv(tourNr)
    }

    suspend fun suspendableRefreshRv(forceDisplayTourNr: String) {
        data.owner.onMain(TourFragmentRefreshRv(forceDisplayTourNr))
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Scan focus follows visibility: hidden fragments do not take scan input.
        inputScan.focused(!hidden)
    }

    /**
     * Pauses the owner, stops scan input and detaches the toast binder. It then stores the first
     * visible position and the selected tour number, or "0" if nothing is selected, for
     * initializeRv after the view is recreated.
     */
    override fun onPause() {
        super.onPause()
        data.owner.pause()
        inputScan.resume(false)
        toastBinder.removeAll()

        val recycler = rvHandler.recycler!!
        val rvLayoutManager: LinearLayoutManager = recycler.layoutManager as LinearLayoutManager
        data.pausedRvScrollPosition = rvLayoutManager.findFirstVisibleItemPosition()
        data.pausedRvTourNr = rvHandler.adapter.selectedItem?.value?.tour?.tourNr ?: "0"
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)

        // The flag set in onSaveInstanceState is removed once read, so the saved layout-manager
        // state is applied only on the first resume after a save.
        if (data.bundle.getBoolean("onSaveInstanceState.called")) {
            data.bundle.remove("onSaveInstanceState.called")
            rvHandler.recycler!!.layoutManager!!.onRestoreInstanceState(
                data.bundle.compatGetParcelable("stateRv", Parcelable::class.java))
        }

        inputScan.resume(true)
        // Registered on every resume, matching the removeAll in onPause.
        toastBinder.register(handlers.toast.layoutForMessages.changeObservable)
    }

    override fun onDestroyView() {
        // The adapter binders are released before the binding is cleared and the plane's UI is
        // disposed.
        selectBinder.removeAll()
        valueoversizeClickEventBinder.removeAll()
        buttonDisplayBinder.removeAll()
        buttonStartBinder.removeAll()
        buttonEditBinder.removeAll()
        buttonFinishBinder.removeAll()
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }



    /**
     * The layout-manager state is written into data.bundle rather than outState, and onResume
     * reads it back from there.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        data.bundle.putBoolean("onSaveInstanceState.called", true)
        data.bundle.putParcelable("stateRv", rvHandler.recycler!!.layoutManager!!.onSaveInstanceState())
    }


    /**
     * Ignored while the wait lock list is locked. The navigator steps back before the callback is
     * told about the closing.
     */
    override fun backAction() {
        LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
        if (handlers.wait.locklist.isLocked()) return
        data.navigator.back()
        data.callback.closing(data)
    }


    /**
     * Outlives the fragment's view, so the paused tour number and scroll position survive view
     * recreation. "0" is the no-selection value.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {

        override val owner: PlaneDataFragment<TourFragment> = PlaneDataFragment()
        var pausedRvTourNr: String = "0"
        var pausedRvScrollPosition: Int = 0

        interface Callback {
            fun closing(childdata: Data)
        }
    }

    companion object {
        /**
         * mData is assigned directly so that onCreateView can pass it to PlaneData.setupOnCreate.
         */
        fun create(data: Data): TourFragment {
            val fragment = TourFragment()
            fragment.mData = data
            return fragment
        }
    }

    /**
     * Display and Edit are also chosen by scan from the tour status; Start and Finish come only
     * from row buttons.
     */
    enum class ButtonMode {
        Display,
        Start,
        Edit,
        Finish
    }
}
