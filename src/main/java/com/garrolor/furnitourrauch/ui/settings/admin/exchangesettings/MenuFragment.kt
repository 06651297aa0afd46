/*
 * A settings menu screen, shown as one plane in a plane-based navigator, that offers a transfer
 * sub-menu button, a scan-import button and a back button. create stores the Data, and
 * onCreateView passes it through PlaneData.setupOnCreate together with the view model's copy,
 * binds the button texts from view model LiveData, wires the clicks and builds an InputScan. Scan
 * results are moved to the main thread and handed to scanNotify, which forwards their content to
 * ExchangeTools. onResume and onPause switch the owner, the scanner and the toast observer on and
 * off in matching pairs. backAction records a report before it navigates back.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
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
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsExchangesettingsMenuFragmentBinding
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer.TransferMenuFragment

class MenuFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface {
    companion object {
        const val SUBDIR = "furnitourrauch"

        const val MIMETYPE_JSON = "application/json"

        /**
         * mData is set here before any view exists. onCreateView later hands it, along with
         * viewModel.data, to PlaneData.setupOnCreate and keeps whatever that call returns.
         */
        fun create(data: Data) = MenuFragment().also { it.mData = data }
    }

    class Data(navigator: Navigator, plane: Plane, val showTransferButton: Boolean, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        /**
         * The owner is typed to this fragment. onResume resumes it with this instance, and onPause
         * pauses it.
         */
        override val owner = PlaneDataFragment<MenuFragment>();

        interface Callback {
            fun closing(childdata: Data)
        }
    }

    private var _binding: SettingsExchangesettingsMenuFragmentBinding? = null
    private var mData: Data? = null
    private lateinit var viewModel: MenuViewModel
    private lateinit var mHandlers: PlaneDataHandlers

    /**
     * Without Data the title is the exchange settings menu title. With Data, showTransferButton
     * true gives that same title and false gives the scan config text.
     */
    override val title: String get() = mData.ifset(
        { it.showTransferButton.iif(Strings.get(R.string.settings_exchangesettings_menu_title), Strings.get(R.string.settings_user_menu_scanconfig_text)) },
        { Strings.get(R.string.settings_exchangesettings_menu_title) }
    )

    /**
     * This throws if it is read before create or setupOnCreate has supplied a Data.
     */
    private val data get() = mData!!

    /**
     * The binding is only valid between onCreateView and onDestroyView, because onDestroyView
     * clears _binding.
     */
    private val binding get() = _binding!!

    override val handlers: PlaneDataHandlers get() = mHandlers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model has to exist before setupOnCreate, since that call receives
        // viewModel.data.
        viewModel = ViewModelProvider(this)[MenuViewModel::class.java]

        _binding = SettingsExchangesettingsMenuFragmentBinding.inflate(inflater, container, false)
        this.mData = PlaneData.setupOnCreate(mData, viewModel.data)
        val layoutForMessages = binding.layoutForMessages
        // The handlers are built from the inflated message layout. initializeScanButton and
        // scanNotify then rely on handlers.toast.
        this.mHandlers = PlaneDataHandlers.create(this, layoutForMessages)

        viewModel.transferButtonText.observe(viewLifecycleOwner) {
            binding.transferButtonText.setText(it)
        }
        viewModel.scanImportButtonText.observe(viewLifecycleOwner) {
            binding.scanImportButtonText.setText(it)
        }
        viewModel.scanImportInfoText.observe(viewLifecycleOwner) {
            binding.scanImportInfoText.setText(it)
        }

        viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.setText(it) }

        // The row and its button are hidden together, so a menu opened with showTransferButton
        // false offers only scan import and back.
        binding.row2.visibility = if (data.showTransferButton) View.VISIBLE else View.GONE
        binding.transferButton.visibility = if (data.showTransferButton) View.VISIBLE else View.GONE
        binding.transferButton.setOnClickListener {
            LogAction.buttonClick(viewModel.transferButtonText.value)
            executeTransferButton()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            data.navigator.back()
        }

        // This must run after binding and mHandlers are set, because the InputScan it builds takes
        // binding.scanImportButton and handlers.toast.
        initializeScanButton()
        // InstallDevice.autoExecute receives the transfer action as a lambda, so the transfer menu
        // can be opened without a button click.
        InstallDevice.autoExecute { executeTransferButton() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()
        // Each step here undoes the matching step in onResume: the owner is paused, scanning is
        // stopped and the toast observers are removed.
        data.owner.pause()
        inputScan.resume(false)
        toastBinder.removeAll()
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        inputScan.resume(true)
        // Registering the message layout's change observable lets inputScan hear whether a toast
        // is active. removeAll in onPause drops it again.
        toastBinder.register(handlers.toast.layoutForMessages.changeObservable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment gives up scan focus, and it takes focus back when it is shown again.
        inputScan.focused(!hidden)
    }

    private lateinit var inputScan: InputScan
    private lateinit var activityRegister: ActivityRegister
    /**
     * The Binder forwards each Boolean from the observable it is registered on straight to
     * inputScan.toastActive.
     */
    private val toastBinder = RepositoryObservable.Binder<Boolean>(object : RepositoryObserver<Boolean> {
        override fun onNotify(notifyobject: Boolean) {
            inputScan.toastActive(notifyobject)
        }
    })

    private fun initializeScanButton() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        inputScan = object : InputScan(activityRegister, data.owner, data, handlers.toast, binding.scanImportButton) {
            override suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
                // Execute.onMain moves the result onto the main thread before scanNotify touches
                // navigator and UI state.
                Execute.onMain { scanNotify(result) }
            }
        }
        inputScan.initialize()
        // The info text is the reverse of the scan button: it is hidden when the button is
        // visible. It is shown when the button is invisible or gone, and also when buttonScan is
        // null.
        binding.scanImportInfoText.visibility = inputScan.buttonScan.ifset({ if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }, { View.VISIBLE })
        inputScan.focused(true)
    }

    fun scanNotify(scanResult: ScanResult?) {
        // A null result is ignored.
        scanResult ?: return
        val node = data.navigator.current()
        // Content is processed only when the navigator's current node shows this fragment and no
        // message is on screen. Scans that arrive while a sub-menu or a message is up are dropped.
        if (node?.plane?.getUi()?.fragment == this && handlers.toast.layoutForMessages.isEmpty()) {
            ExchangeTools.processScanimportContent(this, handlers.toast, scanResult.content)
        }
    }

    fun executeTransferButton() {
        // The pushed node builds TransferMenuFragment data whose closing callback only logs the
        // window closing. getContainer returns null.
        data.navigator.forward(NavigatorNode.create(object :
            Plane.UiBuilder<TransferMenuFragment.Data> {
            override fun newData(plane: Plane): TransferMenuFragment.Data {
                LogAction.windowLoading(R.string.settings_exchangesettings_ftpmenu_title)
                return TransferMenuFragment.Data(this@MenuFragment.data.navigator, plane, object : TransferMenuFragment.Data.Callback {
                    override fun closing(childdata: TransferMenuFragment.Data) {
                        LogAction.windowClosing(R.string.settings_exchangesettings_ftpmenu_title)
                    }
                })
            }

            override fun newFragment(data: TransferMenuFragment.Data) = TransferMenuFragment.create(data)
            override fun getOwnerUI(data: TransferMenuFragment.Data) = data.navigator.owner.nullableUi
            override fun getContainer(): ViewGroup? = null
        }))
    }

    override fun backAction() {
        LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
        // The click is logged first. While the wait lock is held, back is then ignored.
        if (handlers.wait.locklist.isLocked) return
        // The sections added to the current report are passed to reportConnection. The report is
        // then appended before navigation goes back.
        val combinedNReport = App.db.currentNReport.sectionsAdd()
        App.config.combined.connectionFilter.reportConnection(combinedNReport)
        App.db.currentNReport.append()
        data.navigator.back()
    }
}
