package com.garrolor.furnitourrauch.ui.settings.admin.scanner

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
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminScannerFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.front.FrontActivity

class ScannerFragment() : Fragment(),
    NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    //viewmodel which stores all the data while the orientation is changed
    private lateinit var viewModel: ScannerViewModel

    //binding of this fragment
    private var _binding: SettingsAdminScannerFragmentBinding? = null

    //private variable holding the data
    private var mData: Data? = null

    //data to initialize and pass around
    val data get() = mData!!

    //title of this fragment
    override val title: String
        get() = Strings.get(R.string.settings_admin_scanner_fragment_title)

    //some helpers to make life a bit easier
    //the binding of this fragment (non nullable alias)
    private val binding get() = _binding!!
    /**
     * Set in initFields during onCreateView; onResume and onPause rely on them being initialized
     * by then.
     */
    lateinit var inputIntentAction: InputField
    lateinit var inputIntentCategory: InputField
    lateinit var inputIntentBarcode: InputField

    //helpers: toast messages and double click protection
    override val handlers get() = mHandlers
    private lateinit var mHandlers: PlaneDataHandlers

    //activity register, needed for the input fields
    private lateinit var activityRegister: ActivityRegister

    //creates the fragment with the given data
    companion object {
        /**
         * Data is passed by field assignment instead of arguments; after recreation mData is null
         * and setupOnCreate restores it from the viewmodel.
         */
        fun create(data: Data): ScannerFragment {
            //create the fragment
            val fragment = ScannerFragment()

            //initialize the data
            fragment.mData = data

            //return the fragment
            return fragment
        }
    }

    //special class which holds the data for this fragment.
    //derives from PlaneDataNavigatable, which enables Plane and Navigation and the owner
    class Data(
        navigator: Navigator,//initial Navigator
        plane: Plane,//initial Plane
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * Each Data gets its own owner, which the fragment resumes and pauses from its lifecycle.
         */
        override val owner: PlaneDataFragment<ScannerFragment> = PlaneDataFragment()

        /**
         * saving is called after the config has been written and the scanner re-registered;
         * closing is called only on the back action, not after a save.
         */
        interface Callback {
            fun saving(childdata: Data)
            fun closing()
        }
    }

    /**
     * Order matters: the binding must exist before the handlers, the handlers before initFields
     * (they supply the toast target), and the fields before readConfig fills them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //initialize the viewmodel which keeps the data while configuration change
        viewModel = ViewModelProvider(this)[ScannerViewModel::class.java]

        // Inflate and get the binding
        _binding = SettingsAdminScannerFragmentBinding.inflate(inflater, container, false)

        // setup the data
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        //create the helpers
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // show the texts kept in the viewModel
        viewModel.descriptionText.observe(viewLifecycleOwner) { text ->
            binding.descriptionText.text = text
        }

        viewModel.intentActionText.observe(viewLifecycleOwner) { text ->
            binding.intentActionText.text = text
        }
        viewModel.intentCategoryText.observe(viewLifecycleOwner) { text ->
            binding.intentCategoryText.text = text
        }
        viewModel.intentBarcodeText.observe(viewLifecycleOwner) { text ->
            binding.intentBarcodeText.text = text
        }

        viewModel.saveButtonText.observe(viewLifecycleOwner) { text ->
            binding.saveButtonText.text = text
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) { text ->
            binding.backButtonText.text = text
        }

        // button actions
        binding.saveButton.setOnClickListener {

            // The button label is logged as the action name; it can be null before the viewmodel
            // text is set.
            LogAction.buttonClick(viewModel.saveButtonText.value)

            launchSaveConfig()
        }

        binding.backButton.setOnClickListener {

            LogAction.buttonClick(viewModel.backButtonText.value)

            backAction()
        }


        //handle keyboard change
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)


        //initialize all the fields
        initFields()

        //read the config values
        readConfig()

        // Return the inflated View.
        return binding.root
    }

    //change button position on keyboard change:
    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(
        object : RepositoryObserver<Boolean> {
            // true hides the button row while the keyboard is shown, false shows it again.
            override fun onNotify(notifyData: Boolean) {
                _binding?.let {
                    it.buttons.visibility = if (notifyData) View.GONE else View.VISIBLE
                }
            }
        })

    /**
     * Listeners are dropped before the binding is cleared, so a late keyboard notification has no
     * view to touch; onNotify also tolerates a null binding.
     */
    override fun onDestroyView() {
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // `data` is read after the binding is gone; it survives in the fragment (and in the
        // viewmodel through setupOnCreate), so only the plane's UI part is released here.
        data.plane.disposeUI()
    }

    //to get informed when we get paused or will resume. Could used to pause e.g. camera inputs.
    override fun onResume() {
        super.onResume()
        data.owner.resume(this)

        // Scanning is enabled only while the fragment is resumed and disabled again in onPause, so
        // a background fragment does not take scans.
        inputIntentAction.scan.resume(true)
        inputIntentBarcode.scan.resume(true)
        inputIntentCategory.scan.resume(true)
    }

    //to get informed when we get paused or will resume. Could used to pause e.g. camera inputs.
    override fun onPause() {
        super.onPause()
        data.owner.pause()

        inputIntentAction.scan.resume(false)
        inputIntentBarcode.scan.resume(false)
        inputIntentCategory.scan.resume(false)
    }

    //sets up all input fields of this fragment
    private fun initFields() {
        //now we setup our fields
        //first the activity register, needed for the input fields
        activityRegister = ActivityRegister.byPlane(data.plane)

        //and now the fields themselves
        inputIntentAction = object : InputField(
            activityRegister =activityRegister, //the activityregister of the plane, required for input fields
            dataOwner = data.owner,
            planeData = data, //sort of "this" here. Now useful to keep as much data together
            toastHandler = handlers.toast, //the target where the error messages will be displayed and dialogs will be opened from (show feedback view func)
            editText = binding.intentActionInput, //the edit text of the input
            hint = "",
            displayName = DisplayText.asLabelName(viewModel.intentActionText),
            isConfidential = false,
            buttonKeyboard = binding.intentActionKeyboard, //button which shows the keyboard
            buttonScan = binding.intentActionScan, //button which opens the scanning
            buttonPassword = null //no settings button here
        ) {
            //this is now the code which is handled when the user pressed enter on the keyboard
            override fun enter() {
                //validate, shows an invalid message if applicable
                if (!tryValidate()) return
                //goes to the next field. is now done with the select of that field
                inputIntentCategory.select()
            }
        }.also { it.initialize() } //a helper for initialization which makes it more convenient

        //and now the fields themselves
        inputIntentCategory = object : InputField(
            activityRegister =activityRegister, //the activityregister of the plane, required for input fields
            dataOwner = data.owner,
            planeData = data, //sort of "this" here. Now useful to keep as much data together
            toastHandler = handlers.toast, //the target where the error messages will be displayed and dialogs will be opened from (show feedback view func)
            editText = binding.intentCategoryInput, //the edit text of the input
            hint = "",
            displayName = DisplayText.asLabelName(viewModel.intentCategoryText),
            isConfidential = false,
            buttonKeyboard = binding.intentCategoryKeyboard, //button which shows the keyboard
            buttonScan = binding.intentCategoryScan, //button which opens the scanning
            buttonPassword = null //no settings button here
        ) {
            //this is now the code which is handled when the user pressed enter on the keyboard
            override fun enter() {
                //validate, shows an invalid message if applicable
                if (!tryValidate()) return
                //goes to the next field. is now done with the select of that field
                inputIntentBarcode.select()
            }
        }.also { it.initialize() } //a helper for initialization which makes it more convenient

        //and now the fields themselves
        inputIntentBarcode = object : InputField(
            activityRegister =activityRegister, //the activityregister of the plane, required for input fields
            dataOwner = data.owner,
            planeData = data, //sort of "this" here. Now useful to keep as much data together
            toastHandler = handlers.toast, //the target where the error messages will be displayed and dialogs will be opened from (show feedback view func)
            editText = binding.intentBarcodeInput, //the edit text of the input
            hint = "",
            displayName = DisplayText.asLabelName(viewModel.intentBarcodeText),
            isConfidential = false,
            buttonKeyboard = binding.intentBarcodeKeyboard, //button which shows the keyboard
            buttonScan = binding.intentBarcodeScan, //button which opens the scanning
            buttonPassword = null //no settings button here
        ) {
            //this is now the code which is handled when the user pressed enter on the keyboard
            override fun enter() {
                //validate, shows an invalid message if applicable
                if (!tryValidate()) return
                //hide keyboard on the last elem
                App.currentKeyboard?.hide()
            }
        }.also { it.initialize() } //a helper for initialization which makes it more convenient

    }

    //read config: triggered when fields should be read with config
    fun readConfig() {
        // The fields are filled from config on every view creation, so unsaved edits are replaced
        // with the stored values after the view is rebuilt.
        inputIntentAction.field.value = App.config.device.root.scanner.intentAction.value
        inputIntentCategory.field.value = App.config.device.root.scanner.intentCategory.value
        inputIntentBarcode.field.value = App.config.device.root.scanner.intentBarcode.value
    }

    fun launchSaveConfig() {
        //Launch: execution asynchronously via a coroutine. OK for writing to disk.
        Execute.launch(launch@{
            try {
                // All three fields are validated before any config value is assigned, so a
                // ValidateException from a later field leaves the config and the file untouched.
                Execute.onMain {
                    //validate
                    inputIntentAction.validate()
                    inputIntentCategory.validate()
                    inputIntentBarcode.validate()

                    //read the values each an write to config
                    App.config.device.root.scanner.intentAction.value =
                        inputIntentAction.editText.text.toString()
                    App.config.device.root.scanner.intentCategory.value =
                        inputIntentCategory.editText.text.toString()
                    App.config.device.root.scanner.intentBarcode.value =
                        inputIntentBarcode.editText.text.toString()

                    // The values are written to disk before the scanner is re-registered, so the
                    // new registration reads the saved intent settings.
                    App.config.device.write()

                    //new scanner
                    (requireActivity() as? FrontActivity)?.let {
                        // Unregister must come before register; otherwise the old receiver would
                        // stay active next to the new one with the changed action, category or
                        // barcode key.
                        it.unregisterScanner()
                        it.registerScanner()
                    }
                }
                // The caller is told about the save only after the whole first block has
                // succeeded; a failure in writing or re-registering skips this and goes to the
                // catch blocks.
                Execute.onMain {
                    //inform the caller about the saving
                    data.callback.saving(data)
                }
            } catch (ex: ValidateException) {
                // Validation errors show their own message at the field's target; any other
                // exception becomes a generic error dialog. Both return early so the fragment
                // stays open.
                Execute.onMain {
                    ex.showMessage(handlers.toast)
                }
                return@launch
            } catch (ex: Exception) {
                Execute.onMain {
                    ToastMessages.errorDialog(handlers.toast, ex)
                }
                return@launch
            }
            // Reached only on success. Navigation back waits for the "saved" toast's completion
            // callback, so the user sees the confirmation before the fragment closes.
            Execute.onMain {
                //now close this fragment
                ToastMessages.saved(handlers.toast) {
                    data.navigator.back()
                }

            }
        }, handlers.toast)
    }

    //back action, called when the system back button is pressed
    override fun backAction() {
        // The callback is told before navigating back, while `data` and the navigator are still in
        // their current state.
        data.callback.closing()
        data.navigator.back()
    }

}
