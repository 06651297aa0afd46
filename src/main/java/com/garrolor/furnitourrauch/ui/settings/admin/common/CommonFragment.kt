/*
 * Provides the admin settings screen for the device's terminal id, secret key, app volume, debug
 * mode, soft scan button and reporting flag, plus a license reset. onCreateView binds the
 * ViewModel label texts and installs the listeners. It then builds the two InputFields in
 * initFields and fills every control from App.config in readConfig. That order is required because
 * readConfig writes into the fields. launchSaveConfig validates both inputs, writes the device and
 * remote config on the main thread, notifies Data.callback and navigates back once the saved toast
 * is done. Switching debug mode on pushes a password plane onto the same navigator that Data
 * carries.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.LockList
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.licenseoptions.LicenseOptionReporting
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminCommonFragmentBinding
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.password.PasswordSettings
import com.garrolor.furnitourrauch.ui.front.FrontActivity

/**
 * Fragment shown as a plane inside the navigator; it supplies the title, handles the back action
 * and exposes its PlaneDataHandlers.
 */
class CommonFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    /**
     * Non-null only between inflation in onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: SettingsAdminCommonFragmentBinding? = null
    /**
     * Taken from the hosting activity in onCreateView and released in onDestroyView.
     */
    private var mBlankCover: BlankCover? = null
    private lateinit var mHandlers: PlaneDataHandlers
    /**
     * Set by create, then passed together with viewModel.data through PlaneData.setupOnCreate,
     * whose result replaces it.
     */
    private var mData: Data? = null
    private lateinit var viewModel: CommonViewModel


    private lateinit var activityRegister: ActivityRegister
    internal lateinit var inputTerminalId: InputField
    internal lateinit var inputSecretKey: InputField


    /**
     * Blendet die Buttons aus, solange die Tastatur sichtbar ist.
     */
    private var keyboardChangeBinder: RepositoryObservable.Binder<Boolean> =
        RepositoryObservable.Binder(object : RepositoryObserver<Boolean> {
            // The _binding null check keeps a late keyboard notification from touching a destroyed
            // view. Without it, such a notification would hit binding's non-null assertion.
            override fun onNotify(notifyData: Boolean) {
                _binding?.let {
                    val keyboardIsShown = notifyData

                    it.buttons.visibility =
                        if (keyboardIsShown) View.GONE else View.VISIBLE

                }
            }
        })


    /**
     * Throws a NullPointerException if read before mData is assigned by create or onCreateView.
     */
    internal val data: Data
        get() = mData!!

    override val title: String get() {
        return Strings.get(R.string.settings_admin_common_fragment_title)
    }

    internal val binding get() = _binding!!
    override val handlers: PlaneDataHandlers get() {
        return mHandlers
    }

    val blankCover: BlankCover
        get() =
            mBlankCover!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, so its LiveData texts and data outlive a view
        // recreation.
        viewModel = ViewModelProvider(this)[CommonViewModel::class.java]


        _binding = SettingsAdminCommonFragmentBinding.inflate(inflater, container, false)


        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // The host activity must implement BlankCover.Interface, otherwise this cast throws.
        mBlankCover = (handlers.toast.activity as BlankCover.Interface).blankCover

        // Observing with viewLifecycleOwner stops these updates when the view is destroyed, before
        // _binding is cleared.
        viewModel.terminalIdText.observe(viewLifecycleOwner) { binding.terminalIdText.text = it }
        viewModel.volumeText.observe(viewLifecycleOwner) { binding.volumeText.text = it }
        viewModel.debugmodeSwitchText.observe(viewLifecycleOwner) { binding.debugmodeSwitch.text = it }
        viewModel.debugmodeDescription.observe(viewLifecycleOwner) { binding.debugmodeDescription.text = it }
        viewModel.useScanbuttonSwitchText.observe(viewLifecycleOwner) { binding.usescanbuttonSwitch.text = it }
        viewModel.reportingSwitchText.observe(viewLifecycleOwner) { binding.reportingSwitch.text = it }
        viewModel.secretKeyText.observe(viewLifecycleOwner) { binding.secretKeyText.text = it }
        viewModel.saveButtonText.observe(viewLifecycleOwner) { binding.saveButtonText.text = it }
        viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.text = it }
        viewModel.resetlicenseButtonText.observe(viewLifecycleOwner) { binding.resetlicenseButtonText.text = it }


        binding.saveButton.setOnClickListener(View.OnClickListener {
            // Logs the label as currently held by the LiveData, which is null if no text has been
            // emitted yet.
            LogAction.buttonClick(viewModel.saveButtonText.value)
            launchSaveConfig()
        })

        binding.backButton.setOnClickListener(View.OnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        })

        binding.resetlicenseButton.setOnClickListener {
            LogAction.buttonClick(viewModel.resetlicenseButtonText.value)
            resetlicenseAction()
        }


        //Volume
        binding.volumeSeekBar.progress = SoundPlayer.volumeAsPercent
        // The initial progress is set before the listener exists, so that assignment neither
        // changes the volume nor plays a sound.
        binding.volumeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so programmatic changes (for example from readConfig) also
            // set SoundPlayer.volumeAsPercent and play the Good sound without waiting.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                seekBar?.let {
                    SoundPlayer.volumeAsPercent = it.progress
                    SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.No)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })


        //Debugmode
        binding.debugmodeSwitch.setOnCheckedChangeListener { _, isChecked ->

            if (llDebugmodeSwitch.isLocked) return@setOnCheckedChangeListener

            // Changes made through SetDebugmode run inside the lock and were dropped just above,
            // so only user toggles reach this point. Checking the switch does not activate debug
            // mode yet; that happens only when the password plane closes without cancel.
            if (isChecked) {

                data.navigator.forward(NavigatorNode.create(object :
                    Plane.UiBuilder<PasswordFragment.Data> {
                    override fun newData(plane: Plane): PasswordFragment.Data {
                        LogAction.windowLoading(R.string.password_title)
                        return PasswordFragment.Data(
                            data.navigator,
                            plane,
                            PasswordSettings.activateDebugmode(),
                            object : PasswordFragment.Data.Callback {
                                override fun beforeClosing(
                                    data: PasswordFragment.Data,
                                    cover: BlankCover
                                ) {
                                    LogAction.windowClosing(R.string.password_title)
                                    // Shows the blank cover with a screenshot of the current
                                    // screen before the password plane closes; afterClosing hides
                                    // it again.
                                    blankCover.takeScreenshot()
                                    blankCover.show()
                                }

                                override fun afterClosing(
                                    data: PasswordFragment.Data,
                                    cover: BlankCover
                                ) {

                                    // On cancel the switch is turned back off through
                                    // SetDebugmode. Because that runs under the lock, the listener
                                    // does not open a second password plane.
                                    if (data.canceled) {
                                        App.debugMode.isActive = false
                                        SetDebugmode(false)
                                    } else {
                                        App.debugMode.isActive = true;
                                    }
                                    cover.hide()
                                }

                            })

                    }

                    override fun getOwnerUI(data: PasswordFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: PasswordFragment.Data): Fragment {
                        return PasswordFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? {
                        return null
                    }
                }))
            } else {
                // Switching off needs no password and takes effect at once.
                App.debugMode.isActive = false
            }

        }

        // Registered here and removed in onDestroyView, so exactly one registration is alive per
        // view.
        keyboardChangeBinder.register(App.getCurrentKeyboard()?.smoothChangeObservable)

        // Must run before readConfig, which assigns values to inputTerminalId and inputSecretKey.
        initFields()


        readConfig()


        return binding.root
    }


    override fun onDestroyView() {

        // Observers are removed before _binding is cleared, so no keyboard callback targets the
        // old view.
        keyboardChangeBinder.removeAll()

        mBlankCover = null
        data.plane.disposeUI()

        _binding = null

        super.onDestroyView()
    }

    /**
     * Lock used by SetDebugmode to mark programmatic switch changes so the checked listener
     * ignores them.
     */
    private val llDebugmodeSwitch = LockList("DebugmodeSwitch")
    override fun onPause() {
        super.onPause()

        data.owner.pause()

        // Scanning is stopped while paused and restarted in onResume. Both calls rely on
        // initFields having already assigned the lateinit fields.
        inputTerminalId.scan.resume(false)
        inputSecretKey.scan.resume(false)



    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)

        inputTerminalId.scan.resume(true);
        inputSecretKey.scan.resume(true);

    }

    private fun initFields() {

        activityRegister = ActivityRegister.byPlane(data.plane)
        // The terminal id field defaults to App.getDefaultTerminalID() and has no toggle view. In
        // enter, the keyboard is hidden only when validation passes, so invalid input stays
        // editable.
        inputTerminalId = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.terminalIdInput,
            App.getDefaultTerminalID(),
            DisplayText.asLabelName(viewModel.terminalIdText),
            false,
            binding.terminalIdKeyboard,
            binding.terminalIdScan,
            null
        ) {
            override fun enter() {
                if (!tryValidate()) return

                App.getCurrentKeyboard()?.hide()
            }
        }.also { it.initialize() }



        // The secret key field starts with an empty default and gets a toggle view. initialized
        // puts the toggler in automatic mode as soon as the field is set up.
        inputSecretKey = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.secretKeyInput,
            "",
            DisplayText.asLabelName(viewModel.secretKeyText),
            true,
            binding.secretKeyKeyboard, binding.secretKeyScan,
            binding.secretKeyInputToggle

        ) {
            override fun initialized() {
                passwordToggler?.setAuto()
            }

            override fun enter() {

                if (!tryValidate()) return

                App.getCurrentKeyboard()?.hide()

            }
        }.apply { initialize() }

        // Aligns the switch with the current debug state under the lock, so opening the screen
        // never prompts for the password.
        SetDebugmode(App.debugMode.isActive)
    }

    /**
     * Sets the switch inside the lock scope so the checked listener returns early instead of
     * reacting.
     */
    internal fun SetDebugmode(isChecked: Boolean) {
        llDebugmodeSwitch.scope("Switch") {
            binding.debugmodeSwitch.isChecked=isChecked
        }
    }

    /**
     * Copies stored values into the controls. The reporting switch shows the option's state but is
     * enabled only when a reporting license exists.
     */
    fun readConfig() {

        val currentStep = App.config.device.root

        inputTerminalId.field.value = currentStep.terminalId.value
        // volumeApp is converted to Int for the seek bar. Through the listener, this also applies
        // the volume and plays the sound if the progress changes.
        binding.volumeSeekBar.progress = currentStep.volumeApp.value.toInt()

        binding.usescanbuttonSwitch.isChecked =
            App.config.fromRemote.root.common.useSoftscanbutton.value
        binding.reportingSwitch.isChecked = LicenseOptionReporting.isEnabled
        binding.reportingSwitch.isEnabled = LicenseOptionReporting.hasLicense

        inputSecretKey.field.value = currentStep.secretKey.value
        // Reapplies automatic mode after the value changes, as initialized did for the empty
        // field.
        inputSecretKey.passwordToggler?.setAuto()

    }


    /**
     * Both validate calls come before any config assignment, so a ValidateException leaves the
     * config untouched and shows its own message. Any other exception becomes an error dialog.
     * Either failure sets success to false, which skips the callback and the navigation.
     */
    fun launchSaveConfig() {

        Execute.launch(
            {
                val success = try {

                    Execute.onMain {
                        inputTerminalId.validate()
                        inputSecretKey.validate()


                        // The saved values are read from the edit texts and the seek bar, not from
                        // the stored field values.
                        App.config.device.root.terminalId.value =
                            inputTerminalId.field.editText.text.toString()
                        App.config.device.root.volumeApp.value = binding.volumeSeekBar.progress
                        App.config.device.root.secretKey.value =
                            inputSecretKey.field.editText.text.toString()

                        // The device config is written before the remote flags are assigned. An
                        // exception here therefore leaves the remote config unchanged.
                        App.config.device.write()


                        App.config.fromRemote.root.common.useReporting.value =
                            binding.reportingSwitch.isChecked
                        App.config.fromRemote.root.common.useSoftscanbutton.value =
                            binding.usescanbuttonSwitch.isChecked

                        App.config.fromRemote.write()

                    }

                    // The parent is notified only after both writes returned without throwing.
                    Execute.onMain { data.callback.saving(data) }

                    true

                } catch (ex: ValidateException) {

                    Execute.onMain { ex.showMessage(handlers.toast) }
                    false

                } catch (ex: Exception) {

                    Execute.onMain { ToastMessages.errorDialog(handlers.toast, ex) }
                    false

                }

                // Navigation back is deferred until the saved toast calls back.
                if (success) {
                    Execute.onMain {

                        ToastMessages.saved(handlers.toast) {
                            data.navigator.back()
                        }
                    }
                }
            }, handlers.toast
        )
    }

    /**
     * Leaves without saving; the parent hears closing before the plane is popped.
     */
    override fun backAction() {
        data.callback.closing()
        data.navigator.back()
    }

    /**
     * Only an Ok answer resets the license. Afterwards the host, which must be a FrontActivity for
     * the cast to succeed, restarts once the saved toast calls back.
     */
    private fun resetlicenseAction() {

        ToastMessages.warningDialog(
            handlers.toast,
            Strings.get(R.string.settings_admin_common_fragment_resetlicense_ask),
            listOf(DialogButton.Ok, DialogButton.Cancel)
        ) {
            if (it != DialogButton.Ok) return@warningDialog

            // Lizenz löschen
            App.config.license.reset()


            // App Restart
            ToastMessages.saved(handlers.toast) {
                (handlers.toast.activity as FrontActivity).restart()
            }
        }


    }

    /**
     * Navigation state for this plane: owner, navigator and plane, plus the callback the parent
     * uses to learn about saving and closing.
     */
    class Data : PlaneDataNavigatable {
        override val owner: PlaneDataFragment<CommonFragment> =
            PlaneDataFragment()
        val callback: Callback


        constructor(navigator: Navigator, plane: Plane, callback: Callback) : super(
            navigator,
            plane
        ) {
            // Explicit qualifier assigns the property, since the constructor has a parameter with
            // the same name.
            this@Data.callback = callback
        }

        interface Callback {
            /**
             * Receives the same Data instance after the config was written.
             */
            fun saving(childdata: Data)
            fun closing()
        }

    }


    companion object {
        /**
         * Stores data on the instance before it is attached, so it is available when onCreateView
         * runs.
         */
        fun create(data: Data): CommonFragment {
            val fragment = CommonFragment()
            fragment.mData = data
            return fragment
        }
    }


}
