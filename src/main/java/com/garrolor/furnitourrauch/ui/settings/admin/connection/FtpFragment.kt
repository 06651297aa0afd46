/*
 * Edits the FTP and NTP settings of one Connection as a screen of the plane navigator. create
 * attaches a Data that holds the navigator, the plane, the connection being edited and a callback.
 * onCreateView binds labels from FtpViewModel, builds the five InputFields and fills them from the
 * connection. Pressing enter validates a field and moves focus host → port → username → password →
 * active-mode switch. saveConfig validates every field before writing values back, marks the Data
 * saved and calls saving; after the saved toast, backAction navigates back and calls closing.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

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
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.iIf
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.ConnectionFTP
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Ntp
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminConnectionFtpFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import org.json.JSONObject

class FtpFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    companion object {
        /**
         * The Data is stored in mData before the fragment has a view. onCreateView later passes
         * mData together with viewModel.data to PlaneData.setupOnCreate, and the result replaces
         * mData.
         */
        fun create(data: Data): FtpFragment {
            val fragment = FtpFragment()
            fragment.mData = data
            return fragment
        }
    }

    class Data(
        navigator: Navigator,
        plane: Plane,
        val connection: Connection,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * saving is called only from saveConfig, after all five fields have validated and their
         * values have been written into connection. closing is called from every backAction, after
         * navigator.back().
         */
        interface Callback {
            fun closing(childdata: Data)
            fun saving(childdata: Data)
        }

        override val owner: PlaneDataFragment<FtpFragment> = PlaneDataFragment()
        /**
         * Only saveConfig sets this, right before callback.saving, so the callback already sees
         * true. Nothing in this class sets it back to false.
         */
        var saved: Boolean = false
    }

    /**
     * checkNotNull throws IllegalStateException while mData is null, so this must not be read
     * before create or onCreateView has set mData.
     */
    val data: Data
        get() = checkNotNull(mData)

    private lateinit var viewModel: FtpViewModel
    private var _binding: SettingsAdminConnectionFtpFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. After that _binding is null, and any
     * access throws.
     */
    private val binding get() = checkNotNull(_binding)
    private var mData: Data? = null
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers get() = mHandlers
    private lateinit var activityRegister: ActivityRegister

    override val title: String get() = Strings.get(R.string.settings_admin_connection_ftp_fragment_title)

    // hide the button bar while the keyboard is shown
    private var keyboardChangeBinder = RepositoryObservable.Binder(RepositoryObserver<Boolean> { notifyData ->
        _binding?.buttons?.visibility =
            if (!notifyData) View.VISIBLE else View.GONE
    })
    /**
     * These are assigned in initFields, which onCreateView calls. onPause and onResume use them,
     * so they depend on the view having been created first.
     */
    private lateinit var inputHost: InputField
    private lateinit var inputPort: InputField
    private lateinit var inputUsername: InputField
    private lateinit var inputPassword: InputField
    private lateinit var inputNtpAddress: InputField

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so its LiveData texts
        // and data outlive a configuration change.
        viewModel = ViewModelProvider(this).get(FtpViewModel::class.java)
        _binding =
            SettingsAdminConnectionFtpFragmentBinding.inflate(inflater, container, false)

        // If setupOnCreate returns null or something that is not a Data, this cast throws.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data

        // mHandlers.toast from these handlers is what every InputField and both error branches of
        // saveConfig use to show messages.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        //setup locale texts
        viewModel.hostText.observe(viewLifecycleOwner) { binding.hostText.text = it }
        viewModel.portText.observe(viewLifecycleOwner) { binding.portText.text = it }
        viewModel.usernameText.observe(viewLifecycleOwner) { binding.usernameText.text = it }
        viewModel.passwordText
            .observe(viewLifecycleOwner) { binding.passwordText.text = it }

        viewModel.activemodeText.observe(viewLifecycleOwner) { binding.switchActiveMode.text = it }
        viewModel.ntpEnableText.observe(viewLifecycleOwner) { binding.switchNTP.text = it }
        viewModel.ntpAddressText.observe(viewLifecycleOwner) { binding.ntpAddressText.text = it }

        viewModel.saveButtonText.observe(viewLifecycleOwner) { binding.saveButtonText.text = it }
        viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.text = it }

        //setup buttons
        binding.saveButton.setOnClickListener {
            // Logs the button's current LiveData text, which is null if the view model has not
            // posted a value yet.
            LogAction.buttonClick(viewModel.saveButtonText.value)
            saveConfig()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // onDestroyView clears this binder with removeAll, so each created view holds one
        // registration at a time.
        keyboardChangeBinder.register(App.getCurrentKeyboard()?.smoothChangeObservable)

        // Must run before readConfig, because readConfig writes into the fields that initFields
        // creates.
        initFields()

        //read config file
        readConfig()

        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed before _binding is set to null; the observer itself also uses a
        // safe call on _binding.
        keyboardChangeBinder.removeAll()

        super.onDestroyView()
        _binding = null

        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause();

        // Scanning is switched off for all five fields while the fragment is not in the
        // foreground; onResume switches it back on in the same way.
        data.owner.pause()

        inputHost.scan.resume(false)
        inputPassword.scan.resume(false)
        inputPort.scan.resume(false)
        inputUsername.scan.resume(false)
        inputNtpAddress.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()

        data.owner.resume(this)

        inputHost.scan.resume(true)
        inputPassword.scan.resume(true)
        inputPort.scan.resume(true)
        inputUsername.scan.resume(true)
        inputNtpAddress.scan.resume(true)
    }

    private fun initFields() {
        // These instances, built from an empty JSONObject, are used only to read the defaultValue
        // that each field is given.
        val defaultConnectionNtp = Ntp(JSONObject())
        val defaultConnectionFTP = ConnectionFTP(JSONObject())
        // Every InputField below shares this register, data.owner and data.
        activityRegister = ActivityRegister.byPlane(data.plane)
        inputHost = object : InputField(
            activityRegister, data.owner, data,
            mHandlers.toast, binding.hostInput,
            defaultConnectionFTP.host.defaultValue,
            DisplayText.asLabelName(viewModel.hostText),
            true,
            binding.hostKeyboard, binding.hostScan,
            null
        ) {
            // Stays on the host field while validation fails; tryValidate returning false stops
            // the move to the next field.
            override fun enter() {
                //validate host
                if (!tryValidate()) return
                //if valid go to port
                inputPort.select()
            }
        }
        inputHost.initialize()

        inputPort = object : InputField(
            activityRegister, data.owner, data,
            mHandlers.toast, binding.portInput,
            defaultConnectionFTP.port.defaultValue.toString(),
            DisplayText.asLabelName(viewModel.portText),
            true,
            binding.portKeyboard, binding.portScan,
            null
        ) {
            // Same pattern as host: move focus on to username only after the port text passes
            // validation.
            override fun enter() {
                //validate port
                if (!tryValidate()) return
                //if valid go to username
                inputUsername.select()
            }
        }
        inputPort.initialize()

        inputUsername = object : InputField(
            activityRegister, data.owner, data,
            mHandlers.toast, binding.usernameInput,
            defaultConnectionFTP.user.defaultValue,
            DisplayText.asLabelName(viewModel.usernameText),
            true,
            binding.usernameKeyboard, binding.usernameScan,
            null
        ) {
            override fun enter() {
                //validate username
                if (!tryValidate()) return
                //if valid go to password
                inputPassword.select()
            }
        }
        inputUsername.initialize()

        inputPassword = object : InputField(
            activityRegister, data.owner, data,
            mHandlers.toast, binding.passwordInput,
            defaultConnectionFTP.password.defaultValue,
            DisplayText.asLabelName(viewModel.passwordText),
            true,
            binding.passwordKeyboard, binding.passwordScan,
            null
        ) {
            // Last text field of the FTP chain, so it hides the keyboard instead of selecting
            // another input.
            override fun enter() {
                //validate password
                if (!tryValidate()) return

                //hide keyboard
                App.getCurrentKeyboard()?.hide()

                //Change Field -> activemode switch
                if (binding.switchActiveMode.visibility == View.VISIBLE)
                    // Focus moves to the switch only while it is visible; otherwise focus stays on
                    // the password field.
                    binding.switchActiveMode.requestFocus()
            }
        }
        inputPassword.initialize()

        inputNtpAddress = object : InputField(
            activityRegister, data.owner, data,
            mHandlers.toast, binding.ntpAddressInput,
            defaultConnectionNtp.address.defaultValue,
            DisplayText.asLabelName(viewModel.ntpAddressText),
            false,
            binding.ntpAddressKeyboard, binding.ntpAddressScan,
            null
        ) {
            // End of the NTP chain: there is no next field, so a valid entry only hides the
            // keyboard.
            override fun enter() {
                //validate ntp address
                if (!tryValidate()) return
                //if valid hide keyboard
                App.getCurrentKeyboard()?.hide()
            }
        }
        inputNtpAddress.initialize()
    }

    /**
     * Copies the connection into the UI. The port integer becomes text here, and saveConfig
     * converts it back with toInt.
     */
    fun readConfig() {
        inputHost.field.value = data.connection.ftp.host.getValue()
        inputPort.field.value =
            data.connection.ftp.port.getValue().toString()
        inputUsername.field.value = data.connection.ftp.user.getValue()
        inputPassword.field.value = data.connection.ftp.password.getValue()
        // The switch shows modeIsActive, and saveConfig turns its state back into a Mode value.
        binding.switchActiveMode.isChecked = data.connection.ftp.modeIsActive
        binding.switchNTP.isChecked = data.connection.ntp.enabled.getValue()
        inputNtpAddress.field.value = data.connection.ntp.address.getValue()
    }

    /**
     * All five validate calls run before any write. The first field that fails throws
     * ValidateException, and no connection value is changed.
     */
    fun saveConfig() {
        try {
            inputHost.validate()
            inputPort.validate()
            inputUsername.validate()
            inputPassword.validate()
            inputNtpAddress.validate()

            data.connection.ftp.host.value = inputHost.field.value
            // toInt throws NumberFormatException if the text is not an integer. The generic
            // Exception branch catches it and shows an error dialog.
            data.connection.ftp.port.value = inputPort.field.value.toInt()
            data.connection.ftp.user.value = inputUsername.field.value
            data.connection.ftp.password.value = inputPassword.field.value
            // The mode is chosen from the switch state, ACTIVE when checked and PASSIVE otherwise,
            // the reverse of readConfig reading modeIsActive.
            data.connection.ftp.mode.value =
                iIf(
                    binding.switchActiveMode.isChecked,
                    ConnectionFTP.Mode.ACTIVE,
                    ConnectionFTP.Mode.PASSIVE
                )
            data.connection.ntp.enabled.value = binding.switchNTP.isChecked
            data.connection.ntp.address.value = inputNtpAddress.field.value

            data.saved = true
            // The callback receives the same Data object, with its connection already updated and
            // saved set to true.
            data.callback.saving(data)
        } catch (ex: ValidateException) {
            // Both catch branches return, so the saved toast and the navigation back happen only
            // after every step in the try block succeeds.
            ex.showMessage(mHandlers.toast)
            return
        } catch (ex: Exception) {
            ToastMessages.errorDialog(mHandlers.toast, ex)
            return
        }

        // backAction is passed as the lambda to the saved toast, so leaving the screen after a
        // save goes through the toast.
        ToastMessages.saved(mHandlers.toast) { backAction() }
    }

    /**
     * The back button and a successful save both end here: the navigator goes back first, then the
     * parent is told through closing.
     */
    override fun backAction() {
        data.navigator.back()
        data.callback.closing(data)
    }
}
