/*
 * Shows a password prompt inside a plane navigator, checks the typed text against the allowed
 * passwords in the settings, and returns the result through the Data object. create stores the
 * Data. onCreateView sets up the view model, the handlers, the buttons and the keyboard observer,
 * then initFields builds the input field. A valid entry stores the match and calls backAction
 * about 100 ms later. backAction copies the match into Data and calls beforeClosing,
 * navigator.back and afterClosing, in that order.
 */
package com.garrolor.furnitourrauch.ui.common.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.common.extensions.isNull
import com.garrolor.furnitourrauch.common.extensions.parallelize
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.PasswordFragmentBinding
import com.garrolor.furnitourrauch.ui.common.BlankCover
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.settings.admin.logfile.LogfileSendProcessor

class PasswordFragment : Fragment(),
    NavigatorNode.TitleInterface,
    NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {

    /**
     * When mData is null, the title falls back to R.string.password_title.
     */
    override val title: String get() {
        val settings = mData?.settings
        return Strings.get(settings?.resTitle ?: R.string.password_title)
    }

    /**
     * Carries the navigator, plane, settings and callback into the fragment, and holds the
     * password chosen when the fragment closes.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val settings: Settings,
        val callback: Callback
    ) :
        PlaneDataNavigatable(navigator, plane) {
        /**
         * Written only by backAction. It stays null if the user leaves without a valid entry, and
         * canceled reports that case.
         */
        var mChosenPassword: Password? = null
        override val owner = PlaneDataFragment<PasswordFragment>()

        val chosenPassword: Password? get() {return mChosenPassword}
        val success: Boolean get() {return mChosenPassword.getBe()}
        val canceled: Boolean get() {return mChosenPassword.isNull()}

        /**
         * Entries in passwords are compared by exact value against the typed text with newlines
         * removed.
         */
        class Settings(
            val resTitle: Int,
            val resDescription: Int,
            val showLogfileSendButton: Boolean = false,
            val passwords: List<Password>
        )

        interface Callback {
            /**
             * Called right before the navigator leaves the password fragment.
             */
            fun beforeClosing(data: Data, cover: BlankCover)

            /**
             * Called right after the navigator has left the password fragment.
             */
            fun afterClosing(data: Data, cover: BlankCover)
        }
    }

    private lateinit var viewModel: PasswordViewModel

    private var _binding: PasswordFragmentBinding? = null

    private var mData: Data? = null

    /**
     * Throws if read before create or setupOnCreate has supplied a Data.
     */
    private val data: Data get() {return mData!!}

    private val binding get() = _binding!!

    private var mActivityRegister: ActivityRegister? = null
    private val activityRegister: ActivityRegister get() {return mActivityRegister!!}

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers: PlaneDataHandlers get() = mHandlers

    private var mInputPassword: InputField? = null
    private val inputPassword: InputField
        get() {
            return mInputPassword!!
        }

    /**
     * Set by enter and kept apart from data.mChosenPassword until backAction copies it, so the
     * callbacks see the result only while closing.
     */
    private var mChosenPassword: Password? = null

    companion object {

        /**
         * Only assigns the Data. onCreateView later passes it, with the view model's copy, to
         * PlaneData.setupOnCreate, and the result becomes mData.
         */
        fun create(data: Data): PasswordFragment {
            val fragment = PasswordFragment()
            fragment.mData = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[PasswordViewModel::class.java]

        _binding = PasswordFragmentBinding.inflate(inflater, container, false)

        // Needs viewModel to be assigned first. Every later use of data in this method depends on
        // this result.
        this.mData = PlaneData.setupOnCreate(mData, viewModel.data)

        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        // Setup views
        binding.descriptionText.text = Strings.get(data.settings.resDescription)

        viewModel.passwordText.observe(viewLifecycleOwner) {
            binding.passwordText.text = it
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.common_save_button_text))
            backAction()
        }

        // Sets the first visibility from the settings alone; keyboardChangeBinder overrides it
        // when the keyboard state changes.
        updateMailButtonVisibility()
        binding.mailButton.setOnClickListener {
            LogAction.buttonClick(Strings.get(R.string.password_settings_admin_logfilesend_button))
            mailAction()
        }

        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        initFields()

        return binding.root
    }

    /**
     * Disposes the input field and the plane UI while the binding still exists, and clears the
     * binding last.
     */
    override fun onDestroyView() {
        mActivityRegister = null
        mInputPassword?.dispose()
        mInputPassword = null
        data.plane.disposeUI()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Scanning on the password field stops on pause and restarts on resume, in step with the data
     * owner.
     */
    override fun onPause() {
        super.onPause()
        data.owner.pause()
        inputPassword.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()
        data.owner.resume(this)
        inputPassword.scan.resume(true)
    }

    private fun initFields() {
        mActivityRegister = ActivityRegister.byPlane(data.plane)

        object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,
            binding.passwordInput,
            "",
            DisplayText.asLabelName(viewModel.passwordText),
            true,
            binding.passwordKeyboard,
            binding.passwordScan,
            binding.passwordInputToggle
        ) {
            override fun initialized() {
                passwordToggler?.setHidden()
            }

            // Runs only when no password matches. For example, empty input gets
            // password_deny_empty, and "abc" with no password "abc" gets
            // password_deny_wrong_password.
            override fun validate() {
                if (match == null) {
                    if (field.value.isEmpty()) {
                        throw ValidateException(
                            field.editText,
                            Strings.get(R.string.password_deny_empty)
                        )
                    } else {
                        throw ValidateException(
                            field.editText,
                            Strings.get(R.string.password_deny_wrong_password)
                        )
                    }
                }
            }

            // Newlines are removed before comparing, so "abc\n" matches a password "abc". If the
            // list holds the same value twice, the first entry wins.
            val match: Password?
                get() {
                    val input = this.field.value.replace("\n", "")

                    return data.settings.passwords.firstOrNull {
                        it.value == input
                    }
                }

            // Only valid input gets past tryValidate. The keyboard is hidden and waited for before
            // backAction is scheduled 100 ms later on a parallel run.
            override fun enter() {
                if (tryValidate()) {
                    mChosenPassword = match

                    SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
                    App.currentWindowHandler?.keyboard?.hide()
                    App.currentWindowHandler?.keyboard?.waitForCompletion()
                    // Close shortly afterwards on a parallel run
                    parallelize(100L) {
                        backAction()
                    }
                }
            }
        }.also {
            it.initialize()
            mInputPassword = it
        }

        // Gives the password field the selection as soon as the view is built.
        inputPassword.select()
    }

    //--------------------
    // Custom functions
    //--------------------

    private fun mailAction() {
        // Sends the logfile only after the user picks Yes. Cancel does nothing, and the done
        // result is ignored.
        ToastMessages.warningDialog(
            handlers.toast,
            Strings.get(R.string.password_settings_admin_logfilesend_dialog),
            listOf(DialogButton.Yes, DialogButton.Cancel)
        ) { button ->
            if (button == DialogButton.Yes) {
                LogfileSendProcessor.send(object : LogfileSendProcessor.Owner {
                    override fun done(success: Boolean) {
                    }

                    override fun dataOwner(): PlaneDataFragmentBase {
                        return data.owner
                    }
                })
            }
        }
    }
    /**
     * Once the binding is cleared the binder does nothing. An event with isKeyboard true hides
     * both buttons. One with isKeyboard false shows the back button, and shows the mail button
     * only if showLogfileSendButton is set.
     */
    private val keyboardChangeBinder = RepositoryObservable.binder<Boolean> { isKeyboard ->
        _binding?.run {
            var showButton = !isKeyboard
            mailButton.visibility =
                if (data.settings.showLogfileSendButton && showButton) View.VISIBLE else View.GONE
            backButton.visibility = if (!showButton) View.GONE else View.VISIBLE
        }
    }

    /**
     * Both the back button and a successful enter call this. Removing the binder first stops
     * keyboard events from changing buttons during the exit. The result is copied before
     * beforeClosing so the callback can read success or canceled. The cover is shown before
     * navigator.back and handed to both callbacks.
     */
    override fun backAction() {
        App.currentWindowHandler?.keyboard?.hide()
        keyboardChangeBinder.removeAll()
        val cover = handlers.blankCover
        data.mChosenPassword = mChosenPassword
        cover.takeScreenshot()
        cover.show()
        data.callback.beforeClosing(data, cover)
        data.navigator.back()
        data.callback.afterClosing(data, cover)
    }

    /**
     * Reads only the setting; it does not account for the keyboard state.
     */
    private fun updateMailButtonVisibility() {
        binding.mailButton.visibility =
            if (data.settings.showLogfileSendButton) View.VISIBLE else View.GONE
    }
}
