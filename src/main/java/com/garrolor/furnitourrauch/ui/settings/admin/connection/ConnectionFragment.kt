/*
 * Lets an admin edit one connection entry: its enabled switch, its name and its protocol, FTP or
 * SFTP. onCreateView binds ViewModel texts to labels and buttons to handlers, then initFields
 * builds the name input and the protocol spinner, and readConfig copies the values from
 * data.connection into them. Saving validates, writes the values back into the shared Connection,
 * persists App.config.fromRemote, notifies the parent callback and navigates back once the saved
 * toast is done. The protocol-options and webservice buttons push child planes that edit the same
 * Connection object, and their save callbacks set changesOccured so that backAction asks before
 * leaving.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.GenericSpinnerAdapter
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerHandlerV2
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerStyle
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.DisplayConnectionType
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminConnectionFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import org.json.JSONObject

/**
 * Acts as a navigator node with a title and back handling, and exposes its PlaneDataHandlers.
 * Instances get their Data through create.
 */
class ConnectionFragment : Fragment(),
    NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    /**
     * Read from string resources each time the navigator asks for the title.
     */
    override val title: String
        get() = Strings.get(R.string.settings_admin_connection_fragment_title)

    /**
     * Throws if mData is still null, so it is only usable once create or PlaneData.setupOnCreate
     * has supplied a value.
     */
    private val data
        get() = mData!!
    private lateinit var viewModel: ConnectionViewModel
    /**
     * Set by create, then passed through PlaneData.setupOnCreate together with the ViewModel's
     * data, and replaced by the result in onCreateView.
     */
    private var mData: Data? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that can fire outside that
     * window use _binding with safe calls instead of binding.
     */
    private var _binding: SettingsAdminConnectionFragmentBinding? = null
    private val binding
        get() = _binding!!


    /**
     * Assigned in onCreateView, so reading handlers earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers
        get() = mHandlers

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, so its texts and data survive view recreation.
        viewModel = ViewModelProvider(this)[ConnectionViewModel::class.java]
        _binding = SettingsAdminConnectionFragmentBinding.inflate(inflater, container, false)
        // Must run before anything reads data, because mHandlers, the input field and readConfig
        // all depend on it.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        // Toasts and messages render into layoutForMessages. This has to happen before initFields,
        // which hands handlers.toast to the name input.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and no stale binding is touched.
        viewModel.enabledText.observe(viewLifecycleOwner) { binding.switchEnabled.text = it }

        viewModel.nameText.observe(viewLifecycleOwner) { binding.nameText.text = it }

        viewModel.protocolText.observe(viewLifecycleOwner) { binding.protocolText.text = it }

        viewModel.protocoloptionsText.observe(viewLifecycleOwner) {
            binding.protocoloptionsButtonText.text = it
        }
        // The action is resolved when the button is clicked, so it follows the spinner's selection
        // at that moment rather than when the listener was set.
        binding.protocoloptionsButton.setOnClickListener {
            LogAction.buttonClick(viewModel.protocoloptionsText.value)
            selectedProtocolOption().execute()
        }

        viewModel.webserviceText.observe(viewLifecycleOwner) {
            binding.webserviceButtonText.text = it
        }
        binding.webserviceButton.setOnClickListener {
            LogAction.buttonClick(viewModel.webserviceText.value)
            executeWebservice()
        }

        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.text = it
        }
        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            saveConfig()
        }

        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // While the keyboard reports true the bottom button bar is hidden. The binder is emptied
        // again in onDestroyView.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        // initFields must come before readConfig, because readConfig writes into inputName and
        // protocolSpinner, which initFields sets up.
        initFields()
        readConfig()
        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed before the binding is cleared, so no keyboard notification arrives
        // for a destroyed view. The plane's UI is disposed last.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        this._binding = null
        data.plane.disposeUI()
    }

// INPUT FIELDS

    private val keyboardChangeBinder =
        RepositoryObservable.Binder(object :
            com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver<Boolean> {
            // true maps to GONE and false to VISIBLE. The safe call skips the update when the view
            // no longer exists.
            override fun onNotify(notifyData: Boolean) {
                _binding?.buttons?.visibility = if (notifyData) View.GONE else View.VISIBLE
            }
        })

    /**
     * Set to true only by the save callbacks of the FTP, SFTP and webservice child screens. Edits
     * made directly on this screen do not set it, so backAction leaves without a prompt after
     * local edits alone.
     */
    var changesOccured: Boolean = false

    /**
     * Built from the current plane in initFields and passed to the name input.
     */
    private lateinit var activityRegister: ActivityRegister

    private lateinit var
            inputName: InputField

    /**
     * hasOption drives whether the options button is enabled, and execute is the click action. For
     * example, no protocol gives hasOption false and a deny toast.
     */
    class ProtocolOption(val execute: () -> Unit, val hasOption: Boolean = true)

    private fun initFields() {
        /**
         * A Connection built from an empty JSONObject serves here only to supply the default value
         * of the name field.
         */
        val lineConnection = Connection(JSONObject())
        activityRegister = ActivityRegister.byPlane(data.plane)
        inputName = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.nameInput,
            lineConnection.name.defaultValue!!,
            DisplayText.asLabelName(viewModel.nameText),
            false,
            binding.nameKeyboard,
            binding.nameScan,
            null
        ) {
            // Pressing enter in the name field validates it immediately instead of waiting for
            // save.
            override fun enter() {
                tryValidate()
            }
        }
        /**
         * The field is wired to its views, keyboard and scan only after construction, through
         * initialize.
         */
        inputName.initialize()

        /**
         * The adapter lists an empty entry followed by FTP and SFTP. The empty entry shows
         * common_item_emptyvalue and yields selectedData null. Each selection re-evaluates whether
         * the options button is enabled, and touching the spinner hides the keyboard.
         */
        protocolSpinner.init(
            binding.protocolSpinner,
            GenericSpinnerAdapter(
                context = requireContext(),
                spinner = binding.protocolSpinner,
                spinnerStyle = SpinnerStyle.fromStyle(
                    binding.protocolSpinner,
                    R.style.SpinnerStyle_ExistingItem
                ),
                displayTextMethodNoSelection = { Strings.get(R.string.common_item_emptyvalue) },
                displayTextMethod = { type -> DisplayConnectionType.display(type) },
                values = AdapterItem.listOf(
                    // empty entry, shown with the prompt text
                    listOf(Connection.Type.FTP, Connection.Type.SFTP),
                    addEmpty = true
                )
            ),
            funOpenTouch = { _, _ -> App.currentKeyboard?.hide() },
            funSelected = { _, _, _ ->
                _binding?.protocoloptionsButton?.isEnabled = selectedProtocolOption().hasOption
            },
        )
    }

    /**
     * Built when the fragment is constructed, so it already exists when initFields calls init on
     * it.
     */
    private val protocolSpinner = SpinnerHandlerV2<Connection.Type>()

    /**
     * Copies the stored connection into the widgets. For example, type SFTP selects SFTP and
     * enables the options button. If the type is not in the list, selectedData stays null and the
     * else branch disables the button.
     */
    fun readConfig() {
        binding.switchEnabled.isChecked = data.connection.enabled.value
        inputName.field.value = data.connection.name.value
        protocolSpinner.selectData(data.connection.type.value)
        binding.protocoloptionsButton.isEnabled = selectedProtocolOption().hasOption
    }

    /**
     * Validation runs before anything is written, so a rejected name or missing protocol leaves
     * data.connection unchanged.
     */
    fun saveConfig() {
        try {
            inputName.validate()

            // null when the empty spinner entry is selected, which is reported as a validation
            // error on the spinner.
            val selectedData = protocolSpinner.selectedData
            if (selectedData == null) {
                throw ValidateException(
                    protocolSpinner.spinner,
                    Strings.get(R.string.settings_admin_connection_fragment_no_protocol_selected)
                )
            }

            // Writes into the Connection instance shared with the parent and the child screens,
            // then persists the whole remote config file.
            data.connection.enabled.value = binding.switchEnabled.isChecked
            data.connection.name.value = inputName.field.value
            data.connection.type.value = selectedData
            App.config.fromRemote.write()
            data.callback.saving(data)
        } catch (ex: ValidateException) {
            ex.showMessage(handlers.toast)
            return
        } catch (ex: Exception) {
            ToastMessages.errorDialog(handlers.toast, ex)
            return
        }
        // Closing and navigating back happen in the completion lambda of the saved toast, after
        // the message has been handled.
        ToastMessages.saved(handlers.toast) {
            data.callback.closing()
            data.navigator.back()
        }
    }

    /**
     * Creates a new ProtocolOption on every call. It serves both for enabling the options button
     * and for the click action.
     */
    fun selectedProtocolOption(): ProtocolOption {
        return when (protocolSpinner.selectedData) {
            Connection.Type.FTP -> {
                // The FTP child receives the same Connection object, so its edits land directly in
                // the entry this screen saves.
                ProtocolOption({
                    data.navigator.forward(
                        NavigatorNode.create(
                            object : Plane.UiBuilder<FtpFragment.Data> {
                                override fun newData(plane: Plane): FtpFragment.Data {
                                    LogAction.windowLoading(R.string.settings_admin_connection_ftp_fragment_title)
                                    return FtpFragment.Data(
                                        navigator = data.navigator,
                                        plane = plane,
                                        connection = data.connection,
                                        callback = object : FtpFragment.Data.Callback {
                                            // Forwards the child's save to this screen's parent
                                            // with this screen's data, and marks changes so that
                                            // leaving prompts.
                                            override fun saving(childdata: FtpFragment.Data) {
                                                data.callback.saving(data)
                                                changesOccured = true
                                            }

                                            override fun closing(childdata: FtpFragment.Data) {
                                                LogAction.windowClosing(R.string.settings_admin_connection_ftp_fragment_title)
                                            }
                                        }
                                    )
                                }

                                override fun newFragment(data: FtpFragment.Data): Fragment {
                                    return FtpFragment.create(data)
                                }

                                override fun getContainer(): ViewGroup? {
                                    return null
                                }

                                // The child plane reports the UI of the navigator's owner as its
                                // owner UI.
                                override fun getOwnerUI(data: FtpFragment.Data): PlaneOwner.UIInterface? {
                                    return data.navigator.owner.nullableUi
                                }
                            })
                    )
                })
            }

            // Same construction as FTP, but with SftpFragment, its Data and its own title resource
            // for logging.
            Connection.Type.SFTP -> {
                ProtocolOption({
                    data.navigator.forward(
                        NavigatorNode.create(
                            object : Plane.UiBuilder<SftpFragment.Data> {
                                override fun newData(plane: Plane): SftpFragment.Data {
                                    LogAction.windowLoading(R.string.settings_admin_connection_sftp_fragment_title)
                                    return SftpFragment.Data(
                                        navigator = data.navigator,
                                        plane = plane,
                                        connection = data.connection,
                                        callback = object : SftpFragment.Data.Callback {
                                            override fun saving(childdata: SftpFragment.Data) {
                                                data.callback.saving(data)
                                                changesOccured = true
                                            }

                                            override fun closing(childdata: SftpFragment.Data) {
                                                LogAction.windowClosing(R.string.settings_admin_connection_sftp_fragment_title)
                                            }
                                        },
                                    )
                                }

                                override fun newFragment(data: SftpFragment.Data): Fragment {
                                    return SftpFragment.create(data)
                                }

                                override fun getContainer(): ViewGroup? {
                                    return null
                                }

                                override fun getOwnerUI(data: SftpFragment.Data): PlaneOwner.UIInterface? {
                                    return data.navigator.owner.nullableUi
                                }
                            },
                        ),
                    )
                })
            }

            else -> {
                // With no protocol selected, the option only shows a deny toast and reports
                // hasOption false.
                ProtocolOption({
                    ToastMessages.deny(
                        handlers.toast,
                        Strings.get(R.string.settings_admin_connection_fragment_no_protocol_options_available)
                    )
                }, false)
            }
        }
    }

    /**
     * Opens the webservice editor regardless of the selected protocol, passing only
     * data.connection.webservice.
     */
    fun executeWebservice() {
        data.navigator.forward(
            NavigatorNode.create(
                object : Plane.UiBuilder<WebserviceFragment.Data> {
                    override fun newData(plane: Plane): WebserviceFragment.Data {
                        LogAction.windowLoading(R.string.settings_admin_connection_webservice_fragment_title)
                        return WebserviceFragment.Data(
                            navigator = data.navigator,
                            plane = plane,
                            webservice = data.connection.webservice,
                            callback = object : WebserviceFragment.Data.Callback {
                                // The webservice callback has only saving, so its window-closing
                                // log entry is written when the child saves.
                                override fun saving(childdata: WebserviceFragment.Data) {
                                    LogAction.windowClosing(R.string.settings_admin_connection_webservice_fragment_title)
                                    data.callback.saving(data)
                                    changesOccured = true
                                }
                            },
                        )
                    }

                    override fun newFragment(data: WebserviceFragment.Data): Fragment {
                        return WebserviceFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? {
                        return null
                    }

                    override fun getOwnerUI(data: WebserviceFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }
                },
            )
        )
    }

    /**
     * Without child changes it closes and goes back at once. Otherwise Yes runs saveConfig, which
     * goes back only when saving succeeds. No closes without saving, and Cancel or any other
     * result keeps the screen open.
     */
    override fun backAction() {
        if (changesOccured) {
            ToastMessages.warningDialog(
                handlers.toast,
                Strings.get(R.string.settings_admin_connection_fragment_savechanges),
                listOf(
                    DialogButton.Yes,
                    DialogButton.No,
                    DialogButton.Cancel
                )
            ) { result: DialogButton ->
                when (result) {
                    DialogButton.Yes -> saveConfig()
                    DialogButton.No -> {
                        data.callback.closing()
                        data.navigator.back()
                    }

                    else -> {}
                }
            }
        } else {
            data.callback.closing()
            data.navigator.back()
        }
    }

    /**
     * Holds what the parent supplies: the navigator and plane, through PlaneDataNavigatable, the
     * Connection being edited and the Callback used to report saves and closing.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val connection: Connection,
        val callback: Callback,
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * Typed owner for this fragment, paused and resumed by onPause and onResume.
         */
        override val owner = PlaneDataFragment<ConnectionFragment>()

        /**
         * saving receives this screen's Data after a save, including saves made in child screens.
         * closing is called just before navigating back.
         */
        interface Callback {
            fun saving(childdata: Data)
            fun closing()
        }
    }

    /**
     * Pausing also stops scanning for the name field. onResume turns it back on and re-registers
     * this fragment with the owner.
     */
    override fun onPause() {
        super.onPause()
        data.owner.pause()
        inputName.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        inputName.scan.resume(true)
    }

    companion object {
        /**
         * Stores the Data on a fresh instance. An instance recreated without create has mData null
         * and depends on PlaneData.setupOnCreate returning the ViewModel's data.
         */
        fun create(data: Data): ConnectionFragment {
            val result = ConnectionFragment()
            result.mData = data
            return result
        }
    }
}
