/*
 * Shows the packing list of one order at an unloading point and lets the user unload packages by
 * button or barcode scan, delete package or order entries, take photos and finish the unloading
 * point. The nested Data object holds everything that must outlive a view: records, selection,
 * scroll position and done flags. onCreateView rebuilds bindings, handlers, scan input and
 * presenter from that Data. Clicks and scans become PlaneDataExecuter.launch jobs that call the
 * suspend functions in Suspended; these consult Actions and App.db, return to the fragment through
 * data.owner.onMain for UI work, and request closing through option.closePlane. Resumer binds the
 * adapter observables and scan input in onResume and releases them on pause, save and destroy.
 */
package com.garrolor.furnitourrauch.ui.collection.packing.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.database.common.IdMissedException
import com.garrolor.furnitourrauch.data.database.common.PackageBarcode
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.database.internal.Teile
import kotlin.jvm.internal.Ref
import com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.database.PipPacking
import com.garrolor.furnitourrauch.data.database.states.UnloadMethod
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionPackingFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.camera.PhotolistingFragment
import java.util.UUID

/**
 * Supplies the navigator title and back handling, and exposes its PlaneDataHandlers through
 * PlaneDataFragment.Interface so Data.owner jobs can reach the toast and wait handlers.
 */
class PackingFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    /**
     * Built by the caller and handed to create(). When pkBc is not empty, initializeLoading
     * processes it once on first creation and then clears it. debugmodeAutoUnload only has an
     * effect together with App.debugMode in onViewCreated.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val displayOnly: Boolean,
        val unloadMethod: UnloadMethod,
        val entlade: Entladestellen.Record,
        val entladeAuftrag: Auftraege.Record,
        val auftrag: Auftraege.Record,
        var pkBc: PackageBarcode = PackageBarcode(),
        val canCancel: Boolean = true,


        var chaoticBarcode: PackageBarcode = PackageBarcode.Empty,
        val debugmodeAutoUnload: Boolean = false,
        val callback: Callback,
    ) : PlaneDataNavigatable(navigator, plane), EvaluationAction.ResultInterface {
        /**
         * backAction calls closing after navigator.back(), passing this Data so the parent can
         * read fields such as done or selectedPackageId.
         */
        interface Callback {
            fun closing(childdata: Data)
        }

        /**
         * Zugriff auf den Fragment aus den Suspended Methoden
         */
        override val owner = PlaneDataFragment<PackingFragment>()

        /**
         * true, wenn alle Datensätze abgearbeitet sind
         */
        var allRecordsDone = false

        /**
         * Die ID des ausgewählten Teils.
         */
        var selectedPackageId: UUID = UUIDTools.empty

        /**
         * true, wenn der PackingFragment mit dem letzten Datersatz fertig ist.
         */
        var done = false

        /**
         * Die ScrollPosition des PackingFragment für Pause-Resume
         */
        var pausedScrollPosition = 0


        /**
         * alle Datensätze zum aktuellen Packauftrag (Ladeliste)
         */
        val records: MutableList<PackingPresenter.Record> = mutableListOf()

        /**In dem Flag wird gemerkt, ob beim Entladen noch kein Element entladen wurde*/
        var firstItem: Boolean = true


        /**
         * Required by EvaluationAction.ResultInterface; it starts as null and nothing in this file
         * assigns it.
         */
        override var evaluationResult: Boolean? = null

        /**
         * Verhindert das automatische Schließen der übergeordneten Planes
         */
        var preventParentsAutoclose: Boolean = true
    }

    /**
     * Created with the fragment. It is set up with the recycler in initializePresenter, and its
     * adapter observables are bound through the resumer in onResume.
     */
    val presenter = PackingPresenter.Handler()

    /**
     * Set either by create() or by PlaneData.setupOnCreate in onCreateView, which may swap in the
     * data kept by the view model.
     */
    private var mData: Data? = null

    /**
     * Der Data Record, welcher die Daten des Fragments hält
     */
    val data: Data
        get() {
            // Throws NullPointerException if the fragment was built without create() and read
            // before onCreateView has run.
            return mData!!
        }

    override val title: String
        get() = Strings.get(R.string.collection_packing_title)

    /**
     * mHandlers is only assigned in onCreateView, so reading handlers earlier throws
     * UninitializedPropertyAccessException.
     */
    override val handlers: PlaneDataHandlers
        get() {
            return mHandlers
        }

    private lateinit var mHandlers: PlaneDataHandlers

    private lateinit var viewModel: PackingViewModel

    private var _binding: CollectionPackingFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set back to null.
     */
    private val binding get() = _binding!!

    /**
     * Created in initializeScanButton; onHiddenChanged and toastBinder use it and rely on that
     * step having run.
     */
    private lateinit var inputScan: InputScan

    private lateinit var activityRegister: ActivityRegister

    /**
     * Click Handler Button Unload Paket Manuall*/
    private val unloadBinder = RepositoryObservable.binder<AdapterItem<PackingPresenter.Record>> {
        // Clicks are ignored in display-only mode and while handlers.wait.locklist is locked, so
        // no unload job is started while the lock is held.
        if (data.displayOnly) return@binder
        if (handlers.wait.locklist.isLocked) return@binder
        // Rows without a value are skipped; otherwise the row's package id starts a manual unload.
        it.value?.ps?.let { ps ->
            buttonEntladen(ps.id, UnloadMethod.Manual)
        }
    }

    /**
     * click Handler button Details*/
    private val detailsBinder = RepositoryObservable.binder<AdapterItem<PackingPresenter.Record>> {
        if (handlers.wait.locklist.isLocked) return@binder
        it.value?.ps?.let { ps ->
            val ak = App.db.ak.find.record(ps.akID) ?: return@binder
            buttonDetails(ak.entladeID, ps.id)
        }
    }

    /**
     * click Handler button AK Löschen*/
    private val akDeleteBinder = RepositoryObservable.binder<AdapterItem<PackingPresenter.Record>>({
        if (data.displayOnly) return@binder
        if (handlers.wait.locklist.isLocked) return@binder
        // Deletes at order level: the order head id and the row's package id are passed with the
        // Auftragsebene criteria type.
        it.value?.ak?.let { ak ->
            buttonAkLoeschen(ak.id, it.value!!.ps.id, Kriterien.Typen.Auftragsebene)
        }

    })

    /**
     * click Handler button PS Löschen*/
    private val psDeleteBinder = RepositoryObservable.binder<AdapterItem<PackingPresenter.Record>> {
        // Same guards as the other binders; the delete runs at position level for the row's
        // package.
        if (data.displayOnly) return@binder
        if (handlers.wait.locklist.isLocked) return@binder
        it.value?.ps?.let { ps ->
            buttonPsLoeschen(ps.id, Kriterien.Typen.Positionsebene)
        }
    }

    /**
     * Tells the scan input whether a toast message is showing; bound to
     * layoutForMessages.changeObservable in onResume.
     */
    private val toastBinder = RepositoryObservable.binder<Boolean> { it ->
        inputScan.toastActive(it)
    }

    /**
     * Resumer für onResume, onPause und onSaveInstanceState
     */
    private val resumer = Resumer()

    /**
     * Exposes the resumer so code outside the fragment can reach the same lifecycle bindings.
     */
    fun getResumer() = resumer

    /**
     * Bound to the adapter's select observable; for each selection event the block evaluates
     * whether handlers.wait.locklist is locked.
     */
    private val selectBinder =
        RepositoryObservable.binder<AdapterItem<PackingPresenter.Record>> { it -> handlers.wait.locklist.isLocked }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model outlives view recreation; its data is handed to setupOnCreate below and
        // may replace mData.
        viewModel = ViewModelProvider(this).get(PackingViewModel::class.java)
        // Inflated before the handlers are created, because PlaneDataHandlers.create needs
        // binding.layoutForMessages.
        _binding = CollectionPackingFragmentBinding.inflate(inflater, container, false)

        /* *** Data ***/
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data

        /* *** Handlers ***/
        mHandlers =
            PlaneDataHandlers.create(this, binding.layoutForMessages)

        /* *** ViewModel View Binding ***/
        viewModel.takephotoButtonText.observe(this.viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so updates stop once this view is destroyed.
            binding.takephotoButtonText.text = it
        }

        /* *** Views ***/
        binding.finishButton.visibility = if (Actions.allDone(
                data.entlade.id
            ).and(!data.displayOnly)
        ) View.VISIBLE else View.GONE
        // The finish button visibility above is computed once per view creation: it is shown only
        // when Actions.allDone holds for the unloading point and the plane is not display-only.
        binding.optionsButton.setOnClickListener { buttonOptions() }
        binding.backButton.setOnClickListener { backAction() }
        binding.takephotoButton.setOnClickListener {
            // The display-only check comes before logging, but the lock check comes after it, so a
            // click during a lock is still logged but does not execute.
            if (data.displayOnly) return@setOnClickListener
            LogAction.buttonClick(viewModel.takephotoButtonText.value)
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeTakePhoto()
        }
        binding.finishButton.setOnClickListener {
            if (data.displayOnly) return@setOnClickListener
            LogAction.buttonClick(Strings.get(R.string.collection_packing_finish_button_text))
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeAllDone()
        }

        /* *** Initialize ***/
        updateInfo()
        // Order matters: the scan input and presenter must exist before initializeLoading, because
        // refreshRv and the scroll restore use the presenter and binding. initializeDisplayOnly
        // runs last to hide the controls that were set up.
        initializeScanButton()
        initializePresenter()
        initializeLoading()
        initializeDisplayOnly()
        return binding.root
    }

    /**
     * Blendet Elemente aus, wenn displayOnly true ist
     */
    fun initializeDisplayOnly() {
        // Only the photo button and scan field are hidden here; the finish button is already
        // hidden for display-only by its visibility expression.
        if (data.displayOnly) {
            binding.takephotoButton.visibility = View.GONE
            binding.packingScan.visibility = View.GONE
        }
    }

    /**
     * Copies the order head fields into the header and then recomputes the collo counts.
     */
    fun updateInfo() {
        binding.headerFieldMachinetrolley.text = data.auftrag.haengerMaschinenwagen
        binding.headerFieldLoadingorder.text = data.auftrag.ladefolge2
        binding.headerFieldNameunloadingpoint.text = data.auftrag.nameEntladestelle
        binding.headerFieldAb.text = data.auftrag.ab
        binding.headerFieldLetterabbreviation.text = data.auftrag.buchstabenkuerzel
        updateOrderColliSum()
    }

    /**
     * Gibt die Anzahl der entladenen Pakete und die Anzahl Pakete gesamt an
     */
    fun updateOrderColliSum() {
        // Counts the order's packages across all ps records; the header string receives captured
        // parts first and total parts second, for example 3 and 10.
        val oAkColli = data.auftrag.collisOf(App.db.ps.records)
        binding.headerFieldSumunitsperpoint.text = Strings.get(
            R.string.collection_packing_headerFieldSumunitsperpoint,
            oAkColli.teileErfasstGesamt,
            oAkColli.teileGesamt
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto unload runs only on first creation (instanceIsPristine), and only when both the
        // Data flag and the app-wide debug mode are on.
        if (data.instanceIsPristine && data.debugmodeAutoUnload and App.debugMode.isActive) {
            executeAutoUnload()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Scan focus follows visibility, so a hidden packing plane stops taking scan input while
        // another plane is shown.
        inputScan.focused(!hidden)
    }

    override fun onResume() {
        super.onResume()
        // Each item is handed to resumer.onResume to be managed together. When the presenter
        // item's block runs, it stores the first visible row and the selected package id in data,
        // which initializeLoading uses when the view is recreated.
        resumer.onResume(
            data, listOf(
                data.createResumerItem()
                , data.owner.createResumerItem { this@PackingFragment }
                , presenter.createResumerItem {
                    // The cast assumes the recycler given to presenter.setup uses a
                    // LinearLayoutManager.
                    val layoutManager = it.recycler.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    data.pausedScrollPosition = firstVisibleItemPosition
                    // With no selected row the empty UUID is stored, and refreshRv then restores
                    // no selection.
                    val id = it.adapter.selectedItem?.value?.ps?.id ?: UUIDTools.empty
                    data.selectedPackageId = id
                }
                , selectBinder.createResumerItem(presenter.adapter.selectObservable)
                , unloadBinder.createResumerItem(presenter.adapter.buttonUnloadObservable)
                , detailsBinder.createResumerItem(presenter.adapter.buttonDetailsObservable)
                , akDeleteBinder.createResumerItem(presenter.adapter.buttonAkDeleteObservable)
                , psDeleteBinder.createResumerItem(presenter.adapter.buttonPsDeleteObservable)
                , inputScan.createResumerItemWithFocusChange { this@PackingFragment }
                , toastBinder.createResumerItem(handlers.toast.layoutForMessages.changeObservable)
            )
        )
    }

    override fun onPause() {
        super.onPause()
        resumer.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resumer.onSaveInstanceState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resumer.onDestroy()
        // The UI is disposed after the resumer has released its bindings and before the binding
        // reference is dropped.
        data.plane.disposeUI()
        _binding = null
    }

    private fun initializeScanButton() {
        // The activity register comes from the plane and is passed to the scan input together with
        // the owner, data, toast handler and scan view.
        activityRegister = ActivityRegister.byPlane(data.plane)
        inputScan = ScanButtonInput(
            this,
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.packingScan
        )
        // Initialized and focused straight away, so scanning works on first display before
        // onResume binds it.
        inputScan.initialize()
        inputScan.focused(true)
    }


    private fun initializePresenter() {
        // The adapter is created with the presenter, and the recycler, scroller and no-records
        // layout come from the current binding.
        presenter.setup(requireContext(), binding.rv,
            PackingPresenter.DataAdapter(presenter),
            VerticalScrollerForRecycler(binding.rv, null, null, null, false),
            binding.norecordsLayout
        )
    }

    private fun initializeLoading() {
        // On first creation the list is built with no selection, and a job then handles any
        // barcode passed in. On recreation, the saved selection and scroll position are restored
        // instead.
        if (data.instanceIsPristine) {
            refreshRv(UUIDTools.empty)
            // waitFor() yields the current fragment, so d is the live Data even if the view was
            // recreated before the job runs.
            PlaneDataExecuter.launch(data.owner, process = { option ->
                val d = waitFor().data
                onMain { data }

                if (data.displayOnly) return@launch
                when (true) {
                    // when(true) takes the first true branch. If d is already done, or no barcode
                    // was passed, only the done state is forwarded. Otherwise the barcode is
                    // scanned and then cleared. Example: pkBc set and done false leads to a scan,
                    // after which closePlane becomes true only if the scan set done.
                    d.done, data.pkBc.isEmpty -> {
                        // Combined with `or`, so a closePlane already set by earlier code is never
                        // reset to false.
                        option.closePlane = option.closePlane or d.done
                    }

                    else -> {
                        // Cleared right after use so the same barcode is not processed again by a
                        // later load.
                        Suspended.scan(d, option, data.pkBc)
                        data.pkBc = PackageBarcode()
                        option.closePlane = option.closePlane or d.done
                    }
                }
            }, onClose = Companion::onClose)
        } else {
            // Restore path: reselect the saved package, re-run the done check, then scroll to the
            // first row that was visible when the data was saved.
            refreshRv(data.selectedPackageId)
            updateDone()
            presenter.recycler.scrollToPosition(data.pausedScrollPosition)
        }
    }

    /**
     * @param selectedTeilID Diese Teilid wird gebraucht, um die Selektierung wiederherzustellen
     */
    fun refreshRv(selectedTeilID: UUID) {
        // Rebuilding the list is delegated to PackingDataRefresher, which gets the data, the
        // fragment, the binding, the presenter and the id to keep selected.
        PackingDataRefresher.refresh(data, this@PackingFragment, binding, presenter
            , selectedTeilID
        )
    }

    /**
     * Speichert die Änderungen und setzt done, wenn alle Datensätze abgearbeitet sind
     */
    fun updateDone() {
        // Display-only planes never write changes or set done.
        if (data.displayOnly) return
        try {
            // Only when allRecordsDone is already true are changes written and done set. An
            // IllegalArgumentException from writing shows an error dialog and leaves done
            // unchanged.
            if (data.allRecordsDone) {
                App.db.writeChanges()
                data.done = true
            }
        } catch (ex: IllegalArgumentException) {
            ToastMessages.errorDialog(handlers.toast, ex)
        }

    }

    /**
     * Wird aufgerufen, wenn der Back Button geklickt wird oder die Plane geschlossen wird
     */
    override fun backAction() {
        // navigator.back() runs before the callback, so the parent receives this Data after the
        // plane has been left; companion onClose routes closings through here too.
        data.buttonClick(Strings.get(R.string.common_back_button_text)) {
            data.navigator.back()
            data.callback.closing(data)
        }
    }


    fun buttonOptions() {
        data.buttonClick(Strings.get(R.string.common_options_button_text)) {
            // The value that buttonClick passes to its block is forwarded to navigator.forward
            // together with the options node.
            data.navigator.forward(it,
                NavigatorNode.create(
                    PackingOptionsUiBuilder(this@PackingFragment)
                )
            )
        }
    }

    /**Click Callback Button ps delete*/
    fun buttonPsLoeschen(psID: UUID, krittyp: Kriterien.Typen) {
        // Each delete or unload is wrapped in buttonClick, which receives the action label, and
        // runs as a PlaneDataExecuter job on data.owner.
        if (data.displayOnly) return

        data.buttonClick(Actions.actionNameOf(krittyp)) {
            PlaneDataExecuter.launch(data.owner, process = { option ->
                Suspended.buttonPsLoeschen(data, option, psID, krittyp)
            })
        }
    }

    /**Click Callback Button Ak delete*/
    fun buttonAkLoeschen(akID: UUID, psID: UUID, krittyp: Kriterien.Typen) {
        if (data.displayOnly) return
        data.buttonClick(Actions.actionNameOf(krittyp)) {
            PlaneDataExecuter.launch(data.owner, process = { option ->
                Suspended.buttonAkLoeschen(data, option, akID, psID, krittyp)
            })
        }
    }

    /**Click Callback Button Entladen
     */
    fun buttonEntladen(psId: UUID, unloadMethod: UnloadMethod) {
        // Called from the row's unload button with UnloadMethod.Manual; scans reach
        // Suspended.unloading through Suspended.scan instead.
        if (data.displayOnly) return

        data.buttonClick(Strings.get(R.string.collection_packing_rv_value_button_unload_text)) {
            PlaneDataExecuter.launch(data.owner, process = { option ->
                Suspended.unloading(data, psId, unloadMethod, option)
            })
        }
    }

    /**
     * Click Callback Finish Button
     * Wird ausgeführt, wenn der Finishbutton geclickt wird
     */
    fun executeAllDone() {
        // Unlike the row actions, this job has onClose set, so a closePlane request ends in
        // backAction and the parent callback.
        if (data.displayOnly) return
        PlaneDataExecuter.launch(data.owner,
            process = { option -> Suspended.executeAllDone(data, option) }
            , onClose = Companion::onClose)
    }

    /**
     * Diese Methode wird für Developer gebraucht um alles das Entladen automatisch auszulösen
     */
    fun executeAutoUnload() {
        if (data.displayOnly) return
        if (!App.debugMode.isActive) return
        // A debug-only job that unloads every record of the live Data manually, one after another;
        // each call may ask for dialogs and may set option.closePlane.
        PlaneDataExecuter.launch(data.owner, process = { option ->
            val d = waitFor().data
            for (i in 0..d.records.lastIndex) {
                // Records are read by index up to the lastIndex taken when the loop starts.
                val packingRecord = d.records[i]
                Suspended.unloading(
                    d,
                    packingRecord.ps.id,
                    UnloadMethod.Manual,
                    option
                )
            }
        })
    }

    /**
     * Wird vom Scan Input aufgerufen, wenn ein Barcode gescannt wurde.
     * Wird nur ausgeführt, wenn der Fragment ganz oben liegt.
     */
    fun scanNotify(scanResult: ScanResult) {
        if (data.displayOnly) return

        // Wenn der aktuelle Fragment nicht ganz oben liegt, wird abgebrochen.
        val ownNavigatore = data.navigator.current()
        // The topmost navigator node's plane UI must be this fragment instance; otherwise the scan
        // belongs to another plane and is dropped.
        val owner = ownNavigatore?.plane?.getUi()?.fragment
        if (owner != this) return
        // Scans are also ignored while a message is shown in the toast layout.
        if (handlers.toast.layoutForMessages.isNotEmpty()) return

        // The scan is processed by runScanNotify inside a job whose onClose leads to backAction.
        PlaneDataExecuter.launch(data.owner, process = { option ->
            runScanNotify(this, option, scanResult, data)
        }, onClose = Companion::onClose)
    }
    /**
     * Click Callback Button TakePhoto*/
    fun executeTakePhoto() {
        if (data.displayOnly) return
        // A photo needs a selected row; without one a deny dialog is shown and nothing opens.
        val selectedValue = presenter.adapter.selectedItem?.value
        if (selectedValue == null) {
            ToastMessages.denyDialog(
                handlers.toast,
                Strings.get(R.string.collection_packing_denyNoItemSelected)
            )
            return
        }

        // The photo subject is built from the selected row: the tour number of its unloading
        // point, the order head fields and the package's running number on the loading list.
        val subject = PipPacking(
            tourNr = selectedValue.entlade.dateiTourNr,
            haengerMaschinenwagen = selectedValue.ak.haengerMaschinenwagen,
            ladefolge2 = selectedValue.ak.ladefolge2,
            buchstabenkuerzel = selectedValue.ak.buchstabenkuerzel,
            ab = selectedValue.ak.ab,
            laufendeNummerLadeliste = selectedValue.ps.laufendeNummerLadeliste
        )

        data.navigator.forward(
            NavigatorNode.create(
                object :
                    Plane.UiBuilder<PhotolistingFragment.Data> {
                    // No container is given; the owner UI is taken from the navigator owner of the
                    // new photo plane's data.
                    override fun getContainer(): ViewGroup? = null
                    override fun getOwnerUI(ownerData: PhotolistingFragment.Data): PlaneOwner.UIInterface? {
                        return ownerData.navigator.owner.nullableUi
                    }

                    // Logs the window load and builds photo-list data that shares this plane's
                    // navigator, with subjecttyp taken from the subject.
                    override fun newData(plane: Plane): PhotolistingFragment.Data {
                        LogAction.windowLoading(R.string.photolisting_fragment_title)
                        return PhotolistingFragment.Data(
                            navigator= data.navigator
                            , plane=plane
                            , subjecttyp= subject.subjecttyp
                            , subject= subject
                            , callback= TakePhotoCallback()
                        )

                    }

                    // The fragment is created from the data built in newData.
                    override fun newFragment(data: PhotolistingFragment.Data): Fragment {
                        return PhotolistingFragment.create(data)
                    }
                }
            )
        )
    }

    /**Click Callback Button details*/
    fun buttonDetails(entladeID: UUID, psID: UUID) {

        // Details open as a new navigator node built from this Data and the ids of the unloading
        // point and package.
        data.navigator.forward(NavigatorNode.create(DetailsUiBuilder(data, entladeID, psID)))

    }

    /**
     * Suspend helpers that run inside PlaneDataExecuter jobs. They get Data and Option explicitly.
     * Blocks passed to data.owner.onMain run with the fragment as receiver, which is how refreshRv
     * and handlers are reached from here.
     */
    class Suspended {
        companion object {
            suspend fun executeAllDone(data: Data, option: PlaneDataExecuter.Option) {
                if (data.displayOnly) return
                // Delegates the finish to Actions.executeAllDone, passing the debug auto-unload
                // flag; on false nothing changes.
                val resultExecuteAllDone = Actions.executeAllDone(
                    data.owner,
                    data,
                    data.navigator,
                    data.debugmodeAutoUnload,
                    data.entlade.id
                )
                // On success parents may close themselves again, this plane counts as done and
                // asks to close.
                if (resultExecuteAllDone) {
                    data.preventParentsAutoclose = false
                    data.done = true

                    option.closePlane = true
                }
            }

            suspend fun scan(data: Data, option: PlaneDataExecuter.Option, packageBarcode: PackageBarcode) {
                if (data.displayOnly) return
                // A null result from processing the barcode ends the scan without further steps.
                val pkBc: Actions.ScannedPackage = Actions.processPackageBarcode(
                    data.owner, packageBarcode
                ) ?: return

                // The package belongs to another unloading point. With chaotic unload, its id is
                // kept as the selection and this plane closes; otherwise ScanWrongUnloadingPackage
                // is shown.
                if (pkBc.entlade.id != data.entlade.id) {
                    if (App.config.fromRemote.root.unloadingPoint.chaoticUnload.value) {
                        data.owner.onMain {
                            data.selectedPackageId = pkBc.teil.id
                            option.closePlane = true
                        }
                    } else {
                        data.owner.onMain(ScanWrongUnloadingPackage)
                    }
                    return
                }

                // Same unloading point but another order. It closes with the package selected if
                // chaotic unload is on, or if single-order picking is off. Example: chaotic off
                // and single-order picking on leads to ScanWrongOrderPackage.
                if (pkBc.auftrag.id != data.auftrag.id) {
                    if (App.config.fromRemote.root.unloadingPoint.chaoticUnload.value) {
                        data.owner.onMain {
                            data.selectedPackageId = pkBc.teil.id
                            option.closePlane = true
                        }
                        return
                    }
                    if (!App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value) {
                        data.owner.onMain {
                            data.selectedPackageId = pkBc.teil.id
                            option.closePlane = true
                        }
                        return
                    }
                    data.owner.onMain(ScanWrongOrderPackage)
                    return
                }

                // For a package of this order, it is selected and the list refreshed before any
                // dialog, so the user sees which row the scan hit.
                data.owner.onMain {
                    data.selectedPackageId = pkBc.teil.id
                    refreshRv(data.selectedPackageId)
                }

                // Stops if the overwrite dialog is declined or the package is read-only.
                if (!validateScan(data, pkBc.teil.id)) return

                // Wenn bereits alles entladen ist, wird nachgefragt
                val doContinue = if (Actions.allDone(data.entlade.id, pkBc.teil.id)) {
                    val continueScanner =
                        data.owner.onMain(ScanLastPackage)
                    continueScanner
                } else {
                    DialogButton.Yes
                }
                // When Actions.allDone holds for the unloading point and this package,
                // ScanLastPackage asks first: Yes unloads, No deletes the package, and any other
                // answer does nothing. Otherwise Yes is assumed.
                when (doContinue) {
                    DialogButton.Yes -> unloading(data, pkBc.teil.id, UnloadMethod.Scan, option)
                    DialogButton.No -> packstueckLoeschen(data, option, pkBc.teil)
                    else -> {}
                }
            }

            /**
             * Prüft, ob das gescannte Packstück entladen werden darf
             */
            suspend fun validateScan(data: Data, psId: UUID): Boolean {
                // Returns false when the package is read-only or the user declines overwriting it.
                if (data.displayOnly) return false
                try {
                    val ps = App.db.ps.find.recordOrThrow(psId)
                    // The overwrite dialog is asked before the read-only check, so a read-only
                    // package can still show it first.
                    val resultOverwritePackageDialog = Actions.overwritePackageDialog(
                        data.owner, ps
                    )
                    if (!resultOverwritePackageDialog) return false
                    if (ps.statusIsReadonly) {
                        data.owner.onMain(DenyNotEditable)
                        return false
                    }
                } catch (ex: IdMissedException) {
                    data.owner.onMain {
                        ToastMessages.errorDialog(
                            handlers.toast,
                            ex
                        )
                    }
                } catch (ex: IllegalArgumentException) {
                    data.owner.onMain { ToastMessages.errorDialog(handlers.toast, ex) }
                }

                return true
            }

            /**Entlädt das Packstück (Klick auf Entladen Button oder Scan)
             */
            suspend fun unloading(
                data: Data,
                psId: UUID,
                unloadMethod: UnloadMethod,
                option: PlaneDataExecuter.Option
            ) {
                // Runs the unload steps in order; any dialog or check that fails returns before
                // the package is marked.
                if (data.displayOnly) return
                try {
                    // ps des Click Objektes
                    var ps = App.db.ps.find.recordOrThrow(psId)
                    // The selection follows the package being unloaded, so later refreshes keep
                    // this row selected.
                    with(data) { selectedPackageId = psId }

                    if (ps.statusIsReadonly) {
                        data.owner.onMain(UnloadingNotEditable)
                        return
                    }
                    // Captured before any change: if the package was already processed, its new
                    // marking is written at once further down.
                    val selectedState = ps.state.isVerarbeitet
                    // Single-order picking is checked only once a package has already been
                    // unloaded in this plane; the first package may come from any order.
                    if (App.config.fromRemote.root.unloadingPoint.singleOrderPicking.value && !data.firstItem) {
                        val isOK = Actions.isAuftragsreinActionOK(
                            data.owner.waitFor().handlers.toast,
                            ps.akID,
                            data.entlade.id
                        )
                        if (!isOK) return
                    }

                    val resultOverwritePackageDialog = Actions.overwritePackageDialog(data.owner, ps)
                    if (!resultOverwritePackageDialog) return
                    // firstItem is cleared only after the overwrite dialog is accepted, so a
                    // declined first package keeps the order check off.
                    data.firstItem = false
                    Actions.updateAuftragskopfAusgewaehltAm(
                        ps.akID,
                        false
                    )
                    // Each confirmation dialog can abort the unload; no package state has changed
                    // yet at these points.
                    val stellplatzeingabeDialogOK = Actions.isStellplatzeingabeDialogOK(data.navigator, ps.akID)
                    if (!stellplatzeingabeDialogOK) return

                    val resetAkStatusOK = Actions.isResetAkStatusDialog(
                        data.owner.waitFor().handlers.toast,
                        ps.id,
                        false
                    )
                    if (!resetAkStatusOK) return

                    // Maps how the unload was triggered to the status stored on the package.
                    val statusScanns = when (unloadMethod) {
                        UnloadMethod.Manual -> Teile.StatusScanns.ManuellEntladen
                        UnloadMethod.Scan -> Teile.StatusScanns.Gescannt
                    }
                    // Reloaded after the dialogs, so MarkAsDone works on the current record rather
                    // than the one read at the start.
                    ps = App.db.ps.find.recordOrThrow(psId)
                    // MarkAsDone gets the record wrapped in a Ref.ObjectRef, together with the
                    // chosen scan status.
                    val markAsDone = {
                        MarkAsDone(Ref.ObjectRef<Teile.Record>().apply { element = ps }, statusScanns)()
                    }
                    // Without setAllChilds only this package is marked. With it, a dialog asks
                    // about the child parts: Yes or No marks the package and sets the children to
                    // true or false, and any other answer aborts without marking.
                    if (!App.config.fromRemote.root.unloadingPoint.setAllChilds.value) {
                        markAsDone()
                    } else {
                        when (Actions.kinderAbgearbeitetDialog(data.owner.waitFor().handlers.toast, ps)) {
                            DialogButton.Yes -> {
                                markAsDone()
                                Actions.setAllKinder(ps, true)
                            }

                            DialogButton.No -> {
                                markAsDone()
                                Actions.setAllKinder(ps, false)
                            }

                            else -> return
                        }
                    }

                    // After updating the order head, auftragsreinOffAkID is cleared if the order
                    // is processed, otherwise it is set to this order id.
                    Actions.updateAkAbgearbeitet(ps.akID)
                    if (Actions.isAkAbgearbeitet(ps.akID)) {
                        App.db.auftragsreinOffAkID = UUIDTools.empty
                    } else {
                        App.db.auftragsreinOffAkID = ps.akID
                    }
                    // Writes immediately only for packages that were already processed before this
                    // unload.
                    if (selectedState) {
                        Execute.onCurrent { App.db.writeChanges() }
                    }

                    // Sound is not synced in debug mode and synced lazily otherwise.
                    SoundPlayer.play(
                        SoundPlayer.Sounds.Good,
                        iIf(App.debugMode.isActive, SoundPlayer.Sync.No, SoundPlayer.Sync.Lazy)
                    )
                    // The order is reloaded by the package's akID to decide whether order picking,
                    // or the whole unloading point, is now finished.
                    val ak = App.db.ak.find.recordOrThrow(ps.akID)
                    closeWithOrderPickingDone(data, option, ak)

                } catch (ex: IdMissedException) {
                    data.owner.onMain { ToastMessages.errorDialog(handlers.toast, ex) }
                } catch (ex: IllegalArgumentException) {
                    data.owner.onMain {
                        ToastMessages.errorDialog(
                            handlers.toast,
                            ex
                        )
                    }
                }
            }

            /**Aufruf nach Klick auf Löschen AK*/
            suspend fun buttonAkLoeschen(
                data: Data,
                option: PlaneDataExecuter.Option,
                akID: UUID,
                psID: UUID,
                krittyp: Kriterien.Typen
            ) {
                if (data.displayOnly) return
                // The order is taken from the package, not from akID, and deletion is only offered
                // when its status is 0.
                val ps = App.db.ps.find.recordOrThrow(psID)
                val ak = App.db.ak.find.recordOrThrow(ps.akID)
                if (ak.status != 0) return

                val result = Actions.buttonAkLoeschen(
                    data.navigator
                    , data.owner.waitFor().handlers.toast
                    , akID
                    , data.entlade.id
                    , krittyp
                )

                // Only a change from the delete action leads to clearing the single-order lock and
                // checking whether the order is finished.
                if (result.changed) {
                    // Clears the single-order lock once the package's order counts as processed.
                    if (Actions.isAkAbgearbeitetByPsID(psID)) {
                        App.db.auftragsreinOffAkID = UUIDTools.empty
                    }

                    closeWithOrderPickingDone(data, option, ak)
                }
            }

            /**Aufruf nach klick auf PK löschen*/
            suspend fun buttonPsLoeschen(
                data: Data,
                option: PlaneDataExecuter.Option,
                psID: UUID,
                krittyp: Kriterien.Typen
            ) {
                if (data.displayOnly) return

                with(data) { selectedPackageId = psID }
                val result = Actions.buttonPsLoeschen(
                    data.navigator
                    , data.owner.waitFor().handlers.toast
                    , psID
                    , data.entlade.id
                    , krittyp
                )
                // Same follow-up as the order delete, but the package and its order are looked up
                // after the delete action.
                if (result.changed) {
                    if (Actions.isAkAbgearbeitetByPsID(psID)) {
                        App.db.auftragsreinOffAkID = UUIDTools.empty
                    }
                    // Relies on the package record still being findable after the delete action;
                    // otherwise recordOrThrow throws.
                    val ps = App.db.ps.find.recordOrThrow(psID)
                    val ak = App.db.ak.find.recordOrThrow(ps.akID)
                    closeWithOrderPickingDone(data, option, ak)
                }

            }

            /**Löscht das Packstück nach Auswahl im Scan Dialog*/
            suspend fun packstueckLoeschen(
                data: Data,
                option: PlaneDataExecuter.Option,
                ps: Teile.Record?
            ) {
                if (data.displayOnly) return
                if (ps == null) return
                // The criteria type comes from the package's order number and is passed on to the
                // normal package delete.
                val krittyp =
                    Actions.kritTypOf(ps.auftragNr)

                // Reuses the delete button path, including its dialog, its selection and its
                // finishing checks.
                buttonPsLoeschen(
                    data, option, ps.id, krittyp
                )

            }

            suspend fun closeWithOrderPickingDone(
                data: Data,
                option: PlaneDataExecuter.Option,
                auftrag: Auftraege.Record
            ) {
                // Refreshes the list in every case and shows an info message when the order is
                // fully picked.
                if (data.displayOnly)return
                // The order's picking state is checked once and reused for both the info dialog
                // and the closing decision below.
                val isOrderPickingDone = Actions.isOrderPickingDone(auftrag)
                if (isOrderPickingDone) {
                    Actions.showOrderPickingDoneInfo(auftrag, data.owner.waitFor().handlers.toast)
                }
                // The refresh runs before any closing, so the list reflects the change even if the
                // plane stays open.
                data.owner.onMain { refreshRv(data.selectedPackageId) }

                // If the order is not finished, the plane stays open.
                if (!isOrderPickingDone) return

                val isOrderPickingDone2 = Actions.isAllAuftraegeOfEntladeAbgearbeitet(data.entlade)
                // Wenn alle Aufträge der Entladestelle abgearbeitet wurden, wird AllDone ausgeführt
                if (!isOrderPickingDone2) {
                    // Finished order with other orders of the unloading point still open: this
                    // plane is marked done and closed. Example: 2 of 3 orders processed leads
                    // here.
                    data.done = true
                    option.closePlane = true
                } else {
                    // Every order of the unloading point is processed, so the full finish runs,
                    // which may also close the parents.
                    executeAllDone(data, option)
                }
            }


        }
    }


    companion object {

        /**
         * The option is not used; a closing plane is routed through backAction, so navigator.back
         * and the parent callback run as for the back button.
         */
        fun onClose(fragment: PackingFragment, option: PlaneDataExecuter.Option) {
            fragment.backAction()
        }

        /**
         * The intended way to create the fragment: it stores the Data that the data getter needs.
         */
        fun create(data: Data): PackingFragment {
            val fragment = PackingFragment()
            fragment.mData = data
            return fragment
        }
    }
}
