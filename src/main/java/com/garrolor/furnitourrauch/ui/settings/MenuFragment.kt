/*
 * Shows the settings menu and routes its three buttons. The user button pushes the user settings
 * menu onto the navigator. The admin button pushes a password screen, and a correct password opens
 * the admin settings menu. The back button fires the parent's closing callback and then goes back.
 * Each push hands the navigator a Plane.UiBuilder that builds the child's Data from this navigator
 * with a logging callback, finds the owner UI and creates the child fragment. Data reaches the
 * fragment through create, or through PlaneData.setupOnCreate with the view model's stored value,
 * and the view binding exists only between onCreateView and onDestroyView.
 */
package com.garrolor.furnitourrauch.ui.settings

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
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsMenuFragmentBinding
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.password.InstallDevice
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.password.PasswordSettings

class MenuFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    private var mData: Data? = null
    /**
     * Throws NullPointerException while mData is null, so nothing may read data before create has
     * set it or onCreateView has resolved it.
     */
    val data: Data
        get() = mData!!
    override val title: String
        get() = Strings.get(R.string.settings_menu_title)
    private lateinit var viewModel: MenuViewModel
    private var _binding: SettingsMenuFragmentBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears _binding, and the click and observer
     * code runs inside that window.
     */
    private val binding: SettingsMenuFragmentBinding
        get() = _binding!!
    /**
     * Set in onCreateView with the layout area for messages, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var handlers: PlaneDataHandlers

    companion object {
        /**
         * Stores data only on the instance and not in the fragment arguments, so a fragment
         * recreated by the system starts with mData null and relies on setupOnCreate.
         */
        fun create(data: Data): MenuFragment {
            val fragment = MenuFragment()
            fragment.mData = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(MenuViewModel::class.java)

        _binding = SettingsMenuFragmentBinding.inflate(inflater, container, false)
        // Must run before anything touches data, since every listener and backAction read it
        // through the non-null getter.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        handlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and never write to a cleared binding.
        viewModel.userButtonText.observe(viewLifecycleOwner) { newText -> binding.userButtonText.text = newText }
        viewModel.adminButtonText.observe(viewLifecycleOwner) { newText -> binding.adminButtonText.text = newText }
        viewModel.backButtonText.observe(viewLifecycleOwner) { newText -> binding.backButtonText.text = newText }

        binding.userButton.setOnClickListener {
            LogAction.buttonClick(viewModel.userButtonText.value)
            // Builds the user settings menu fresh on each tap; its Data gets this navigator and
            // the new plane, and its closing callback only logs the window closing.
            data.navigator.forward(
                NavigatorNode.create<com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data>(
                    object : Plane.UiBuilder<com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data> {
                        override fun newData(plane: Plane): com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data {
                            LogAction.windowLoading(R.string.settings_user_menu_title)
                            return com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data(
                                this@MenuFragment.data.navigator, plane,
                                object : com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data.Callback {
                                    override fun closing(childdata: com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data) {
                                        LogAction.windowClosing(R.string.settings_user_menu_title)
                                    }
                                }
                            )
                        }

                        override fun getOwnerUI(data: com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data): PlaneOwner.UIInterface? {
                            return data.navigator.owner.nullableUi
                        }

                        override fun newFragment(data: com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.Data): Fragment {
                            return com.garrolor.furnitourrauch.ui.settings.user.MenuFragment.create(data)
                        }

                        override fun getContainer(): ViewGroup? = null
                    }
                ))
        }

        binding.adminButton.setOnClickListener {
            LogAction.buttonClick(viewModel.adminButtonText.value)
            executeAdmin(false)
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            backAction()
        }

        // The lambda opens the admin menu without the password; InstallDevice decides whether and
        // when it runs, and it is registered again each time the view is created.
        InstallDevice.autoExecute {
            executeAdmin(true)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding and disposes this plane's UI together, so a later onCreateView
        // rebuilds both.
        _binding = null; data.plane.disposeUI()
    }

    override fun backAction() {
        // The parent's closing callback runs before navigator.back, so the parent is told before
        // the navigation step happens.
        data.callback.closing()
        data.navigator.back()
    }

    /**
     * Pushes the admin settings menu with no check of its own; callers decide whether a password
     * was needed, through autoexecute or a successful password screen.
     */
    private fun executeAdminMenu() {
        data.navigator.forward(NavigatorNode.create<com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data>(
            object : Plane.UiBuilder<com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data> {
                override fun newData(plane: Plane): com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data {
                    LogAction.windowLoading(R.string.settings_admin_menu_title)
                    return com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data(
                        this@MenuFragment.data.navigator, plane,
                        object : com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data.Callback {
                            override fun closing(childdata: com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data) {
                                LogAction.windowClosing(R.string.settings_admin_menu_title)
                            }
                        }
                    )
                }

                override fun getOwnerUI(data: com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun newFragment(data: com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.Data): Fragment {
                    return com.garrolor.furnitourrauch.ui.settings.admin.MenuFragment.create(data)
                }

                override fun getContainer(): ViewGroup? = null
            }))
    }

    /**
     * For example, a tap passes false and shows the password screen first, while the InstallDevice
     * path passes true and opens the admin menu at once.
     */
    fun executeAdmin(autoexecute: Boolean) {
        // Automatic execution opens the admin menu without asking for the password
        if (autoexecute) {
            executeAdminMenu()
        } else {
            // Captured because the callbacks below take a parameter named data, which would shadow
            // the fragment's data property.
            val ownerData = data
            ownerData.navigator.forward(NavigatorNode.create<PasswordFragment.Data>(
                object : Plane.UiBuilder<PasswordFragment.Data> {
                    override fun newData(plane: Plane): PasswordFragment.Data {
                        LogAction.windowLoading(R.string.password_title)
                        return PasswordFragment.Data(ownerData.navigator, plane,
                            PasswordSettings.settingsAdmin(),
                            object : PasswordFragment.Data.Callback {
                                override fun beforeClosing(
                                    data: PasswordFragment.Data, cover: BlankCover
                                ) {
                                    LogAction.windowClosing(R.string.password_title)
                                }

                                // The admin menu opens only when data.success is true, and the
                                // cover is hidden either way, so a failed password entry still
                                // removes it.
                                override fun afterClosing(
                                    data: PasswordFragment.Data, cover: BlankCover
                                ) {
                                    if (data.success) {
                                        executeAdminMenu()
                                    }
                                    cover.hide()
                                }
                            })
                    }

                    override fun getOwnerUI(data: PasswordFragment.Data): PlaneOwner.UIInterface? {
                        return data.navigator.owner.nullableUi
                    }

                    override fun newFragment(data: PasswordFragment.Data): Fragment {
                        return PasswordFragment.create(data)
                    }

                    override fun getContainer(): ViewGroup? = null
                })
            )
        }
    }

    class Data(navigator: Navigator, plane: Plane, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        /**
         * Ties this Data to a MenuFragment owner through PlaneDataFragment.
         */
        override val owner = PlaneDataFragment<MenuFragment>()

        interface Callback {
            fun closing()
        }
    }
}
