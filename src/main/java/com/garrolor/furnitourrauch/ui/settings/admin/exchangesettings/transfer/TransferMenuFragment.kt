/*
 * Shows a settings menu that takes a connection definition from a scan, displays it, and starts an
 * import or export transfer with it. onCreateView binds the view-model labels and sets up an
 * InputScan. A scan result reaches scanNotify, which parses it into mConnection and calls
 * updateSettingsInfo to refresh the text and enable the buttons. executeImport and executeExport
 * push a TransferFragment node onto the navigator, and that fragment's close callback can show a
 * done message and close this menu as well. The fragment must come from create() or have
 * view-model data before onCreateView, because nearly every step reads data.
 */
package com.garrolor.furnitourrauch.ui.settings.admin.exchangesettings.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.audio.soundplayer.SoundPlayer
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneOwner
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.scanresult.ScanResult
import com.garrolor.furnitourrauch.common.data.transfer.TransferController
import com.garrolor.furnitourrauch.common.data.transfer.TransferUI
import com.garrolor.furnitourrauch.common.data.validation.ValidateException
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.common.ui.ScanAction
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.Connection
import com.garrolor.furnitourrauch.data.config.files.configjson.entries.connections.DisplayConnectionType
import com.garrolor.furnitourrauch.data.input.InputScan
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.databinding.SettingsExchangesettingsTransferMenuFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.DoneMessage
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import com.garrolor.furnitourrauch.ui.transfer.TransferFragment
import org.json.JSONObject

class TransferMenuFragment : Fragment(),
    NavigatorNode.TitleInterface, PlaneDataFragment.Interface, NavigatorNode.BackInterface {
	/**
	 * Navigation state for this menu; callback.closing is invoked from navigateBack just before
	 * navigator.back, so the parent sees the close before the plane is removed.
	 */
	class Data(
		navigator: Navigator, plane: Plane,
		val callback: Callback
	): PlaneDataNavigatable(navigator, plane) {
		/**
		 * This owner is paused and resumed with the fragment, and it runs the post-transfer work
		 * in the close callbacks.
		 */
		override val owner: PlaneDataFragment<TransferMenuFragment> = PlaneDataFragment()

		interface Callback {
			fun closing(childdata: Data)
		}
	}

	override val title: String
		get() = Strings.get(R.string.settings_exchangesettings_ftpmenu_title)

	private var _binding: SettingsExchangesettingsTransferMenuFragmentBinding? = null
	/**
	 * Set by create() or during onCreateView; the data getter throws IllegalStateException("data")
	 * when it is still null.
	 */
	private var mData: Data? = null
	internal val data: Data
		get() = mData ?: error("data")
	/**
	 * Valid only between onCreateView and onDestroyView; any other access fails with
	 * "viewNotCreated".
	 */
	private val binding: SettingsExchangesettingsTransferMenuFragmentBinding
		get() = _binding ?: error("viewNotCreated")
	private lateinit var mHandlers: PlaneDataHandlers
	override val handlers: PlaneDataHandlers
		get() = mHandlers
	/**
	 * Stays null until a scan parses successfully and goes back to null after a failed parse,
	 * which disables import and export.
	 */
	private var mConnection: Connection? = null
	private lateinit var inputScan: InputScan
	/**
	 * Passes change notifications from the message layout on to inputScan.toastActive; registered
	 * in onResume and removed in onPause so it is only active while the fragment is resumed.
	 */
	private val toastBinder = RepositoryObservable.Binder<Boolean>(object : RepositoryObserver<Boolean> {
		override fun onNotify(notifyData: Boolean) {
			inputScan.toastActive(notifyData)
		}
	})
	private lateinit var viewModel: TransferMenuViewModel
	private lateinit var activityRegister: ActivityRegister

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		viewModel = ViewModelProvider(this).get(TransferMenuViewModel::class.java)
		_binding = SettingsExchangesettingsTransferMenuFragmentBinding.inflate(inflater, container, false)
		// Has to run before handlers and initializeScanButton, which read data.plane and
		// data.owner.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)
		// Created before initializeScanButton because InputScan receives handlers.toast.
		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)

		viewModel.importButtonText.observe(viewLifecycleOwner) { binding.importButtonText.text = it }
		viewModel.exportButtonText.observe(viewLifecycleOwner) { binding.exportButtonText.text = it }
		viewModel.scanFtpButtonText.observe(viewLifecycleOwner) { binding.scanFtpButtonText.text = it }
		viewModel.scanFtpInfoText.observe(viewLifecycleOwner) { binding.scanFtpInfoText.text = it }
		viewModel.backButtonText.observe(viewLifecycleOwner) { binding.backButtonText.text = it }

		// Each click logs the label currently shown on the button before acting.
		binding.importButton.setOnClickListener { LogAction.buttonClick(viewModel.importButtonText.value); executeImport() }
		binding.exportButton.setOnClickListener { LogAction.buttonClick(viewModel.exportButtonText.value); executeExport() }
		binding.backButton.setOnClickListener { LogAction.buttonClick(viewModel.backButtonText.value); backAction() }

		initializeScanButton()
		updateSettingsInfo()

		// One-shot flag: it is cleared here, so the sound plays only on the first view creation
		// after it was set.
		if (App.installDevice.isActive) {
			App.installDevice.isActive = false
			SoundPlayer.play(SoundPlayer.Sounds.Sound1, SoundPlayer.Sync.No)
		}
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		// The view is gone at this point, so the plane's UI is disposed along with the binding.
		data.plane.disposeUI()
	}

	override fun onPause() {
		super.onPause()
		data.owner.pause()

		// inputScan is lateinit and assigned in onCreateView, so pause and resume assume the view
		// was created first.
		inputScan.resume(false)

		toastBinder.removeAll()
	}

	override fun onResume() {
		super.onResume()
		data.owner.resume(this)

		inputScan.resume(true)

		toastBinder.register(handlers.toast.layoutForMessages.changeObservable)
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		inputScan.focused(!hidden)
	}

	private fun initializeScanButton() {
		activityRegister = ActivityRegister.byPlane(data.plane)
		val _inputScan: InputScan = object : InputScan(activityRegister, data.owner, data, handlers.toast, binding.scanFtpButton) {
			// Called from a coroutine; the result is handed to the main thread before scanNotify
			// touches views, and null results are ignored.
			override suspend fun scanResult(action: ScanAction?, result: ScanResult?) {
				Execute.onMain {
					if (result != null) scanNotify(result)
				}
			}
		}

		// Runs before the visibility check so buttonScan reflects the initialized scan button.
		_inputScan.initialize()

		// hinweis einblenden, wenn kein scan-button definiert ist oder er nicht sichtbar ist
		binding.scanFtpInfoText.visibility = if (_inputScan.buttonScan?.let { it.visibility != View.VISIBLE } ?: true) View.VISIBLE else View.GONE

		_inputScan.focused(true)
		// The field is assigned only after setup, so the lifecycle callbacks never see a
		// half-initialized scanner.
		inputScan = _inputScan
	}

	/**
	 * Ignores the scan unless this menu is the navigator's current plane and the message layout is
	 * empty, so a scan made while a transfer screen or dialog is open leaves the connection
	 * unchanged.
	 */
	fun scanNotify(data: ScanResult) {
		val current = this@TransferMenuFragment.data.navigator.current()?.plane?.getUi()?.fragment
		if (current !== this@TransferMenuFragment)
			return

		if (!handlers.toast.layoutForMessages.isEmpty())
			return

		try {
			// The scanned content must be a JSON object; any exception, whether from the JSON or
			// the Connection constructor, lands in the catch block.
			mConnection = Connection(JSONObject(data.content))
			updateSettingsInfo()
		} catch (e: Exception) {
			mConnection = null
			updateSettingsInfo()
			// Clearing before showing the error makes the text read "not set" and disables the
			// buttons behind the dialog.
			ToastMessages.errorDialog(handlers.toast, e)
		}
	}

	/**
	 * Four outcomes: no connection, a disabled connection, an enabled FTP connection, or any other
	 * type. Only the FTP case enables the buttons; for example, a disabled FTP connection shows
	 * the "not enabled" text with both buttons off.
	 */
	private fun updateSettingsInfo() {
		val connection = mConnection
		val connectionType = connection?.type?.value
		val displayType = DisplayConnectionType.display(connectionType)

		var importExportActive = false
		if (connection == null) {
			binding.ftpsettingsValuesText.text = Strings.get(R.string.settings_exchangesettings_ftpmenu_ftpsettings_values_notset)
		} else if (!connection.enabled.value) {
			binding.ftpsettingsValuesText.text = Strings.get(R.string.settings_exchangesettings_ftpmenu_ftpsettings_values_notenabled)
		} else if (connection.type.value == Connection.Type.FTP) {
			// Only the password's length goes into the mask, never its characters.
			val hiddenPassword = StringTools.fixSizeL("", '*', connection.ftp.password.value.length)
			importExportActive = true
			binding.ftpsettingsValuesText.text = StringTools.join(listOf(
				"Type: $displayType",
				"Host: ${connection.ftp.host.value}",
				"Port: ${connection.ftp.port.value}",
				"User: ${connection.ftp.user.value}",
				"Password: $hiddenPassword",
				"Mode is active: ${connection.ftp.modeIsActive}"
			), "\n") {
				it.ifEmpty { null }
			}
		} else {
			binding.ftpsettingsValuesText.text = Strings.get(R.string.settings_exchangesettings_ftpmenu_ftpsettings_values_notsupported)
		}

		// The buttons mirror the case chosen above; executeImport and executeExport also return
		// early on a null connection.
		binding.importButton.isEnabled = importExportActive
		binding.exportButton.isEnabled = importExportActive
	}

	private fun executeImport() {
		// Captured in a local at click time, so a later scan that replaces mConnection does not
		// alter a transfer already started.
		val connection = mConnection ?: return

		try {
			// Pushes a new navigator node. newData builds the child data with an ImportProcessor
			// factory, fixed result options and a close callback that reports back to this menu.
			data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<TransferFragment.Data> {
				override fun getContainer(): ViewGroup? { return null }
				override fun newData(plane: Plane): TransferFragment.Data {
					LogAction.windowLoading(R.string.transfer_import_title)
					return TransferFragment.Data(data.navigator, plane, connection,
						object : TransferFragment.Data.CreateProcessorCallback {
							override fun createProcessor(data: TransferFragment.Data): TransferController.Processor {
								// This data is the child's TransferFragment.Data, which shadows
								// the fragment's own data.
								return ImportProcessor(data.connection)
							}
						},
						object : TransferFragment.Data.OnResultCallback {
							override fun onResult(ui: TransferUI, result: ResultData<String, String?>): TransferUI.ResultOptions {
								// The same options are returned whatever the result: no success
								// message and auto-close on success.
								val options = TransferUI.ResultOptions()
								options.showSuccessMessage = false
								options.autocloseOnSuccess = true
								return options
							}
						},
						object : TransferFragment.Data.CloseCallback {
							override fun closing(childdata: TransferFragment.Data) {
								LogAction.windowClosing(R.string.transfer_import_title)
								// Runs on this menu's owner: a done message appears only if the
								// child reports transferSuccess, and if the close option asks for
								// it this menu also closes via navigateBack.
								PlaneDataExecuter.launch(data.owner,
									process = { _ -> val fragment = this
										if (childdata.transferSuccess) {
											// show done-message
											DoneMessage.show(fragment, DoneMessage.Duration.Short)
										}
									},
									onClose = { option ->
										if (option.closePlane)
											navigateBack()
									}
								)
							}
						}
					)
				}
				override fun newFragment(data: TransferFragment.Data): Fragment {
					return TransferFragment.create(data)
				}
				override fun getOwnerUI(data: TransferFragment.Data): PlaneOwner.UIInterface? {
					return data.navigator.owner.getNullableUi()
				}
			}))
		} catch (e: ValidateException) {
			e.showMessage(handlers.toast)
		}
	}

	/**
	 * Works like executeImport, except that the user must first confirm in a warning dialog, only
	 * Ok continues, and an ExportProcessor is used with the export title.
	 */
	private fun executeExport() {
		val connection = mConnection ?: return

		// ask the user to confirm the export
		ToastMessages.warningDialog(handlers.toast,
			Strings.get(R.string.settings_exchangesettings_ftpmenu_export_confirm),
			listOf(DialogButton.Ok, DialogButton.Cancel),
			funResult = { result: DialogButton ->
				if (result == DialogButton.Ok) {
					try {
						// Runs inside the dialog result, so connection is still the value captured
						// before the dialog opened.
						data.navigator.forward(NavigatorNode.create(object : Plane.UiBuilder<TransferFragment.Data> {
							override fun getContainer(): ViewGroup? { return null }
							override fun newData(plane: Plane): TransferFragment.Data {
								LogAction.windowLoading(R.string.transfer_export_title)
								return TransferFragment.Data(data.navigator, plane, connection,
									object : TransferFragment.Data.CreateProcessorCallback {
										override fun createProcessor(data: TransferFragment.Data): TransferController.Processor {
											return ExportProcessor(data.connection)
										}
									},
									object : TransferFragment.Data.OnResultCallback {
										override fun onResult(ui: TransferUI, result: ResultData<String, String?>): TransferUI.ResultOptions {
											val options = TransferUI.ResultOptions()
											options.showSuccessMessage = false
											options.autocloseOnSuccess = true
											return options
										}
									},
									object : TransferFragment.Data.CloseCallback {
										override fun closing(childdata: TransferFragment.Data) {
											LogAction.windowClosing(R.string.transfer_export_title)
											PlaneDataExecuter.launch(data.owner,
												process = { _ -> val fragment = this
													if (childdata.transferSuccess) {
														// show done-message
														DoneMessage.show(fragment, DoneMessage.Duration.Short)
													}
												},
												onClose = { option ->
													if (option.closePlane)
														navigateBack()
												}
											)
										}
									}
								)
							}
							override fun newFragment(data: TransferFragment.Data): Fragment {
								return TransferFragment.create(data)
							}
							override fun getOwnerUI(data: TransferFragment.Data): PlaneOwner.UIInterface? {
								return data.navigator.owner.getNullableUi()
							}
						}))
					} catch (e: ValidateException) {
						e.showMessage(handlers.toast)
					}
				}
			})
	}

	/**
	 * Locked if either the plane data's action lock or the wait handler's lock list is held.
	 */
	private fun isLocked(): Boolean {
		return if (data.lockActions.isLocked()) true
		else handlers.wait.locklist.isLocked()
	}

	/**
	 * The back button does nothing while locked.
	 */
	override fun backAction() {
		if (isLocked())
			return

		navigateBack()
	}

	/**
	 * Has no lock check, so the close callbacks of child transfers can close this menu directly.
	 */
	fun navigateBack() {
		data.callback.closing(data)
		data.navigator.back()
	}

	companion object {
		const val SUBDIR = "furnitourrauch"
		const val MIMETYPE_JSON = "application/json"

		/**
		 * Sets mData directly on the new instance so data is available when onCreateView runs.
		 */
		fun create(data: Data): TransferMenuFragment {
			val f = TransferMenuFragment()
			f.mData = data
			return f
		}
	}
}
