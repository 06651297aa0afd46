/*
 * Imports a logfile e-mail configuration from a scanned or typed barcode text. onCreateView gets
 * the view model, inflates the binding and restores the plane data. It then sets up the handlers,
 * binds the button labels and clicks, and registers the keyboard binder. Last, initFields builds
 * the scan InputField. A hardware scan, the Enter key or the save button all end in fromBarcode,
 * which parses the text with ConfigConverter.LogfileEMail. On success it locks the screen, shows a
 * toast and navigates back 1500 ms later. The Data object must be attached through create before
 * the view is created, because data and binding throw while their backing fields are null.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.logfile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.extensions.trimmedBarcode
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.toLabelName
import com.garrolor.furnitourrauch.common.extensions.trimBarcode
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.ConfigConverter
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminLogfileSettingsScanimportFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class ScanimportFragment
    : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    // Set in onCreateView and cleared in onDestroyView, so binding throws outside that window.
    private var _binding: SettingsAdminLogfileSettingsScanimportFragmentBinding? = null
    private lateinit var viewModel: ScanimportViewModel

    private lateinit var mHandlers: PlaneDataHandlers

    /// Zeigt den vollständigen Text eines angeklickten Feldes in einem Info-Dialog an.
    private val valueoversizeClickEventBinder =
        RepositoryObservable.Binder<TextView>(object : RepositoryObserver<TextView> {
            override fun onNotify(notifyData: TextView) {
                ToastMessages.dialog(
                    handlers.toast, SoundPlayer.Sounds.None,
                    ToastMessages.DialogStyle.Info, notifyData.text.toString()
                )
            }
        })

    /// Blendet die Zurück-Schaltfläche aus, solange die Tastatur sichtbar ist.
    private val keyboardChangeBinder =
        RepositoryObservable.binder { visible: Boolean ->
            _binding?.backButton?.visibility = if (visible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    private lateinit var activityRegister: ActivityRegister
    private lateinit var inputScanfield: InputField

    override val title: String
        get() = Strings.get(R.string.settings_admin_logfile_settings_scanimport_title)

    // Only create assigns this. onCreateView replaces it with the result of
    // PlaneData.setupOnCreate, which gets both this value and the view model's data.
    private var mData: Data? = null
    private val data: Data
        get() = mData!!
    internal val binding: SettingsAdminLogfileSettingsScanimportFragmentBinding
        get() = _binding!!
    override val handlers: PlaneDataHandlers
        get() = mHandlers


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment instance does not.
        viewModel = ViewModelProvider(this)[ScanimportViewModel::class.java]
        _binding = SettingsAdminLogfileSettingsScanimportFragmentBinding.inflate(
            inflater, container, false
        )

        // Has to run before mHandlers and initFields, since both read data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.inputText.observe(viewLifecycleOwner) {
        }

        // Beschriftungen der Schaltflächen:
        viewModel.scanButtonText.observe(viewLifecycleOwner) { text ->
            binding.buttonScanScannfeldText.text = text
        }
        viewModel.saveButtonText.observe(viewLifecycleOwner) { text ->
            binding.buttonSaveText.text = text
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) { text ->
            binding.backButtonText.text = text
        }

        // Button-Klick für das Scannfeld-Lesen
        binding.buttonScanScannfeld.setOnClickListener {
            // value is nullable on LiveData, so a click before the first label arrives logs null.
            LogAction.buttonClick(viewModel.scanButtonText.value)
            // A click can only arrive after onCreateView has returned, and by then initFields has
            // assigned inputScanfield.
            inputScanfield.scan()
        }
        // Button-Klick für das Speichern
        binding.buttonSave.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            save()
        }
        // Zurück-Button
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }


        // Eventbinder registrieren:
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        // Eingabefeld initialisieren:
        initFields()

        return binding.root
    }

    /**
     * Blendet die Tastatur aus und navigiert zurück.
     */
    override fun backAction() {
        // Hides the keyboard first so it does not stay open over the plane navigated back to.
        App.currentWindowHandler?.keyboard?.hide()
        data.navigator.back()
    }

    /**
     * Entfernt die Registrierungen der Binder und gibt die UI der Plane frei.
     */
    override fun onDestroyView() {
        // The binders are removed before the binding is nulled. The keyboard lambda also uses
        // _binding?. so a late notification cannot reach a destroyed view.
        keyboardChangeBinder.removeAll()
        valueoversizeClickEventBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // Releases the plane's UI only after this fragment has dropped its own binding.
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()

        // Scanning is turned off while the fragment is not in the foreground and turned back on in
        // onResume.
        inputScanfield.scan.resume(false)
        data.owner.pause()
    }

    /**
     * Aktiviert den Scanner wieder und setzt die Markierung aus onSaveInstanceState() zurück.
     */
    override fun onResume() {
        super.onResume()
        inputScanfield.scan.resume(true)

        // The flag written in onSaveInstanceState is only present between a state save and the
        // next resume.
        if (data.bundle.getBoolean("onSaveInstanceState.called")) {
            data.bundle.remove("onSaveInstanceState.called")
        }

        data.owner.resume(this)
    }

    /**
     * Richtet das Scan-Eingabefeld ein.
     */
    private fun initFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)

        // An anonymous InputField over editScannfeld that overrides Enter handling and text-change
        // handling for this screen.
        inputScanfield = object : InputField(
            activityRegister, data.owner, data,
            handlers.toast, binding.editScannfeld,
            "", object : DisplayText {
                override fun display() = toLabelName(
                    Strings.get(
                        R.string.settings_admin_logfile_settings_scanimport_input
                    )
                )
            }, false, null, null, null
        ) {

            override fun enter() {
                // Trims the field in place so that enterManual reads the same trimmed text through
                // trimmedBarcode.
                binding.editScannfeld.trimBarcode()
                enterManual()
                App.currentWindowHandler?.keyboard?.hide()
            }

            override fun textChanged() {
                // The save button is enabled only for non-blank text, for example "  " keeps it
                // disabled. The comparison avoids calling the setter when nothing changes.
                val enabled = field.value.isNotBlank()
                if (binding.buttonSave.isEnabled != enabled) {
                    binding.buttonSave.isEnabled = enabled
                }
            }
        }
        inputScanfield.initialize()
        // Focuses the scan field at once so a scan or typing goes straight into it.
        inputScanfield.select()
    }

    // Wraps typed input as a manual ScanResult with editScannfeld as sender, so scanned accepts it
    // like a hardware scan.
    fun enterManual() {
        this.scanned(
            binding.editScannfeld,
            ScanResult(BarcodeTyps.manual, binding.editScannfeld.trimmedBarcode)
        )
    }

    fun scanned(sender: View?, scanResult: ScanResult) {
        // Results from any other sender are ignored.
        if (sender == binding.editScannfeld) {
            binding.editScannfeld.trimBarcode(scanResult.content)
            // Selecting all lets the next scan or keystroke replace the text instead of appending
            // to it.
            binding.editScannfeld.selectAll()
            save()
        }
    }

    /**
     * Merkt sich, dass der Zustand gesichert wurde; wird in onResume() zurückgesetzt.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        data.bundle.putBoolean("onSaveInstanceState.called", true)
    }

    private fun save() {
        // Reads the field again instead of the ScanResult, so typed and scanned input pass the
        // same trimming.
        fromBarcode(binding.editScannfeld.trimmedBarcode)
    }

    fun fromBarcode(text: String) {
        // Blank input does nothing and shows no error.
        if (text.isBlank()) {
            return
        }
        // On failure, result.message is placed into the localized error text shown in the dialog.
        val result = ConfigConverter.LogfileEMail.configFromString(text)
        if (result.isSuccess) {
            // Disables saving and the content area so nothing can be submitted again during the
            // delay before navigating back.
            binding.buttonSave.isEnabled = false
            binding.content.isEnabled = false

            // The key "Saved" must match the remove call below, or the wait indicator stays.
            handlers.wait.add("Saved", WaitHandler.Style.Visible)

            ToastMessages.saved(handlers.toast) {
                // Runs 1500 ms after the saved toast's callback, then clears the wait state and
                // leaves the screen.
                parallelize(1500) {
                    handlers.wait.remove("Saved")
                    backAction()
                }
            }
        } else {
            ToastMessages.errorDialog(
                handlers.toast, Strings.get(
                    R.string.settings_admin_logfile_settings_scanimport_error, result.message
                )
            )
        }
    }

    // Carries the navigator, the plane and a Callback. owner is the PlaneDataFragment that onPause
    // and onResume forward to.
    class Data(navigator: Navigator, myPlane: Plane, val callback:Callback) :
        PlaneDataNavigatable(navigator, myPlane) {

        override val owner = PlaneDataFragment<ScanimportFragment>()

        interface Callback{

            fun closing(childdata: ScanimportFragment.Data)
        }
    }

    companion object{
        /**
         * Attaches data to a new instance. A fragment built without it leaves mData null until
         * setupOnCreate runs.
         */
        fun create(data: Data): ScanimportFragment {
            val result = ScanimportFragment()
            result.mData = data
            return result
        }
    }
}
