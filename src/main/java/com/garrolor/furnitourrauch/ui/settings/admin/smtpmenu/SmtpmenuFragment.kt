/*
 * Shows an admin menu with three buttons and pushes child screens onto the shared navigator. The
 * tour button opens an email settings screen for the tour SMTP config. The logfile button first
 * opens a password prompt, and the chosen password decides whether a scan-import screen or an
 * email settings screen for the logfile SMTP config follows. Each child screen is described by an
 * anonymous Plane.UiBuilder that builds its Data, names the owner UI and creates the fragment,
 * logging the window's loading and closing. Data is set through create and, together with the view
 * model's LiveData, passed to PlaneData.setupOnCreate in onCreateView, whose result replaces it.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.smtpmenu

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
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminSmtpmenuFragmentBinding
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.password.Password
import com.garrolor.furnitourrauch.ui.common.password.PasswordFragment
import com.garrolor.furnitourrauch.ui.common.password.PasswordSettings
import com.garrolor.furnitourrauch.ui.settings.admin.email.EmailFragment
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.settings.ScanimportFragment

class SmtpmenuFragment : Fragment(), NavigatorNode.TitleInterface, PlaneDataFragment.Interface {
    companion object {
        /**
         * Data is only stored in a field here, so a fragment made any other way has null mData
         * until onCreateView passes it through PlaneData.setupOnCreate.
         */
        fun create(data: Data): SmtpmenuFragment {
            val fragment = SmtpmenuFragment()
            fragment.mData = data
            return fragment
        }
    }

    //#region basics
    private lateinit var viewModel: SmtpmenuViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: SettingsAdminSmtpmenuFragmentBinding? = null

    /**
     * Resolved through Strings.get on every read, not cached.
     */
    override val title: String get() {
        return Strings.get(R.string.settings_admin_smtpmenu_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model outlives view recreation together with the
        // fragment.
        viewModel = ViewModelProvider(this)[SmtpmenuViewModel::class.java]
        _binding = SettingsAdminSmtpmenuFragmentBinding.inflate(inflater, container, false)

        // The result is assigned back to mData, and every later use of data unwraps it with !!, so
        // it must be non-null from here on.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)
        // Created after inflation because it needs binding.layoutForMessages.
        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // Labels are bound through viewLifecycleOwner, so the observers follow the view's
        // lifecycle rather than the fragment's.
        viewModel.backButtonText.observe(viewLifecycleOwner)
        { binding.backButtonText.text = it }
        viewModel.tourButtonText.observe(viewLifecycleOwner)
        { binding.tourButtonText.text = it }
        viewModel.logfileButtonText.observe(viewLifecycleOwner)
        { binding.logfileButtonText.text = it }

        // Logs the current label text, which may be null if the LiveData has no value yet, before
        // navigating.
        binding.tourButton.setOnClickListener {
            LogAction.buttonClick(viewModel.tourButtonText.value)
            // newData receives the Plane for the new node and logs the window as loading before
            // building the child's Data.
            data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<EmailFragment.Data> {
                override fun newData(plane: Plane): EmailFragment.Data {
                    LogAction.windowLoading(R.string.settings_admin_smtp_fragment_title)
                    // Passes the tour SMTP config from the remote config root and Mode.Tour; the
                    // callback does nothing on saving and only logs on closing.
                    return EmailFragment.Data(
                        data.navigator,
                        plane,
                        App.config.fromRemote.root.smtpTour,
                        EmailFragment.Mode.Tour,
                        object : EmailFragment.Data.Callback {
                            override fun saving(childdata: EmailFragment.Data) {}
                            override fun closing() {
                                LogAction.windowClosing(R.string.settings_admin_smtp_fragment_title)
                            }
                        }
                    )
                }

                // Owner UI is taken from this menu's navigator owner and may be null.
                override fun getOwnerUI(data: EmailFragment.Data): PlaneOwner.UIInterface? {
                    return data.navigator.owner.nullableUi
                }

                override fun newFragment(data: EmailFragment.Data): Fragment {
                    return EmailFragment.create(data)
                }

                // The child is given no container view group, as in every builder in this class.
                override fun getContainer(): ViewGroup? {
                    return null
                }
            }))
        }

        binding.logfileButton.setOnClickListener {
            LogAction.buttonClick(viewModel.logfileButtonText.value)
            // The logfile screens are only reached behind the password prompt opened here.
            logfileAction()
        }
        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)
            // Going back is left entirely to the navigator.
            data.navigator.back()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before the plane's UI is disposed; data is still read here, so
        // mData must remain set.
        _binding = null
        data.plane.disposeUI()
    }
    //#endregion

    fun logfileAction() {
        // Opens a password prompt configured with PasswordSettings.logfileSettings(); the screen
        // that follows depends on its result.
        data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<PasswordFragment.Data> {
            override fun newData(plane: Plane): PasswordFragment.Data {
                LogAction.windowLoading(R.string.password_title)
                return PasswordFragment.Data(
                    data.navigator,
                    plane,
                    PasswordSettings.logfileSettings(),
                    object : PasswordFragment.Data.Callback {
                        override fun beforeClosing(data: PasswordFragment.Data, cover: BlankCover) {
                            // Only logging happens before the prompt closes; the choice is acted
                            // on in afterClosing.
                            LogAction.windowClosing(R.string.password_title)
                        }
                        override fun afterClosing(data: PasswordFragment.Data, cover: BlankCover) {
                            // A chosen password whose id equals Password.DEFAULT.id opens scan
                            // import, one equal to Password.SENSITIVE.id opens the logfile SMTP
                            // settings, and a null or any other id opens nothing.
                            when (data.chosenPassword?.id) {
                                Password.DEFAULT.id -> {
                                    openLogfileImport()
                                }
                                Password.SENSITIVE.id -> {
                                    openLogfileSettings()
                                }
                            }
                            // Runs after the when in every case, so the cover is hidden whether or
                            // not a new screen was forwarded to.
                            cover.hide()
                        }
                    }
                )
            }
            override fun getOwnerUI(data: PasswordFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }
            override fun newFragment(data: PasswordFragment.Data): Fragment {
                return PasswordFragment.create(data)
            }
            override fun getContainer(): ViewGroup? {
                return null
            }
        }))
    }

    fun openLogfileSettings() {
        // Same shape as the tour button's builder, but bound to the logfile SMTP config and
        // Mode.Logfile.
        data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<EmailFragment.Data> {
            override fun newData(plane: Plane): EmailFragment.Data {
                LogAction.windowLoading(R.string.settings_admin_smtp_fragment_title)
                return EmailFragment.Data(
                    data.navigator,
                    plane,
                    App.config.fromRemote.root.smtpLogfile,
                    EmailFragment.Mode.Logfile,
                    object : EmailFragment.Data.Callback {
                        override fun saving(childdata: EmailFragment.Data) {}
                        override fun closing() {
                            LogAction.windowClosing(R.string.settings_admin_smtp_fragment_title)
                        }
                    }
                )
            }

            override fun getOwnerUI(data: EmailFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun newFragment(data: EmailFragment.Data): Fragment {
                return EmailFragment.create(data)
            }

            override fun getContainer(): ViewGroup? {
                return null
            }
        }))
    }

    fun openLogfileImport() {
        // Builds a scan-import screen whose callback receives its own Data on closing and only
        // logs it.
        data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<ScanimportFragment.Data> {
            override fun newData(plane: Plane): ScanimportFragment.Data {
                LogAction.windowLoading(R.string.settings_admin_logfile_settings_scanimport_title)
                return ScanimportFragment.Data(
                    data.navigator,
                    plane,
                    object : ScanimportFragment.Data.Callback {
                        override fun closing(childdata: ScanimportFragment.Data) {
                            LogAction.windowClosing(R.string.settings_admin_logfile_settings_scanimport_title)
                        }
                    }
                )
            }

            override fun getOwnerUI(data: ScanimportFragment.Data): PlaneOwner.UIInterface? {
                return data.navigator.owner.nullableUi
            }

            override fun newFragment(data: ScanimportFragment.Data): Fragment {
                return ScanimportFragment.create(data)
            }

            override fun getContainer(): ViewGroup? {
                return null
            }
        }))
    }

    /**
     * Carries navigator, plane and a Callback; the owner is a fresh PlaneDataFragment typed to
     * this fragment for each Data instance.
     */
    class Data(navigator: Navigator, plane: Plane, val callback: Callback) :
        PlaneDataNavigatable(navigator, plane) {
        override val owner: PlaneDataFragment<SmtpmenuFragment> = PlaneDataFragment()

        interface Callback {
            fun closing(childdata: Data)
        }
    }

    private var mData: Data? = null
    /**
     * Throws NullPointerException if read while mData is still null.
     */
    internal val data: Data
        get() = mData!!
    private val binding: SettingsAdminSmtpmenuFragmentBinding
        get() = _binding!!
    /**
     * Set in onCreateView; reading handlers earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mHandlers: PlaneDataHandlers

    override val handlers: PlaneDataHandlers get() {
        return mHandlers
    }
}
