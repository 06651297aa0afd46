/*
 * Hosts a data transfer screen that a caller configures through Data. Data carries a connection, a
 * factory for the transfer processor, a mapping from results to display options, and a close
 * callback. onCreateView merges Data with the view model, builds the message handlers, and wires a
 * TransferUI that drives the controller and the status and progress views. Back presses go to
 * TransferUI, and only its closeWindow action leaves the screen, through forceBack. Resume and
 * pause are forwarded to both the plane data owner and TransferUI.
 */
package com.garrolor.furnitourrauch.ui.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.controls.progress.ProgressBarHandler
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.TransferFragmentBinding

class TransferFragment :
    Fragment(),
    NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    private var _binding: TransferFragmentBinding? = null
    override val title: String get() {return Strings.get(R.string.transfer_state_transfer_title)}

    // region Data
    private var mData: Data? = null
    /**
     * Throws while mData is null; it is set by create and replaced in onCreateView.
     */
    private val data get() = mData!!

    /**
     * controller and transferSuccess live here rather than in the fragment, so every view built
     * from the same Data is given the same controller and sees the same flag.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val connection: Connection,
        val createProcessorCallback: CreateProcessorCallback,
        val onResultCallback: OnResultCallback,
        val closeCallback: CloseCallback,
    ) : PlaneDataNavigatable(navigator, plane) {
        fun interface CreateProcessorCallback {
            fun createProcessor(data: Data): TransferController.Processor
        }
        fun interface OnResultCallback {
            fun onResult(ui: TransferUI, result: ResultData<String, String?>): TransferUI.ResultOptions
        }
        interface CloseCallback{
            fun closing(childdata: Data)
        }

        override val owner: PlaneDataFragment<TransferFragment> get() {return mOwner}
        private val mOwner= PlaneDataFragment<TransferFragment>()

        val controller = TransferController()
        /**
         * Stays false until forceBack reads the controller's result.
         */
        var transferSuccess = false
    }

    companion object {
        /**
         * Sets mData directly on the instance, so a fragment made any other way has mData null
         * until setupOnCreate runs.
         */
        fun create(
            data: Data
        ): TransferFragment {
            val fragment = TransferFragment()
            fragment.mData = data
            return fragment
        }
    }

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() {return mHandlers}

    private val binding get() = _binding!!
    private lateinit var viewModel: TransferViewModel

    private val progress by lazy { ProgressBarHandler(binding.progressBar, binding.progressText) }
    /**
     * Built in onCreateView; backAction, onResume, onPause and onDestroyView all use it, so none
     * may run before the view is created.
     */
    private lateinit var transferUI: TransferUI

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(TransferViewModel::class.java)
        _binding = TransferFragmentBinding.inflate(inflater, container, false)

        // Must come before the transferUI setup below, which reads data.controller, data.owner and
        // the callbacks.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // UI
        viewModel.connectionText.observe(viewLifecycleOwner) { binding.connectionText.setText(it) }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
            backAction()
        }

        // transferUI
        transferUI = TransferUI(
            controller = data.controller,
            owner = this,
            dataOwner = data.owner,
            waitHandler = handlers.wait,
            statusText = binding.statusText,
            statusScroller = binding.statusScroller,
            statusScrollerText = binding.statusScrollerText,
            progressBar = binding.progressBar,
            progressText = binding.progressText,
            imageImport = binding.imageImport,
            imageExport = binding.imageExport,
            toastHandler = handlers.toast,
            actions = object : TransferUI.Actions {
                // Passes the whole Data, including its connection, to the caller's factory each
                // time TransferUI asks for a processor.
                override fun createProcessor(): TransferController.Processor {
                    return data.createProcessorCallback.createProcessor(data)
                }
                override fun onResult(
                    ui: TransferUI,
                    result: ResultData<String, String>
                ): TransferUI.ResultOptions {
                    // The cast only makes the second type argument nullable so the value fits
                    // OnResultCallback's signature; generic invariance would otherwise reject the
                    // call.
                    @Suppress("UNCHECKED_CAST")
                    return data.onResultCallback.onResult(ui, result as ResultData<String, String?>)
                }
                // The only path in this fragment that navigates away from the screen.
                override fun closeWindow() {
                    forceBack()
                }
            }
        )
        // Called once the controller, views, handlers and actions have all been passed in.
        transferUI.initialize()

        return binding.root
    }

    /**
     * Does not navigate directly; TransferUI handles the press, and leaving happens only when it
     * calls closeWindow.
     */
    override fun backAction() {
        transferUI.backAction()
    }

    /**
     * The order is navigate back, then store success, then notify, so the close callback reads the
     * final transferSuccess. A missing result counts as failure: a null result value gives false.
     */
    private fun forceBack() {
        data.navigator.back()
        data.transferSuccess = transferUI.controller.result.value?.isSuccess ?: false
        data.closeCallback.closing(data)
    }

    override fun onResume() {
        super.onResume()
        // The plane data owner is resumed with this fragment before TransferUI resumes; onPause
        // follows the same order.
        data.owner.resume(this)
        transferUI.onResume()
    }

    override fun onPause() {
        super.onPause()
        data.owner.pause()
        transferUI.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // TransferUI is torn down before the binding is cleared, since it was given views taken
        // from that binding.
        transferUI.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }
}
// endregion
