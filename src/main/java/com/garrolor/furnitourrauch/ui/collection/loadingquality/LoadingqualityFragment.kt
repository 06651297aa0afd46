/*
 * Shows a screen where the user picks a loading quality grade (1 to 6) from a spinner and may add
 * a note, then saves or cancels. The Data object comes in through create, or is restored from the
 * view model in onCreateView. onCreateView wires the labels, buttons and keyboard watcher, then
 * builds the note field and spinner. executeSave validates both inputs, writes quality, note and
 * confirmed back into Data, and calls the callback and navigates back once the saved message
 * finishes. backAction does the same close without setting confirmed, and only when allowCancel is
 * set.
 */
package com.garrolor.furnitourrauch.ui.collection.loadingquality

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
import com.garrolor.furnitourrauch.common.data.WaitHandler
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
import com.garrolor.furnitourrauch.common.extensions.labelName
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionLoadingqualityFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class LoadingqualityFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface {
    /**
     * Throws if mData is still null, so it is only usable after create or after setupOnCreate in
     * onCreateView.
     */
    private val data: Data get() = mData!!
    private var mData: Data? = null

    override val title: String get() = Strings.get(R.string.collection_loadingquality_title)
    override val handlers: PlaneDataHandlers get() = mHandlers
    private lateinit var mHandlers: PlaneDataHandlers

    private var _binding: CollectionLoadingqualityFragmentBinding? = null
    private val binding: CollectionLoadingqualityFragmentBinding get() = _binding!!
    private lateinit var viewModel: LoadingqualityViewModel
    private lateinit var activityRegister: ActivityRegister
    private lateinit var inputNote: InputField

    // hides the buttons while the keyboard is shown
    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean> {
        // Uses _binding rather than binding, so a keyboard change arriving after onDestroyView has
        // cleared the binding does nothing instead of throwing.
        _binding?.buttons?.visibility = if (!it) View.VISIBLE else View.GONE
    }

    /**
     * The item type is nullable because the first spinner entry is a null placeholder meaning
     * nothing is selected.
     */
    private val qualitySpinner = SpinnerHandlerV2<Pair<Int, String>?>()

    /**
     * Carries the screen's inputs and results; executeSave writes quality, note and confirmed back
     * so the caller's callback can read them.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val allowCancel: Boolean,
        var quality: Int,
        var note: String,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {

        override val owner = PlaneDataFragment<LoadingqualityFragment>()
        // Stays false when the screen closes through backAction, which lets the callback tell a
        // save from a cancel.
        var confirmed = false

        interface Callback {
            fun closing(childdata: Data)
        }
    }

    companion object {
        fun create(data: Data) = LoadingqualityFragment().also {
            it.mData = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(LoadingqualityViewModel::class.java)
        _binding = CollectionLoadingqualityFragmentBinding.inflate(inflater, container, false)
        // The result is cast to Data, so setupOnCreate must hand back this fragment's Data or the
        // cast throws.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.qualityText.observe(viewLifecycleOwner) {
            binding.qualityText.text = it
        }
        viewModel.noteText.observe(viewLifecycleOwner) {
            binding.noteText.text = it
        }
        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            // While executeSave holds its visible wait until the saved message ends, repeat taps
            // are dropped, so the save and close cannot run twice.
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeSave()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            backAction()
        }
        // Without allowCancel the back button is hidden and backAction also does nothing, so only
        // a save can close the screen.
        if (!data.allowCancel) {
            binding.backButton.visibility = View.GONE
        }

        //keyboard check
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        initAndReadFields()

        return binding.root
    }

    override fun onDestroyView() {
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // Runs after the binding is released, as the last step of tearing down the view.
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()
        data.owner.pause()
        // inputNote is assigned during onCreateView, which runs before onPause and onResume, so it
        // is set by the time these hooks use it.
        inputNote.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        inputNote.scan.resume(true)
    }

    fun initAndReadFields() {
        //note
        activityRegister = ActivityRegister.byPlane(data.plane)!!
        inputNote = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.noteInput,
            "",
            DisplayText.asLabelName(viewModel.noteText),
            false,
            binding.noteKeyboard,
            binding.noteScan,
            null
        ) {
            // The note is checked against a length range of 0 to 255 whenever validate runs.
            val propLength = PropLength(0, 255, true)

            override fun validate() {
                propLength.validate(field)
            }

            override fun enter() {
                // The keyboard is hidden only when the note passes validation, so an invalid note
                // keeps the keyboard open.
                if (!tryValidate()) return
                App.currentKeyboard?.hide()
            }
        }.also { it.initialize() }
        // The stored note is placed into the field only after initialize has run.
        inputNote.field.value = data.note
        initAndReadtimeSpinner()
    }

    fun initAndReadtimeSpinner(){
        val dataList = ArrayList<AdapterItem<Pair<Int, String>?>>().also { list ->
            list.add(AdapterItem(null))
            list.add(AdapterItem(Pair(1, Strings.get(R.string.collection_loadingquality_quality_grade_1))))
            list.add(AdapterItem(Pair(2, Strings.get(R.string.collection_loadingquality_quality_grade_2))))
            list.add(AdapterItem(Pair(3, Strings.get(R.string.collection_loadingquality_quality_grade_3))))
            list.add(AdapterItem(Pair(4, Strings.get(R.string.collection_loadingquality_quality_grade_4))))
            list.add(AdapterItem(Pair(5, Strings.get(R.string.collection_loadingquality_quality_grade_5))))
            list.add(AdapterItem(Pair(6, Strings.get(R.string.collection_loadingquality_quality_grade_6))))
        }
        qualitySpinner.init(
            binding.qualitySpinner, GenericSpinnerAdapter(
                requireContext(),
                binding.qualitySpinner,
                SpinnerStyle.fromStyle(binding.qualitySpinner, R.style.SpinnerStyle_ExistingItem),
                displayTextMethodNoSelection = { Strings.get(R.string.common_item_emptyvalue) },
                displayTextMethod = { it.second },
                values = dataList
            ),
            funOpenTouch = { _, _ ->
                App.currentKeyboard?.hide()
            },
            funSelected = { _, _, _ -> },

            )
        // Preselects the entry whose grade equals data.quality, e.g. quality 4 selects the grade 4
        // item; the null placeholder never matches because its grade is null.
        qualitySpinner.selectData { it?.first == data.quality }
    }


    fun executeSave() {
        // Decides who releases the wait: on any failure it turns false and the finally block
        // removes the wait at once; on success it stays true so the wait stays until the saved
        // message's callback removes it.
        var visibleLock = true
        handlers.wait.add("executeSave", style = WaitHandler.Style.Visible)
        try {
            // A note that fails validation surfaces as a ValidateException, whose message is shown
            // by the first catch.
            inputNote.validate()
            val selectedQuality = qualitySpinner.selectedData
            // A null selection means the placeholder is still chosen, so an error is raised on the
            // spinner, named after the quality label.
            if (selectedQuality != null)
                data.quality = selectedQuality.first
            else throw ValidateException(
                qualitySpinner.spinner,
                Strings.get(R.string.validator_throw_x_mustBeSelected, binding.qualityText.labelName)
            )

            // Note and confirmed are written only after both checks passed, so a failed save
            // leaves them unchanged.
            data.note = inputNote.field.value
            data.confirmed = true
        } catch (e: ValidateException) {
            visibleLock = false
            e.showMessage(handlers.toast)
            return
        } catch (e: Exception) {
            visibleLock = false
            ToastMessages.errorDialog(handlers.toast, e)
            return
        } finally {
            // finally also runs when a catch block returns, so the wait is removed on every
            // failure path.
            if (!visibleLock) handlers.wait.remove("executeSave")
        }
        // The close steps run only after the saved message finishes, and the wait is released
        // first so the next screen is not left locked.
        ToastMessages.saved(handlers.toast) {
            handlers.wait.remove("executeSave")
            data.callback.closing(data)
            data.navigator.back()
        }
    }

    /**
     * Cancel path: closes like a save but leaves confirmed false and does not copy the current
     * inputs into data.
     */
    override fun backAction() {
        if (data.allowCancel) {
            data.callback.closing(data)
            data.navigator.back()
        }
    }
}
