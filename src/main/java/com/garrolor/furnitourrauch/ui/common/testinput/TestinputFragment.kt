/*
 * Shows a screen with one input field and reports whether the typed value matches a CSV file name
 * pattern, checking again after every text or selection change. onCreateView creates the view
 * model, binding, plane data and handlers, binds the view model's texts to the labels, and only
 * then calls initFields, which needs data, handlers and binding already set. Each edit or
 * selection change calls execute, which runs the regex test on the main thread and writes true,
 * false or the error message into resultText. Pause and resume drive the plane owner and the
 * field's scan together, and onDestroyView unregisters the keyboard observer before dropping the
 * binding.
 */
package com.garrolor.furnitourrauch.ui.common.testinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText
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
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.databinding.TestinputFragmentBinding

class TestinputFragment : Fragment(), NavigatorNode.TitleInterface, PlaneDataFragment.Interface {
    private var _binding: TestinputFragmentBinding? = null

    private lateinit var viewModel: TestinputViewModel
    private lateinit var mHandlers: PlaneDataHandlers
    /**
     * Set in onCreateView; the data getter throws a NullPointerException while this is still null.
     */
    private var mData: Data? = null
    private lateinit var activityRegister: ActivityRegister

    //input field
    internal lateinit var inputInput: InputField

    private val data: Data
        get() {
            return mData!!
        }

    private val binding: TestinputFragmentBinding
        get() {
            return _binding!!
        }

    /**
     * Registered in onCreateView and cleared in onDestroyView; the safe call on _binding keeps a
     * late notification from touching a released view.
     */
    private val keyboardChangeBinder =
        RepositoryObservable.Binder(object :
            RepositoryObserver<Boolean> {
            override fun onNotify(notifyData: Boolean) {
                // hide the back button while the keyboard is shown
                _binding?.backButton?.visibility =
                    if (notifyData) View.GONE else View.VISIBLE
            }
        })
    override val title: String
        get() = Strings[R.string.testinput_title]

    override val handlers: PlaneDataHandlers
        get() {
            return mHandlers
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[TestinputViewModel::class.java]
        _binding = TestinputFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must run before initFields and the click listeners touch data, because the data getter
        // throws while mData is null.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages!!)
        viewModel.inputText.observe(
            viewLifecycleOwner
        ) { t -> binding.inputText.text = t }
        viewModel.backButtonText.observe(
            viewLifecycleOwner
        ) { t -> binding.backButtonText.text = t }
        viewModel.executeButton.observe(
            viewLifecycleOwner
        ) { t -> binding.executeButton.text = t }

        binding.backButton.setOnClickListener { v -> data.navigator.back() }
        binding.executeButton.setOnClickListener { v -> execute() }


        keyboardChangeBinder.register(App.getCurrentKeyboard()?.smoothChangeObservable)
        // Runs last because the field takes data.owner, handlers.toast and several binding views.
        initFields()



        return root
    }

    override fun onDestroyView() {
        // The observer is removed before the binding is cleared, so no keyboard change can arrive
        // in between; data is still read afterwards because mData is not tied to the view.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()
        data.owner.pause()
        // Scanning stops while paused and restarts in onResume, in step with the plane owner.
        inputInput.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        inputInput.scan.resume(true)
    }

    /**
     * Init the input fields of this fragment
     */
    private fun initFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)

        //Eingabefeld initialisieren
        inputInput = object: InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.inputInput,
            "",
            DisplayText.asLabelName(viewModel.inputText),
            false,
            binding.inputKeyboard,
            binding.inputScan,
            null
        ) {
            override fun initialized() {
                val editText: EditText = this.editText
                // onTextChanged does not report cursor moves, so this delegate catches selection
                // changes and runs the check for them too.
                editText.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun sendAccessibilityEvent(host: View, eventType: Int) {
                        super.sendAccessibilityEvent(host, eventType)
                        // selection changes re-run the check as well
                        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                            inputChanges()
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                inputChanges()
            }

            // Text and selection changes both go through here, so each change starts a new execute
            // run.
            fun inputChanges() {
                execute()
            }
        }.apply { initialize() }
    }

    /**
     * Launches through Execute with handlers.toast, then switches to the main thread because it
     * writes to resultText.
     */
    fun execute (){
        Execute.launch({
            Execute.onMain{
                try{
                    // Example: "123.csv" and "00042-PS.CSV" give true; "123456.csv" (six digits),
                    // "12-ps.txt" and an empty field give false.
                    val regex = """^[0-9]{1,5}\.csv$""".toRegex(RegexOption.IGNORE_CASE)
                    val regexPs = """^[0-9]{1,5}-ps\.csv$""".toRegex(RegexOption.IGNORE_CASE)
                    val inputText = inputInput.field.value
                    // or is the non-short-circuit boolean operator, so both patterns are tested
                    // every time.
                    val result = regex.matches(inputText) or regexPs.matches(inputText)
                    binding.resultText.text = result.toString()
                }catch (e: Exception){
                    // Any exception inside the block is written to resultText instead of
                    // propagating to Execute.
                    binding.resultText.text = e.getMessage()
                }
            }
        }, handlers.toast)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    /**
     * Plane data / owner
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val callback: Callback,
    ) : PlaneDataNavigatable(
        navigator,
        plane
    ) {
        /**
         * onPause and onResume drive this owner with pause and resume(this).
         */
        override val owner = PlaneDataFragment<TestinputFragment>()

        /**
         * Supplied by whoever creates the Data; closing receives the Data instance being closed.
         */
        interface Callback {
            fun closing(childdata: Data)
        }
    }

}
