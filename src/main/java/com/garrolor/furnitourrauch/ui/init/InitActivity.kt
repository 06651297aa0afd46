/*
 * Runs the start-up sequence: it reads the remote configuration, checks that the device ID can be
 * read, then evaluates the license. Depending on the result it opens the front screen, the license
 * screen or a device-ID error screen. The step state lives in a Data object obtained through
 * PlaneData.setupOnCreate from InitViewModel's LiveData, so it is kept with the view model.
 * Results of launched activities come back through ActivityAction callbacks, which reach the
 * current activity through data.owner; the lifecycle methods resume and pause that owner.
 */
package com.garrolor.furnitourrauch.ui.init

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.planenavigator.DataOwner
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.lic.CurrentKeyInfo
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.ui.ActivityAction
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.databinding.InitActivityBinding
import com.garrolor.furnitourrauch.ui.common.DeviceIdErrorActivity
import com.garrolor.furnitourrauch.ui.common.LicenseActivity
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.debugprint.DebugprintFragment
import com.garrolor.furnitourrauch.ui.front.FrontActivity

class InitActivity : AppCompatActivity(), WindowHandlerInterface {

    /**
     * Created on first access through windowHandler.
     */
    private val mWindowHandler by lazy { WindowHandler(this) }

    private var _binding: InitActivityBinding? = null
    /**
     * Valid only between onCreate and the end of onDestroy; any access outside that span throws.
     */
    private val binding get() = _binding!!

    override val windowHandler get() = mWindowHandler

    class Data: PlaneData() {
        val actionDeviceId = ActivityAction("actionDeviceId")
        val actionLicense = ActivityAction("actionLicense")
        val actionFront = ActivityAction("actionFront")

        /**
         * The callbacks below call owner.applyOnMain and use the activity passed in as it, not the
         * instance that launched the action.
         */
        val owner = DataOwner<InitActivity>()
    }

    private lateinit var viewModel: InitViewModel
    private lateinit var toastHandler: ToastMessages.Handler

    private var mData: Data? = null
    /**
     * Set in onCreate. onResume, onPause, onDestroy and all callbacks depend on it being non-null.
     */
    private val data get() = mData!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = InitActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(InitViewModel::class.java)

        // Becomes "set 1" the first time the view model is used and "set 2" on every later
        // onCreate with the same view model.
        if (viewModel.data2.value == null) { viewModel.data2.value = "set 1" }
        else { viewModel.data2.value = "set 2" }

        // initialize user data
        mData = PlaneData.setupOnCreate(mData, viewModel.data, { Data() })

        // create toast handler
        toastHandler = ToastMessages.Handler(this, LayouterForMessages(this, findViewById(R.id.layoutForMessages)))

        // The actions are attached here, before the start-up sequence below can launch any of
        // them.
        data.actionDeviceId.onCreate(this)
        data.actionLicense.onCreate(this)
        data.actionFront.onCreate(this)

        // show debug print on click when debug mode is active
        binding.frameDesktop.setOnClickListener(View.OnClickListener {
            if (App.debugMode.isActive) {
                DebugprintFragment.showDebugPrint(null)
            }
        })

        // The callback ignores result, so the device ID check and license step run whether or not
        // the configuration was read.
        if (data.executeOnlyOnce())
            readConfig(object: ReadConfigCallback {
                override fun done(result: Boolean) {
                    val deviceidError = checkDeviceId()
                    if (deviceidError.isEmpty())
                        processLicense()
                    else
                        showDeviceIdError(deviceidError)
                }
            })
    }

    // returns an empty string if the device id can be read, otherwise the error message
    private fun checkDeviceId(): String {
        // Reading the property is the whole test; its value is discarded.
        try {
            LicenseInfo.deviceID
        } catch (exception: Exception) {
            return getMessage(exception)
        }
        return ""
    }

    interface ReadConfigCallback {
        fun done(result: Boolean)
    }

    /**
     * On success the callback runs at once with true. On failure an error dialog is shown, and its
     * lambda writes the configuration before calling back with false.
     */
    private fun readConfig(callback: ReadConfigCallback) {
        try {
            App.config.fromRemote.read()
            callback.done(true)
        } catch (exception: Exception) {
            ToastMessages.errorDialog(toastHandler,
                getMessage(exception)) {
                App.config.fromRemote.write()
                callback.done(false)
            }
        }
    }

    private fun showDeviceIdError(deviceidError: String) {
        val actionDeviceId = data.actionDeviceId
        actionDeviceId.launch(
            Intent(this, DeviceIdErrorActivity::class.java).apply {
                // A fresh Intent has no extras, so a new Bundle carries the message.
                val b = extras ?: Bundle()
                b.putString("Message", deviceidError)
                putExtras(b)
            },
            object : ActivityAction.Callback {
                // Whatever result the error screen returns, the app window quits.
                override fun done(result: ActivityAction.Result) = data.owner.applyOnMain {
                    it.windowHandler.quit()
                }
            }
        )
    }

    private fun processLicense() {
        // VALID and DEMO_VALID go to the front screen. DEMO_EXPIRED first shows a deny dialog
        // whose lambda opens the license screen. Every other state opens the license screen
        // directly.
        when (CurrentKeyInfo().state) {
            CurrentKeyInfo.State.VALID, CurrentKeyInfo.State.DEMO_VALID -> {
                showFront()
            }
            CurrentKeyInfo.State.DEMO_EXPIRED -> {
                ToastMessages.denyDialog(
                        toastHandler,
                        Strings.get(R.string.device_license_dialog_demoexpired)
                ) { showLicenseDialog() }
            }
            else -> {
                showLicenseDialog()
            }
        }
    }

    internal fun showLicenseDialog() {
        data.actionDeviceId.launch(
                Intent(this, LicenseActivity::class.java),
                object : ActivityAction.Callback {
                    override fun done(result: ActivityAction.Result) {
                        data.owner.applyOnMain {
                            // If no return value can be read from result.data, neither showFront
                            // nor quit is called.
                            LicenseActivity.ReturnValue.intender.getIt(
                                    result.data
                            )?.let { returnValue ->
                                if (returnValue.success)
                                    it.showFront()
                                else
                                    it.windowHandler.quit()
                            }
                        }
                    }
                }
        )
    }

    internal fun showFront() {
        val actionFront = data.actionFront
        actionFront.launch(
                Intent(
            this,
            FrontActivity::class.java
                ).apply { putExtra("owner.encounter", this@InitActivity.data.getEncounter()) },
            object : ActivityAction.Callback {
                override fun done(result: ActivityAction.Result) = data.owner.applyOnMain {
                    // A return value with restart == true reopens the license screen. A false or
                    // missing value quits.
                    if (FrontActivity.ReturnValue.intender.getIt(result.data)?.restart == true)
                        it.showLicenseDialog()
                    else
                        it.windowHandler.quit()
                }
            }
        )
    }

    override fun onResume() {
        // Resumes the owner before super.onResume, so callbacks see this instance as their current
        // activity.
        data.owner.resume(this)
        super.onResume()
    }

    override fun onPause() {
        data.owner.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The three actions are detached here, matching their onCreate calls. The binding is
        // cleared only after super.onDestroy.
        windowHandler.onDestroy()

        data.actionDeviceId.onDestroy()
        data.actionLicense.onDestroy()
        data.actionFront.onDestroy()

        super.onDestroy()
        _binding = null
    }
}
