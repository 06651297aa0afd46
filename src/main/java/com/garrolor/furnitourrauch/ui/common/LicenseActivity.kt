/*
 * Runs the license key screen, which shows the project number and device ID and takes a key typed
 * in, entered on a hex keypad or scanned, or offers a one-time demo key. onCreate looks up the
 * views and creates the message, permission and plane-data helpers, then prefills the key
 * depending on whether demo is allowed and whether the current key is a demo key. initFields then
 * builds the InputField, whose enter() and the OK button both reach executeOK. Each way of leaving
 * the screen ends in closeSuccessful, which puts a ReturnValue into the result intent and
 * finishes. onPause and onResume use inputKey, so initFields must run at the end of onCreate
 * before either of them.
 */
package com.garrolor.furnitourrauch.ui.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.controls.BackRequestInterface
import com.garrolor.furnitourrauch.common.controls.Intender
import com.garrolor.furnitourrauch.common.data.TextSelector
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.toLabelName
import com.garrolor.furnitourrauch.common.lic.CurrentKeyInfo
import com.garrolor.furnitourrauch.common.lic.Demo
import com.garrolor.furnitourrauch.common.lic.KeyInfo
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.permission.core.PermissionHandles
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.LayouterForMessages
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.common.ui.WindowHandlerInterface
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction

import java.io.Serializable

/**
 * The implemented interfaces let shared helpers reach the windowHandler, handlers,
 * permissionHandles and blankCover members declared below.
 */
class LicenseActivity : AppCompatActivity(),
	WindowHandlerInterface,
	PlaneDataFragment.Interface,
	PermissionHandles.Interface,
	BlankCover.Interface,
	BackRequestInterface
{
	// Lazy, so the WindowHandler is first built when onCreate calls windowHandler.onCreate().
	override val windowHandler : WindowHandler by lazy { WindowHandler(this) }

	private lateinit var viewModel : LicenseActivityViewModel

	// Result payload for the caller; it is Serializable so the intender can store it in the result
	// Intent.
	data class ReturnValue(val success : Boolean) : Serializable
	{
		companion object
		{
			// closeSuccessful writes the result through this shared instance.
			val intender = Intender<ReturnValue>("Settings", ReturnValue::class.java)
		}
	}

	// One Intent is reused as the result for both successful and cancelled closes.
	private val resultIntent by lazy{ Intent() }
	// Lazy, so the system service is only looked up on the first copy to the clipboard.
	val clipboard by lazy { getSystemService(ClipboardManager::class.java) }

    // -----------------------------------------------------------------------------------------

	class Data : PlaneData()
	{
		/**
		 * Paused and resumed together with the activity, and handed to the InputField in
		 * initFields.
		 */
		val owner = PlaneDataFragmentBase()
	}

	// Null until onCreate, so reading data before then throws a NullPointerException.
	private var mData : Data? = null
	private val data : Data
		get() { return mData!! }

	override lateinit var handlers : PlaneDataHandlers

	override lateinit var permissionHandles : PermissionHandles

	// Throws after onDestroy, because that sets mBlankCover back to null.
	override val blankCover : BlankCover
		get() { return mBlankCover!! }

	private var mBlankCover : BlankCover? = null
	private lateinit var activityRegister: ActivityRegister

	// -----------------------------------------------------------------------------------------

	private lateinit var labelTitle : TextView
	private lateinit var projectNrLabel : TextView
	private lateinit var projectNrValue : TextView
	private lateinit var deviceIdLabel : TextView
	private lateinit var deviceIdValue : TextView

	// Keypad buttons for the digits 0–9, A–F and delete; no listeners are set here, and their
	// clicks arrive through the buttonSIP_*_Click methods.
	private lateinit var buttonSIP_1 : Button
	private lateinit var buttonSIP_2 : Button
	private lateinit var buttonSIP_3 : Button
	private lateinit var buttonSIP_4 : Button
	private lateinit var buttonSIP_5 : Button
	private lateinit var buttonSIP_6 : Button
	private lateinit var buttonSIP_7 : Button
	private lateinit var buttonSIP_8 : Button
	private lateinit var buttonSIP_9 : Button
	private lateinit var buttonSIP_0 : Button
	private lateinit var buttonSIP_A : Button
	private lateinit var buttonSIP_B : Button
	private lateinit var buttonSIP_C : Button
	private lateinit var buttonSIP_D : Button
	private lateinit var buttonSIP_E : Button
	private lateinit var buttonSIP_F : Button
	private lateinit var buttonSIP_DEL : Button

	private lateinit var licensekey_text : TextView
	private lateinit var licensekey_input : EditText
	private lateinit var licensekey_keyboard : ImageButton
	private lateinit var licensekey_scan : ImageButton

	// Assigned in initFields; onPause and onResume read it.
	private lateinit var inputKey : InputField

	private lateinit var buttonOk : Button
	private lateinit var buttonDemo : Button


	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		setContentView(R.layout.license_activity)

		// The ViewModel's data is passed to PlaneData.setupOnCreate below so the plane data is
		// tied to it.
		viewModel = ViewModelProvider(this)[LicenseActivityViewModel::class.java]

		val layoutForMessages = LayouterForMessages(this, findViewById(R.id.layoutForMessages))
		activityRegister = ActivityRegister(this)

		// Pairs the title and desktop areas with their overlay frames.
		mBlankCover = BlankCover(
			findViewById<View>(R.id.constraintLayout_title),
			findViewById<View>(R.id.frame_desktop),
			findViewById<FrameLayout>(R.id.frame_blankcover_title),
			findViewById<FrameLayout>(R.id.frame_blankcover_desktop)
		)

		// layoutForMessages and activityRegister must exist before these helpers are created.
		val handlerToast = ToastMessages.Handler(this, layoutForMessages)
		permissionHandles = PermissionHandles.create(this,activityRegister,handlerToast)
		handlers= PlaneDataHandlers.create(this, layoutForMessages)

		// The lambda supplies a fresh Data when setupOnCreate needs one; the result backs the data
		// getter.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
			{ Data() }

		windowHandler.onCreate()

		// ---------------------------------------------------------------------------------

		labelTitle = findViewById<TextView>(R.id.labelTitle)

        projectNrLabel = findViewById<TextView>(R.id.projectNrLabel)
        projectNrValue = findViewById<TextView>(R.id.projectNrValue)

		deviceIdLabel = findViewById<TextView>(R.id.deviceIdLabel)
        deviceIdValue = findViewById<TextView>(R.id.deviceIdValue)

		licensekey_text = findViewById<TextView>(R.id.licensekey_text)
		licensekey_input = findViewById<EditText>(R.id.licensekey_input)
		licensekey_keyboard = findViewById<ImageButton>(R.id.licensekey_keyboard)
		licensekey_scan = findViewById<ImageButton>(R.id.licensekey_scan)

		buttonSIP_1 = findViewById<Button>(R.id.buttonSIP_1)
		buttonSIP_2 = findViewById<Button>(R.id.buttonSIP_2)
		buttonSIP_3 = findViewById<Button>(R.id.buttonSIP_3)
		buttonSIP_4 = findViewById<Button>(R.id.buttonSIP_4)
		buttonSIP_5 = findViewById<Button>(R.id.buttonSIP_5)
		buttonSIP_6 = findViewById<Button>(R.id.buttonSIP_6)
		buttonSIP_7 = findViewById<Button>(R.id.buttonSIP_7)
		buttonSIP_8 = findViewById<Button>(R.id.buttonSIP_8)
		buttonSIP_9 = findViewById<Button>(R.id.buttonSIP_9)
		buttonSIP_0 = findViewById<Button>(R.id.buttonSIP_0)
		buttonSIP_A = findViewById<Button>(R.id.buttonSIP_A)
		buttonSIP_B = findViewById<Button>(R.id.buttonSIP_B)
		buttonSIP_C = findViewById<Button>(R.id.buttonSIP_C)
		buttonSIP_D = findViewById<Button>(R.id.buttonSIP_D)
		buttonSIP_E = findViewById<Button>(R.id.buttonSIP_E)
		buttonSIP_F = findViewById<Button>(R.id.buttonSIP_F)
		buttonSIP_DEL = findViewById<Button>(R.id.buttonSIP_DEL)

		buttonOk = findViewById<Button>(R.id.buttonOk)
		buttonDemo = findViewById<Button>(R.id.buttonDemo)

		//----------------------------------------------------------------------------------
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed()
			{
				backRequest()
			}
		})

		//----------------------------------------------------------------------------------

        projectNrValue.text = LicenseInfo.projectNr
        deviceIdValue.text =  LicenseInfo.deviceID
        // Three cases: demo allowed and a demo key active leaves the input empty and hides the
        // demo button; demo allowed with a non-demo key prefills the stored key; demo not allowed
        // hides the button and empties the input.
        if (LicenseInfo.allowDemo)
        {
            if (CurrentKeyInfo().isDemo)
            {
                licensekey_input.setText("")
                buttonDemo.visibility = Button.GONE
            }
            else
            {
                licensekey_input.setText(App.config.license.key.value)
            }
        }
        else
        {
            buttonDemo.visibility = Button.GONE
            licensekey_input.setText("")
        }

		// Runs last because it needs the views, data.owner and handlers set up above.
		initFields()
	}

	override fun onPostCreate(savedInstanceState: Bundle?)
	{
		super.onPostCreate(savedInstanceState)
		windowHandler.onPostCreate()

		// Hides the soft keyboard once the window handler has finished its post-create step.
		windowHandler.keyboard.hide()
	}

	override fun onDestroy()
	{
		windowHandler.onDestroy()

		// Drops the cover reference, so later reads of blankCover fail.
		mBlankCover = null
		super.onDestroy()
	}

	override fun onPause()
	{
		data.owner.pauseBase()
		// Stops the field's scanning while paused; onResume turns it back on with true.
		inputKey.scan.resume(false)

		super.onPause()
	}

	override fun onResume()
	{
		data.owner.resumeBase(this)
		inputKey.scan.resume(true)

		super.onResume()
	}

	override fun backRequest()
	{
		// Logs the back action, then closes the same way as the on-screen back button.
		LogAction.buttonBackPressed()
		buttonCloseHandler()
	}

	//----------------------------------------------------------------------------------


	fun buttonBackClick(view : View)
	{
		buttonCloseHandler()
	}


	fun buttonCloseHandler()
	{
		// Leaving without confirming reports success false and RESULT_CANCELED.
		closeSuccessful(false)
	}


	fun buttonOkClick(view : View)
	{
		executeOK()
	}

	// Called both by the OK button and by the InputField's enter(), so confirming in the field
	// acts like pressing OK.
	fun executeOK()
	{
		// The typed text goes through KeyInfo; only keyInfo.key is stored, not the raw text.
		val keyInfo = KeyInfo(licensekey_input.text.toString())
		if (keyInfo.keyIsValid)
		{
			App.config.license.key.set(keyInfo.key)
			ToastMessages.saved(handlers.toast)
			closeSuccessful(true)
		}
		else
		{
			// An invalid key shows a deny message and the screen stays open with the text
			// unchanged.
			ToastMessages.deny(handlers.toast, Strings[R.string.device_license_dialog_isinvalid])
		}
	}


	fun buttonDemoClick(view : View)
	{
		// Asks for confirmation first; only Yes acts, and No or any other result does nothing.
		ToastMessages.dialog(
			handler = handlers.toast,
			sound = SoundPlayer.Sounds.Warning,
			style = ToastMessages.DialogStyle.Warning,
			text = Strings[R.string.device_license_dialog_askactivatedemo],
			buttons = mutableListOf(DialogButton.Yes, DialogButton.No),
			funResult =
				{
					when(it)
					{
						DialogButton.Yes ->
						{
							// If the demo was already used, a deny dialog appears and the activity
							// stays open without changing the key.
							if (Demo.alreadyUsed())
							{
								ToastMessages.denyDialog(handlers.toast, Strings[R.string.device_license_dialog_alreadyused])
							}
							else
							{
								val demoKey = Demo.generateKey()
								App.config.license.key.set(demoKey)
								ToastMessages.saved(handlers.toast)
								closeSuccessful(true)
							}
						}
						else -> {}
					}
				}
		)
	}


	//----------------------------------------------------------------------------------

	fun closeSuccessful(success : Boolean)
	{
		windowHandler.keyboard.hide()
		// The payload goes into the shared intent before setResult, so the caller gets it with
		// both result codes.
		ReturnValue.intender.setIt(resultIntent, ReturnValue(success))
		if (success)
		{
			setResult(RESULT_OK, resultIntent)
		}
		else
		{
			setResult(RESULT_CANCELED, resultIntent)
		}
		// Finishes in every case, after the keyboard is hidden and the result is set.
		finish()
	}

	//----------------------------------------------------------------------------------
	// Event der SIP-Tasten

	fun buttonSIP_1_Click(view : View) { inputSIP("1") }
	fun buttonSIP_2_Click(view : View) { inputSIP("2") }
	fun buttonSIP_3_Click(view : View) { inputSIP("3") }
	fun buttonSIP_4_Click(view : View) { inputSIP("4") }
	fun buttonSIP_5_Click(view : View) { inputSIP("5") }
	fun buttonSIP_6_Click(view : View) { inputSIP("6") }
	fun buttonSIP_7_Click(view : View) { inputSIP("7") }
	fun buttonSIP_8_Click(view : View) { inputSIP("8") }
	fun buttonSIP_9_Click(view : View) { inputSIP("9") }
	fun buttonSIP_0_Click(view : View) { inputSIP("0") }

	fun buttonSIP_A_Click(view : View) { inputSIP("A") }
	fun buttonSIP_B_Click(view : View) { inputSIP("B") }
	fun buttonSIP_C_Click(view : View) { inputSIP("C") }
	fun buttonSIP_D_Click(view : View) { inputSIP("D") }
	fun buttonSIP_E_Click(view : View) { inputSIP("E") }
	fun buttonSIP_F_Click(view : View) { inputSIP("F") }


	// Reads the text and selection from the field, applies the delete, then writes the result back
	// into the same EditText.
	fun buttonSIP_DEL_Click(view : View)
	{
		windowHandler.keyboard.hide()
		val editTextSelector = TextSelector(licensekey_input)
		editTextSelector.deleteButton()
		editTextSelector.setInput(licensekey_input)
	}

	// Works like delete but inserts the caption, e.g. pressing A inserts "A" at the current
	// selection.
	fun inputSIP(keyBtnCaption: String)
	{
		// The soft keyboard is hidden on every keypad press.
		windowHandler.keyboard.hide()
		val editTextSelector = TextSelector(licensekey_input)
		editTextSelector.insertButton(keyBtnCaption)
		editTextSelector.setInput(licensekey_input)
	}
	//----------------------------------------------------------------------------------

    fun projectNrValueClick(view : View)
    {
        // Copies the shown project number as plain text labelled "Text" and plays the Good sound
        // as feedback.
        val clip = ClipData.newPlainText("Text", projectNrValue.text.toString())
        clipboard.setPrimaryClip(clip)
        SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
    }

    fun deviceIdValueClick(view : View)
    {
        // Same as the project number copy, but for the device ID.
        val clip = ClipData.newPlainText("Text", deviceIdValue.text.toString())
        clipboard.setPrimaryClip(clip)
        SoundPlayer.play(SoundPlayer.Sounds.Good, SoundPlayer.Sync.Lazy)
    }

    //----------------------------------------------------------------------------------

    private fun initFields()
    {
		// Wires the key EditText to the keyboard and scan buttons, labels it from a string
		// resource and overrides enter() to call executeOK.
		inputKey =
			object : InputField(
				activityRegister,
				data.owner, null,
				handlers.toast,
				licensekey_input,
				"",
				object : DisplayText { override fun display() = Strings.get(R.string.device_license_licensekey).toLabelName },
				true,
				licensekey_keyboard,
				licensekey_scan,
				null)
			{
				override fun enter()
				{
					executeOK()
				}
			}

		// Must be called before the field's editText and scan are used below and in onResume.
		inputKey.initialize()

		// Gives the field focus, then hides the keyboard through the app-wide window handler; the
		// safe calls skip this if none is set.
		inputKey.field.editText.requestFocus()
		App.currentWindowHandler?.keyboard?.hide(inputKey.field.editText)
    }
}
