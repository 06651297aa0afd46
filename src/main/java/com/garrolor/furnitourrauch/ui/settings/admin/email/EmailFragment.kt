/*
 * Edits the SMTP settings of one configuration entry, either for tour mails or for logfile mails,
 * as a navigator plane. onCreateView ties the view to a ViewModel that supplies the label texts,
 * wires the switches and buttons, builds the input fields, hides views by mode and then fills
 * everything from data.smtp through readConfig. Free provider parameters are shown as child planes
 * in providerController. The host and port inputs and the AUTH, STARTTLS and SSL switches are kept
 * in step with the matching provider items through setKnownParameter and setKnownOption. onPause
 * copies the non-empty items into data.bundle, and the next readConfig restores them from there
 * instead of from the configuration.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.extensions.copyOf
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter.Known.AUTH
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter.Known.HOST
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter.Known.PORT
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter.Known.SSL
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.SmtpParameter.Known.STARTTLS
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp.SmtpBase
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp.SmtpLogfile
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.smtp.SmtpTour
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminSmtpFragmentBinding
import com.garrolor.furnitourrauch.transfer.email.EMail
import com.garrolor.furnitourrauch.transfer.email.KnownEMailProvider
import com.garrolor.furnitourrauch.ui.common.ToastMessages

/**
 * Screen for one SMTP entry. It can only work once data has been set, either through create or
 * through the ViewModel copy, because nearly every member reads data or binding.
 */
class EmailFragment :
    Fragment(), NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface, PlaneDataFragment.Interface {
    /**
     * Tour shows the enabled switch and the test mode block. Logfile shows the recipient field
     * instead.
     */
    enum class Mode { Tour, Logfile }

    /**
     * Plane data handed in by the caller: the SMTP entry to edit, the mode that decides which
     * views are shown, and the callback to the parent.
     */
    class Data(navigator: Navigator, plane: Plane, val smtp: SmtpBase,
        val mode: Mode,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * closing is called by backAction before the navigator goes back.
         */
        interface Callback {
            fun closing()
            fun saving(childdata: Data)
        }

        /**
         * Exactly one of these two is non-null when smtp is one of these types. readConfig falls
         * back to fixed defaults for the fields of the type that is absent.
         */
        val smtpTour = smtp as? SmtpTour
        val smtpLogfile = smtp as? SmtpLogfile

        /**
         * This is the owner that onPause pauses and that onResume resumes with this fragment.
         */
        override val owner = PlaneDataFragment<EmailFragment>()
    }

    /* *****************************************************************************************************************
     *                                                                                                         Fields
     **************************************************************************************************************** */

    internal var _binding: SettingsAdminSmtpFragmentBinding? = null
    /**
     * Set by create and then replaced in onCreateView by the result of PlaneData.setupOnCreate.
     */
    private var mData: Data? = null
    private lateinit var mHandlers: PlaneDataHandlers
    private lateinit var viewModel: EmailViewModel

    /**
     * Throws if it is read before mData is assigned, so it must not be used before create or
     * onCreateView.
     */
    internal val data get() = mData!!
    override val title : String get() = Strings[R.string.settings_admin_smtp_fragment_title]
    /**
     * Valid only from onCreateView until onDestroyView sets _binding back to null.
     */
    internal val binding get() = _binding!!
    override val handlers get() = mHandlers

    /* *****************************************************************************************************************
     *                                                                              Fields:Input zu declare und initialize
     **************************************************************************************************************** */

    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(object : RepositoryObserver<Boolean> {
        // A keyboard change forces a relayout of the root. It goes through the nullable binding,
        // so a notification that arrives while there is no view does nothing.
        override fun onNotify(notifyData: Boolean) {
            _binding?.root?.requestLayout()
        }
    })

    internal lateinit var inputHost: InputField
    internal lateinit var inputPort: InputField
    internal lateinit var inputBenutzername: InputField
    /**
     * Declared with the nested type so that readConfig can keep the stored password apart from the
     * placeholder text shown in the field.
     */
    internal lateinit var inputPasswort: InputPassword
    private lateinit var activityRegister: ActivityRegister
    internal lateinit var inputEMailVon: InputField
    internal lateinit var inputEMailAn: InputField
    internal lateinit var inputEMailCC: InputField
    internal lateinit var inputEMailBCC: InputField
    internal lateinit var inputTestmodeEMailNach: InputField
    /**
     * Holds the provider item planes. Its owner needs the ui interface set before items can be
     * shown.
     */
    internal lateinit var providerController: ProviderController

    /* *****************************************************************************************************************
     *                                                                                     Instantiation & Initialization
     **************************************************************************************************************** */

    companion object {
        /**
         * The factory only stores data. The view is built later by onCreateView.
         */
        fun create(data: Data) = EmailFragment().also { it.mData = data }
    }

    /**
     * The order of the steps matters. The ViewModel has to exist before setupOnCreate can read
     * viewModel.data. handlers has to exist before initFields passes handlers.toast. initFields
     * has to run before initMode and readConfig, because both of them touch the inputs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[EmailViewModel::class.java]
        _binding = SettingsAdminSmtpFragmentBinding.inflate(inflater, container, false)

        // Everything below reads data, so it has to be settled here.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // All label texts come from the ViewModel's LiveData. Observing with viewLifecycleOwner
        // stops the updates when the view is destroyed.
        viewModel.enabledSwitchText.observe(viewLifecycleOwner) { binding.enabledSwitch.text = it }
        viewModel.testmodeSwitchText.observe(viewLifecycleOwner) { binding.testmodeSwitch.text = it }
        viewModel.testmodeemailNachText.observe(viewLifecycleOwner) { binding.testemailNachText.text = it }
        viewModel.providerdatenText.observe(viewLifecycleOwner) { binding.providerdatenText.text = it }
        viewModel.providerdatenGMXButton.observe(viewLifecycleOwner) { binding.providerdatenGMXButton.text = it }
        viewModel.providerdatenGMailButton.observe(viewLifecycleOwner) { binding.providerdatenGMailButton.text = it }
        viewModel.hostText.observe(viewLifecycleOwner) { binding.hostText.text = it }
        viewModel.portText.observe(viewLifecycleOwner) { binding.portText.text = it }
        viewModel.authentifizierungSwitch.observe(viewLifecycleOwner) { binding.authentifizierungSwitch.text = it }
        viewModel.starttlsSwitch.observe(viewLifecycleOwner) { binding.starttlsSwitch.text = it }
        viewModel.sslSwitch.observe(viewLifecycleOwner) { binding.useSSLSwitch.text = it }
        viewModel.expertSwitch.observe(viewLifecycleOwner) { binding.expertModeSwitch.text = it }
        viewModel.providerdatenKeyText.observe(viewLifecycleOwner) { binding.providerdatenKeyText.text = it }
        viewModel.providerdatenValueText.observe(viewLifecycleOwner) { binding.providerdatenValueText.text = it }
        viewModel.authenticatorText.observe(viewLifecycleOwner) { binding.authenticatorText.text = it }
        viewModel.benutzernameText.observe(viewLifecycleOwner) { binding.benutzernameText.text = it }
        viewModel.passwortText.observe(viewLifecycleOwner) { binding.passwortText.text = it }
        viewModel.labelInhalt.observe(viewLifecycleOwner) { binding.contentFromText.text = it }
        viewModel.emailVonText.observe(viewLifecycleOwner) { binding.emailVonText.text = it }
        viewModel.emailAnText.observe(viewLifecycleOwner) { binding.emailAnText.text = it }
        viewModel.emailCCText.observe(viewLifecycleOwner) { binding.emailCCText.text = it }
        viewModel.emailBCCText.observe(viewLifecycleOwner) { binding.emailBCCText.text = it }
        viewModel.saveButtonText.observe(viewLifecycleOwner) { binding.saveButtonText.text = it }
        viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.text = it }

        // Flipping a switch writes its value into the matching provider item as a converted
        // string. setKnownParameter returns early when the item already holds that value, so
        // syncing in the other direction does not loop.
        binding.useSSLSwitch.setOnCheckedChangeListener { _, isChecked -> setKnownParameter(SSL, isChecked) }
        binding.starttlsSwitch.setOnCheckedChangeListener { _, isChecked -> setKnownParameter(STARTTLS, isChecked) }
        binding.authentifizierungSwitch.setOnCheckedChangeListener { _, isChecked -> setKnownParameter(AUTH, isChecked) }
        // The click is logged with the current button text before the save starts.
        binding.saveButton.setOnClickListener { LogAction.buttonClick(viewModel.saveButtonText.value); launchSaveConfig() }
        binding.backButton.setOnClickListener { LogAction.buttonClick(viewModel.backButtonText.value); backAction() }
        // Shows or hides the provider item section each time the expert switch changes.
        binding.expertModeSwitch.setOnCheckedChangeListener { _, _ -> updateExpertMode() }
        // The GMail and GMX buttons replace every provider item with the template values.
        binding.providerdatenGMailButton.setOnClickListener {
            LogAction.buttonClick(viewModel.providerdatenGMailButton.value)
            executeGmailTemplate()
        }
        binding.providerdatenGMXButton.setOnClickListener {
            LogAction.buttonClick(viewModel.providerdatenGMXButton.value)
            executeGmxTemplate()
        }

        // Sets the first visibility of the provider section to match the unchecked or restored
        // state of the expert switch.
        updateExpertMode()
        // App.currentKeyboard can be null, and then no keyboard observable is passed to register.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        initFields()
        initMode()
        // Runs last, because it writes into the inputs and into the provider items created above.
        readConfig()

        return binding.root
    }

    /**
     * Applies the Mode split to the views. Each flag is computed fresh from data.mode.
     */
    private fun initMode() {
        binding.run {
            enabledLine.isVisible = testmodusIsVisible
            enabledSwitch.isVisible = testmodusIsVisible
            testmodusLayout.isVisible = testmodusIsVisible
            emailAnLayout.isVisible = emailToIsVisible
            emailAnLine.isVisible = emailToIsVisible
        }
    }

    private val testmodusIsVisible get() = data.mode == Mode.Tour

    internal val emailToIsVisible get() = data.mode == Mode.Logfile

    /**
     * The provider planes and the plane UI are taken down before _binding is cleared, because
     * their container is reached through binding.
     */
    override fun onDestroyView() {
        keyboardChangeBinder.removeAll()

        // Clears the items first, then ends the owner and detaches it from this view, so no child
        // fragment keeps a reference to the destroyed layout.
        providerController.removeAll()
        providerController.owner.onDestroy()
        providerController.owner.nullableUi = null
        data.plane.disposeUI()

        _binding = null
        super.onDestroyView()
    }

    /**
     * Pauses the plane data owner and stops scanning on every input, then stores the provider
     * items in data.bundle.
     */
    override fun onPause() {
        super.onPause()

        data.owner.pause()

        // Passing false to resume switches scanning off for each field. onResume passes true.
        inputTestmodeEMailNach.scan.resume(false)
        inputHost.scan.resume(false)
        inputPort.scan.resume(false)
        inputBenutzername.scan.resume(false)
        inputPasswort.scan.resume(false)
        inputEMailVon.scan.resume(false)
        inputEMailAn.scan.resume(false)
        inputEMailCC.scan.resume(false)
        inputEMailBCC.scan.resume(false)

        // Keep the non-empty provider items so readConfig can restore them
        data.bundle.putBoolean("onPause.called", true)
        // The index counts only non-empty items, so the keys have no gaps. For example, with three
        // planes where the middle one is empty, the keys are parameter[0] and parameter[1] and the
        // count is 2. Planes without a fragment are skipped.
        var propertyIndex = -1
        for (plane in providerController.owner.planes) {
            plane.getUi()?.castFragment<EmailProviderItemFragment>()?.apply {
                if (!isEmpty()) {
                    propertyIndex++
                    this@EmailFragment.data.bundle.putString("onPause.called.parameter[$propertyIndex].key", currentKey)
                    this@EmailFragment.data.bundle.putString("onPause.called.parameter[$propertyIndex].value", currentValue)
                }
            }
        }
        // The count is written even when it is 0, so readConfig never reads stale entries.
        data.bundle.putInt("onPause.called.parameter.count", propertyIndex + 1)
    }

    /**
     * Reattaches the provider owner to the current view before the owner and the scanners are
     * resumed.
     */
    override fun onResume() {
        super.onResume()

        providerController.owner.nullableUi = ui
        data.owner.resume(this)

        inputTestmodeEMailNach.scan.resume(true)
        inputHost.scan.resume(true)
        inputPort.scan.resume(true)
        inputBenutzername.scan.resume(true)
        inputPasswort.scan.resume(true)
        inputEMailVon.scan.resume(true)
        inputEMailAn.scan.resume(true)
        inputEMailCC.scan.resume(true)
        inputEMailBCC.scan.resume(true)
    }

    /**
     * Each read returns a new object. Every method reads binding or _binding at the time it is
     * called, so the result does not hold an old view.
     */
    val ui: PlaneOwner.UIInterface
        get() = object : PlaneOwner.UIInterface {
            override fun manager() = childFragmentManager
            override fun container(): ViewGroup = binding.layoutProviderItems
            // Lets the plane owner see whether the view still exists before it places item
            // fragments.
            override fun isBindingReady() = _binding != null
        }

    /* *****************************************************************************************************************
     *                                                                                              Input init/creation
     **************************************************************************************************************** */

    private fun initFields() {
        // All inputs share one ActivityRegister for this plane, the data owner and the toast
        // handler.
        activityRegister = ActivityRegister.byPlane(data.plane)

        // Every field is built and then initialized with also, so initialize runs after the
        // subclass is fully constructed.
        inputTestmodeEMailNach = object : InputField(activityRegister, data.owner, data, handlers.toast,
            binding.testemailNachInput, "",
            DisplayText.asLabelName(viewModel.testmodeemailNachText), false,
            binding.testemailNachKeyboard, binding.testemailNachScan, null
        ) {}.also { it.initialize() }

        // Host and port use their own field types, which also receive this fragment.
        inputHost = HostParameterField(this, activityRegister, data.owner, data, handlers.toast,
            binding.hostInput, DisplayText.asLabelName(viewModel.hostText),
            binding.hostKeyboard, binding.hostScan
        ).also { it.initialize() }

        inputPort = PortParameterField(this, activityRegister, data.owner, data, handlers.toast,
            binding.portInput, DisplayText.asLabelName(viewModel.portText),
            binding.portKeyboard, binding.portScan
        ).also { it.initialize() }

        inputBenutzername = object : InputField(activityRegister, data.owner, data, handlers.toast,
            binding.benutzernameInput, "",
            DisplayText.asLabelName(viewModel.benutzernameText), false,
            binding.benutzernameKeyboard, binding.benutzernameScan, null
        ) {}.also { it.initialize() }

        // Only the password field is marked confidential, and it has no extra password button.
        inputPasswort = object : InputPassword(activityRegister, data.owner, data, handlers.toast,
            binding.passwortInput, "",
            DisplayText.asLabelName(viewModel.passwortText), true,
            binding.passwortKeyboard, binding.passwortScan, null
        ) {}.also { it.initialize() }

        inputEMailVon = object : InputField(activityRegister, data.owner, data, handlers.toast,
            binding.emailVonInput, "",
            DisplayText.asLabelName(viewModel.emailVonText), false,
            binding.emailVonKeyboard, binding.emailVonScan, null
        ) {}.also { it.initialize() }

        inputEMailAn = object : InputField(activityRegister, data.owner, data, handlers.toast,
            binding.emailAnInput, "",
            DisplayText.asLabelName(viewModel.emailAnText), false,
            binding.emailAnKeyboard, binding.emailAnScan, null
        ) {}.also { it.initialize() }

        inputEMailCC = object : InputField(activityRegister, data.owner, data, handlers.toast,
            binding.emailCCInput, "",
            DisplayText.asLabelName(viewModel.emailCCText), false,
            binding.emailCCKeyboard, binding.emailCCScan, null
        ) {}.also { it.initialize() }

        inputEMailBCC = object : InputField(activityRegister, data.owner, data, handlers.toast,
            binding.emailBCCInput, "",
            DisplayText.asLabelName(viewModel.emailBCCText), false,
            binding.emailBCCKeyboard, binding.emailBCCScan, null
        ) {}.also { it.initialize() }

        // Provider Items:
        providerController = ProviderController(PlaneOwner())
        providerController.owner.nullableUi = ui
    }

    /* *****************************************************************************************************************
     *                                                                                                    Provider Items
     **************************************************************************************************************** */

    fun addProviderItem(key : String = "", value : String = "") : Plane {
        // Builds an empty plane, gives it a UI builder that carries the initial key and value,
        // adds it, and refreshes the controller states. The plane is returned so the caller can
        // reach its fragment through getUi.
        val addPlane = Plane()
        addPlane.setupUiBuilder(ProviderItemUiBuilder(this, key, value))
        providerController.add(addPlane)

        providerController.updateStates()

        return addPlane
    }

    /**
     * Deleting an item removes its plane and refreshes the controller states.
     */
    val providerItemCallback : EmailProviderItemFragment.Data.Callback = EmailProviderItemCallback(this)

    /* *****************************************************************************************************************
     *                                                                                                               Config
     **************************************************************************************************************** */

    fun readConfig() {
        // Defaults are used when the entry is not a tour entry: enabled is true and test mode is
        // false.
        binding.enabledSwitch.isChecked = data.smtpTour?.enabled?.value?:true
        binding.testmodeSwitch.isChecked = data.smtpTour?.testmode?.enabled?.value?:false
        inputTestmodeEMailNach.field.value = data.smtpTour?.testmode?.to?.value?:""
        inputBenutzername.field.value = data.smtp.authenticator.user.value
        // The field shows a placeholder string, while the stored password is kept in
        // inputPasswort.password.
        inputPasswort.field.value = getString(R.string.settings_admin_smtp_fragment_passwordReplacer)
        inputPasswort.password = data.smtp.authenticator.password.value
        inputEMailVon.field.value = data.smtp.from.value
        inputEMailAn.field.value = data.smtpLogfile?.to?.value?:""
        inputEMailCC.field.value = data.smtp.cc.value
        inputEMailBCC.field.value = data.smtp.bcc.value

        // Clears the old items so a repeated call does not add duplicates.
        providerController.removeAll()

        // The flag is removed right away, so after this restore the next readConfig reads the
        // configuration again.
        if (data.bundle.getBoolean("onPause.called")) {
            data.bundle.remove("onPause.called")
            val propertyCount = data.bundle.getInt("onPause.called.parameter.count")
            // Rebuilds the items in the order they were stored in onPause. Only these key and
            // value pairs are restored, and the dedicated inputs are not synced here.
            repeat(propertyCount) { propertyIndex ->
                val key = data.bundle.getString("onPause.called.parameter[$propertyIndex].key")!!
                val value = data.bundle.getString("onPause.called.parameter[$propertyIndex].value")!!
                addProviderItem(key, value)
            }
        } else {
            // Loads the configured parameters. Any parameter whose key matches a known option also
            // sets that option's input or switch.
            for (parameter in data.smtp.provider.parameters.items) {
                addProviderItem(parameter.key.value, parameter.value.value)
                SmtpParameter.Known.entries.forEach {
                    if (parameter.isKey(it.key))
                        setKnownOption(it, parameter.value.value)
                }
            }
        }
        // Both branches end with one trailing empty item for new input.
        addProviderItem()
    }

    fun launchSaveConfig() {
        // Starts SaveConfigCoroutine for this fragment through Execute.launch and passes the toast
        // handler along.
        Execute.launch({ SaveConfigCoroutine(this).run() }, handlers.toast)
    }

    /**
     * The parent is told before navigation, while data is still reachable.
     */
    override fun backAction() {
        data.callback.closing()
        data.navigator.back()
    }

    /**
     * Both the header and the item list follow the expert switch.
     */
    fun updateExpertMode() {
        binding.constraintProviderdatenHeader.isVisible = binding.expertModeSwitch.isChecked
        binding.layoutProviderItems.isVisible = binding.expertModeSwitch.isChecked
    }

    /**
     * Turns the switch state into the string form used in the parameters, using
     * BooleanConverter.toForeign.
     */
    fun setKnownParameter(known : SmtpParameter.Known, value : Boolean) {
        setKnownParameter(known, SmtpParameter.BooleanConverter.o.toForeign(value))
    }

    /**
     * The search ends at the first plane without a fragment, or at the first item whose key
     * matches. A matching item gets the new value unless it already holds it. Only when every
     * plane has a fragment with a different key is a new item written. For example, turning SSL on
     * while the items are host, port and an empty item finds no match, because the empty item's
     * key is different. The SSL value then goes into the add plane, and a new empty item is
     * appended.
     */
    fun setKnownParameter(known : SmtpParameter.Known, value: String) {
        // Loops over a copy, so the planes list can change while it is being walked.
        for (plane in providerController.owner.planes.copyOf()) {
            val fragment = plane.getUi()?.castFragment<EmailProviderItemFragment>()
            if (fragment != null) {
                if (!fragment.data.parameter.isKey(known.key))
                    continue
                if (fragment.data.parameter.value.value == value)
                    return
                setKnownParameterInternal(plane, known, value)
            }
            return
        }

        // Uses the plane from getAddPlane, or creates a new item through ifset when getAddPlane
        // gives none.
        val addItem = providerController.getAddPlane().ifset({ it }, { addProviderItem() })
        setKnownParameterInternal(addItem, known, value)
        addProviderItem()
    }

    /**
     * Does nothing if the plane has no fragment yet. Otherwise it sets the key and value, reports
     * the entry through enterByExternal, and mirrors the value onto the dedicated input or switch.
     */
    private fun setKnownParameterInternal(plane : Plane, known : SmtpParameter.Known, value: String) {
        plane.getUi()?.castFragment<EmailProviderItemFragment>()?.apply {
            data.parameter.key.value = known.key
            data.parameter.value.value = value
            enterByExternal()
            setKnownOption(known, value)
        }
    }

    /**
     * A field or switch is only assigned when it differs. This keeps a switch listener from firing
     * again when the value is unchanged.
     */
    internal fun setKnownOption(known : SmtpParameter.Known, value: String) {
        when (known) {
            HOST ->         if (inputHost.field.value!=value)           inputHost.field.value = value
            PORT ->         if (inputPort.field.value!= value)          inputPort.field.value = value
            // The boolean options are parsed with BooleanConverter.toSelf before they are compared
            // with the switch.
            AUTH ->         SmtpParameter.BooleanConverter.o.toSelf(value).let {
                                if (binding.authentifizierungSwitch.isChecked != it)
                                                                        binding.authentifizierungSwitch.isChecked = it
                            }
            STARTTLS ->     SmtpParameter.BooleanConverter.o.toSelf(value).let {
                                if (binding.starttlsSwitch.isChecked != it)
                                                                        binding.starttlsSwitch.isChecked = it
                            }
            SSL ->          SmtpParameter.BooleanConverter.o.toSelf(value).let {
                                if (binding.useSSLSwitch.isChecked != it)
                                                                        binding.useSSLSwitch.isChecked = it
                            }
        }
    }

    /**
     * The reverse of setKnownOption. Host and port are returned as typed, and the switches are
     * converted to their string form.
     */
    internal fun getKnownOption(known : SmtpParameter.Known) : String {
        return when (known) {
            HOST ->         inputHost.field.value
            PORT ->         inputPort.field.value
            AUTH ->         SmtpParameter.BooleanConverter.o.toForeign(binding.authentifizierungSwitch.isChecked)
            STARTTLS ->     SmtpParameter.BooleanConverter.o.toForeign(binding.starttlsSwitch.isChecked)
            SSL ->          SmtpParameter.BooleanConverter.o.toForeign(binding.useSSLSwitch.isChecked)
        }
    }

    private fun executeGmailTemplate() {
        executeProviderTemplate(KnownEMailProvider.GMail.provider())
    }

    private fun executeGmxTemplate() {
        executeProviderTemplate(KnownEMailProvider.GMX.provider())
    }

    /**
     * Replaces all items with the provider's properties, where first is the key and second is the
     * value. Known keys are pushed onto their inputs, and the list ends with an empty item.
     */
    private fun executeProviderTemplate(provider: EMail.Provider) {
        providerController.removeAll()
        provider.properties.forEach { property ->
            val item = addProviderItem(property.first, property.second)
            // If an item's fragment does not exist yet, getUi returns nothing and that item's
            // known option is not synced.
            item.getUi()?.castFragment<EmailProviderItemFragment>()?.apply {
                SmtpParameter.Known.entries.forEach {
                    if (data.parameter.isKey(it.key))
                        setKnownOption(it, data.parameter.value.value)
                }
            }
        }

        addProviderItem()
    }

    /* *****************************************************************************************************************
     *                                                                                                         InputField
     **************************************************************************************************************** */

    open class InputPassword(activityRegister: ActivityRegister,
                             dataOwner: PlaneDataFragmentBase,
                             planeData: PlaneData,
                             toastHandler: ToastMessages.Handler,
                             editText: EditText,
                             hint : String,
                             displayName: DisplayText,
                             isConfidential: Boolean,
                             buttonKeyboard: ImageButton?,
                             buttonScan: ImageButton?,
                             buttonPassword: ImageButton?
    ): InputField(
        activityRegister, dataOwner, planeData,
        toastHandler, editText,
        hint,
        displayName, isConfidential,
        buttonKeyboard, buttonScan, buttonPassword
    ) {
        /**
         * The stored password, kept apart from the field text, which readConfig sets to a
         * placeholder.
         */
        var password = ""
    }
}
