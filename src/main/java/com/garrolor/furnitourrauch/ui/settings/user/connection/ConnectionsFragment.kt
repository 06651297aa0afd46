/*
 * Lets the user pick which enabled connection the currently selected client uses, then saves that
 * choice and records it in the current report. onCreateView binds the view model's texts and the
 * two buttons and hides the buttons while the keyboard is open. It then runs initFields, which
 * builds the spinner, and readConfig, which fills the spinner and preselects the client's stored
 * connection. saveConfig writes the chosen connection id into the client's device entry, writes
 * the device config and appends a report section. Only after all of that succeeds does it show the
 * saved toast and navigate back.
 */
package com.garrolor.furnitourrauch.ui.settings.user.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.AdapterItem
import com.garrolor.furnitourrauch.adapters.spinneradapters.GenericSpinnerAdapter
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerHandlerV2
import com.garrolor.furnitourrauch.adapters.spinneradapters.SpinnerStyle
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
import com.garrolor.furnitourrauch.common.extensions.UUIDTools
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.devicejson.entries.Userclient
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsUserConnectionsFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class ConnectionsFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    private var _binding: SettingsUserConnectionsFragmentBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so code that can run after the view is gone
     * must use _binding directly.
     */
    private val binding get() = _binding!!
    private lateinit var mHandlers: PlaneDataHandlers
    private var mData: Data? = null
    /**
     * Throws while mData is null; create supplies it, and onCreateView replaces it with the result
     * of PlaneData.setupOnCreate.
     */
    private val data get() = mData!!
    private var activityRegister: ActivityRegister? = null

    private lateinit var viewModel: ConnectionsViewModel

    override val title: String get() = Strings.get(R.string.settings_user_connections_fragment_title)

    override val handlers get() = mHandlers

    // Hides the buttons while the keyboard is shown
    private val keyboardChangeBinder =
        RepositoryObservable.Binder<Boolean>(RepositoryObserver {
            // Uses _binding so that a late keyboard event after the view is released does nothing
            // instead of throwing.
            _binding?.buttons?.isVisible = !it
        })
    private val connectionSpinner = SpinnerHandlerV2<Connection>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[ConnectionsViewModel::class.java]
        _binding = SettingsUserConnectionsFragmentBinding.inflate(inflater, container, false)
        // Runs before mHandlers and initFields, both of which depend on data or handlers being in
        // place.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.connectionText.observe(viewLifecycleOwner) { binding.connectionText.text = it }
        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)
            saveConfig()
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // This registration is undone in onDestroyView, so recreating the view does not stack
        // observers.
        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
        // initFields must run before readConfig, because readConfig refills and selects in the
        // spinner that initFields sets up.
        initFields()
        readConfig()
        return binding.root
    }

    override fun onDestroyView() {
        keyboardChangeBinder.removeAll()
        super.onDestroyView()
        _binding = null
        // The plane's UI is disposed after the binding is dropped, as the last teardown step.
        data.plane.disposeUI()
    }

    private fun initFields() {
        activityRegister = ActivityRegister.byPlane(data.plane)
        // The adapter starts with only the empty entry; readConfig supplies the real connections.
        // Touching the spinner hides the keyboard, and a selection is only acted on when the user
        // saves.
        connectionSpinner.init(
            spinner = binding.connectionSpinner,
            adapter = GenericSpinnerAdapter(
                requireContext(),
                binding.connectionSpinner,
                SpinnerStyle.fromStyle(
                    binding.connectionSpinner,
                    R.style.SpinnerStyle_ExistingItem
                ),
                { Strings.get(R.string.common_item_emptyvalue) },
                { it.name.value },
                AdapterItem.listOf(emptyList<Connection>(), addEmpty = true)
            ),
            funOpenTouch = { _, _ -> App.currentKeyboard?.hide() },
            funSelected = { _, _, _ -> }
        )

    }

    fun readConfig() {
        // Remote config is read first so the filters below reflect its current state.
        App.config.fromRemote.read()
        val client = App.config.combined.clientFilter.selectedOrNull()
        connectionSpinner.refill(App.config.combined.connectionFilter.enabledOnly(), true)
        // With no selected client the predicate is false for every entry, so no connection is
        // matched.
        connectionSpinner.selectData { it: Connection? ->
            client != null && it != null && App.config.combined.connectionFilter.isSelected(
                client,
                it
            )
        }
    }

    fun saveConfig() {
        try {
            // Picking the empty entry yields no data, which maps to UUIDTools.empty and so clears
            // the client's stored connection.
            val selectedConnection = connectionSpinner.selectedData?.id?.value ?: UUIDTools.empty

            val currentClient = App.config.combined.clientFilter.selectedOrNull()
            // Without a selected client, no client entry is touched, but the device config is
            // still written and the report section is still appended.
            currentClient?.let {
                val cln = App.config.device.root.clients.list
                // Reuses the client's existing Userclient; otherwise it creates one for the client
                // id and adds it to the list before the connection id is set.
                val userclient = App.config.combined.connectionFilter.userclientOrNull(it)
                    ?: Userclient.createNew(it.id.value).also {
                        cln.items.add(it)
                    }
                userclient.selectedConnectionId.value = selectedConnection
                cln.write()
            }
            App.config.device.write()

            // Adds a section to the current report, fills it with the connection state and appends
            // it.
            val section = App.db.currentNReport.sectionsAdd()
            App.config.combined.connectionFilter.reportConnection(section)
            App.db.currentNReport.append()
        } catch (e: ValidateException) {
            e.showMessage(handlers.toast)
            return
        } catch (e: Exception) {
            ToastMessages.errorDialog(handlers.toast, e)
            return
        }
        // Navigation back happens inside the toast callback, so it only follows a successful save.
        ToastMessages.saved(handlers.toast) {
            data.navigator.back()
        }
    }

    override fun backAction() {
        data.navigator.back()
    }

    /**
     * Carries the navigator and plane used for back navigation and UI disposal, plus the callback
     * supplied by the opener.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        interface Callback {
            fun closing(childdata: Data)
        }

        override val owner = PlaneDataFragment<ConnectionsFragment>()
    }


    companion object {
        /**
         * The only place mData is set before onCreateView runs.
         */
        fun create(data: Data) = ConnectionsFragment().apply { this.mData = data }

    }


}
