/*
 * Lets the user pick a client from a spinner and enter a driver name, then stores both in the
 * device config and in the plane's Data before navigating back. onCreateView binds the view model
 * texts and builds the driver input and client spinner through initAndReadFields. It also wires
 * the buttons: next goes through executeNext to saveInternal, and back goes to backAction. The
 * Data's LockList llActions is shared state, and while a save holds a lock in it, both buttons
 * ignore clicks. create must supply the Data before onCreateView runs, and onCreateView must run
 * before onResume, which needs the already built inputDriver and clientSpinner.
 */
package com.garrolor.furnitourrauch.ui.clientselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.GenericSpinnerAdapter
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerHandlerV2
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerStyle
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.SimpleListEntry
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.labelName
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.common.permission.custom.PermissionAllVital
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Client
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.clients.Clients
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.ClientselectionFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.DebugMode
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice

class ClientselectionFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    companion object {
        /**
         * The Data is kept in a plain field instead of an arguments bundle, so onCreateView relies
         * on PlaneData.setupOnCreate and the view model to hand it back when the fragment is
         * recreated.
         */
        fun create(data: Data): ClientselectionFragment {
            val fragment = ClientselectionFragment()
            fragment.mData = data
            return fragment
        }
    }

    private var _binding: ClientselectionFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var mData: ClientselectionFragment.Data? = null
    /**
     * Throws if no Data was set by create or by setupOnCreate.
     */
    private val data get() = mData!!
    override val handlers get() = mHandlers
    private lateinit var mHandlers: PlaneDataHandlers
    private lateinit var viewModel: ClientselectionViewModel
    override val title get() = Strings[R.string.clientselection_title]
    val resumer = Resumer()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[ClientselectionViewModel::class.java]
        _binding = ClientselectionFragmentBinding.inflate(inflater, container, false)
        // The cast throws a ClassCastException if setupOnCreate returns any other PlaneData type.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as ClientselectionFragment.Data
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
        viewModel.clientText.observe(viewLifecycleOwner) { binding.clientText.text = it }
        viewModel.driverText.observe(viewLifecycleOwner) { binding.driverText.text = it }
        viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.text = it }
        viewModel.nextButtonText.observe(viewLifecycleOwner) { binding.nextButtonText.text = it }
        binding.nextButton.setOnClickListener {
            LogAction.buttonClick(viewModel.nextButtonText.value)
            // Clicks are dropped while llActions holds a lock, for example between saveInternal
            // adding its LockItem and the closing sequence removing it.
            if (isLocked()) return@setOnClickListener
            executeNext(ExecuteMode.DEFAULT)
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (isLocked()) return@setOnClickListener
            backAction()
        }
        // While the keyboard reports true, the binder at the field below hides the button row.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // The driver starts from the value saved in the device config, and the spinner preselects
        // the client that the combined client filter reports as selected.
        initAndReadFields(InitValues(App.config.device.root.driver.value) { data ->
            App.config.combined.clientFilter.isSelected(data)
        })
        return binding.root
    }

    fun isLocked() = data.llActions.isLocked

    override fun onPause() {
        super.onPause()
        resumer.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The owner, the driver input and the client spinner each contribute a resumer item;
        // inputDriver is lateinit, so onCreateView must already have run.
        resumer.onResume(data, listOf(
            data.owner.createResumerItem { this },
            inputDriver.createResumerItem(),
            clientSpinner.createResumerItem(),
        ))

        inputDriver.executeOnResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        resumer.onSaveInstanceState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the subscription stops keyboard changes from reaching a view that is about to
        // be released; the binder's own _binding check covers the gap.
        keyboardChangeBinder.removeAll()
        resumer.onDestroy()
        data.plane.disposeUI()
        _binding = null
    }

    /**
     * Start values for the form: the driver text and a predicate that picks the client to
     * preselect.
     */
    class InitValues(
        val driver: String,
        val selection: (Client) -> Boolean
    )



    private lateinit var activityRegister: ActivityRegister
    private lateinit var inputDriver: InputField

    fun initAndReadFields(initValues: InitValues) {

        activityRegister = ActivityRegister.byPlane(data.plane)

        // The driver field is an anonymous InputField that adds length validation and service
        // password handling on enter.
        inputDriver = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.driverInput,
            "",
            DisplayText.asLabelName(viewModel.driverText),
            true,
            binding.driverKeyboard,
            binding.driverScan,
            null
        ) {
            val propLength = PropLength(0, 100, true)
            // Throws on a failed length check; saveInternal catches that as a ValidateException in
            // DEFAULT mode.
            override fun validate() {
                propLength.validate(this.field)
            }

            // A service password is checked first, so it is not rejected by validation, and the
            // keyboard is hidden only after the input is valid.
            override fun enter() {
                if (executeScanned()) return
                if (!tryValidate()) return
                App.currentKeyboard?.hide()
            }

            // Entering a service password starts the install or debug mode directly
            private fun executeScanned(): Boolean {
                // While a save is running, a service password is not acted on and falls through to
                // normal validation.
                if (isLocked()) return false

                // Both password branches preselect the client with setSpinnerToBurger first,
                // because saveInternal refuses to save without a selected client.
                return if (field.value == InstallDevice.password) {
                    setSpinnerToBurger()
                    executeNext(ExecuteMode.INSTALLDEVICE)
                    true
                } else if (field.value == DebugMode.password) {
                    setSpinnerToBurger()
                    executeNext(ExecuteMode.DEBUG)
                    true
                } else {
                    false
                }
            }
        }.apply { initialize() }
        // The start value is set after initialize() has run on the field.
        inputDriver.field.value = initValues.driver
        initAndReadclientSpinner(initValues)

        inputDriver.onResume = {
            inputDriver.select()
        }
    }

    /**
     * Receives keyboard visibility: true sets the buttons to GONE and false to VISIBLE; a null
     * _binding makes the callback do nothing.
     */
    private var keyboardChangeBinder = RepositoryObservable.Binder<Boolean> {
        _binding?.let { binding -> binding.buttons.visibility = if (it) View.GONE else View.VISIBLE }
    }

    private var clientSpinner = SpinnerHandlerV2<SimpleListEntry<Client>>()

    /**
     * The spinner list is one empty entry followed by one entry per configured client, each
     * labelled with the client's name.
     */
    fun initAndReadclientSpinner(initValues: InitValues) {
        val items = App.config.fromRemote.root.clients.list.items
        val adapterItems = ArrayList<AdapterItem<SimpleListEntry<Client>>>().apply {
            addAll(AdapterItem.listOf(emptyList<SimpleListEntry<Client>>(), addEmpty = true))
            for (i in items) {
                add(AdapterItem(SimpleListEntry(i, { i.name.value })))
            }
        }
        clientSpinner.init(
            binding.clientSpinner,
            GenericSpinnerAdapter(
                requireContext(),
                binding.clientSpinner,
                SpinnerStyle.fromStyle(binding.clientSpinner, R.style.SpinnerStyle_ExistingItem),
                { Strings[R.string.common_item_emptyvalue] },
                { it.text },
                values = adapterItems
            ),
            { _, _ -> App.currentKeyboard?.hide() },
            { _, _, _ -> },
        )

        // The null check skips the empty entry, so only a real client can match the filter
        // predicate.
        clientSpinner.selectData { it: SimpleListEntry<Client>? ->
            it != null && initValues.selection(it.key)
        }
    }





    internal fun setSpinnerToBurger() {
        // Selects the entry whose client id equals Clients.ID_RAUCH; the safe calls make the empty
        // entry never match.
        clientSpinner.select {
            it.value?.key?.id?.value == Clients.ID_RAUCH
        }
    }

    /**
     * Each save carries its own LockItem, which is added to llActions for the duration of that
     * save.
     */
    class SaveData(
        val executeMode: ExecuteMode,
    ) {
        val li = LockItem("SaveData")
    }

    enum class ExecuteMode {
        DEFAULT,
        INSTALLDEVICE,
        DEBUG,
    }

    /**
     * Locks the form, settles the driver value for the mode, and requires a selected client. It
     * then writes the client id and driver to the device config, copies them into Data, and
     * finally switches on install or debug mode. Any exception shows a message and releases the
     * lock so the user can retry.
     */
    fun saveInternal(saveData: ClientselectionFragment.SaveData) {
        data.llActions.add(saveData.li)
        try {
            when (saveData.executeMode) {
                ExecuteMode.DEFAULT -> inputDriver.validate()
                // In the service modes the typed password is replaced by that mode's driver value,
                // and no validation runs.
                ExecuteMode.INSTALLDEVICE -> inputDriver.field.value = InstallDevice.driver
                ExecuteMode.DEBUG -> inputDriver.field.value = DebugMode.driver
            }

            val clientItem = clientSpinner.selectedData
            if (clientItem != null) {
                // The config is written before Data is filled, so a write failure leaves confirmed
                // false.
                App.config.device.root.selectedClientId.value = clientItem.key.id.value
                App.config.device.root.driver.value = inputDriver.field.value
                App.config.device.write()

                data.client = clientItem.key
                data.driver = inputDriver.field.value
                data.confirmed = true
            } else {
                throw ValidateException(clientSpinner.spinner, Strings[R.string.validator_throw_x_mustBeSelected, binding.clientText.labelName])
            }

            // A mode is switched on only after the config write and the Data update have
            // succeeded.
            when (saveData.executeMode) {
                ExecuteMode.INSTALLDEVICE -> App.installDevice.isActive = true
                ExecuteMode.DEBUG -> App.debugMode.isActive = true
                else -> {}
            }
        } catch (e: ValidateException) {
            e.showMessage(handlers.toast)
            data.llActions.remove(saveData.li)
            return
        } catch (e: Exception) {
            ToastMessages.errorDialog(handlers.toast, e)
            data.llActions.remove(saveData.li)
            return
        }

        // Waiting for the keyboard to finish hiding keeps it out of the screenshot taken next.
        App.currentWindowHandler?.keyboard?.hide()
        App.currentWindowHandler?.keyboard?.waitForCompletion()
        parallelize(200) {
            handlers.blankCover.takeScreenshot()
            ToastMessages.saved(handlers.toast) {
                // The lock is held until the callback has run, and it is released just before
                // navigating back.
                data.callback.closing(data)
                data.llActions.remove(saveData.li)
                data.navigator.back()
            }
        }
    }

    fun executeNext(executeMode: ExecuteMode) {
        // If the vital permissions are not granted, the launch ends without saving and without a
        // message; otherwise saveInternal runs on the main thread.
        PlaneDataExecuter.launch(data.owner, process = {
            if (!PermissionAllVital.checkAndRequest(permissionOwner)) return@launch
            onMain { saveInternal(SaveData(executeMode)) }
        })
    }


    /**
     * Per-plane state shared with the parent through the Callback, holding the chosen client and
     * driver.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val callback: Callback,
    ) : PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<ClientselectionFragment>()
        /**
         * Nonempty while a save is in progress; isLocked reads this list.
         */
        val llActions = LockList("llActions")
        var client: Client? = null
        var driver: String = ""
        /**
         * In this class, confirmed is set to true only by a successful saveInternal.
         */
        var confirmed = false

        interface Callback {
            fun closing(childdata: Data)
        }
    }

    /**
     * Closes without saving, so the parent receives Data with whatever client, driver and
     * confirmed values it already had.
     */
    override fun backAction() {
        data.callback.closing(data)
        data.navigator.back()
    }
}
