/*
 * Shows one text field for a pitch value, checks it with a PropLength(0, 50, true) rule, stores it
 * in the shared Data object and navigates back. Data is attached through create, passed through
 * PlaneData.setupOnCreate together with the view model's copy in onCreateView, and then read to
 * prefill the field. The save and back buttons do nothing while the wait lock list is locked.
 * executeSave adds a wait entry and removes it on every exit path, and backAction notifies the
 * callback before calling navigator.back.
 */
package com.garrolor.furnitourrauch.ui.collection.pitchinput

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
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
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionPitchinputFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.DebugMode

class PitchinputFragment : Fragment(), PlaneDataFragment.Interface,
    NavigatorNode.TitleInterface, NavigatorNode.BackInterface {

    // <editor-fold defaultstate="collapsed" desc="Static fields + Create">
    companion object {
        /**
         * The Data set here is not read directly: onCreateView first passes it through
         * PlaneData.setupOnCreate with viewModel.data.
         */
        fun create(data: Data): PitchinputFragment {
            val fragment = PitchinputFragment()
            fragment.mData = data
            return fragment
        }

        /**
         * Lives in the companion, so all instances share it. The debug auto-run cycles it through
         * 1..99.
         */
        var debugPitchNumber: Int = 0
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Fields">
    private val keyboardChangeBinder: RepositoryObservable.Binder<Boolean> =
        RepositoryObservable.Binder(RepositoryObserver { isVisible ->
            _binding?.buttons?.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
        })


    private var mData: Data? = null
    /**
     * Throws IllegalStateException if it is read before create or setupOnCreate has supplied a
     * value.
     */
    private val data: Data
        get() = checkNotNull(mData)


    private var _binding: CollectionPitchinputFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: CollectionPitchinputFragmentBinding
        get() = checkNotNull(_binding)

    private lateinit var viewModel: PitchinputViewModel

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers
        get() = mHandlers


    private lateinit var activityRegister: ActivityRegister
    private lateinit var inputPitch: InputField

    override val title: String
        get() = Strings.get(R.string.collection_pitchinput_title)

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="LifeCycle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(
            PitchinputViewModel::class.java
        )

        _binding = CollectionPitchinputFragmentBinding.inflate(inflater, container, false)

        // This must run before handlers and fields are set up, because initAndReadFields reads
        // data.plane, data.owner and data.pitch.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.pitchText.observe(getViewLifecycleOwner()) { text ->
            binding.pitchText.setText(text)
        }
        viewModel.saveButtonText.observe(getViewLifecycleOwner()) { text: String? ->
            binding.saveButtonText.setText(text)
        }
        viewModel.backButtonText.observe(getViewLifecycleOwner()) { text: String? ->
            binding.backButtonText.setText(text)
        }

        binding.saveButton.setOnClickListener { v: View? ->
            LogAction.buttonClick(viewModel.saveButtonText.value)
            // While executeSave's wait entry is active, repeated taps are dropped instead of
            // saving twice.
            if (handlers.getWait().locklist.isLocked) return@setOnClickListener
            executeSave()
        }
        binding.backButton.setOnClickListener { v: View? ->
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (handlers.getWait().locklist.isLocked) return@setOnClickListener
            backAction()
        }

        // Paired with removeAll in onDestroyView. If no keyboard exists, null is passed.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)


        // This must come after binding and mHandlers are set, because the field uses binding views
        // and handlers.toast.
        initAndReadFields()


        // Autoexecute
        DebugMode.autoExecute {
            // Example: 0 becomes 0 % 99 + 1 = 1, and 99 becomes 99 % 99 + 1 = 1 again.
            debugPitchNumber = debugPitchNumber % 99 + 1
            inputPitch.field.value = "Stellplatz " + debugPitchNumber
            executeSave()
        }

        return binding.getRoot()
    }


    override fun onDestroyView() {
        // Observers are removed before the binding is cleared so that none of them touches a dead
        // view.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()

        data.owner.pause()
        // Turns scanning off while the screen is in the background. onResume turns it back on.
        inputPitch.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()

        data.owner.resume(this)
        inputPitch.scan.resume(true)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Initialize + Save">
    fun initAndReadFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        // Anonymous InputField that adds a length rule and lets enter trigger a save.
        inputPitch = object : InputField(
            activityRegister, data.owner, data,
            handlers.toast,
            binding.pitchInput,
            "",
            DisplayText.asLabelName(viewModel.pitchText),
            false,
            binding.pitchKeyboard,
            binding.pitchScan,
            null
        ) {
            val propLength: PropLength = PropLength(0, 50, true)

            override fun validate() {
                propLength.validate(field)
            }

            override fun enter() {
                // Saves only if validation passes, so invalid input never reaches executeSave.
                if (!tryValidate()) return
                executeSave()
            }
        }
        inputPitch.initialize()

        // Prefills the field with the stored pitch, which is the value from the Data the screen
        // was opened with.
        inputPitch.field.value = data.pitch
        inputPitch.select()
    }

    /**
     * The wait entry stays in place through the success path and is removed only in the
     * saved-toast callback, just before navigating back. This keeps the buttons locked until then.
     */
    fun executeSave() {
        handlers.getWait().add("executeSave", WaitHandler.Style.Visible)
        try {
            inputPitch.validate()
            data.pitch = inputPitch.field.value
            // backAction calls the callback for both save and plain back, so this flag lets the
            // callback tell the two apart.
            data.confirmed = true
        } catch (e: ValidateException) {
            e.showMessage(handlers.toast)
            handlers.getWait().remove("executeSave")
            return
        } catch (e: java.lang.Exception) {
            ToastMessages.errorDialog(handlers.toast, e)
            handlers.getWait().remove("executeSave")
            return
        }


        ToastMessages.saved(handlers.toast) {
            handlers.getWait().remove("executeSave")
            backAction()
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Navigation + Data">
    override fun backAction() {
        // Hides the keyboard and waits for it to finish before leaving the screen.
        if (App.currentKeyboard != null) App.currentKeyboard!!.hide()
        if (App.currentKeyboard != null) App.currentKeyboard!!.waitForCompletion()
        // The callback receives the Data before the navigator goes back.
        data.callback.closing(data)
        data.navigator.back()
    }

    /**
     * Carries the pitch value between the calling screen and this one. The callback is notified
     * when the screen closes.
     */
    class Data(
        navigator: Navigator, plane: Plane,
        pitch: String, callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<PitchinputFragment>()

        var pitch: String

        interface Callback {
            fun closing(childdata: Data?)
        }

        /**
         * False unless executeSave succeeded.
         */
        var confirmed: Boolean = false

        val callback: Callback

        init {
            this.pitch = pitch
            this.callback = callback
        }
    }
    // </editor-fold>
}
