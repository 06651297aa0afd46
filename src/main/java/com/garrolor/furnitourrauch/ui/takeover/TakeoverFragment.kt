/*
 * Shows a screen where a handover ID is typed or scanned and, from the takeover button or the
 * field's enter action, opens a transfer screen that runs a TakeoverTransferProcessor with that ID
 * over the selected connection. The Data handed in through create, or restored in onCreateView,
 * carries the navigator, plane, owner and a closing callback. initFields runs inside onCreateView,
 * so onPause and onResume rely on the input field already existing. When the transfer screen
 * closes after a successful transfer, a done message is shown and this screen navigates back as
 * well.
 */
package com.garrolor.furnitourrauch.ui.takeover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StringFilter
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropDecimalValue
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.TakeoverFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DoneMessage
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment
import java.math.BigDecimal

class TakeoverFragment : Fragment(),
    NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface,
    PlaneDataFragment.Interface{

    override val title: String get() = Strings.get(R.string.takeover_title)

    override val handlers: PlaneDataHandlers
        get() = mHandlers
    /**
     * Assigned in onCreateView. Reading handlers before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandlers: PlaneDataHandlers

    /**
     * Per-screen state passed to the navigator. The owner is the PlaneDataFragment that initFields
     * and the lifecycle methods pause, resume and pass to the input field.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) : PlaneDataNavigatable (navigator, plane){
        override val owner = PlaneDataFragment<TakeoverFragment>()

        interface Callback {
            // navigateBack calls this with this screen's own Data before the navigator goes back.
            fun closing(childdata: Data)
        }
    }

    companion object {
        /**
         * mData is set here before the fragment has a view. onCreateView then passes it through
         * PlaneData.setupOnCreate together with the view model's data.
         */
        fun create(data: Data): TakeoverFragment{
            val fragment = TakeoverFragment()
            fragment.mData = data
            return fragment
        }
    }


    /**
     * Throws if mData is still null, so it is only usable after create or after setupOnCreate in
     * onCreateView.
     */
    internal val data: Data get() = mData!!
    private lateinit var viewModel: TakeoverViewModel
    private lateinit var inputHandoverId: InputField
    private lateinit var activityRegister: ActivityRegister


    /**
     * true hides the back button and connection text, and false shows them again. The update is
     * skipped once the view binding is gone.
     */
    private val keyboardChangeBinder = RepositoryObservable.Binder(object: RepositoryObserver<Boolean> {
        override fun onNotify(notifyData: Boolean) {

            _binding?.let {
                it.backButton.visibility = if(!notifyData) View.VISIBLE else View.GONE
                it.connectionText.visibility = if(notifyData) View.GONE else View.VISIBLE
            }
        }
    })

    private var _binding: TakeoverFragmentBinding? = null
    private val binding get() = _binding!!

    private var mData: Data? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(TakeoverViewModel::class.java)
        _binding = TakeoverFragmentBinding.inflate(inflater, container, false)
        // Resolves which Data to use from the value passed to create and the one held by the view
        // model.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        // Must run before initFields, which reads handlers.toast.
        mHandlers = PlaneDataHandlers.create(this,binding.layoutForMessages)

        viewModel.connectionText.observe(viewLifecycleOwner) { s -> binding.connectionText.text = s }
        viewModel.handoveridText.observe(viewLifecycleOwner) { s -> binding.handoveridText.text = s }
        viewModel.takeoverButtonText.observe(viewLifecycleOwner) { s -> binding.takeoverButtonText.text = s }
        viewModel.backButtonText.observe(viewLifecycleOwner) { s -> binding.backButtonText.text = s }


        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        binding.takeoverButton.setOnClickListener {
            LogAction.buttonClick(viewModel.takeoverButtonText.value)
            executeTakeover()
        }

        // Registered once per view and removed in onDestroyView. If there is no current keyboard,
        // null is passed.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        initFields()

        return binding.root
    }

    override fun onDestroyView() {
        // Observers are dropped before the binding is cleared, so none can fire against a released
        // view.
        keyboardChangeBinder.removeAll()
        super.onDestroyView()

        _binding = null

        // Uses data after the binding is released, so mData must still be set here.
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()

        data.owner.pause()
        // Scanning is stopped while paused and restarted in onResume.
        inputHandoverId.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        inputHandoverId.scan.resume(true)
    }

    private fun initFields() {

        activityRegister = ActivityRegister.byPlane(data.plane)

        val handlers = handlers!!
        // The input field is bound to the text input, keyboard and scan views. It reports problems
        // through the handlers' toast.
        inputHandoverId = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.handoveridInput,
            "",
            DisplayText.asLabelName(viewModel.handoveridText),
            false,
            binding.handoveridKeyboard,
            binding.handoveridScan,
            null
        ) {
            val propLength = PropLength(1, 6, false) //!!Dont change!!
            val propValue = PropDecimalValue(BigDecimal.ZERO,
                BigDecimal("99999"),
                0
            ) //!!Dont change!!

            // Checks run in order: length 1 to 6, value 0 to 99999, then the numeric filter. The
            // first failure throws a ValidateException.
            override fun validate() {
                propLength.validate(field)
                propValue.validate(field)

                //is Filter
                if(!StringFilter.isFilter(field.value, StringFilter.Filters.Numeric)) {
                    throw ValidateException(field, R.string.validator_throw_x_invalid)
                }
            }

            // Enter in the field starts the same takeover as the button does.
            override fun enter() {
                executeTakeover()
            }
        }
        inputHandoverId.initialize()
    }

    private fun isLocked() : Boolean {
        // Back is ignored while either the screen's own action lock or the wait handler's lock
        // list is held.
        if(data.lockActions.isLocked) return true
        with(handlers) {
            if(wait.locklist.isLocked) return true
        }
        return false
    }

    override fun backAction() {
        if(isLocked()) return
        navigateBack()
    }

    fun navigateBack() {
        // The parent is notified before the navigator pops this plane.
        data.callback.closing(data)
        data.navigator.back()
    }


    fun executeTakeover() {
        // Stops when tryValidate returns false.
        if(!inputHandoverId.tryValidate()) return

        App.currentKeyboard?.hide()


        // Remote config is read before the connection is looked up. The lookup then uses the
        // combined config.
        App.config.fromRemote.read()
        // A null result ends the takeover. Any message comes from selectedOrShowMessage through
        // the toast.
        val selectedConnection = App.config.combined.connectionFilter.selectedOrShowMessage(handlers.toast) ?: return

        // The ID is captured now, so later edits to the field do not reach the processor.
        val handoverId = inputHandoverId.field.value

        data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<TransferFragment.Data> {

            // Holds this screen's Data for the close callback, which launches work on its owner.
            val parentData: Data = data

            override fun getOwnerUI(data: TransferFragment.Data): PlaneOwner.UIInterface?
                    = data.navigator.owner.nullableUi

            override fun newData(plane: Plane): TransferFragment.Data {
                LogAction.windowLoading(R.string.takeover_transfer_title)
                // Inside newData, data refers to this fragment's Data. In the callbacks below, the
                // name data means the transfer screen's Data.
                return TransferFragment.Data(data.navigator,
                    plane,
                    selectedConnection,
                    object : TransferFragment.Data.CreateProcessorCallback {
                        // Builds the processor from the transfer Data's connection and the
                        // captured handover ID.
                        override fun createProcessor(data: TransferFragment.Data) : TransferController.Processor
                                = TakeoverTransferProcessor(data.connection, handoverId)
                    },
                    object : TransferFragment.Data.OnResultCallback {
                        override fun onResult(
                            ui: TransferUI,
                            result: ResultData<String, String?>
                        ) : TransferUI.ResultOptions {
                            // The transfer screen shows no success message of its own and closes
                            // itself on success. Success feedback comes from DoneMessage in the
                            // close callback.
                            return TransferUI.ResultOptions().apply {
                                showSuccessMessage = false
                                autocloseOnSuccess = true
                            }
                        }
                    },
                    object : TransferFragment.Data.CloseCallback {
                        override fun closing(childdata: TransferFragment.Data) {
                            LogAction.windowClosing(R.string.takeover_transfer_title)
                            // The first block runs with the takeover owner as its receiver. If the
                            // transfer succeeded, it shows the done message and sets closePlane.
                            // The last block reads closePlane, so this screen navigates back only
                            // after a success; on failure it stays open.
                            PlaneDataExecuter.launch(parentData.owner,
                                WaitHandler.Style.Hidden,
                                {
                                        mto: PlaneDataExecuter.Option -> val mt: PlaneDataFragment<TakeoverFragment> = this
                                    if (childdata.transferSuccess) {
                                        DoneMessage.show(mt)
                                        mto.closePlane = true
                                    }
                                }, null, null,
                                { mto ->
                                    if (mto.closePlane) navigateBack()
                                })
                        }
                    })
            }

            // The navigator uses this to build the fragment for the transfer plane from its Data.
            override fun newFragment(data: TransferFragment.Data): Fragment
                    = TransferFragment.create(data)
        }))


    }
}
