/*
 * Shows the app's log records in a recycler list and lets an admin filter them by search text, cap
 * how many are loaded, toggle a compact or full view, and mail, share or clear the log. A Data
 * object holds the state that outlives the view: view mode, row cap, scroll position and an
 * autofill timer. onCreateView wires the buttons and then runs initFields (search input and
 * row-cap spinner) and initRecycler (first fill). onPause stores the scroll position, and
 * onSaveInstanceState stores the layout manager state that the next onResume restores. While the
 * fragment is resumed, each autofill timer tick reaches autofillBinder and reloads the list.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.logfile

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.GenericSpinnerAdapter
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerHandlerV2
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerStyle
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.controls.VerticalScrollerForRecycler
import com.garrolor.furnitourrauch.common.data.LoopTimer
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.Repository
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.compatGetParcelable
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.setImageDrawableR
import com.garrolor.furnitourrauch.common.extensions.toLabelName
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.logfile.LogfileExport
import com.garrolor.furnitourrauch.databinding.SettingsAdminLogfileFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class LogfileFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,  PlaneDataFragment.Interface
{
    companion object
    {
        // mData is set directly on the new instance rather than through fragment arguments;
        // onCreateView passes it with viewModel.data to PlaneData.setupOnCreate and keeps the
        // result.
        fun create(data: Data): LogfileFragment
        {
            val fragment = LogfileFragment()
            fragment.mData = data
            return fragment
        }
    }

    //region Data
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) : PlaneDataNavigatable(navigator, plane)
    {
        /**
         * Used for resume/pause in the lifecycle methods and for applyOnMain when a mail send
         * finishes.
         */
        override val owner = PlaneDataFragment<LogfileFragment>()

        interface Callback
        {
            fun closing(childdata: Data)
        }

        /**
         * Copied from the adapter after each switch so that refreshRvNoScrolling can reapply it
         * after the view is rebuilt.
         */
        var viewmode: LogfileViewAdapter.Viewmode = LogfileViewAdapter.Viewmode.Full
        /**
         * The first visible item position saved in onPause; initRecycler scrolls back to it when
         * the instance is not pristine.
         */
        var pausedRvScrollPosition : Int = 0
        val autofillCallback = AutofillCallback()
        /**
         * Lives in Data rather than in the fragment, so it keeps its state across view recreation;
         * ticks are spaced 4000 ms apart.
         */
        val autofill = LoopTimer("Logfile autofill", intervalMillis = 4000L, callback = autofillCallback)
        /**
         * Passed to App.log.retreive as the cap on loaded records; the default 2000 is one of the
         * spinner entries.
         */
        var maxLinesDisplayed: Int=2000
    }

    override val title get() = Strings[R.string.settings_admin_logfile_title]
    private var mData: Data? = null
    // Throws if neither create nor setupOnCreate has supplied a Data.
    internal val data: Data get() = mData!!

    override val handlers: PlaneDataHandlers get() = mHandlers
    private lateinit var mHandlers: PlaneDataHandlers

    private var mShowAllButtons = false
    private var _binding: SettingsAdminLogfileFragmentBinding? = null
    private val binding get() = _binding!!
    private val rvHandler = LogfileViewAdapter.handlerFactory()
    private var maxrowsSpinner = SpinnerHandlerV2<Int>()
    private lateinit var activityRegister: ActivityRegister
    private lateinit var inputSearch: InputField
    // Opens an info dialog with the full text of a record when the adapter raises
    // valueoversizeClickEvent; registered in initRecycler and cleared in onDestroyView.
    private var valueoversizeClickEventBinder = RepositoryObservable.Binder<TextView>{ notifyData: TextView->
        val dialogStyle = ToastMessages.DialogStyle.Info
        ToastMessages.dialog(
            this.handlers.toast,
            SoundPlayer.Sounds.None,
            dialogStyle,
            notifyData.text.toString()
        )
    }
    // A true value means the keyboard is showing, so the button row and back button are hidden to
    // free space; _binding is null-checked because an event can arrive after the view is
    // destroyed.
    private var keyboardChangeBinder = RepositoryObservable.binder<Boolean> { notifyData: Boolean ->
        _binding?.apply {
            layoutButtons.isVisible = !notifyData
            backButton.isVisible = !notifyData
        }
    }
    private lateinit var viewModel: LogfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        this.viewModel = ViewModelProvider(this)[LogfileViewModel::class.java]
        _binding = SettingsAdminLogfileFragmentBinding.inflate(inflater, container, false)
        // This must run before initFields and initRecycler, which both read data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        this.viewModel.backButtonText.observe(viewLifecycleOwner) { x: String -> this.binding.backButtonText.setText(x) }
        this.viewModel.mailButtonText.observe(viewLifecycleOwner) {}
        this.viewModel.shareButtonText.observe(viewLifecycleOwner) {}
        this.viewModel.clearButtonText.observe(viewLifecycleOwner) {}
        this.viewModel.testButtonText.observe(viewLifecycleOwner) {}
        this.viewModel.viewmodeButtonText.observe(viewLifecycleOwner) {}

        // Each click first logs the button's current caption from the view model and then runs its
        // action.
        binding.backButton.setOnClickListener { LogAction.buttonClick(this.viewModel.backButtonText.value); backAction() }
        binding.mailButton.setOnClickListener { LogAction.buttonClick(this.viewModel.mailButtonText.value); mailAction() }
        binding.shareButton.setOnClickListener { LogAction.buttonClick(this.viewModel.shareButtonText.value);shareAction()}
        binding.clearButton.setOnClickListener { LogAction.buttonClick(this.viewModel.clearButtonText.value);clearAction()}
        binding.testButton.setOnClickListener { LogAction.buttonClick(this.viewModel.testButtonText.value);testAction()}
        binding.readButton.setOnClickListener { LogAction.buttonClick(this.viewModel.readButtonText.value);readAction()}
        binding.viewmodeButton.setOnClickListener { LogAction.buttonClick(this.viewModel.viewmodeButtonText.value);viewmodeAction()}
        binding.autofillButton.setOnClickListener { LogAction.buttonClick(this.viewModel.autofillButtonText.value);autofillAction()}

        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // The test, read and autofill buttons are shown only in debug mode.
        this.setShowAllButtons(App.debugMode.isActive)
        initFields()
        initRecycler()
        // Runs after initRecycler because the icon follows adapter.viewmode, which the first
        // refresh sets from data.viewmode.
        updateViewmodeButton()

        return binding.root
    }

    override fun backAction()
    {
        // The keyboard is hidden before navigating so it does not stay open over the previous
        // screen.
        App.currentWindowHandler?.keyboard?.hide()
        data.navigator.back()
    }

    override fun onDestroyView()
    {
        // Binders are released before _binding is cleared, so no callback runs against a destroyed
        // view.
        keyboardChangeBinder.removeAll()
        valueoversizeClickEventBinder.removeAll()
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onResume()
    {
        super.onResume()
        inputSearch.scan.resume(true)
        // The flag marks that onSaveInstanceState ran. It is removed so the saved layout manager
        // state is restored only once. Because onResume runs after onCreateView, this state
        // overrides the scroll position set in initRecycler.
        if (data.bundle.getBoolean("onSaveInstanceState.called"))
        {
            data.bundle.remove("onSaveInstanceState.called")
            rvHandler.recycler!!.layoutManager!!.onRestoreInstanceState(data.bundle.compatGetParcelable("stateRv", Parcelable::class.java))
        }
        data.owner.resume(this)
        // Registered only while resumed, so timer ticks during a pause do not touch the view.
        autofillBinder.register(data.autofillCallback.onTick)
        updateAutofillButton()
    }

    override fun onPause()
    {
        super.onPause()
        inputSearch.scan.resume(false)
        data.owner.pause()
        // The cast assumes a LinearLayoutManager. An empty list yields RecyclerView.NO_POSITION
        // (-1).
        val currentPosition = (rvHandler.recycler!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        data.pausedRvScrollPosition = currentPosition
        autofillBinder.removeAll()
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        data.bundle.putBoolean("onSaveInstanceState.called", true)
        val stateRv = rvHandler.recycler!!.layoutManager!!.onSaveInstanceState()
        data.bundle.putParcelable("stateRv", stateRv)
    }

    private fun initFields()
    {
        this.activityRegister = ActivityRegister.byPlane(data.plane)
        // An anonymous InputField where typing and enter both re-run filterSearch; initialize must
        // run before select gives it focus.
        inputSearch = object: InputField(
                activityRegister,
                data.owner,
                data,
                handlers.toast,
                binding.searchInput,
                "",
                object : DisplayText { override fun display() = Strings[R.string.settings_admin_logfile_searchfield].toLabelName },
                false,
                binding.searchKeyboard,
                binding.searchScan,
                null
        )
        {
            override fun textChanged() { filterSearch() }
            override fun enter() { filterSearch() }
        }.also { it.initialize() }
        inputSearch.select()

        val context = requireContext()

        val style = SpinnerStyle.fromStyle(binding.maxrowsSpinner, R.style.SpinnerStyle_ExistingItem)
        // Entries up to 4000 use the small-size label and larger ones use the big-size label, so
        // 4000 is small and 6000 is big.
        val items = mutableListOf(
                AdapterItem(200),
                AdapterItem(500),
                AdapterItem(1000),
                AdapterItem(2000),
                AdapterItem(4000),
                AdapterItem(6000),
                AdapterItem(8000),
                AdapterItem(10000),
                AdapterItem(20000),
                AdapterItem(30000),
                AdapterItem(40000),
                AdapterItem(50000),
                )
        maxrowsSpinner.init(binding.maxrowsSpinner,
                GenericSpinnerAdapter(context,
                        binding.maxrowsSpinner,
                        style,
                        {Strings[R.string.common_item_emptyvalue]},
                        {(it <= 4000).iif(Strings[R.string.settings_admin_logfile_maxrows_item_smallsize,it],Strings[R.string.settings_admin_logfile_maxrows_item_bigsize,it])},
                        items),
                { _, _ ->  App.currentKeyboard?.hide() },
                { _, item, _ -> item.value?.let{data.maxLinesDisplayed=it}
                    if (!data.lockActions.contains{it.description == "maxrowsSpinner preselect"})
                    {
                        refreshRvWithScrolling()
                    }
                Unit})

        // Preselects the entry equal to data.maxLinesDisplayed (2000 on a fresh instance) only
        // when the spinner does not already show it. This runs inside the lock scope that the
        // selection handler checks.
        val old = maxrowsSpinner.selectedData
        val new = data.maxLinesDisplayed
        if (old == null || old != new)
        {
            data.lockActions.scope("maxrowsSpinner preselect") {
                maxrowsSpinner.selectData { it == data.maxLinesDisplayed }
            }
        }
    }

    private fun initRecycler()
    {
        val context = requireContext()
        rvHandler.init(context, binding.rv)
        rvHandler.adapter.recycler = binding.rv
        valueoversizeClickEventBinder.register(rvHandler.adapter.valueoversizeClickEvent)
        this.rvHandler.adapter.scroller = VerticalScrollerForRecycler(binding.rv, null, binding.rvScrollerUp, binding.rvScrollerDown,false)
        this.rvHandler.adapter.scroller?.setup()
        // Touching the list or the empty-state layout hides the keyboard and moves focus to the
        // list. Returning false lets the event go on to normal scrolling.
        this.binding.rv.setOnTouchListener { _, _ ->
            App.currentWindowHandler?.keyboard?.hide()
            this.binding.rv.requestFocus()
            false
        }
        this.binding.norecordsLayout.setOnTouchListener { _, _ ->
            App.currentWindowHandler?.keyboard?.hide()
            this.binding.rv.requestFocus()
            false
        }
        // A fresh instance loads and jumps to the newest (last) record. A recreated one reloads in
        // place and returns to the saved first visible position.
        if (data.instanceIsPristine)
        {
            refreshRvWithScrolling()
        }
        else
        {
            refreshRvNoScrolling()
            rvHandler.recycler!!.scrollToPosition(data.pausedRvScrollPosition)
        }
    }

    // bound by onResume and removeAll on onPause
    val autofillBinder = RepositoryObservable.binderOnMain { _: Unit -> refreshRvNoScrolling() }
    // Runs on the LoopTimer kept in Data. Each tick pauses the timer, appends 1001 records
    // numbered 0 to 1000, and does a full log read with sounds before and after it. It then logs
    // the read diagnostic, rearms the timer and notifies onTick. autofillBinder, registered in
    // onResume, receives that notice and reloads the list on the main thread.
    class AutofillCallback: LoopTimer.Callback
    {
        override suspend fun errorOccured(owner: LoopTimer, e: Exception)
        {
            // Timer errors are written to the log as InfoBad instead of surfacing in the UI.
            App.log.add(LogModule.LogfileViewer,LogType.InfoBad,e.getMessage())
        }

        override suspend fun tick(owner: LoopTimer):Boolean
        {
            // Stops further ticks while this long write-and-read runs; resetNextTick rearms the
            // timer afterwards.
            owner.stopTick()

            // The range 0..1000 is inclusive, so 1001 records are added per tick.
            for(i in 0..1000)
            {
                App.log.add(LogModule.LogfileViewer,LogType.Default,"Autofill $i")
            }

            SoundPlayer.play(SoundPlayer.Sounds.gpsConnect,SoundPlayer.Sync.Lazy)
            App.log.retreive()
            val diag = App.log.readDiagnostic
            // readDiagnostic can be null, in which case no timing record is written.
            if (diag != null)
            {
                App.log.add(LogModule.LogfileViewer,LogType.Message,"Read of ${diag.recordsCount} records took ${diag.elapsedMillisText} milliseconds.")
            }
            SoundPlayer.play(SoundPlayer.Sounds.gpsDisconnect,SoundPlayer.Sync.Lazy)

            owner.resetNextTick()
            mTickTrigger.notifyObservers(Unit)
            // Returning true reports a completed tick to the LoopTimer.
            return true
        }

        // private channel between tick skipper and the callback
        val mTickTrigger = Repository<Unit>()
        // public channel between the callback and users of the callback
        val onTick = RepositoryObservable(mTickTrigger)
    }

    // Loads at most data.maxLinesDisplayed records and wraps them while holding App.log.locker,
    // then refills the adapter and toggles the empty-state layout. If the adapter's view mode
    // differs from data.viewmode, it applies that mode. The built list is returned so
    // refreshRvWithScrolling can scroll to its last entry. The search filter is not reapplied
    // here.
    fun refreshRvNoScrolling():List<AdapterItem<LogfileViewAdapter.Record>>
    {
        val list = mutableListOf<AdapterItem<LogfileViewAdapter.Record>>()
        val records = App.log.retreive(data.maxLinesDisplayed)
        synchronized(App.log.locker) {
            for(rec in records)
            {
                list.add(AdapterItem(LogfileViewAdapter.Record(rec)))
            }
        }
        rvHandler.refill(list)
        updateRecyclerHasData()
        if (rvHandler.adapter.viewmode != data.viewmode)
        {
            rvHandler.adapter.setViewmode(data.viewmode,false)
        }
        return list
    }

    fun refreshRvWithScrolling()
    {
        val refreshRvNoScrolling = refreshRvNoScrolling()
        // lastOrNull gives null when the log is empty, so scrollTo receives null in that case.
        rvHandler.adapter.scrollTo(refreshRvNoScrolling.lastOrNull())
    }

    fun updateRecyclerHasData()
    {
        // Checks every loaded record, not only the visible ones, so the empty-state layout appears
        // only when nothing was loaded.
        binding.norecordsLayout.visibility = iIf(rvHandler.adapter.all.isEmpty(),View.VISIBLE,View.GONE)
    }
    // An empty search makes every record visible; otherwise a record stays visible when
    // adapter.contains matches the text. updateVisibles then applies the flags to the list.
    fun filterSearch()
    {
        val search = inputSearch.field.value
            for(rec in rvHandler.adapter.all)
            {
                if (search.isEmpty())
                {
                    rec.setVisible(true)
                }
                else
                {
                    rec.setVisible(rvHandler.adapter.contains(rec,search))
                }
            }
        rvHandler.adapter.updateVisibles()
        updateRecyclerHasData()
    }

    fun setShowAllButtons(setIt : Boolean)
    {
        mShowAllButtons = setIt
        binding.testButton.isVisible = setIt
        binding.readButton.isVisible = setIt
        binding.autofillButton.isVisible = setIt
        // Sets the row layout's columns to the count of non-gone buttons, so hiding the three
        // debug buttons widens the rest.
        binding.layoutButtons.fieldsPerRecord = binding.layoutButtons.ungoneChildren.size
    }

    // Sending runs through LogfileSendProcessor. When it finishes, successful or not, the list is
    // reloaded and scrolled to the end on the main thread through the Data owner.
    fun mailAction()
    {
        val owner = data.owner
        LogfileSendProcessor.send(object : LogfileSendProcessor.Owner{
            val dataOwner = owner

            override fun dataOwner(): PlaneDataFragmentBase {
                return dataOwner
            }

            override fun done(success: Boolean) {
                dataOwner.applyOnMain { refreshRvWithScrolling() }
            }

        })
    }
    // Sends the export's shareContent as plain text through a system chooser. Any exception raised
    // while building or starting the intent is shown in an error dialog.
    fun shareAction()
    {
        try {
            val tm = LogfileExport(App.log)
            val sendIntent = Intent().apply{
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, tm.shareContent)
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
            refreshRvWithScrolling()
        } catch (e: Exception) {
            ToastMessages.errorDialog(this.handlers.toast,e)
        }
    }
    // Asks for confirmation first. Yes clears the whole log, reloads and shows the saved toast;
    // Cancel only reloads.
    fun clearAction()
    {
        try {
            ToastMessages.warningDialog(
                    this.handlers.toast,
                    Strings[R.string.settings_admin_logfile_dialogClear],
                    listOf(DialogButton.Yes, DialogButton.Cancel),
            ) {
                when (it)
                {
                    DialogButton.Yes ->
                    {
                        App.log.clearAll()
                        refreshRvWithScrolling()
                        ToastMessages.saved(handlers.toast)
                    }
                    else ->
                    {
                        refreshRvWithScrolling()
                    }
                }
                return@warningDialog
            }

        } catch (e: Exception) {
            ToastMessages.errorDialog(this.handlers.toast,e)
        }
    }

    private fun updateViewmodeButton()
    {
        // Full shows the collapse icon and PrimaryOnly the expand icon, which matches the effect
        // of the next tap.
        val svg:Int = when(rvHandler.adapter.viewmode)
        {
            LogfileViewAdapter.Viewmode.Full -> R.drawable.svg_node_collapse
            LogfileViewAdapter.Viewmode.PrimaryOnly -> R.drawable.svg_node_expand
        }

        binding.viewmodeButtonImage.setImageResource(svg)
    }

    // The switched mode is copied into data so a rebuilt view and later refreshes keep it.
    fun viewmodeAction()
    {
        try {
            rvHandler.adapter.switchViewmode()
            data.viewmode = rvHandler.adapter.viewmode
            updateViewmodeButton()
        }
        catch (e: Exception) {
            ToastMessages.errorDialog(this.handlers.toast,e)
        }
    }
    fun testAction()
    {
        try {
            // messUp runs in the dialog callback before the answer is checked, so both Yes and No
            // leave the log corrupted. Yes then refreshes the log, clears old corrupted files and
            // shows the request's debug text.
            ToastMessages.warningDialog(
                this.handlers.toast,
                "logfile is messed up now by force! read now?",
                listOf(DialogButton.Yes, DialogButton.No),
                ) {
                    App.log.messUp()
                    when(it)
                    {
                        DialogButton.Yes ->
                        {
                            App.log.refresh()
                            App.log.corrupted.clearOldFiles()
                            val request = App.log.corrupted.request()
                            ToastMessages.infoDialogGood(handlers.toast,request.toDebugText())
                        }
                        else->
                        {
                        }
                    }
                }
        }
        catch (e: Exception) {
            ToastMessages.errorDialog(this.handlers.toast,e)
        }
    }

    // Debug action that reloads the list and scrolls to the newest record; any error goes to a
    // dialog.
    fun readAction()
    {
        try {
            refreshRvWithScrolling()
        }
        catch (e: Exception) {
            ToastMessages.errorDialog(this.handlers.toast,e)
        }
    }

    // Toggles the shared timer. When it is running, the icon is set to idle and the timer stops.
    // Otherwise the icon is set to active, one tick runs at once and the timer starts.
    fun autofillAction()
    {
        try {
            if (data.autofill.state == LoopTimer.State.Running)
            {
                binding.autofillButtonImage.setImageDrawableR(R.drawable.svg_fill_drip)
                data.autofill.executeStop()
            }
            else
            {
                binding.autofillButtonImage.setImageDrawableR(R.drawable.svg_fill_drip_active)
                data.autofill.immediateTick()
                data.autofill.executeStart()
            }
        }
        catch (e: Exception) {
            ToastMessages.errorDialog(this.handlers.toast,e)
        }
    }

    // Called from onResume because the timer in Data may still be running after the view was
    // rebuilt.
    private fun updateAutofillButton()
    {
        if (data.autofill.state == LoopTimer.State.Running)
            binding.autofillButtonImage.setImageDrawableR(R.drawable.svg_fill_drip_active)
        else
            binding.autofillButtonImage.setImageDrawableR(R.drawable.svg_fill_drip)
    }

}
