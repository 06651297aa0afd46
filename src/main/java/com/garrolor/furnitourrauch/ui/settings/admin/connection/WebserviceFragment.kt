/*
 * Edits one Webservice connection entry through an enabled switch and two confidential inputs, one
 * for the token URL and one for the portal URL. The Data passed to create carries the navigator,
 * the plane, the entry and a callback. onCreateView reconciles that Data with the view model's
 * copy, binds the view model's texts to the labels, builds the inputs and then loads the entry's
 * values into them. Saving validates both inputs, writes the values back into the entry and calls
 * the callback; after the saved toast it goes back. While resumed in debug mode, a title click
 * opens an evaluation screen filled with dummy data.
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
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Webservice
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsAdminConnectionWebserviceFragmentBinding
import com.garrolor.furnitourrauch.ui.common.TitleClickEventInterface
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationFragment
import org.json.JSONObject

class WebserviceFragment : Fragment(), NavigatorNode.TitleInterface, PlaneDataFragment.Interface {
	/**
	 * Screen state handed in by create; webservice is changed in place by saveConfig before it is
	 * passed to callback.saving.
	 */
	class Data(
		navigator: Navigator, plane: Plane,
		val webservice: Webservice,
		val callback: Callback
	)
		: PlaneDataNavigatable(navigator, plane)
	{
		/**
		 * Paused in onPause and resumed with this fragment in onResume.
		 */
		override val owner = PlaneDataFragment<WebserviceFragment>()

		interface Callback {
			// Called only after both inputs validated and the entry was updated; if it throws, an
			// error dialog appears and the screen stays open.
			fun saving(childdata: Data)
		}
	}

	companion object {
		fun create(data: Data): WebserviceFragment {
			// mData is set only here; onCreateView replaces it with the result of
			// PlaneData.setupOnCreate, which also receives viewModel.data.
			return WebserviceFragment().apply { mData = data }
		}
	}

	/**
	 * Registered in onResume and removed in onPause, so title clicks act only while resumed, on
	 * the current plane, with debug mode on.
	 */
	private val titleClickEventBinder = RepositoryObservable.binder<Unit> {
		if (this.data.isCurrentPlane() && App.debugMode.isActive) {
			executeEvaluationForManual()
		}
	}

	// Hides the buttons while the keyboard is shown; ignored once the view is gone
	private var keyboardChangeBinder = RepositoryObservable.Binder<Boolean>(object : RepositoryObserver<Boolean> {
		override fun onNotify(notifyData: Boolean) {
			// Registered in onCreateView and removed in onDestroyView.
			_binding?.let { it.buttons.visibility = if (notifyData) View.GONE else View.VISIBLE }
		}
	})


	/**
	 * Throws if read before create or onCreateView has assigned mData.
	 */
	private val data: Data
		get() = mData!!

	override val title: String
		get() = Strings.get(R.string.settings_admin_connection_webservice_fragment_title)

	private var mData: Data? = null

	override val handlers: PlaneDataHandlers
		get() = mHandlers

	private lateinit var mHandlers: PlaneDataHandlers

	private lateinit var titleClickEvent: RepositoryObservable<Unit>

	private val binding: SettingsAdminConnectionWebserviceFragmentBinding
		get() = _binding!!
	private var _binding: SettingsAdminConnectionWebserviceFragmentBinding? = null

	private lateinit var activityRegister: ActivityRegister

	private lateinit var inputUrlToken: InputField
	private lateinit var inputUrlPortal: InputField

	private lateinit var viewModel: WebserviceViewModel

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The view model must exist first because its data feeds setupOnCreate two lines below.
		viewModel = ViewModelProvider(this).get(WebserviceViewModel::class.java)
		_binding = SettingsAdminConnectionWebserviceFragmentBinding.inflate(inflater, container, false)
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		// handlers must be set before the next line reads handlers.toast and before initFields
		// uses it.
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

		// The hosting activity must implement TitleClickEventInterface, or this cast throws.
		titleClickEvent = (handlers.toast.activity as TitleClickEventInterface).titleClickEvent

		viewModel.urlTokenText.observe(viewLifecycleOwner, { binding.urltokenText.text = it })
		viewModel.urlPortalText.observe(viewLifecycleOwner, { binding.urlportalText.text = it })
		viewModel.enabledText.observe(viewLifecycleOwner, { binding.switchEnabled.text = it })
		viewModel.saveButtonText.observe(viewLifecycleOwner, { binding.saveButtonText.text = it })
		viewModel.backButtonText.observe(viewLifecycleOwner, { binding.backButtonText.text = it })

		binding.saveButton.setOnClickListener {
			LogAction.buttonClick(viewModel.saveButtonText.value)
			saveConfig()
		}

		binding.backButton.setOnClickListener {
			LogAction.buttonClick(viewModel.backButtonText.value)
			data.navigator.back()
		}

		// Passes null when no keyboard is current.
		keyboardChangeBinder.register(App.currentKeyboard?.smoothChangeObservable)
		// initFields must run before readConfig, which writes into the input fields.
		initFields()

		readConfig()
		return binding.root
	}

	override fun onDestroyView() {
		// Stop keyboard notifications before the binding is cleared.
		keyboardChangeBinder.removeAll()
		super.onDestroyView()
		_binding = null
		data.plane.disposeUI()
	}


	override fun onPause() {
		super.onPause()
		data.owner.pause()
		// Scanning is switched off while paused and back on in onResume.
		inputUrlToken.scan.resume(false)
		inputUrlPortal.scan.resume(false)
		titleClickEventBinder.removeAll()
	}

	override fun onResume() {
		super.onResume()
		data.owner.resume(this)
		inputUrlToken.scan.resume(true)
		inputUrlPortal.scan.resume(true)
		titleClickEventBinder.register(titleClickEvent)
	}

	private fun initFields() {
		// An entry built from an empty JSON object, used here only to supply the default values
		// shown as hints.
		val defaultValues = Webservice(JSONObject())
		this.activityRegister = ActivityRegister.byPlane(data.plane)

		inputUrlToken = object : InputField(
			activityRegister, data.owner, data, handlers.toast,
			editText = binding.urltokenInput,
			hint = defaultValues.urlToken.defaultValue,
			displayName = DisplayText.asLabelName(viewModel.urlTokenText),
			isConfidential = true,
			buttonKeyboard = binding.urltokenKeyboard,
			buttonScan = binding.urltokenScan,
			buttonPassword = null
		) {
			// When validation fails the keyboard stays open.
			override fun enter() {
				if (!tryValidate()) return
				App.currentKeyboard?.hide()
			}
		}.also {
			it.initialize()
		}

		inputUrlPortal = object: InputField(
			activityRegister, data.owner, data, handlers.toast,
			editText = binding.urlportalInput,
			hint = defaultValues.urlPortal.defaultValue,
			displayName = DisplayText.asLabelName(viewModel.urlPortalText),
			isConfidential = true,
			buttonKeyboard = binding.urlportalKeyboard,
			buttonScan = binding.urlportalScan,
			buttonPassword = null
		) {
			override fun enter() {
				if (!tryValidate()) return
				App.currentKeyboard?.hide()
			}
		}.also {
			it.initialize()
		}
	}

	fun readConfig() {
		// Copies the entry's stored values into the controls; onCreateView calls it once.
		binding.switchEnabled.isChecked = data.webservice.enabled.value
		inputUrlToken.field.value = data.webservice.urlToken.value
		inputUrlPortal.field.value = data.webservice.urlPortal.value
	}

	fun saveConfig() {
		try {
			// Both inputs are validated before anything is written, so a ValidateException leaves
			// the entry untouched; an exception from the callback comes after the writes and
			// leaves them in place.
			inputUrlToken.validate()
			inputUrlPortal.validate()
			data.webservice.enabled.value = binding.switchEnabled.isChecked
			data.webservice.urlToken.value = inputUrlToken.field.value
			data.webservice.urlPortal.value = inputUrlPortal.field.value
			data.callback.saving(data)
		} catch (e: ValidateException) {
			// The early returns skip the saved toast and the navigation back.
			e.showMessage(handlers.toast)
			return
		} catch (e: Exception) {
			ToastMessages.errorDialog(handlers.toast, e)
			return
		}

		// Going back happens only when the toast's completion lambda runs.
		ToastMessages.saved(handlers.toast) {
			data.navigator.back()
		}
	}

	private fun executeEvaluationForManual() {
		val node = NavigatorNode.create(object : Plane.UiBuilder<EvaluationFragment.Data> {
			override fun newData(plane: Plane): EvaluationFragment.Data {
				LogAction.windowLoading(R.string.evaluation_title)
				// The evaluation screen gets dummy data rather than a real record.
				val record = WebserviceDummydataForManual.create()
				return EvaluationFragment.Data(
					data.navigator, plane, record, true,
					object : EvaluationFragment.Data.Callback {
						override fun closing(childdata: EvaluationFragment.Data) {
							LogAction.windowClosing(R.string.evaluation_title)
						}
					}
				)
			}

			// The data parameter here is the EvaluationFragment.Data and shadows the fragment's
			// own data.
			override fun getOwnerUI(data: EvaluationFragment.Data): PlaneOwner.UIInterface? {
				return data.navigator.owner.nullableUi
			}

			override fun newFragment(data: EvaluationFragment.Data): Fragment {
				return EvaluationFragment.create(data)
			}

			override fun getContainer(): ViewGroup? {
				return null
			}
		})
		// Pushes the evaluation screen onto this fragment's navigator.
		data.navigator.forward(node)
	}
}
