/*
 * Edits the SFTP and NTP settings of one Connection handed in through Data, shows them in input
 * fields and writes them back on save. create stores the Data, and onCreateView recovers it
 * through the view model, binds the label texts, builds the five input fields with default values
 * and then fills them from the connection. saveConfig validates every field before writing any
 * value, marks the data as saved, tells the callback and leaves after a toast. backAction
 * navigates back and then reports closing. onResume and onPause switch scanning on all five
 * fields, so initFields must already have run in onCreateView.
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
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.ConnectionSFTP
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Ntp
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminConnectionSftpFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import org.json.JSONObject

class SftpFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    /**
     * Carries the navigator, the plane, the connection being edited and the callback the parent
     * uses to hear about saves and closes.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val connection: Connection,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            fun saving(childdata: Data)
            fun closing(childdata: Data)
        }

        override val owner = PlaneDataFragment<SftpFragment>()
        /**
         * Set to true only in saveConfig, after all values have been written; it stays false when
         * the screen is left through the back button.
         */
        var saved = false
    }

    private lateinit var viewModel: SftpViewModel
    private var viewBinding: SettingsAdminConnectionSftpFragmentBinding? = null
    private var mData: Data? = null
    private lateinit var mHandlers: PlaneDataHandlers
    /**
     * Throws if read before create or setupOnCreate has set mData.
     */
    val data: Data get() = mData!!
    override val title: String
        get() = Strings.get(R.string.settings_admin_connection_sftp_fragment_title)

    /**
     * Valid only between onCreateView and onDestroyView, where viewBinding is set to null.
     */
    private val binding get() = viewBinding!!
    private lateinit var activityRegister: ActivityRegister

    private lateinit var inputHost: InputField
    private lateinit var inputPort: InputField
    private lateinit var inputUsername: InputField
    private lateinit var inputPassword: InputField
    private lateinit var inputNtpAddress: InputField


    override val handlers: PlaneDataHandlers
        get() = mHandlers

    companion object {
        /**
         * Stores the Data directly on the new instance rather than in arguments, so onCreateView
         * relies on PlaneData.setupOnCreate and the view model to recover it.
         */
        fun create(data: Data) =
            SftpFragment().apply {
                mData = data
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[SftpViewModel::class.java]
        viewBinding = SettingsAdminConnectionSftpFragmentBinding.inflate(inflater, container, false)

        // Combines the instance passed through create with the one held by the view model; the
        // non-null cast throws if the result is null or is not a Data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        val layoutForMessages = binding.layoutForMessages
        // initFields reads handlers.toast, so the handlers must exist before the fields are built.
        mHandlers = PlaneDataHandlers.create(this, layoutForMessages)

        // set up observer for text values
        viewModel.hostText.observe(viewLifecycleOwner) { binding.hostText.text = it }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed, even
        // though the fragment lives on.
        viewModel.portText.observe(viewLifecycleOwner) { binding.portText.text = it }
        viewModel.usernameText.observe(viewLifecycleOwner) { binding.usernameText.text = it }
        viewModel.passwordText.observe(viewLifecycleOwner) { binding.passwordText.text = it }
        viewModel.ntpEnableText.observe(viewLifecycleOwner) { binding.switchNTP.text = it }
        viewModel.ntpAddressText.observe(viewLifecycleOwner) { binding.ntpAddressText.text = it }
        viewModel.saveButtonText.observe(viewLifecycleOwner) { binding.saveButtonText.text = it }
        viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.text = it }

        // set button actions
        binding.saveButton.setOnClickListener {
            // The click is logged with the button's current label before the action runs.
            LogAction.buttonClick(viewModel.saveButtonText.value)
            saveConfig()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // App.currentKeyboard may be null, in which case a null observable is passed; the
        // registration is undone in onDestroyView.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // initFields must come first: readConfig writes into the lateinit fields it creates and
        // would throw otherwise.
        initFields()
        readConfig()


        return binding.root
    }

    // hide the buttons while the keyboard is shown
    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean> { notifyData: Boolean ->
        viewBinding
            ?.buttons?.visibility = if (notifyData!!) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // The binder is cleared before viewBinding becomes null, and its lambda uses
        // viewBinding?., so a late notification does nothing.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        viewBinding = null
        data.plane.disposeUI()
    }


    override fun onPause() {
        super.onPause()
        data.owner.pause()

        // Scanning is turned off on all five fields while paused and turned back on in onResume.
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
        // Built from empty JSON objects only to read the default values for the fields; readConfig
        // then replaces those values with the connection's.
        val ntp = Ntp(JSONObject())
        val sftp = ConnectionSFTP(JSONObject())

        activityRegister = ActivityRegister.byPlane(data.plane)

        // Pressing enter validates the field and, if that passes, moves focus along host, port,
        // username and password, where the keyboard is hidden instead.
        inputHost = object : InputField(
            activityRegister, data.owner, data, handlers.toast,
            binding.hostInput, sftp.host.defaultValue, DisplayText.asLabelName(viewModel.hostText),
            true, binding.hostKeyboard, binding.hostScan, null
        ) {
            override fun enter() {
                if (!tryValidate()) return
                inputPort.select()
            }
        }.apply { initialize() }

        // The port default is an Int, so it is turned into text for the field.
        inputPort = object : InputField(
            activityRegister, data.owner, data, handlers.toast,
            binding.portInput, sftp.port.defaultValue.toString(), DisplayText.asLabelName(viewModel.portText),
            true, binding.portKeyboard, binding.portScan, null
        ) {
            override fun enter() {
                if (!tryValidate()) return
                inputUsername.select()
            }
        }.apply { initialize() }

        inputUsername = object : InputField(
            activityRegister, data.owner, data, handlers.toast,
            binding.usernameInput, sftp.user.defaultValue, DisplayText.asLabelName(viewModel.usernameText),
            true, binding.usernameKeyboard, binding.usernameScan, null
        ) {
            override fun enter() {
                if (!tryValidate()) return
                inputPassword.select()
            }
        }.apply { initialize() }

        inputPassword = object : InputField(
            activityRegister, data.owner, data, handlers.toast,
            binding.passwordInput, sftp.password.defaultValue, DisplayText.asLabelName(viewModel.passwordText),
            true, binding.passwordKeyboard, binding.passwordScan, null
        ) {
            override fun enter() {
                if (!tryValidate()) return
                App.currentKeyboard?.hide()
            }
        }.apply { initialize() }

        // Unlike the four SFTP fields, this one passes false as its eighth argument; enter only
        // hides the keyboard.
        inputNtpAddress =
            object : InputField(
                activityRegister, data.owner, data, handlers.toast,
                binding.ntpAddressInput,
                ntp.address.defaultValue, DisplayText.asLabelName(viewModel.ntpAddressText),
                false, binding.ntpAddressKeyboard, binding.ntpAddressScan, null
            ) {
                override fun enter() {
                    if (!tryValidate()) return
                    App.currentKeyboard?.hide()
                }
            }.apply { initialize() }
    }

    fun readConfig() {
        inputHost.field.value = data.connection.sftp.host.value
        // Port is stored as an Int and shown as text, for example 22 becomes "22".
        inputPort.field.value = data.connection.sftp.port.value.toString()
        inputUsername.field.value = data.connection.sftp.user.value
        inputPassword.field.value = data.connection.sftp.password.value
        // The NTP switch has no InputField and is read and set directly.
        binding.switchNTP.isChecked = data.connection.ntp.enabled.value
        inputNtpAddress.field.value = (data.connection.ntp.address.value)
    }

    fun saveConfig() {

        try {

            // Any ValidateException here jumps to the catch before a single value is written to
            // the connection.
            inputHost.validate()
            inputPort.validate()
            inputUsername.validate()
            inputPassword.validate()
            inputNtpAddress.validate()

            data.connection.sftp.host.value = (inputHost.field.value)
            // toInt turns "22" into 22; text such as "abc" throws NumberFormatException, which
            // goes to the generic catch and is shown as an error dialog.
            data.connection.sftp.port.value = (inputPort.field.value.toInt())
            data.connection.sftp.user.value = (inputUsername.field.value)
            data.connection.sftp.password.value = (inputPassword.field.value)
            data.connection.ntp.enabled.value = (binding.switchNTP.isChecked)
            data.connection.ntp.address.value = (inputNtpAddress.field.value)

            // saved is set before the callback so the parent sees a saved child in saving.
            data.saved = true
            data.callback.saving(data)

        } catch (e: ValidateException) {
            // Returning here skips the saved toast and the navigation, so the user stays on the
            // screen with their input.
            e.showMessage(handlers.toast)
            return
        } catch (e: Exception) {
            // Any other exception is reported in an error dialog and the screen stays open.
            ToastMessages.errorDialog(handlers.toast, e)
            return
        }


        // show message, then navigate back
        ToastMessages.saved(handlers.toast) { backAction() }


    }

    /**
     * Called from the back button, after the saved toast and as NavigatorNode.BackInterface;
     * navigation happens first, then the parent is told through closing.
     */
    override fun backAction() {
        data.navigator.back()
        data.callback.closing(data)
    }


}
