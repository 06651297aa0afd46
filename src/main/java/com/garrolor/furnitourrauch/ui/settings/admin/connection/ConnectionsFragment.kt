/*
 * Shows the admin list of configured connections as one node of the plane navigator, with a back
 * button and an add button. onCreateView gets the view model, settles the fragment's Data through
 * PlaneData.setupOnCreate, builds the handlers, binds the observed texts and then sets up and
 * fills the presenter. Tapping a row to edit it pushes a ConnectionFragment node, and that node's
 * closing callback refills the list. backAction writes a connection report section, pops the
 * navigator and notifies the parent through Data.callback. The lifecycle callbacks drive the
 * Resumer, and the plane UI is disposed in onDestroyView.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.connection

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
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminConnectionsFragmentBinding

class ConnectionsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface, PlaneDataFragment.Interface
{
    // Kept in step with the lifecycle: it is resumed, paused and saved by the matching overrides
    // and destroyed in onDestroyView.
    val resumer = Resumer()

    private var _binding: SettingsAdminConnectionsFragmentBinding? = null
    private lateinit var viewModel: ConnectionsViewModel
    // Set either by create before the fragment is attached or by setupOnCreate. The data getter
    // throws while this is still null.
    private var mData: Data? = null
    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get()
    {
        return mHandlers
    }

    // Valid only between onCreateView and onDestroyView. Any access outside that window throws
    // because _binding is null.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View
    {
        viewModel = ViewModelProvider(this).get(ConnectionsViewModel::class.java)

        _binding = SettingsAdminConnectionsFragmentBinding.inflate(inflater, container, false)
        // Must run before anything reads data, such as onResume, backAction or the edit listener.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        val layoutForMessages = binding.layoutForMessages
        // Handlers have to exist before initRecycler, because the presenter is given the toast
        // handler from handlers.
        mHandlers = PlaneDataHandlers.create(this, layoutForMessages)

        viewModel.backButtonText.observe(viewLifecycleOwner)
        { text -> binding.backButtonText.setText(text) }
        viewModel.addButtonText.observe(viewLifecycleOwner)
        { text -> binding.addButtonText.setText(text) }
        viewModel.noRecordsText.observe(viewLifecycleOwner)
        { text -> binding.labelNoRecords.setText(text) }

        binding.backButton.setOnClickListener()
        {
            // Logs the observed caption, which is null if the LiveData has not yet emitted.
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }
        binding.addButton.setOnClickListener()
        {
            LogAction.buttonClick(viewModel.addButtonText.value)
            executeAdd()
        }

        // Must come before readConfig, because fill works on the views handed over in initialize.
        initRecycler()
        readConfig()

        return binding.root
    }

    override fun onResume()
    {
        super.onResume()
        // The resumer item's lambda returns this fragment instance so the owner can reach the
        // current UI.
        resumer.onResume(data, listOf(data.owner.createResumerItem()
        { this@ConnectionsFragment }))
    }

    override fun onPause()
    {
        super.onPause()
        resumer.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        resumer.onSaveInstanceState()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        resumer.onDestroy()
        // Runs after resumer.onDestroy and before the binding is cleared, so the views still exist
        // while the plane UI is disposed.
        data.plane.disposeUI()
        _binding = null
    }

    override val title: String get()
    {
        return Strings.get(R.string.settings_admin_connections_fragment_title)
    }

    val connectionsViewPresener = ConnectionsViewPresenter()

    private fun initRecycler()
    {
        connectionsViewPresener.initialize(
                requireActivity(), binding.rv,
                binding.layoutNoRecords, binding.labelNoRecords, handlers.toast
        )
        // Rows whose value or record is null are ignored. Otherwise the record becomes the child's
        // `it` argument to ConnectionFragment.Data.
        connectionsViewPresener.itemEditClickListener =
                ConnectionsViewPresenter.OnAdapterItemClickListener { entry ->
                    entry.value?.record?.let()
                    {
                        data.navigator.forward( NavigatorNode.create(object : Plane.UiBuilder<ConnectionFragment.Data>
                        {
                            override fun newData(plane: Plane): ConnectionFragment.Data
                            {
                                LogAction.windowLoading(R.string.settings_admin_connection_fragment_title)
                                return ConnectionFragment.Data(data.navigator, plane, it, object
                                    : ConnectionFragment.Data.Callback
                                {
                                    // Does nothing on save. The list is refreshed only in closing,
                                    // so edits appear once the child window closes.
                                    override fun saving(childdata: ConnectionFragment.Data)
                                    {
                                    }

                                    override fun closing()
                                    {
                                        LogAction.windowClosing(R.string.settings_admin_connection_fragment_title)
                                        connectionsViewPresener.fill()
                                    }
                                })
                            }

                            override fun newFragment(data: ConnectionFragment.Data): Fragment
                            {
                                return ConnectionFragment.create(data)
                            }

                            // Returning null gives no explicit container. The owner UI below is
                            // taken from the navigator's owner and may be null.
                            override fun getContainer(): ViewGroup? = null
                            override fun getOwnerUI(data: ConnectionFragment.Data): PlaneOwner.UIInterface?
                            {
                                return data.navigator.owner.nullableUi
                            }
                        }) )
                    }
                }
    }

    fun readConfig()
    {
        connectionsViewPresener.fill()
        // Moves focus to the list after it is refilled.
        binding.rv.requestFocus()
    }

    fun executeAdd()
    {
        // Hands a fresh Connection to the presenter. Nothing here refills the list or navigates.
        connectionsViewPresener.addRecord(Connection.createNew())
    }

    override fun backAction()
    {
        LogAction.buttonClick(Strings.get(R.string.common_back_button_text))
        // While the wait lock is held, the back request is dropped after being logged, and the
        // fragment stays open.
        if (handlers.wait.locklist.isLocked)
        {
            return
        }
        // The report section is added, filled by the connection filter and appended before
        // navigating back, so it is written even if the callback fails.
        val section = App.db.currentNReport.sectionsAdd()
        App.config.combined.connectionFilter.reportConnection(section)
        App.db.currentNReport.append()
        data.navigator.back()
        data.callback.closing(data)
    }

    //region Daten
    class Data(navigator: Navigator, plane: Plane, val callback: Callback)
        : PlaneDataNavigatable(navigator, plane)
    {
        interface Callback
        {
            fun closing(childdata: Data)
        }

        /**
         * Ties this Data to a ConnectionsFragment instance, which the resumer item in onResume
         * uses.
         */
        override val owner = PlaneDataFragment<ConnectionsFragment>()
    }

    // Non-null view of mData. It throws if it is read before create or onCreateView has set mData.
    internal val data: Data
        get() = mData!!
    //endregion
    companion object
    {
        // The only path shown that sets mData before the view is created. Callers pass the Data
        // that carries the navigator, the plane and the closing callback.
        fun create(data: Data) = ConnectionsFragment().also { it.mData = data }
    }
}
