/*
 * An admin settings menu screen that shows a column of buttons and opens a child screen for most
 * of them. Button labels come from LiveData in MenuViewModel. Each click logs the label and pushes
 * a NavigatorNode onto the shared navigator. The node is built from an anonymous Plane.UiBuilder:
 * newData creates the child's Data with this screen's navigator and a callback that logs the
 * window closing, and newFragment creates the child fragment. The Data object must be handed in
 * through create before the view is built. The password-guarded reset blocks the owner's actions
 * with a LockItem until the password dialog has closed and the reset has finished.
 */
package com.garrolor.furnitourrauch.ui.settings.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminMenuFragmentBinding
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.password.PasswordSettings
import com.garrolor.furnitourrauch.ui.settings.admin.common.CommonFragment
import com.garrolor.furnitourrauch.ui.settings.admin.connection.ConnectionsFragment
import com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.MenuFragment as ExchangeSettingsMenuFragment
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.LogfileFragment
import com.garrolor.furnitourrauch.ui.settings.admin.scanner.ScannerFragment
import com.garrolor.furnitourrauch.ui.settings.admin.smtpmenu.SmtpmenuFragment

/**
 * Supplies the navigator title through title and the shared message, wait and toast handlers
 * through handlers. It must be created with create so that data is non-null when the view is
 * built.
 */
class MenuFragment : Fragment(), NavigatorNode.TitleInterface, PlaneDataFragment.Interface {
    /**
     * Non-null only between onCreateView and onDestroyView; the private binding getter at the end
     * of the class throws on null.
     */
    private var _binding: SettingsAdminMenuFragmentBinding? = null
    /**
     * Assigned in onCreateView, so reading handlers before the first view is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandlers: PlaneDataHandlers
    private lateinit var viewModel: MenuViewModel


    /**
     * Set by create, then replaced by the result of PlaneData.setupOnCreate each time the view is
     * created.
     */
    private var mData: Data? = null
    override val title: String
        get() = Strings.get(R.string.settings_admin_menu_title)

    /**
     * Non-null view of mData; it throws NullPointerException if the fragment was not made through
     * create and setupOnCreate has not assigned a value.
     */
    val data: Data
        get() = mData!!

    override val handlers: PlaneDataHandlers
        get() = mHandlers

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model and its labels are returned when the
        // view is rebuilt.
        viewModel = ViewModelProvider(this).get(MenuViewModel::class.java)
        _binding = SettingsAdminMenuFragmentBinding.inflate(inflater, container, false)
        // Gets both the Data passed through create and the view model's copy, and keeps whatever
        // PlaneData returns.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        // Binds the message handlers to layoutForMessages; executeReset later uses their wait and
        // toast parts.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
        // Each label observer is tied to viewLifecycleOwner, so it stops before onDestroyView
        // clears _binding and cannot write into a released binding.
        viewModel.connectionButtonText.observe(viewLifecycleOwner) {
            binding.connectionButtonText.text = it
        }
        viewModel.commonButtonText.observe(viewLifecycleOwner) {
            binding.commonButtonText.text = it
        }
        viewModel.smtpButtonText.observe(viewLifecycleOwner) {
            binding.smtpButtonText.text = it
        }
        viewModel.resetButtonText.observe(viewLifecycleOwner) {
            binding.resetButtonText.text = it
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.text = it
        }
        viewModel.scannerButtonText.observe(viewLifecycleOwner) {
            binding.scannerButtonText.text = it
        }
        viewModel.exchangesettingsButtonText.observe(viewLifecycleOwner) {
            binding.exchangesettingsButtonText.text = it
        }
        viewModel.logfileButtonText.observe(viewLifecycleOwner) {
            binding.logfileButtonText.text = it
        }

        binding.connectionButton.setOnClickListener {
            // The label is read as a non-null String for the log entry, so the cast needs the
            // LiveData to already hold a value when the button is pressed.
            LogAction.buttonClick(viewModel.connectionButtonText.value as String)
            // Only the connections button reads the remote configuration, and it does so before
            // the child screen is pushed.
            App.config.fromRemote.read()
            data.navigator.forward(
                NavigatorNode.create(object :
                    Plane.UiBuilder<ConnectionsFragment.Data> {
                    // Called with the plane made for the child; it logs the window loading, then
                    // hands the child this screen's navigator and a closing callback.
                    override fun newData(plane: Plane): ConnectionsFragment.Data {
                        LogAction.windowLoading(R.string.settings_admin_connections_fragment_title)
                        return ConnectionsFragment.Data(
                            this@MenuFragment.data.navigator,
                            plane,
                            object :
                                ConnectionsFragment.Data.Callback {
                                // The child calls this when it closes; it only writes the matching
                                // window-closing log entry.
                                override fun closing(
                                    childdata: ConnectionsFragment.Data
                                ) {
                                    LogAction.windowClosing(R.string.settings_admin_connections_fragment_title)
                                }
                            }
                        )
                    }

                    // Each builder in this file takes the owner UI from the navigator's owner on
                    // the child's Data, which may be null.
                    override fun getOwnerUI(data: ConnectionsFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun getContainer(): ViewGroup? = null

                    // Gets the Data returned by newData and wraps it in the child fragment through
                    // the child's own create.
                    override fun newFragment(data: ConnectionsFragment.Data): Fragment {
                        return ConnectionsFragment.create(data)
                    }
                })
            )
        }
        binding.commonButton.setOnClickListener {
            LogAction.buttonClick(viewModel.commonButtonText.value as String)
            data.navigator.forward(
                NavigatorNode.create(object :
                    Plane.UiBuilder<CommonFragment.Data> {
                    override fun newData(plane: Plane): CommonFragment.Data {
                        LogAction.windowLoading(R.string.settings_admin_common_fragment_title)
                        return CommonFragment.Data(
                            this@MenuFragment.data.navigator,
                            plane,
                            object :
                                CommonFragment.Data.Callback {
                                // The common screen's closing callback takes no argument, and its
                                // saving callback does nothing here.
                                override fun closing() {
                                    LogAction.windowClosing(R.string.settings_admin_common_fragment_title)
                                }

                                override fun saving(childdata: CommonFragment.Data) {
                                }
                            }
                        )
                    }

                    override fun getOwnerUI(data: CommonFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun getContainer(): ViewGroup? = null

                    override fun newFragment(data: CommonFragment.Data): Fragment {
                        return CommonFragment.create(data)
                    }
                })
            )
        }
        binding.smtpButton.setOnClickListener {
            LogAction.buttonClick(viewModel.smtpButtonText.value as String)
            data.navigator.forward(
                NavigatorNode.create(object :
                    Plane.UiBuilder<SmtpmenuFragment.Data> {
                    override fun newData(plane: Plane): SmtpmenuFragment.Data {
                        LogAction.windowLoading(R.string.settings_admin_smtpmenu_title)
                        return SmtpmenuFragment.Data(
                            this@MenuFragment.data.navigator,
                            plane,
                            object :
                                SmtpmenuFragment.Data.Callback {
                                // Only logs; the SMTP menu's closing does not change any state on
                                // this screen.
                                override fun closing(childdata: SmtpmenuFragment.Data) {
                                    LogAction.windowClosing(R.string.settings_admin_smtpmenu_title)
                                }
                            }
                        )
                    }

                    override fun getOwnerUI(data: SmtpmenuFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun getContainer(): ViewGroup? = null

                    override fun newFragment(data: SmtpmenuFragment.Data): Fragment {
                        return SmtpmenuFragment.create(data)
                    }
                })
            )
        }
        binding.logfileButton.setOnClickListener {
            LogAction.buttonClick(viewModel.logfileButtonText.value as String)
            data.navigator.forward(
                NavigatorNode.create(object :
                    Plane.UiBuilder<LogfileFragment.Data> {
                    override fun newData(plane: Plane): LogfileFragment.Data {
                        LogAction.windowLoading(R.string.settings_admin_logfile_title)
                        return LogfileFragment.Data(
                            this@MenuFragment.data.navigator,
                            plane,
                            object :
                                LogfileFragment.Data.Callback {
                                // Logs the logfile window closing; nothing else is updated.
                                override fun closing(childdata: LogfileFragment.Data) {
                                    LogAction.windowClosing(R.string.settings_admin_logfile_title)
                                }
                            }
                        )
                    }

                    override fun getOwnerUI(data: LogfileFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun getContainer(): ViewGroup? = null

                    override fun newFragment(data: LogfileFragment.Data): Fragment {
                        return LogfileFragment.create(data)
                    }
                })
            )
        }
        binding.resetButton.setOnClickListener {
            LogAction.buttonClick(viewModel.resetButtonText.value as String)
            // Runs the password-guarded reset described in executeReset.
            executeReset()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value as String)
            // Leaves this menu through the navigator instead of pushing a node.
            data.navigator.back()
        }
        binding.scannerButton.setOnClickListener {
            LogAction.buttonClick(viewModel.scannerButtonText.value as String)
            data.navigator.forward(
                NavigatorNode.create(object :
                    Plane.UiBuilder<ScannerFragment.Data> {
                    override fun newData(plane: Plane): ScannerFragment.Data {
                        LogAction.windowLoading(R.string.settings_admin_scanner_fragment_title)
                        return ScannerFragment.Data(
                            this@MenuFragment.data.navigator,
                            plane,
                            object :
                                ScannerFragment.Data.Callback {
                                // For the scanner screen, the closing log entry is written from
                                // saving, and the closing callback is empty.
                                override fun saving(childdata: ScannerFragment.Data) {
                                    LogAction.windowClosing(R.string.settings_admin_scanner_fragment_title)
                                }

                                override fun closing() {}
                            })
                    }

                    override fun getOwnerUI(data: ScannerFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun getContainer(): ViewGroup? = null

                    override fun newFragment(data: ScannerFragment.Data): Fragment {
                        return ScannerFragment.create(data)
                    }
                })
            )
        }
        binding.exchangesettingsButton.setOnClickListener {
            LogAction.buttonClick(viewModel.exchangesettingsButtonText.value as String)
            // The same flow also starts from InstallDevice.autoExecute below, so both routes open
            // one identical exchange settings screen.
            executeExchangeSettings()
        }

        // The lambda opens the exchange settings menu; InstallDevice decides whether and when it
        // runs.
        InstallDevice.autoExecute {
            executeExchangeSettings()
        }
        return binding.root
    }

    /**
     * The binding is released before the plane's UI is disposed; data must still be set here,
     * because the getter throws otherwise.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause on to the PlaneDataFragment owner held in Data.
        data.owner.pause()
    }

    override fun onResume() {
        super.onResume()
        // Passes this fragment to the owner so it can resume with the current UI.
        data.owner.resume(this)
    }

    /**
     * Pushes the password screen. If the password succeeds, it resets all app directories and
     * rereads the database while a wait indicator blocks the screen.
     */
    fun executeReset() {
        // Captured here because the afterClosing callback below has a parameter named data, the
        // PasswordFragment.Data, that hides this screen's data.
        val ownerData = data
        ownerData.navigator.forward(
            NavigatorNode.create(object :
                Plane.UiBuilder<PasswordFragment.Data> {

                // Locks the owner's actions until the password dialog has been closed
                val liExecuteReset: LockItem =
                    LockItem("executeReset").also { ownerData.lockActions.add(it) }


                // Builds the password screen with the reset settings; inside this builder, data
                // still means MenuFragment.data, so the child shares this screen's navigator.
                override fun newData(plane: Plane): PasswordFragment.Data {
                    LogAction.windowLoading(R.string.password_title)
                    return PasswordFragment.Data(
                        data.navigator,
                        plane,
                        PasswordSettings.resetData(),
                        object :
                            PasswordFragment.Data.Callback {
                            override fun beforeClosing(
                                data: PasswordFragment.Data,
                                cover: BlankCover
                            ) {
                                LogAction.windowClosing(R.string.password_title)
                            }

                            // Runs on the main thread through the owner. Each of its three
                            // branches removes liExecuteReset from lockActions and from the wait
                            // handler and hides the cover, so the lock added when the builder was
                            // made is released on success, on an exception and on a failed or
                            // cancelled password.
                            override fun afterClosing(
                                data: PasswordFragment.Data,
                                cover: BlankCover
                            ) {
                                val owner: PlaneDataFragment<MenuFragment> = ownerData.owner
                                owner.launchOnMain {
                                    // Shows a visible wait keyed by the same LockItem that blocks
                                    // the owner's actions, so one key releases both.
                                    handlers.wait.add(
                                        liExecuteReset,
                                        WaitHandler.Style.Visible

                                    )
                                    // data is the PasswordFragment.Data here, so success is the
                                    // password result, not a field of this screen.
                                    if (data.success) {
                                        try {
                                            // The database is read again only after the directory
                                            // reset returns; if resetAll throws, readAll is
                                            // skipped and the catch branch runs.
                                            AppDirectories.resetAll()
                                            App.db.readAll()
                                            // The lock and the wait are released before the cover
                                            // is hidden and the success dialog is shown.
                                            ownerData.lockActions.remove(liExecuteReset)
                                            handlers.wait.remove(liExecuteReset)
                                            cover.hide()
                                            ToastMessages.infoDialogGood(
                                                handlers.toast,
                                                Strings.get(R.string.settings_admin_menu_reset_successful)
                                            ) {
                                            }
                                        } catch (e: Exception) {
                                            ownerData.lockActions.remove(liExecuteReset)
                                            handlers.wait.remove(liExecuteReset)
                                            cover.hide()
                                            // Shows the exception's message from getMessage in an
                                            // error dialog with an empty dismiss action.
                                            ToastMessages.errorDialog(
                                                handlers.toast,
                                                e.getMessage()
                                            ) {
                                            }
                                        }
                                    } else {
                                        // The password did not succeed, so nothing is reset; the
                                        // lock and the cover are only released.
                                        ownerData.lockActions.remove(liExecuteReset)
                                        handlers.wait.remove(liExecuteReset)
                                        cover.hide()
                                    }
                                }
                            }
                        }
                    )
                }

                // Like the menu buttons, this takes the owner UI from the password data's
                // navigator owner.
                override fun getOwnerUI(data: PasswordFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun getContainer(): ViewGroup? = null

                override fun newFragment(data: PasswordFragment.Data): Fragment {
                    return PasswordFragment.create(data)
                }
            })
        )
    }

    /**
     * Pushes the exchange settings menu. It is called from the exchangesettings button and from
     * InstallDevice.autoExecute in onCreateView.
     */
    fun executeExchangeSettings() {
        data.navigator.forward(
            NavigatorNode.create(object :
                Plane.UiBuilder<ExchangeSettingsMenuFragment.Data> {
                // The boolean argument is always true from this screen; the callback only logs the
                // window closing.
                override fun newData(plane: Plane): ExchangeSettingsMenuFragment.Data {
                    LogAction.windowLoading(R.string.settings_exchangesettings_menu_title)
                    return ExchangeSettingsMenuFragment.Data(
                        data.navigator,
                        plane,
                        true,
                        object :
                            ExchangeSettingsMenuFragment.Data.Callback {
                            override fun closing(childdata: ExchangeSettingsMenuFragment.Data) {
                                LogAction.windowClosing(R.string.settings_exchangesettings_menu_title)
                            }
                        })
                }

                override fun getOwnerUI(data: ExchangeSettingsMenuFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun getContainer(): ViewGroup? = null

                override fun newFragment(data: ExchangeSettingsMenuFragment.Data): Fragment {
                    return ExchangeSettingsMenuFragment.create(data)
                }
            })
        )
    }

    /**
     * Passes navigator and plane to PlaneDataNavigatable and keeps the callback a parent gives
     * this menu.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val callback: Callback
    ) : PlaneDataNavigatable(
        navigator,
        plane
    ) {
        /**
         * Closing hook the parent supplies with its own logging, matching how this screen builds
         * callbacks for its children.
         */
        interface Callback {
            fun closing(childdata: Data)
        }

        /**
         * Typed to MenuFragment; onPause, onResume and the reset's launchOnMain go through this
         * owner.
         */
        override val owner: PlaneDataFragment<MenuFragment> = PlaneDataFragment()

    }

    companion object {
        /**
         * Sets mData directly on the new instance, because onCreateView reads data before anything
         * else assigns it.
         */
        fun create(data: Data): MenuFragment {
            val fragment = MenuFragment()
            fragment.mData = data
            return fragment
        }
    }

    /**
     * Valid only while the view exists; using it after onDestroyView throws NullPointerException.
     */
    private val binding: SettingsAdminMenuFragmentBinding
        get() = _binding!!

}
