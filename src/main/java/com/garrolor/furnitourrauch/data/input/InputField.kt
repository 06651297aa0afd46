/*
 * Wraps an EditText, plus optional keyboard, scan and password buttons, into one input field. The
 * constructor only stores the views and builds the scan action, field wrapper, scanner and
 * password toggler. initialize() must then be called to attach the key, text, focus and button
 * listeners. Edits, enter presses and scan results flow into open hooks that subclasses override
 * while calling super. dispose() drops all references, after which the non-null accessors throw.
 */
package com.garrolor.furnitourrauch.data.input

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.annotation.CallSuper

import com.garrolor.furnitourrauch.common.controls.PasswordToggler
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.data.planenavigator.Resumer
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.common.ui.WindowHandler
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.FieldEditText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.ui.common.ToastMessages

import org.threeten.bp.Instant

open class InputField(
	activityRegister: ActivityRegister,
	dataOwner: PlaneDataFragmentBase,
	planeData: PlaneData?,
	toastHandler: ToastMessages.Handler,
	editText: EditText,
	hint: String,
	displayName: DisplayText,
	val isConfidential: Boolean,
	buttonKeyboard: ImageButton?,
	buttonScan: ImageButton?,
	buttonPassword: ImageButton?
) {
	/**
	 * Held as nullable so that dispose() can release them; the public getters below assert
	 * non-null with !!.
	 */
	private var mActivityRegister: ActivityRegister? = activityRegister
	private var mDataOwner: PlaneDataFragmentBase? = dataOwner
	private var mPlaneData: PlaneData? = planeData
	private var mToastHandler: ToastMessages.Handler? = toastHandler
	private var mEditText: EditText? = editText
	private var mHint: String? = hint
	private var mDisplayName: DisplayText? = displayName
	private var mButtonKeyboard: ImageButton? = buttonKeyboard
	private var mButtonScan: View? = buttonScan
	private var mButtonPassword: View? = buttonPassword
	private var mAction: ScanAction? = ScanAction(dataOwner, activityRegister)
	private var mField: FieldEditText? = FieldEditText(editText, displayName)
	/**
	 * The scanner forwards each result to this field's scanResult, so subclasses change scan
	 * handling by overriding it here.
	 */
	private var mScan: InputScan? = object : InputScan(
		activityRegister,
		dataOwner,
		planeData,
		toastHandler,
		buttonScan
	) {
		override suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
			this@InputField.scanResult(action, result)
		}
	}
	var onResume: (() -> Unit)? = null
	/**
	 * Stays at Instant.MIN until the first text change, so it is earlier than any real edit time.
	 */
	private var mLastChanged: Instant = Instant.MIN
	/**
	 * Created only when a password button is given; otherwise it is null and every toggler call
	 * below is skipped.
	 */
	val passwordToggler: PasswordToggler? = buttonPassword.ifSet({
		PasswordToggler(editText, it)
	}, { null })
	var disposed: Boolean = false
		private set

	/**
	 * Throws NullPointerException once dispose() has run.
	 */
	val activityRegister: ActivityRegister
		get() = mActivityRegister!!
	val dataOwner: PlaneDataFragmentBase
		get() = mDataOwner!!
	val planeData: PlaneData?
		get() = mPlaneData
	val toastHandler: ToastMessages.Handler
		get() = mToastHandler!!
	val editText: EditText
		get() = mEditText!!
	val hint: String
		get() = mHint!!
	val displayName: DisplayText
		get() = mDisplayName!!
	val buttonKeyboard: ImageButton?
		get() = mButtonKeyboard
	val buttonScan: View?
		get() = mButtonScan
	val buttonPassword: View?
		get() = mButtonPassword
	val action: ScanAction
		get() = mAction!!
	val field: FieldEditText
		get() = mField!!
	val scan: InputScan
		get() = mScan!!
	val lastChanged: Instant
		get() = mLastChanged

	/**
	 * A second call returns at once because of the flag. Only the action and scanner are disposed
	 * themselves; the other references are merely cleared.
	 */
	fun dispose() {
		if (disposed) return
		disposed = true

		mActivityRegister = null
		mDataOwner = null
		mPlaneData = null
		mToastHandler = null
		mEditText = null
		mHint = null
		mDisplayName = null
		mButtonKeyboard = null
		mButtonScan = null
		mButtonPassword = null
		mAction?.let {
			it.dispose()
			mAction = null
		}
		mField = null
		mScan?.let {
			it.dispose()
			mScan = null
		}
	}

	private fun onLastChanged() {
		mLastChanged = Instant.now()
	}

	fun initialize() {

		field.editText.hint = hint
		// Consumes the key event only when WindowHandler reports input done, then logs it and runs
		// enter(); all other keys pass on to the view.
		field.editText.setOnKeyListener { v, keyCode, event ->
			if (WindowHandler.isInputDone(v, keyCode, event)) {
				LogAction.inputEnter(this)
				enter()
				true
			} else {
				false
			}
		}
		mButtonKeyboard?.setOnClickListener { App.currentKeyboard?.buttonAction(editText) }
		field.editText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				this@InputField.beforeTextChanged(s, start, count, after)
			}

			// The toggler and the timestamp are updated before the subclass hook sees the change.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				passwordToggler?.onTextChange()
				this@InputField.onLastChanged()
				this@InputField.onTextChanged(s, start, before, count)
			}

			override fun afterTextChanged(s: Editable?) {
				this@InputField.afterTextChanged(s)
				// textChanged() follows afterTextChanged for every edit, including setText from
				// readBundle and from scan results.
				this@InputField.textChanged()
			}
		})
		// Uses mScan? so that a focus change after dispose() does nothing instead of throwing.
		editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
			mScan?.focused(
				hasFocus
			)
		}
		passwordToggler?.initialize()
		scan.initialize()
		// Runs last, so subclasses can rely on all listeners being attached.
		initialized()
	}

	@CallSuper
	open fun textChanged() {
	}

	@CallSuper
	open fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}

	@CallSuper
	open fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	@CallSuper
	open fun afterTextChanged(s: Editable?) {
	}

	@CallSuper
	open fun enter() {
	}

	@CallSuper
	open fun scan() {
		scan.scan()
	}

	@CallSuper
	@Throws(ValidateException::class)
	open fun validate() {
	}

	/**
	 * Turns a ValidateException into a toast and returns false; any other exception still
	 * propagates.
	 */
	fun tryValidate(): Boolean {
		return try {
			validate()
			true
		} catch (e: ValidateException) {
			e.showMessage(toastHandler)
			false
		}
	}

	@CallSuper
	open fun select() {
		editText.requestFocus()
		editText.selectAll()
	}

	@CallSuper
	open suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
		// Runs on the main thread because it touches the view, and a null result changes nothing.
		// Scanned content replaces the text, which fires the text listeners. It is then selected
		// and entered, as if the user had pressed enter.
		Execute.onMain {
			if (result != null) {
				field.value = result.content
				select()
				enter()
			}
		}
	}

	@CallSuper
	open fun initialized() {
	}

	@CallSuper
	open fun enabledChanged(isEnabled: Boolean) {

	}

	/**
	 * The callback is cleared before it is invoked, so each one runs at most once. A new callback
	 * assigned inside it is kept for the next call.
	 */
	fun executeOnResume() {
		onResume?.let {
			onResume = null
			it()
		}
	}

	/**
	 * Prefix depends on the EditText id. For example, id 42 gives "InputField.42.", and the text
	 * key below becomes "InputField.42..text".
	 */
	private val bundleKey get() = "${InputField::class.java.simpleName}.${editText.id}."
	fun saveBundle(bundle: Bundle) {
		bundle.putString("$bundleKey.text", editText.text.toString())
		bundle.putInt("$bundleKey.start", editText.selectionStart)
		bundle.putInt("$bundleKey.end", editText.selectionEnd)
	}

	fun readBundle(bundle: Bundle) {
		// No saved text means nothing was stored, so the field is left unchanged. Missing
		// selection ints read as 0.
		val text = bundle.getString("$bundleKey.text") ?: return
		val start = bundle.getInt("$bundleKey.start")
		val end = bundle.getInt("$bundleKey.end")

		editText.setText(text)
		editText.setSelection(start, end)
	}

	/**
	 * Pauses and resumes the scanner with the screen, and routes bundle state through this field's
	 * own save and read methods.
	 */
	fun createResumerItem(): Resumer.Item = object : Resumer.Item {
		val owner = this@InputField

		override fun pause() {
			scan.resume(false)
		}

		override fun resume() {
			scan.resume(true)
		}

		override fun saveBundle(bundle: Bundle) {
			this@InputField.saveBundle(bundle)
		}

		override fun readBundle(bundle: Bundle) {
			this@InputField.readBundle(bundle)
		}
	}

	/**
	 * Uses the nullable fields, so a call after dispose() changes no view; only the enabledChanged
	 * hook still runs.
	 */
	fun setEnabled(enabled: Boolean) {
		mEditText?.isEnabled = enabled
		mButtonKeyboard?.isEnabled = enabled
		mButtonScan?.isEnabled = enabled
		mButtonPassword?.isEnabled = enabled

		enabledChanged(enabled)
	}

	companion object {
		val LOG_TAG: String = InputField::class.java.simpleName
	}
}
