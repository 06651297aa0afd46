/*
 * Runs a settings screen where the user edits the device secret key and saves it into the app
 * configuration. A caller builds it through create with a Data holding the navigator, the plane
 * and a callback. onCreateView reconciles that Data with the view model's copy, binds labels from
 * LiveData, builds one secret-key input field and fills it from the current config. Saving
 * validates and writes the config on the main thread, notifies the callback, then shows a saved
 * toast that navigates back. A keyboard observer hides the button row while it reports true.
 */
package com.garrolor.furnitourrauch.ui.settings.user.evaluation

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
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsUserEvaluationFragmentBinding
import com.garrolor.furnitourrauch.ui.common.ToastMessages

class EvaluationFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
    PlaneDataFragment.Interface {
    /**
     * Arguments from the caller. Its callback is how the parent learns that this screen closed or
     * saved.
     */
    class Data(
        navigator: Navigator,
        plane: Plane,
        val callback: Callback
    ) : PlaneDataNavigatable(navigator, plane) {
        override val owner = PlaneDataFragment<EvaluationFragment>()

        interface Callback {
            fun closing()
            // Receives this screen's own Data. launchSaveConfig calls it after the config file is
            // written.
            fun saving(childdata: Data)
        }
    }

    //region Fields
    override val title get() = Strings.get(R.string.settings_user_evaluation_fragment_title)

    private var mData: Data? = null
    /**
     * Throws if read before create or onCreateView has set mData.
     */
    internal val data get() = mData!!

    private lateinit var mHandlers: PlaneDataHandlers
    override val handlers get() = mHandlers
    //endregion

    //region Views State
    private var _binding: SettingsUserEvaluationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding back to null.
     */
    private val binding
        get() = _binding!!

    private lateinit var activityRegister: ActivityRegister
    private lateinit var viewModel: EvaluationViewModel
    internal lateinit var inputSecretKey: InputField
    //endregion

    //region Init
    companion object {
        fun create(data: Data): EvaluationFragment {
            val fragment = EvaluationFragment()
            // Kept only in memory. onCreateView passes it with viewModel.data to
            // PlaneData.setupOnCreate, whose result becomes mData.
            fragment.mData = data
            return fragment
        }
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(EvaluationViewModel::class.java)

        _binding = SettingsUserEvaluationFragmentBinding.inflate(inflater, container, false)

        // Must run before initFields and readConfig, which both dereference data.
        mData = PlaneData.setupOnCreate(mData, viewModel.data)

        mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

        viewModel.secretKeyText.observe(viewLifecycleOwner) {
            binding.secretKeyText.setText(it)
        }
        viewModel.saveButtonText.observe(viewLifecycleOwner) {
            binding.saveButtonText.setText(it)
        }
        viewModel.backButtonText.observe(viewLifecycleOwner) {
            binding.backButtonText.setText(it)
        }

        binding.saveButton.setOnClickListener {
            LogAction.buttonClick(viewModel.saveButtonText.value)

            this.launchSaveConfig()
        }

        binding.backButton.setOnClickListener {
            LogAction.buttonClick(viewModel.backButtonText.value)

            this.backAction()
        }

        keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)

        initFields()

        readConfig()

        return binding.root
    }

    override fun onDestroyView() {
        // Observers are removed before the binding is cleared. The observer also checks _binding
        // for null in case a notification arrives late.
        keyboardChangeBinder.removeAll()

        super.onDestroyView()
        _binding = null

        data.plane.disposeUI()
    }

    override fun onPause() {
        super.onPause()

        data.owner.pause()

        // Scanning is switched off on pause and on again in onResume, so it is active only while
        // the screen is resumed.
        inputSecretKey.scan.resume(false)
    }

    override fun onResume() {
        super.onResume()

        data.owner.resume(this)

        inputSecretKey.scan.resume(true)
        inputSecretKey.executeOnResume()
    }

    private fun initFields() {
        // Must be set before the InputField below is constructed, because its constructor receives
        // it.
        activityRegister = ActivityRegister.byPlane(data.plane)

        inputSecretKey = object : InputField(
            activityRegister,
            data.owner,
            data,
            handlers.toast,

            binding.secretKeyInput,
            "",
            DisplayText.asLabelName(viewModel.secretKeyText),
            true,
            binding.secretKeyKeyboard,
            binding.secretKeyScan,
            binding.secretKeyInputToggle
        ) {
            override fun initialized() {
                passwordToggler?.setAuto()
            }

            // Hides the keyboard only when tryValidate returns true. On false, this override does
            // nothing more.
            override fun enter() {
                if (tryValidate()) {
                    App.currentKeyboard?.hide()
                }
            }
        }

        inputSecretKey.initialize()

        inputSecretKey.select()
    }

    fun readConfig() {
        inputSecretKey.field.value = App.config.device.root.secretKey.value
        inputSecretKey.passwordToggler?.setAuto()

        // Stored as a hook. Each time it runs, it selects the whole key text so that typing
        // replaces it.
        inputSecretKey.onResume = {
            inputSecretKey.editText.selectAll()
        }
    }

    fun launchSaveConfig() {
        // If validate throws a ValidateException, the config is not touched and saving is never
        // called. return@job then skips the saved toast. Any other exception, for example from
        // write, shows the error dialog instead.
        Execute.launch(job@{
            try {
                Execute.onMain {
                    inputSecretKey.validate()

                    App.config.device.root.secretKey.value = inputSecretKey.field.editText.text.toString()

                    App.config.device.write()
                }

                Execute.onMain {
                    data.callback.saving(data)
                }
            } catch (e: ValidateException) {
                Execute.onMain {
                    e.showMessage(handlers.toast)
                }

                return@job
            } catch (e: Exception) {
                Execute.onMain {
                    ToastMessages.errorDialog(handlers.toast, e)
                }

                return@job
            }

            // Reached only when validation, the write and the callback all succeeded. Navigation
            // back is deferred to the toast's funReturn.
            Execute.onMain {
                ToastMessages.saved(handlers.toast, funReturn = {
                    data.navigator.back()
                })
            }
        }, handlers.toast)
    }
    //endregion

    //region Binders

    //region HardwareKeyboard
    private val keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(RepositoryObserver { notifyData ->
        val binding = _binding
        if (binding != null) {
            // A value of true hides the buttons with GONE, and false shows them again.
            binding.buttons.visibility = if (!notifyData) View.VISIBLE else View.GONE
        }
    })
    //endregion

    //endregion

    override fun backAction() {
        // Closing is reported before navigating back, so the parent hears of it while this screen
        // is still current.
        data.callback.closing()

        data.navigator.back()
    }
}
