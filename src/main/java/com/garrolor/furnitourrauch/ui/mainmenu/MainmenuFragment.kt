/*
 * Builds the main menu screen, which shows the logged-in driver and client and has one button per
 * task. Each task button pushes that task's screen onto the navigator through a Plane.UiBuilder,
 * which builds the child data, the child fragment and a closing callback. Most closing callbacks
 * go through this menu's owner to re-run updateButtons, so the collect, send and handover buttons
 * follow the database after a child screen returns. Data comes from create before the fragment is
 * shown, or is resolved against the view model in onCreateView. The lifecycle hooks pause and
 * resume the owner and dispose the plane's UI when the view goes away.
 */
package com.garrolor.furnitourrauch.ui.mainmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Client
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.database.common.Actions
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.MainmenuFragmentBinding
import com.garrolor.furnitourrauch.gps.Localisator
import com.garrolor.furnitourrauch.ui.collection.tour.TourFragment
import com.garrolor.furnitourrauch.ui.common.DoneMessage
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice
import com.garrolor.furnitourrauch.ui.handover.HandoverFragment
import com.garrolor.furnitourrauch.ui.info.InfoFragment
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourFragment
import com.garrolor.furnitourrauch.ui.send.SendProcessor
import com.garrolor.furnitourrauch.ui.settings.MenuFragment
import com.garrolor.furnitourrauch.ui.takeover.TakeoverFragment
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment

/**
 * Supplies the navigator with a title from a string resource and a back action. As a
 * PlaneDataFragment it exposes handlers, whose toast target is used by all the deny and validation
 * messages below.
 */
class MainmenuFragment : Fragment(), NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface, PlaneDataFragment.Interface {

    companion object {
        val LOG_TAG = "MainmenuFragment"

        /**
         * Use this instead of the bare constructor so mData is set before onCreateView. Without
         * it, the data getter throws unless PlaneData.setupOnCreate can supply a value.
         */
        fun create(data: Data): MainmenuFragment {
            val fragment = MainmenuFragment()
            fragment.mData = data
            return fragment
        }
    }

    /**
     * Carries the driver name, shown in the header and passed to the send processor, the client
     * whose name is displayed, and the callback that backAction invokes when this menu is left.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val driver: String,
        val client: Client,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            /**
             * Invoked from backAction with this menu's own Data, just before navigator.back().
             */
            fun closing(childdata: Data)
        }

        /**
         * Typed to this fragment. Child closing callbacks reach this menu through parentData.owner
         * to run updateButtons, and onPause and onResume pause and resume it.
         */
        override val owner = PlaneDataFragment<MainmenuFragment>()
    }


    /**
     * Non-null view of mData. It throws if read before create or setupOnCreate has provided a
     * value.
     */
    val data: Data get() = mData!!
    override val title: String get() = Strings.get(R.string.mainmenu_title)

    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView sets _binding to
     * null. Any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: MainmenuViewModel

    private var activityRegister: ActivityRegister? = null

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() = mHandlers

    private var _binding: MainmenuFragmentBinding? = null
    private var mData: Data? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment. Its data is the second input to PlaneData.setupOnCreate below.
        viewModel = ViewModelProvider(this)[MainmenuViewModel::class.java]

        _binding = MainmenuFragmentBinding.inflate(inflater, container, false)

        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        // Messages raised through handlers.toast in the click handlers are shown in
        // layoutForMessages.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
        activityRegister = ActivityRegister.byPlane(data.plane)

        // Bound to viewLifecycleOwner, so the label observers stop when the view is destroyed and
        // never write to a nulled binding.
        viewModel.receivetourText.observe(viewLifecycleOwner) {
            binding.receiveButtonText.text = it
        }
        viewModel.collectText.observe(viewLifecycleOwner) {
            binding.collectButtonText.text = it
        }
        viewModel.sendText.observe(viewLifecycleOwner) {
            binding.sendButtonText.text = it
        }
        viewModel.handoverText.observe(viewLifecycleOwner) {
            binding.handoverButtonText.text = it
        }
        viewModel.takeoverText.observe(viewLifecycleOwner) {
            binding.takeoverButtonText.text = it
        }
        viewModel.settingsText.observe(viewLifecycleOwner) {
            binding.settingsButtonText.text = it
        }
        viewModel.infoText.observe(viewLifecycleOwner) {
            binding.infoButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }

        binding.receiveButton.setOnClickListener {

            // Each click is logged with the button's current label from the view model, which may
            // be null if no label has been posted yet.
            LogAction.buttonClick(viewModel.receivetourText.value)

            // Captured at click time so the child's closing callback can reach this menu's owner.
            // Inside the builder, the name data refers to the child's data.
            val parentData = data
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<ReceivetourFragment.Data> {
                    override fun newData(plane: Plane): ReceivetourFragment.Data {
                        LogAction.windowLoading(R.string.receivetour_title)

                        return ReceivetourFragment.Data(
                            this@MainmenuFragment.data.navigator, plane,
                            object : ReceivetourFragment.Data.Callback {
                                override fun closing(childdata: ReceivetourFragment.Data) {
                                    LogAction.windowClosing(R.string.receivetour_title)
                                    // Refreshes button enablement after receiving a tour, since
                                    // the received data can change what collect, send and handover
                                    // allow.
                                    parentData.owner.applyOnMain { updateButtons() }
                                }
                            })
                    }

                    // Hands the child the navigator owner's UI, which may be null.
                    override fun getOwnerUI(data: ReceivetourFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: ReceivetourFragment.Data): Fragment {
                        return ReceivetourFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                })
            )
        }

        binding.sendButton.setOnClickListener {

            LogAction.buttonClick(viewModel.sendText.value)

            // Sending needs unloading tour data. Without it, the handler shows a deny toast and
            // stops before any config is read.
            if (!App.db.entlade.hasTourdaten()) {
                ToastMessages.deny(
                    handlers.toast,
                    Strings.get(R.string.mainmenu_errorTourDataMissed)
                )
                return@setOnClickListener
            }

            try {
                // Reads the remote config first. A ValidateException from this read or from the
                // connection selection is caught below and shown as a toast.
                App.config.fromRemote.read()

                val parentData = data
                // Returns null when no connection can be used. The handler then stops without
                // opening the transfer screen, and any message goes to handlers.toast.
                val conn = App.config.combined.connectionFilter
                    .selectedOrShowMessage(handlers.toast)
                if (conn == null) return@setOnClickListener

                // The driver string is captured here and passed to SendProcessor as its names
                // argument.
                val names = data.driver
                data.navigator.forward(
                    NavigatorNode.create(object : Plane.UiBuilder<TransferFragment.Data> {
                        override fun newData(plane: Plane): TransferFragment.Data {
                            LogAction.windowLoading(R.string.send_title)
                            return TransferFragment.Data(
                                this@MainmenuFragment.data.navigator, plane, conn,
                                object : TransferFragment.Data.CreateProcessorCallback {
                                    override fun createProcessor(data: TransferFragment.Data): TransferController.Processor {
                                        // Creates the processor from the connection stored in the
                                        // child's data, with this menu's owner and the captured
                                        // driver names.
                                        return SendProcessor(
                                            data.connection,
                                            parentData.owner,
                                            names
                                        )
                                    }

                                },
                                object : TransferFragment.Data.OnResultCallback {
                                    override fun onResult(
                                        ui: TransferUI,
                                        result: ResultData<String, String?>
                                    ): TransferUI.ResultOptions {
                                        // On a result, the transfer screen skips its own success
                                        // message and closes automatically on success. The success
                                        // notice is shown by DoneMessage in the closing callback
                                        // instead.
                                        val ro = TransferUI.ResultOptions()
                                        ro.showSuccessMessage = false
                                        ro.autocloseOnSuccess = true
                                        return ro
                                    }

                                },
                                object : TransferFragment.Data.CloseCallback {
                                    override fun closing(childdata: TransferFragment.Data) {
                                        LogAction.windowClosing(R.string.send_title)
                                        // Runs on this menu's owner with a hidden wait indicator.
                                        // DoneMessage appears only when the child reports
                                        // transferSuccess, but the buttons are refreshed after
                                        // success and failure alike.
                                        PlaneDataExecuter.launch(
                                            parentData.owner,
                                            WaitHandler.Style.Hidden,
                                            { _ ->
                                                if (childdata.transferSuccess) {
                                                    DoneMessage.show(this)
                                                }
                                                parentData.owner.onMain { updateButtons() }
                                            }
                                        )

                                    }
                                }
                            )
                        }

                        override fun getOwnerUI(data: TransferFragment.Data): PlaneOwner.UIInterface? {
                            return data.navigator.owner.nullableUi
                        }

                        override fun newFragment(data: TransferFragment.Data): Fragment {
                            return TransferFragment.create(data)

                        }

                        override fun getContainer(): ViewGroup? = null
                    })
                )

            } catch (e: ValidateException) {
                // Shows the validation failure from the config read or the connection selection in
                // the toast area, and the transfer screen is not opened.
                e.showMessage(handlers.toast);
            }


        }

        binding.collectButton.setOnClickListener {

            LogAction.buttonClick(viewModel.collectText.value)

            // Collecting is refused only when there is no unloading tour data and the tour table
            // is also empty. This matches the collect rule in updateButtons.
            if (!App.db.entlade.hasTourdaten() && App.db.tour.records.isEmpty()) {
                ToastMessages.deny(
                    handlers.toast,
                    Strings.get(R.string.mainmenu_errorTourDataMissed)
                )
                return@setOnClickListener
            }

            val parentData = data
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<TourFragment.Data> {
                    override fun newData(plane: Plane): TourFragment.Data {
                        LogAction.windowLoading(R.string.collection_tour_title)
                        return TourFragment.Data(
                            this@MainmenuFragment.data.navigator, plane,
                            object : TourFragment.Data.Callback {
                                override fun closing(childdata: TourFragment.Data) {
                                    LogAction.windowClosing(R.string.collection_tour_title)
                                    // Collection can change what is ready to send or hand over, so
                                    // the buttons are recomputed when the tour screen closes.
                                    parentData.owner.applyOnMain { updateButtons() }
                                }
                            })
                    }

                    override fun getOwnerUI(data: TourFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: TourFragment.Data): Fragment {
                        return TourFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                })
            )

        }

        binding.infoButton.setOnClickListener {

            LogAction.buttonClick(viewModel.infoText.value)

            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<InfoFragment.Data> {
                    override fun newData(plane: Plane): InfoFragment.Data {
                        LogAction.windowLoading(R.string.info_title_info)
                        return InfoFragment.Data(
                            this@MainmenuFragment.data.navigator, plane,
                            object : InfoFragment.Data.Callback {
                                // The info screen's closing callback only logs. It does not call
                                // updateButtons.
                                override fun closing(childdata: InfoFragment.Data) {
                                    LogAction.windowClosing(R.string.info_title_info)
                                }

                            })
                    }

                    override fun getOwnerUI(data: InfoFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: InfoFragment.Data): Fragment {
                        return InfoFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                })
            )
        }

        binding.backButton.setOnClickListener {

            LogAction.buttonClick(viewModel.backButtonText.value)

            // Uses the same path as the navigator's back action: it notifies the parent callback,
            // then goes back.
            backAction()
        }

        binding.settingsButton.setOnClickListener {

            LogAction.buttonClick(viewModel.settingsText.value)

            // The same entry point is handed to InstallDevice.autoExecute at the end of
            // onCreateView.
            executeSettings()
        }

        binding.handoverButton.setOnClickListener {

            LogAction.buttonClick(viewModel.handoverText.value)

            val parentData = data
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<HandoverFragment.Data> {
                    override fun newData(plane: Plane): HandoverFragment.Data {
                        LogAction.windowLoading(R.string.handover_title)
                        return HandoverFragment.Data(
                            this@MainmenuFragment.data.navigator, plane,
                            object : HandoverFragment.Data.Callback {
                                override fun closing(childdata: HandoverFragment.Data) {
                                    LogAction.windowClosing(R.string.handover_title)
                                    // Handover can change the data Actions checks, so the buttons
                                    // are refreshed on close.
                                    parentData.owner.applyOnMain { updateButtons() }
                                }

                            }
                        )
                    }

                    override fun getOwnerUI(data: HandoverFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: HandoverFragment.Data): Fragment {
                        return HandoverFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                })
            )
        }

        binding.takeoverButton.setOnClickListener {

            LogAction.buttonClick(viewModel.takeoverText.value)

            val parentData = data
            data.navigator.forward(
                NavigatorNode.create(object : Plane.UiBuilder<TakeoverFragment.Data> {
                    override fun newData(plane: Plane): TakeoverFragment.Data {
                        LogAction.windowLoading(R.string.takeover_title)
                        return TakeoverFragment.Data(
                            this@MainmenuFragment.data.navigator, plane,
                            object : TakeoverFragment.Data.Callback {
                                override fun closing(childdata: TakeoverFragment.Data) {
                                    LogAction.windowClosing(R.string.takeover_title)
                                    // Takeover closing refreshes the buttons, the same as
                                    // handover.
                                    parentData.owner.applyOnMain { updateButtons() }
                                }
                            }
                        )
                    }

                    override fun getOwnerUI(data: TakeoverFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: TakeoverFragment.Data): Fragment {
                        return TakeoverFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                })
            )
        }

        // Header text formatted from a string resource with the driver and the client's name
        // value.
        binding.clientinfoText.text = Strings.get(
            R.string.mainmenu_loggedin_text,
            data.driver,
            data.client.name.getValue()
        )

        // The debug label is visible only while debug mode is active. It is evaluated again when
        // the settings screen closes, since the mode can change there.
        binding.textDebugmode.visibility = when {
            App.debugMode.isActive -> View.VISIBLE
            else -> View.GONE
        }

        // Passes executeSettings as the action. Whether and when it runs is decided inside
        // InstallDevice.
        InstallDevice.autoExecute { executeSettings() }

        // The preview info area is always hidden on this screen.
        binding.previewinfo.visibility = View.GONE

        // Sets the initial button state once the binding and data are ready.
        updateButtons();

        return binding.root
    }

    override fun onPause() {
        // The owner is paused before the fragment's own pause.
        data.owner.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The owner is resumed only after super.onResume, and receives this fragment instance.
        data.owner.resume(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Releases the binding and the plane's UI. data stays set because mData is not cleared.
        data.plane.disposeUI()
    }

    override fun backAction() {
        // The parent is told about the close before the navigator steps back.
        data.callback.closing(data)
        data.navigator.back()
    }

    fun executeSettings() {
        // Location tracking is stopped before the settings screen opens. This method does not
        // restart it.
        Localisator.instance.stop()

        data.navigator.forward(
            NavigatorNode.create(object : Plane.UiBuilder<MenuFragment.Data> {
                override fun newData(plane: Plane): MenuFragment.Data {
                    LogAction.windowLoading(R.string.settings_menu_title)

                    return MenuFragment.Data(
                        this@MainmenuFragment.data.navigator, plane,
                        object : MenuFragment.Data.Callback {
                            override fun closing() {
                                LogAction.windowClosing(R.string.settings_menu_title)
                                // The view may already be gone when the settings close
                                _binding?.textDebugmode?.visibility = when {
                                    App.debugMode.isActive -> View.VISIBLE
                                    else -> View.GONE
                                }
                                // Launched on this menu's owner with the default wait style,
                                // unlike the hidden style used after sending. updateButtons is
                                // dispatched to the main thread through onMain.
                                PlaneDataExecuter.launch(
                                    this@MainmenuFragment.data.owner,
                                    process = { _ ->
                                        onMain { updateButtons() }
                                    }
                                )
                            }

                        })
                }

                override fun getOwnerUI(data: MenuFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun newFragment(data: MenuFragment.Data): Fragment {
                    return MenuFragment.create(data)
                }

                override fun getContainer(): ViewGroup? = null
            })
        )
    }

    /**
     * Reads binding with a non-null assertion, so it must only run while the view exists. Callers
     * from child screens dispatch it through the owner's main-thread helpers.
     */
    fun updateButtons() {
        val self = this@MainmenuFragment

        // Collect is enabled when unloading tour data exists, or else when tour records exist. For
        // example, no tour data but three tour records enables it, while neither disables it.
        if (App.db.entlade.hasTourdaten()) {
            binding.collectButton.isEnabled = true
        } else if (!App.db.tour.records.isEmpty()) {
            binding.collectButton.isEnabled = true
        } else {
            binding.collectButton.isEnabled = false
        }
        // Send and handover follow the Actions readiness checks. The send click still also
        // requires tour data, even when this check enables the button.
        binding.sendButton.isEnabled = Actions.hasDataReadyToSend()
        binding.handoverButton.isEnabled = Actions.hasDataReadyToHandover()
    }
}
