/*
 * Shows a screen where the user picks a status criterion of one type from a spinner, adds an
 * optional custom text and writes the result back into the Data handed over through create. That
 * Data object is the shared state: onCreateView resolves it through PlaneData.setupOnCreate with
 * the view model's data, and the text field and spinner are filled from its statusText, typ and
 * statusId. Changes in either control call updateText, which shows getCombinedText. Saving checks
 * the text and the selection, stores typ, id, combined text and confirmed, then calls the callback
 * and navigates back once the saved toast finishes.
 */
package com.garrolor.furnitourrauch.ui.collection.delete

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
import com.garrolor.furnitourrauch.common.data.StringTools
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
import com.garrolor.furnitourrauch.common.extensions.labelName
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.importing.Kriterien
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionDeleteFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class DeleteFragment : Fragment(), PlaneDataFragment.Interface, NavigatorNode.TitleInterface, NavigatorNode.BackInterface {
    private lateinit var viewModel: DeleteViewModel

    private var _binding: CollectionDeleteFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers get() = mHandlers

    private lateinit var activityRegister: ActivityRegister

    private var mData: Data? = null
    /**
     * Throws until mData is set, either by create or by the setupOnCreate call in onCreateView.
     */
    private val data get() = mData!!

    override val title get() = titleOf(data.typ)

    private lateinit var inputStatustext: InputField

    /**
     * A true notification hides the button row and false shows it; the safe call makes
     * notifications after onDestroyView do nothing.
     */
    private val keyboardChangeBinder: RepositoryObservable.Binder<Boolean> = RepositoryObservable.Binder<Boolean>(object: RepositoryObserver<Boolean>{
        override fun onNotify(notifyData: Boolean){
            _binding?.buttons?.visibility = if (!notifyData) View.VISIBLE else View.GONE
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(DeleteViewModel::class.java)

        _binding = CollectionDeleteFragmentBinding.inflate(inflater, container, false)
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.statusText.observe(viewLifecycleOwner) {
            binding.statusText.text = it
        }
        viewModel.statustextText.observe(viewLifecycleOwner) {
            binding.statustextText.text = it
        }
        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            // Clicks are ignored while the wait handler's lock list is locked, for example while a
            // save started by executeSave is still waiting.
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            executeSave()
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (handlers.wait.locklist.isLocked) return@setOnClickListener
            backAction()
        }

        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // Runs last because it needs binding, data and handlers all set up.
        initAndReadFields()

        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed before the binding is cleared, so no callback reaches a dead view.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()
        data.owner.pause()

        // The scan of the text field is stopped while paused and restarted in onResume.
        inputStatustext.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)

        inputStatustext.scan.resume(true)
    }

    fun initAndReadFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        inputStatustext = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.statustextInput,
            "",
            DisplayText.asLabelName(viewModel.statustextText),
            false,
            binding.statustextKeyboard,
            binding.statustextScan,
            null
        ){
            // validate checks the field's text against this length rule.
            val propLength = PropLength(0, 50, true)
            override fun textChanged() {
               updateText()
            }

            override fun validate() {
                propLength.validate(field)
            }
            // Enter saves only when tryValidate succeeds; executeSave then validates again and
            // checks the spinner selection.
            override fun enter() {
                if(!tryValidate()) return
                executeSave()
            }
        }.apply { initialize() }
        // The custom part is recovered from the stored combined text, which getCombinedText builds
        // as criterion text, separator, custom text; for the placeholder entry (id 999) the stored
        // text is the custom text itself.
        inputStatustext.field.value = if (data.statusId == Kriterien.Record.ID_FREI) data.statusText
            else extractCustomFromCombinedText(data.statusText)

        // The spinner is set up after the field has its value, because its callbacks call
        // updateText, which reads the field.
        initAndReadStatusSpinner()
    }

    /**
     * text is only what the spinner shows: the criterion's own text, or "(...)" for the
     * placeholder.
     */
    class KriterienPair(val auswahl: Kriterien.Auswahl, var text: String)
    private val statusSpinner = SpinnerHandlerV2<KriterienPair>()
    fun initAndReadStatusSpinner() {
        val list = mutableListOf<AdapterItem<KriterienPair>>()
        /**
         * Only records whose typ equals the edited type become spinner entries.
         */
        for (rec in App.db.kriterien.records) {
            if (data.typ == rec.typ) {
                val kriterium = Kriterien.Auswahl.fromRecord(rec)
                list.add(AdapterItem(KriterienPair(kriterium, kriterium.text)))
            }
        }
        //last entry (id 999) keeps the old value without a selected text
        val dummy = Kriterien.Auswahl(data.typ, Kriterien.Record.ID_FREI, "")
        /**
         * Only these types get the placeholder, so for other types no entry can match a stored
         * ID_FREI status.
         */
        when (data.typ) {
            Kriterien.Typen.Abladestelle,
            Kriterien.Typen.Auftragsebene,
            Kriterien.Typen.Positionsebene,
            Kriterien.Typen.PositionsebeneNachlieferung,
            Kriterien.Typen.PositionsebeneAbholung,
            Kriterien.Typen.Unterschrift -> {
                list.add(AdapterItem(KriterienPair(dummy, "(...)")))
            }
            else -> {}
        }

        statusSpinner.init(
            binding.statusSpinner,
            GenericSpinnerAdapter(
                requireContext(),
                binding.statusSpinner,
                SpinnerStyle.fromStyle(binding.statusSpinner, R.style.SpinnerStyle_ExistingItem),
                { Strings.get(R.string.common_item_emptyvalue) },
                { it.text },
                list
            ),
            { _, _ -> App.currentKeyboard?.hide() },
        ){ _, _, _ ->
            updateText()
        }
        /**
         * Preselects the entry whose type and id match the stored status.
         */
        statusSpinner.selectData { data.typ == it?.auswahl?.typ && data.statusId == it?.auswahl?.id }
        updateText()
    }

    fun updateText(){
        binding.statuscombinedText.text = getCombinedText()
    }
    private val COMBINE_SEPARATOR = " - "
    /**
     * With criterion "A" selected and custom text "note" the result is "A - note"; with empty
     * custom text it is just "A". With the placeholder or no selection, the custom text is
     * returned alone.
     */
    fun getCombinedText(): String {
        var result = inputStatustext.field.value
        val kriterienPair = statusSpinner.selectedData ?: return result
        if (kriterienPair.auswahl.id != Kriterien.Record.ID_FREI) when (inputStatustext.field.value.length) {
            0 -> {
                result = kriterienPair.auswahl.text
            }
            else -> {
                result = kriterienPair.auswahl.text + COMBINE_SEPARATOR + result
            }
        }
        return result
    }

    /**
     * Keeps what follows the first separator. "A - note" gives "note", while a text with no
     * separator, such as a criterion text alone, gives "".
     */
    fun extractCustomFromCombinedText(source: String): String{
        val container = StringTools.split(source, COMBINE_SEPARATOR,1)
        return when(container.size){
            0, 1 -> ""
            else -> container[1]
        }
    }

    /**
     * The "saveConfig" wait entry is removed on every path: in both catch blocks and, on success,
     * inside the toast callback.
     */
    fun executeSave() {
        handlers.wait.add("saveConfig", WaitHandler.Style.Visible)
        try {
            inputStatustext.validate()

            val kriterium = statusSpinner.selectedData
            // A missing selection is reported through the same ValidateException path as a text
            // error, attached to the spinner.
            if (kriterium == null) {
                throw ValidateException(
                    statusSpinner.spinner,
                    Strings.get(R.string.validator_throw_x_mustBeSelected, binding.statusText.labelName)
                )
            }
            data.typ = kriterium.auswahl.typ
            data.statusId = kriterium.auswahl.id
            data.statusText = getCombinedText()
            // Only this path sets confirmed, so a callback reached through backAction sees the
            // value the flag had before.
            data.confirmed = true
        } catch (ve: ValidateException) {
            ve.showMessage(handlers.toast)
            handlers.wait.remove("saveConfig")
            return
        } catch (ex: Exception) {
            ToastMessages.errorDialog(handlers.toast, ex)
            handlers.wait.remove("saveConfig")
            return
        }

        // Closing and navigating back are delayed until the saved toast's completion callback
        // runs.
        ToastMessages.saved(handlers.toast) {
            handlers.wait.remove("saveConfig")
            data.callback.closing(data)
            data.navigator.back()
        }
    }

    /**
     * Leaves typ, statusId and statusText unchanged and does not touch confirmed.
     */
    override fun backAction(){
        data.callback.closing(data)
        data.navigator.back()
    }

    //#region Daten
    class Data(
        navigator: Navigator,
        plane: Plane,
        var typ: Kriterien.Typen,
        var statusId: Int,
        var statusText: String,
        val callback: Data.Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * False on a fresh Data; set to true only by a successful executeSave.
         */
        var confirmed: Boolean = false
        override val owner: PlaneDataFragment<DeleteFragment> = PlaneDataFragment()

        interface Callback {
            fun closing(childdata: Data)
        }
    }
//#endregion

    //#region companion
    companion object {

        /**
         * Sets mData directly so that data is available once onCreateView calls
         * PlaneData.setupOnCreate.
         */
        fun create(data: Data): DeleteFragment{
            val fragment = DeleteFragment()
            fragment.mData = data
            return fragment
        }

        /**
         * Picks the title resource by type; all types other than the two listed share the default
         * title.
         */
        fun titleOf(typ: Kriterien.Typen):String{
            return when(typ){
                Kriterien.Typen.Unterschrift -> Strings.get(R.string.collection_delete_title_signature)
                Kriterien.Typen.PositionsebeneNachlieferung -> Strings.get(R.string.collection_delete_title_subsequentDelivery)
                else -> Strings.get(R.string.collection_delete_title_default)
            }
        }
    }
//#endregion
}
