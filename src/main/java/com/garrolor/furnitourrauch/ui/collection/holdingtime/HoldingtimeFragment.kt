/*
 * Lets the user pick a holding time in 5-minute steps across a day, together with a reason, and
 * writes both into the Data object handed over through create. onCreateView restores that Data,
 * wires the view model texts and the buttons, and then builds the time spinner before the reason
 * spinner. The reason list depends on the chosen time, so a change of time refills it. Saving
 * validates both spinners, copies the values into Data and marks it confirmed. Both saving and
 * going back end by calling the Data callback and then navigating back.
 */
package com.garrolor.furnitourrauch.ui.collection.holdingtime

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
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.extensions.labelName
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.database.importing.StandzeitUrsachen
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.CollectionHoldingtimeFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.DebugMode

class HoldingtimeFragment() : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface {
    private lateinit var viewModel: HoldingtimeViewModel
    private var _binding: CollectionHoldingtimeFragmentBinding? = null
    private lateinit var mHandlers: PlaneDataHandlers
    /**
     * Set by create before the view exists; the data getter below throws a NullPointerException if
     * it is read while this is still null.
     */
    private var mData: Data? = null
    private val data get() = mData!!
    private val binding get() = _binding!!
    override val handlers get() = mHandlers

    override val title get() = Strings[R.string.collection_holdingtime_title]

    // Hides the button bar while the keyboard is shown
    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(object :
        RepositoryObserver<Boolean> {
        override fun onNotify(notifyData: Boolean) {
            _binding?.buttons?.visibility =
                if (notifyData) View.GONE else View.VISIBLE
        }
    })

    private var activityRegister: ActivityRegister? = null
    private val timeSpinner = SpinnerHandlerV2<TimeItem>()
    private val reasonSpinner = SpinnerHandlerV2<Reason.Interface?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[HoldingtimeViewModel::class.java]
        _binding = CollectionHoldingtimeFragmentBinding.inflate(inflater, container, false)
        // Merges the instance's own Data with the data kept by the view model. The cast to Data?
        // throws ClassCastException if the result is some other PlaneData type.
        mData = PlaneData.setupOnCreate(mData, viewModel.data) as Data?
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.timeText.observe(viewLifecycleOwner) {
            binding.timeText.text = it
        }
        viewModel.reasonText.observe(viewLifecycleOwner) {
            binding.reasonText.text = it
        }
        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            // Clicks are ignored while the wait lock list reports locked, for example while the
            // saved toast of an earlier save is still pending.
            if (handlers.wait.locklist.isLocked()) return@setOnClickListener
            executeSave()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            if (handlers.wait.locklist.isLocked()) return@setOnClickListener
            backAction()
        }

        // Registered per view; onDestroyView removes it again with removeAll.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        // The time spinner must be initialized first, because its selected minutes decide which
        // reason list is built.
        initAndReadFields()

        // In debug auto-execute mode this selects the 15-minute entry and any reason, then saves
        // without user input.
        DebugMode.autoExecute {
            timeSpinner.selectData { it != null && it.totalMinutes == 15 }
            reasonSpinner.selectData { true }
            executeSave()
        }
        return binding.root
    }

    override fun onDestroyView() {
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // Called after the binding is cleared, so the plane's UI is released once this view is
        // gone.
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()
        // The plane owner is paused and resumed in step with this fragment's lifecycle.
        data.owner.pause()
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
    }

    fun initAndReadFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        initAndReadTimeSpinner()
        initAndReadReasonSpinner(getReasons(hasHoldingtimeByMinutes(timeSpinner.selectedData?.totalMinutes)))
    }

    fun initAndReadTimeSpinner() {
        // One entry per 5 minutes over 24 hours
        val list = ArrayList<AdapterItem<TimeItem>>()
        // Hours run from 0 to 23. The first entry is TimeItem(0, 0), so zero minutes can be
        // chosen, and that selects the no-holdingtime reason list.
        for (hour in 0..23) {
            for (minute in 0..<TimeItem.MINUTES_PER_HOUR step 5) {
                val item = TimeItem(hour, minute)
                list.add(AdapterItem(item))
            }
        }
        timeSpinner.init(binding.timeSpinner,
            GenericSpinnerAdapter(
                requireContext(),
                binding.timeSpinner,
                SpinnerStyle.fromStyle(binding.timeSpinner, R.style.SpinnerStyle_ExistingItem),
                { Strings[R.string.common_item_emptyvalue] },
                { item -> item.text },
                list),
            { _, _ -> App.currentKeyboard?.hide() },
            { _, item, _ ->
                if (reasonSpinner.isInitialized)
                    // This guard skips the refill while the reason spinner is not yet initialized,
                    // as during initAndReadTimeSpinner.
                    refillReasonSpinner(item.value?.totalMinutes)
            })
        // Preselects the entry whose total minutes equal the stored Data value.
        timeSpinner.selectData { it?.totalMinutes == data.totalMinutes }
    }

    /**
     * With a holding time, the list starts with a null entry shown as the empty value, followed by
     * one entry per database record; three records give four entries. Without a holding time, the
     * only entry is an empty Reason.Text.
     */
    fun getReasons(hasHoldingtime: Boolean): List<AdapterItem<Reason.Interface?>> {
        val result = ArrayList<AdapterItem<Reason.Interface?>>()
        if (hasHoldingtime) {
            result.add(AdapterItem(null))
            for (reason in App.db.standzeitUrsachen.records) {
                result.add(AdapterItem(Reason.Record(reason)))
            }
        } else {
            result.add(AdapterItem(Reason.Text("")))
        }
        return result
    }

    /**
     * Null and 0 give false; 15 gives true.
     */
    fun hasHoldingtimeByMinutes(minutes: Int?) = (minutes != null && minutes > 0)

    fun refillReasonSpinner(minutes: Int?) {
        refillReasonSpinner(hasHoldingtimeByMinutes(minutes))
    }

    fun refillReasonSpinner(hasHoldingtime: Boolean) {
        reasonSpinner.refill(getReasons(hasHoldingtime))
        updateReasonSpinnerEnabled()
    }

    fun updateReasonSpinnerEnabled() {
        // Enabled only when more than one entry is offered, and disabled when there is no adapter.
        // The single-entry no-holdingtime list therefore leaves the spinner disabled, fixed on its
        // empty text.
        reasonSpinner.setEnabled = reasonSpinner.adapter?.count.ifset({ it > 1 }, { false })
    }

    fun initAndReadReasonSpinner(reasons: List<AdapterItem<Reason.Interface?>>) {
        reasonSpinner.init(binding.reasonSpinner,
            GenericSpinnerAdapter(
                requireContext(),
                binding.reasonSpinner,
                SpinnerStyle.fromStyle(binding.reasonSpinner, R.style.SpinnerStyle_ExistingItem),
                { Strings[R.string.common_item_emptyvalue] },
                { it.text },
                reasons),
            { _, _ -> App.currentKeyboard?.hide() },
            { _, _, _ -> },
        )
        updateReasonSpinnerEnabled()
        // The null entry yields a null text, so it never matches a stored reason string.
        reasonSpinner.selectData { it?.text == data.reasonText }
    }

    fun executeSave() {
        // The "saveConfig" wait entry must be removed on every exit. The failure paths remove it
        // right away; the success path removes it only inside the saved-toast callback.
        handlers.wait.add("saveConfig", WaitHandler.Style.Visible)
        try {
            val time = timeSpinner.selectedData ?: throw ValidateException(
                timeSpinner.spinner, Strings[R.string.validator_throw_x_mustBeSelected, binding.timeText.labelName]
            )
            // When the time is above zero, the leading null reason entry fails this check, so a
            // real reason must be chosen. At zero minutes the empty Text entry passes, and
            // reasonText becomes empty.
            val reason = reasonSpinner.selectedData ?: throw ValidateException(
                reasonSpinner.spinner, Strings[R.string.validator_throw_x_mustBeSelected, binding.reasonText.labelName]
            )
            data.totalMinutes = time.totalMinutes
            data.reasonText = reason.text
            // Tells the callback that the values were saved; leaving through backAction keeps
            // confirmed unchanged.
            data.confirmed = true
        } catch (ex: ValidateException) {
            ex.showMessage(handlers.toast)
            handlers.wait.remove("saveConfig")
            return
        } catch (ex: Exception) {
            ToastMessages.errorDialog(handlers.toast, ex)
            handlers.wait.remove("saveConfig")
            return
        }

        // The callback and the navigation back run only once the saved toast calls back.
        ToastMessages.saved(handlers.toast) {
            handlers.wait.remove("saveConfig")
            data.callback.closing(data)
            data.navigator.back()
        }
    }

    /**
     * Going back without saving still notifies the callback, and it receives the Data with its
     * earlier values.
     */
    override fun backAction() {
        data.callback.closing(data)
        data.navigator.back()
    }

    companion object {
        /**
         * The Data set here is the one onCreateView passes to PlaneData.setupOnCreate.
         */
        fun create(data: Data): HoldingtimeFragment {
            val instance = HoldingtimeFragment()
            instance.mData = data
            return instance
        }
    }

    /**
     * Carries the initial time and reason in, and the edited values out, to the caller's Callback.
     * totalMinutes and reasonText are overwritten only by a successful save.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        var totalMinutes: Int,
        var reasonText: String,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        /**
         * Receives pause and resume from the fragment's onPause and onResume.
         */
        override val owner = PlaneDataFragment<HoldingtimeFragment>()
        interface Callback {
            fun closing(childdata: Data)
        }

        /**
         * Starts false and is set to true only by executeSave.
         */
        var confirmed = false
    }

    /**
     * Lets the reason spinner hold both database records, whose text comes from currentText, and
     * plain text entries, so that display, preselection and saving can all read .text the same
     * way.
     */
    class Reason {
        interface Interface {
            val text: String
        }
        class Record(val record: StandzeitUrsachen.Record) : Interface {
            override val text get() = record.currentText
        }
        class Text(override val text: String) : Interface
    }
}
