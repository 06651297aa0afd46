/*
 * Shows the tours already loaded on the device and lets the user load another tour by number or
 * remove a loaded one. The list is rebuilt by refreshRv from the ps, ak and entlade tables in
 * App.db, merged per tour number in TempTour. A valid tour number makes loadTour push a
 * TransferFragment; when that closes, the connection text and list are refreshed, and a successful
 * transfer also closes this screen. Deleting a row asks for confirmation, then undoTourLoad
 * removes the tour's files and records, saves the tables and refreshes the list. The binding and
 * handlers exist only between onCreateView and onDestroyView, so the binders and list helpers must
 * not touch them outside that span.
 */
package com.garrolor.furnitourrauch.ui.receivetour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StringFilter
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.KnownInputs
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.databinding.ReceivetourFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.DoneMessage
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment

class ReceivetourFragment : Fragment(),
                            NavigatorNode.TitleInterface,
                            NavigatorNode.BackInterface,
                            PlaneDataFragment.Interface {
    /**
     * Navigation data for this screen; callback.closing is called by navigateBack just before the
     * navigator goes back, so the caller learns the screen is closing.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) : PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<ReceivetourFragment>()
        interface Callback {
            fun closing(childdata: Data)
        }
    }

    override val handlers: PlaneDataHandlers get() = mHandlers
    /**
     * Set in onCreateView; reading handlers before that throws because the lateinit property is
     * uninitialized.
     */
    private lateinit var mHandlers: PlaneDataHandlers
    override val title: String get() = Strings.get(R.string.receivetour_title)
    lateinit var viewModel: ReceivetourViewModel
    private var _binding: ReceivetourFragmentBinding? = null
    private var mData: Data? = null

    /**
     * Throws until mData has been set, either by create or by the setup in onCreateView.
     */
    val data: Data get() = mData!!
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding to null.
     */
    private val binding: ReceivetourFragmentBinding get() = _binding!!
    /**
     * Hides the back button and the connection text while the keyboard change reports true, and
     * shows them when it reports false; _binding?.run skips the update if a notification arrives
     * after the view is gone.
     */
    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(
        object : RepositoryObserver<Boolean> {
            override fun onNotify(notifyData: Boolean) {
                _binding?.run {
                    backButton.visibility = if (!notifyData) View.VISIBLE else View.GONE
                    connectionText.visibility = if (notifyData) View.GONE else View.VISIBLE
                }
            }
        })

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View {
        viewModel = ViewModelProvider(this)[ReceivetourViewModel::class.java]
        _binding = ReceivetourFragmentBinding.inflate(inflater, container, false)
        // Combines the data passed to create with the data held by the view model; the cast throws
        // if the result is not this screen's Data type.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        // Toast, wait and similar handlers show their messages inside layoutForMessages of this
        // view.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.inputTourText.observe(viewLifecycleOwner) { binding.tourText.setText(it) }
        viewModel.downloadedText.observe(viewLifecycleOwner) { binding.downloadedText.setText(it) }
        viewModel.connectionText.observe(viewLifecycleOwner) { binding.connectionText.setText(it) }
        viewModel.loadtourButtonText.observe(viewLifecycleOwner) { binding.loadtourButtonText.setText(it) }

        // Logs the button text and runs the same path as confirming the input field: validation,
        // then loadTour.
        binding.loadtourButton.setOnClickListener {
            LogAction.buttonClick(viewModel.loadtourButtonText.value)
            inputTour.enter()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            backAction()
        }

        // Registers with the smooth-change observable of the current keyboard; removeAll in
        // onDestroyView undoes this.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // initFields must run before initializeRv and before onResume, because onPause and
        // onResume use inputTour.scan.
        initFields()
        initializeRv()
        return binding.root
    }

    override fun onPause() {
        // The owner is paused before the framework pause, and scanning is switched off so scans
        // are not taken while the screen is in the background.
        data.owner.pause()
        super.onPause()
        inputTour.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        // The owner is resumed with this fragment after the framework resume, and scanning is
        // switched back on.
        data.owner.resume(this)
        inputTour.scan.resume(true)
    }

    override fun onDestroyView() {
        // All binders are detached before the binding is cleared, so no observer reaches a view
        // that is being destroyed.
        keyboardChangeBinder.removeAll()
        selectBinder.removeAll()
        valueoversizeClickEventBinder.removeAll()
        itemDeleteBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // Frees the plane's UI part after the binding is gone; the Data itself stays in mData.
        data.plane.disposeUI()
    }

    // rv
    private val records = mutableListOf<ReceivetourViewAdapter.Record>()
    private val rvHeaderHandler = ReceivetourViewHeaderAdapter.handlerFactory()
    private val rvHandler = ReceivetourViewAdapter.handlerFactory()
    private val selectBinder = RepositoryObservable.Binder<AdapterItem<ReceivetourViewAdapter.Record>>(
        object : RepositoryObserver<AdapterItem<ReceivetourViewAdapter.Record>> {
            override fun onNotify(notifyData: AdapterItem<ReceivetourViewAdapter.Record>) {
            }
        })
    /**
     * Opens an info dialog with no sound that shows the full text of the tapped TextView, for
     * values the row cannot show completely.
     */
    private val valueoversizeClickEventBinder = RepositoryObservable.Binder<TextView>(
        object : RepositoryObserver<TextView> {
            override fun onNotify(notifyData: TextView) = ToastMessages.dialog(
                handler = handlers.toast,
                sound = SoundPlayer.Sounds.None,
                style = ToastMessages.DialogStyle.Info,
                text = notifyData.text.toString())
        })
    private val itemDeleteBinder = RepositoryObservable.Binder<AdapterItem<ReceivetourViewAdapter.Record>>(
        object : RepositoryObserver<AdapterItem<ReceivetourViewAdapter.Record>> {
            override fun onNotify(notifyData: AdapterItem<ReceivetourViewAdapter.Record>) {
                // Rows without a value are ignored; otherwise the user must answer Yes, and only
                // Yes calls undoTourLoad for that tour number, while Cancel leaves everything
                // unchanged.
                val record = notifyData.value ?: return
                val plane = this@ReceivetourFragment
                ToastMessages.warningDialog(
                    handler = plane.handlers.toast,
                    text = Strings.get(R.string.receivetour_dialogDeleteTourText, record.tourNr.toString()),
                    buttons = listOf(DialogButton.Yes, DialogButton.Cancel),
                    funResult = {
                        if (it == DialogButton.Yes) plane.undoTourLoad(record.tourNr)
                    }
                                           )
            }
        })

    private fun refillHeader() {
        // The header has one row only; a null rvheaderTour becomes an empty string so the header
        // is still drawn.
        val record = ReceivetourViewHeaderAdapter.Record(viewModel.rvheaderTour.value ?: "")
        rvHeaderHandler.refill(listOf(AdapterItem(record)))
    }

    private fun initializeRv() {
        rvHeaderHandler.init(requireContext(), binding.rvHeader)
        refillHeader()
        // Every later change of rvheaderTour rebuilds the single header row.
        viewModel.rvheaderTour.observe(viewLifecycleOwner) { refillHeader() }

        rvHandler.init(requireContext(), binding.rv)
        // The adapter receives the RecyclerView as well, in addition to the init call above.
        rvHandler.adapter.recycler = binding.rv
        valueoversizeClickEventBinder.register(rvHandler.adapter.valueoversizeClickEvent)
        itemDeleteBinder.register(rvHandler.adapter.itemDeleteObservable)
        // The list is filled once here; later refreshes come from the transfer close callback and
        // from undoTourLoad.
        refreshRv()
        selectBinder.register(rvHandler.adapter.itemSelectedObservable)
    }

    /**
     * prüft ob Tour bereits in der aktuellen Liste vorhanden ist.
     * - nein - Tour wird hinzugufügt
     * - ja - Neues Flag für Tour wird in Liste übernommen
     *
     * @param tour Tour
     */
    fun checkTour(touren: TempTour, tour: TempTour.Record) {
        // Adds a tour that is not yet listed. For a listed tour whose flag is true, a record with
        // flag false replaces it; a listed flag of false is never replaced. Example: ps gives tour
        // 12 with neu true, then ak gives tour 12 with neu false, so tour 12 ends up false. A tour
        // therefore stays true only if every record for it has neu true.
        val iTour = touren.getIdx(tour.tourNr)
        if (iTour == -1) {
            touren.records.add(tour)
            return
        }
        // liste vorhanden daher neu flag auch übernehmen
        val itemListe = touren.records[iTour]
        // nur ersetzen, wenn das Flag in der Liste true ist
        if (itemListe.neu) {
            if (itemListe.neu == tour.neu)
                return
            touren.records[iTour] = tour
        }
    }

    /**
     * Builds one row per distinct tour number, in the order the numbers first appear when reading
     * ps, then ak, then entlade. The neu flag comes from state.isUnveraendert for ps and ak and
     * from completionState.isUnveraendert for entlade.
     */
    fun refreshRv() {
        val tempTour = TempTour()
        App.db.ps.records.map {
            TempTour.Record().apply { tourNr = it.dateiTourNr; neu = it.state.isUnveraendert }
        }.forEach { checkTour(tempTour, it) }
        App.db.ak.records.map {
            TempTour.Record().apply { tourNr = it.dateiTourNr; neu = it.state.isUnveraendert }
        }.forEach { checkTour(tempTour, it) }
        App.db.entlade.records.map {
            TempTour.Record().apply { tourNr = it.dateiTourNr; neu = it.completionState.isUnveraendert }
        }.forEach { checkTour(tempTour, it) }

        // records is cleared and refilled in place, so the list object itself is kept between
        // refreshes.
        records.clear()
        records.addAll(tempTour.records.map {
            ReceivetourViewAdapter.Record(it.tourNr, it.neu)
        })
        rvHandler.refill(AdapterItem.listOf(records))

        // The empty-state layout is shown only when the adapter ends up with no rows.
        binding.norecordsLayout.visibility = iIf(rvHandler.adapter.all.isEmpty(), View.VISIBLE, View.GONE)
    }

    // /rv

    private lateinit var inputTour: InputField
    private lateinit var activityRegister: ActivityRegister

    /**
     * Creates the tour number input bound to the edit text, the keyboard button and the scan
     * button, tied to this plane's activity register and data owner.
     */
    private fun initFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        val input =
            object : InputField(
                activityRegister = activityRegister,
                dataOwner = data.owner,
                planeData = data,
                toastHandler = handlers.toast,
                editText = binding.tourInput,
                hint = "",
                displayName = DisplayText.asLabelName(viewModel.inputTourText),
                isConfidential = false,
                buttonKeyboard = binding.tourKeyboard,
                buttonScan = binding.tourScan,
                buttonPassword = null) {
                val propLength = KnownInputs.Tournummer.propLength

                // The length rule for tour numbers is checked first; a value that passes it but is
                // not numeric by StringFilter raises ValidateException with the invalid-value
                // message.
                override fun validate() {
                    propLength.validate(field)
                    if (!StringFilter.isFilter(field.value, StringFilter.Filters.Numeric))
                        throw ValidateException(
                            field,
                            R.string.validator_throw_x_invalid
                                               )
                }

                // A value that fails validation stops here, so loadTour only runs for a tour
                // number that passed validate.
                override fun enter() {
                    if (!tryValidate()) return
                    loadTour()
                }
            }
        input.initialize()
        // Focus goes to the tour input as soon as the screen is built.
        input.editText.requestFocus()
        inputTour = input
    }

    /**
     * Download an Tour
     */
    fun loadTour() {
        try {
            // The keyboard is hidden and the remote configuration is read again before a
            // connection is picked.
            App.currentKeyboard?.hide()
            App.config.fromRemote.read()

            // Keeps this screen's Data in a local value; the close callback below uses its owner
            // to launch the follow-up work.
            val data = data
            // If no connection is selected, selectedOrShowMessage shows a message through the
            // toast handler and returns null, and loading stops.
            val connection = App.config.combined.connectionFilter.selectedOrShowMessage(handlers.toast) ?: return
            // The tour number is read now, so later edits to the input do not change the tour
            // being transferred.
            val tourNr = inputTour.field.value
            this.data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<TransferFragment.Data> {
                    override fun newData(plane: Plane): TransferFragment.Data {
                        LogAction.windowLoading(R.string.receivetour_transfer_title)
                        return TransferFragment.Data(
                            this@ReceivetourFragment.data.navigator, plane, connection,
                            createProcessorCallback = object : TransferFragment.Data.CreateProcessorCallback {
                                override fun createProcessor(data: TransferFragment.Data): TransferController.Processor {
                                    // Each processor the transfer screen requests is built with
                                    // that screen's connection and the tour number captured above.
                                    return ReceivetourTransferProcessor(data.connection, tourNr)
                                }
                            },
                            onResultCallback = object : TransferFragment.Data.OnResultCallback {
                                override fun onResult(
                                    ui: TransferUI,
                                    result: ResultData<String, String?>,
                                                     ): TransferUI.ResultOptions = TransferUI.ResultOptions().apply {
                                    // No success message is shown by the transfer screen, and it
                                    // closes itself on success; this screen shows its own done
                                    // message instead.
                                    showSuccessMessage = false
                                    autocloseOnSuccess = true
                                }
                            },
                            closeCallback = object : TransferFragment.Data.CloseCallback {
                                override fun closing(childdata: TransferFragment.Data) {
                                    LogAction.windowClosing(R.string.receivetour_transfer_title)
                                    // Runs after the transfer screen closes, with a hidden wait
                                    // indicator. The view updates run on the main thread, and any
                                    // exception there is shown in a deny dialog instead of
                                    // escaping. On success the done message is shown and
                                    // closePlane is set, so onClose then leaves this screen
                                    // through navigateBack.
                                    PlaneDataExecuter.launch(
                                        dataOwner = data.owner,
                                        waitStyle = WaitHandler.Style.Hidden,
                                        process = { option ->
                                            val planewip = this
                                            planewip.onMain { val fragment = this
                                                try {
                                                    fragment.viewModel.updateConnectionText()
                                                    fragment.refreshRv()
                                                } catch (e: Exception) {
                                                    ToastMessages.denyDialog(
                                                        handler = fragment.handlers.toast,
                                                        text = e.getMessage()
                                                                            )
                                                }
                                            }
                                            // anzeige meldung
                                            if (childdata.transferSuccess) {
                                                DoneMessage.show(planewip)
                                                option.closePlane = true
                                            }
                                        },
                                        onClose = { option -> if (option.closePlane) navigateBack() })
                                }
                            })
                    }

                    // The transfer screen uses the UI of the navigator's owner, or none if that is
                    // null.
                    override fun getOwnerUI(data: TransferFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: TransferFragment.Data): Fragment {
                        return TransferFragment.create(data)
                    }
                }))
        } catch (e: ValidateException) {
            // A ValidateException raised while preparing the transfer is shown through the toast
            // handler instead of being thrown.
            e.showMessage(handlers.toast)
        }
    }

    /**
     * Wenn ja, dann kann die Ansicht nicht über den Zurück-Button verlassen werden
     */
    private fun isLocked(): Boolean {
        // prüft zuerst, ob die Aktionen gesperrt sind
        if (data.lockActions.isLocked) return true
        // dann, ob Wait-Handler gelockt ist
        if (handlers.wait.locklist.isLocked) return true
        return false
    }

    override fun backAction() {
        // While actions or the wait handler are locked, the back action does nothing.
        if (isLocked()) return
        navigateBack()
    }

    fun navigateBack() {
        // The callback is told about closing before navigator.back runs.
        data.callback.closing(data)
        data.navigator.back()
    }

    /**
     * remove all records for this [tourNr]
     */
    fun undoTourLoad(tourNr: String) {
        // Deletes the tour's two CSV files in the transfer done directory and all entlade, ak and
        // ps records with that file tour number. Then every tour record across all tours that has
        // no ak record left is removed. All four tables are written, the counts of the remaining
        // records for the tour are logged, and the list is refreshed once the saved message
        // finishes.
        App.log.add(
            LogModule.LoadTour, LogType.RecordChange, Strings.get(R.string.logUndoTourLoad, tourNr.toString())
                   )
        // datei löschen
        AppDirectories.transfer.done.getFile("$tourNr.csv").delete()
        AppDirectories.transfer.done.getFile("$tourNr-ps.csv").delete()

        // Datensätze der Tour löschen
        App.db.entlade.records.removeIf { it.dateiTourNr == tourNr }
        App.db.ak.records.removeIf { it.dateiTourNr == tourNr }
        App.db.ps.records.removeIf { it.dateiTourNr == tourNr }

        // Touren ohne Auftragskopf aus der Liste löschen
        App.db.tour.records.removeIf { rectour -> App.db.ak.records.none { it.dateiTourNr == rectour.tourNr } }
        // The tour table is written first, then entlade, ak and ps, each after all removals are
        // done.
        App.db.tour.write()
        App.db.entlade.write()
        App.db.ak.write()
        App.db.ps.write()
        // The counts are taken after the removals above, so they report what is left for this tour
        // number.
        App.log.add(
            LogModule.LoadTour, LogType.Default, Strings.get(R.string.logReportTourRecords), listOf(
                Strings.get(
                    R.string.logReportUnloadingPoints,
                    App.db.entlade.countTour(tourNr)
                           ),
                Strings.get(R.string.logReportOrderHeaders, App.db.ak.countTour(tourNr)),
                Strings.get(R.string.logReportPackages, App.db.ps.countTour(tourNr))
                                                                                     ))

        ToastMessages.saved(handlers.toast, Strings.get(R.string.receivetour_tourDeleted)) { refreshRv() }
    }

    /**
     * Scratch list used by refreshRv and checkTour to merge records of several tables into one
     * entry per tour number.
     */
    class TempTour {
        var records = mutableListOf<Record>()

        class Record {
            // Both fields are overwritten by refreshRv before a record is passed to checkTour.
            var tourNr: String = "0"
            var neu: Boolean = false
        }

        /**
         * Linear search by exact string match; returns -1 when the tour number is not listed.
         */
        fun getIdx(tourNr: String): Int {
            for (i in records.indices) {
                if (tourNr == records[i].tourNr) {
                    return i
                }
            }
            return -1
        }

        /**
         * Same lookup as getIdx, but returns null instead of -1 when the tour is not listed.
         */
        fun getItem(tourNr: String): Record? {
            val idx = getIdx(tourNr)
            return if (idx < 0) null
            else records[idx]
        }
    }

    companion object {
        /**
         * mData is set here, before the fragment is shown, so onCreateView can pass it to
         * PlaneData.setupOnCreate.
         */
        fun create(data: Data): ReceivetourFragment {
            val instance = ReceivetourFragment()
            instance.mData = data
            return instance
        }
    }
}
