/*
 * Shows a questionnaire evaluation as a RecyclerView list with a collapsible note field, then
 * uploads the answers. The screen's state lives in Data, which is attached through create and read
 * in onCreateView. The save path runs as an Execute.Process that reads the answers and fetches a
 * token. It then posts the answers, shows the result and closes through backAction. The binders
 * are registered in onResume and removed in onPause, so their callbacks only run while the view is
 * visible.
 */
package com.garrolor.furnitourrauch.ui.evaluation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.evaluation.EvaluationAdapter
import com.garrolor.furnitourrauch.adapters.evaluation.data.Evaluation
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.WaitHandler
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneData
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataHandlers
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataNavigatable
import com.garrolor.furnitourrauch.common.data.repository.ObservableData
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObservable
import com.garrolor.furnitourrauch.common.data.repository.RepositoryObserver
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import com.garrolor.furnitourrauch.common.ui.ActivityRegister
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.input.InputField
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.DisplayText
import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.webservice.datas.QuestionaireReturn
import com.garrolor.furnitourrauch.data.webservice.datas.QuestionaireTable
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront
import com.garrolor.furnitourrauch.databinding.EvaluationFragmentBinding
import com.garrolor.furnitourrauch.ui.common.DialogButton
import com.garrolor.furnitourrauch.ui.common.TitleClickEventInterface
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import kotlinx.coroutines.delay
import org.threeten.bp.Instant
import kotlin.random.Random

class EvaluationFragment : Fragment(), NavigatorNode.TitleInterface, NavigatorNode.BackInterface,
	PlaneDataFragment.Interface {
	override val title get() = Strings[R.string.evaluation_title]

	private var _binding: EvaluationFragmentBinding? = null
	/**
	 * Valid only between onCreateView and onDestroyView; onDestroyView sets _binding to null, so
	 * any later access throws.
	 */
	internal val binding get() = _binding!!
	private lateinit var viewModel: EvaluationViewModel
	private lateinit var activityRegister: ActivityRegister

	private lateinit var inputNote: InputField
	override val handlers: PlaneDataHandlers get() = mHandlers
	private lateinit var mHandlers: PlaneDataHandlers
	private lateinit var titleClickEvent: RepositoryObservable<Unit>

	private var mData: Data? = null
	/**
	 * mData is set by create or in onCreateView; reading data before either has run throws.
	 */
	val data get() = mData!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		viewModel = ViewModelProvider(this).get(EvaluationViewModel::class.java)
		_binding = EvaluationFragmentBinding.inflate(inflater, container, false)
		val root: View = binding.root
		// Must run before anything below, because every later step reads data.
		mData = PlaneData.setupOnCreate(mData, viewModel.data)

		mHandlers = PlaneDataHandlers.create(this, binding.layoutForMessages)
		titleClickEvent = (handlers.toast.activity as TitleClickEventInterface).titleClickEvent

		// The autofill button is shown only in debug mode, and not when the screen only simulates
		// a manual evaluation.
		binding.autofillButton.visibility =
			if (App.debugMode.isActive and !data.simulateForManual) View.VISIBLE else View.GONE
		binding.backButton.setOnClickListener {
			LogAction.buttonClick(Strings[R.string.common_back_button_text])
			// While the wait lock list is locked, for example during an upload, clicks on these
			// buttons are ignored.
			if (handlers.wait.locklist.isLocked()) return@setOnClickListener
			backAction()
		}
		binding.saveButton.setOnClickListener {
			LogAction.buttonClick(Strings[R.string.common_save_button_text])
			if (handlers.wait.locklist.isLocked()) return@setOnClickListener
			executeSaveButton()
		}
		binding.autofillButton.setOnClickListener {
			if (handlers.wait.locklist.isLocked()) return@setOnClickListener
			executeDebugAutofill()
		}

		binding.noteSwap.setOnClickListener {
			swapNoteVisibility()
		}

		// The order matters: initAndReadFields creates inputNote, which updateNoteVisibility,
		// swapNoteVisibility and onResume all rely on.
		initEvaluationView()
		initAndReadFields()
		updateNoteVisibility()

		return root
	}

	fun initAndReadFields() {
		activityRegister = ActivityRegister.byPlane(data.plane)
		inputNote = object : InputField(
			activityRegister,
			data.owner, data, handlers.toast,
			binding.noteInput,
			hint = "",
			displayName = DisplayText.asLabelName(viewModel.noteText),
			isConfidential = false,
			buttonKeyboard = binding.noteKeyboard,
			buttonScan = binding.noteScan,
			buttonPassword = null,
		) {
			// The note accepts from 0 to 255 characters.
			val propLength = PropLength(0, 255, true)
			override fun validate() = propLength.validate(field)

			override fun enter() {
				// The keyboard is hidden only when validation passes, so an invalid note keeps it
				// open.
				if (!tryValidate()) return
				App.currentKeyboard?.hide()
			}
		}.apply {
			initialize()
			// executeOnResume runs this hook in onResume, which selects the note field whenever
			// the screen resumes.
			onResume = {
				inputNote.select()
			}
		}
	}

	fun swapNoteVisibility() {
		data.showNote = !data.showNote
		updateNoteVisibility()
		// The keyboard is hidden only when collapsing, so it does not stay open for a field that
		// is no longer visible.
		if (!data.showNote) App.currentKeyboard?.hide(inputNote.editText)
	}

	fun updateNoteVisibility() {
		binding.noteswapLayout.visibility =
			if (data.showNote) View.VISIBLE else View.GONE
		if (data.showNote) binding.noteSwap.setImageResource(R.drawable.svg_node_collapse)
		else binding.noteSwap.setImageResource(R.drawable.svg_node_expand)
	}

	override fun onResume() {
		super.onResume()
		data.owner.resume(this)

		enableSaveBinder.register(data.enableSaveButton.onChange)
		// This is set directly from the current value, so the button is correct before any change
		// notification arrives.
		binding.saveButton.isEnabled = data.enableSaveButton.value
		titleClickEventBinder.register(titleClickEvent)

		inputNote.scan.resume(true)
		inputNote.executeOnResume()
	}

	override fun onPause() {
		super.onPause()
		data.owner.pause()
		enableSaveBinder.removeAll()
		titleClickEventBinder.removeAll()
		inputNote.scan.resume(false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
		data.plane.disposeUI()
	}

	/**
	 * An unfinished evaluation asks for confirmation before leaving. close tells the callback
	 * first and then navigates back.
	 */
	override fun backAction() {
		fun close() {
			data.callback.closing(data)
			data.navigator.back()
		}

		if (!data.done) {
			ToastMessages.warningDialog(
				handlers.toast,
				Strings[R.string.evaluation_cancelDialog],
				listOf(DialogButton.Yes, DialogButton.No)
			) { result ->
				if (result == DialogButton.Yes) {
					close()
				}
			}
		} else {
			close()
		}
	}

	fun initEvaluationView() {
		binding.rv.layoutManager = LinearLayoutManager(this.requireContext())
		reloadEvaluationView(data.record.list)
		// Saving is allowed once the list has been loaded.
		data.enableSaveButton.value = true
	}

	fun reloadEvaluationView(list: Evaluation.List) {
		// Each reload replaces the adapter with a new one built on the given list.
		binding.rv.adapter = EvaluationAdapter(binding.rv, this.requireContext(), list)
	}

	private fun exportEvaluation() = object : Execute.Process {
		// The note text is captured when the process object is built, which happens on the click
		// before launch.
		val mBemerkung: String = inputNote.field.value
		val li = LockItem("exportEvaluation")
		val note = ThreadedStruct("")

		// setWait under li shows the wait state around the upload. If processing throws, onError
		// clears the wait and shows the error.
		override suspend fun onProcess() {
			setWait(true)
			processing()
			setWait(false)
		}

		override suspend fun onError(e: Exception) {
			setWait(false)
			EvaluationProcessor.showError(e, data.owner.waitFor().handlers.toast)
		}

		suspend fun processing() {
			// Builds the return from the record's identifying fields, the note and the current
			// time.
			val qr = data.record.let { er ->
				QuestionaireReturn(
					er.terminalID, er.tourNr, er.kdVa, er.kundenName, er.entladestellenNr,
					er.entladestellenOrt,
					mBemerkung, Instant.now()
				)
			}
			// The first choice that fails isTristateValid stops the export. The list scrolls to
			// that choice and the thrown message reaches onError. For question 3 of group 2 the
			// message uses the number "2.3" from createList. Valid choices with a null tristate
			// add no answer.
			data.record.list.getGroups().forEach { group ->
				group.choices.forEach { choice ->
					if (!choice.isTristateValid()) {
						data.owner.onMain {
							val adapter = binding.rv.adapter.castToAnythingNullable<EvaluationAdapter>()
							adapter?.scrollToChoice(choice)
							return@onMain throw IllegalArgumentException(
								Strings[R.string.evaluation_item_requiresChoice, choice.number]
							)
						}
					}
					// The tag holds the QuestionaireTable.Question set in createList, and its id
					// identifies the answer.
					choice.tristate?.let { value ->
						qr.answers.add(QuestionaireReturn.Answer(choice.tag!!.castToAnything<QuestionaireTable.Question>().id, value))
					}
				}
			}
			// ServiceFront is built on the main thread from the application context.
			val front = data.owner.onMainGet { ServiceFront(requireContext().applicationContext) }
			// Both service calls are callback based; the signal turns each callback pair into a
			// suspended result. The token comes first because the post needs it.
			val token = Execute.onCurrent<Token> { signal ->
				front.authenticate.getToken(
					App.config.device.root.secretKey.value,
					{ result -> signal.done(result) }) { _, message -> signal.failed(message) }
			}
			val success = Execute.onCurrent<QuestionaireReturn.Success> { signal ->
				front.questionaire.post(token, qr, { response -> signal.done(response) }) { _, message ->
					signal.failed(message)
				}
			}
			// The save button is disabled and the record marked done before the result is shown.
			// For the two handled codes, this block finishes when the saved toast calls
			// signal.done.
			data.owner.onMain { signal: Execute.Signal<Unit> -> val fragment = this
				fragment.binding.saveButton.isEnabled = false
				data.record.done = true
				when (success.code) {
					QuestionaireReturn.Success.Code.Success -> ToastMessages.saved(fragment.handlers.toast) { signal.done(Unit) }
					QuestionaireReturn.Success.Code.EvaluationLimit -> ToastMessages.warningDialog(
						fragment.handlers.toast,
						Strings[R.string.evaluation_evaluationLimitReached],
					) {
						ToastMessages.saved(fragment.handlers.toast) { signal.done(Unit) }
					}
					else -> {}
				}
			}
			// Waits one second after the result. Because data.done is then true, backAction closes
			// without asking.
			delay(1000)
			data.owner.onMain {
				data.done = true
				backAction()
			}
		}

		suspend fun setWait(setIt: Boolean) =
			data.owner.onMain { handlers.wait.setIt(setIt, li, WaitHandler.Style.Visible) }
	}.let {
		it.note.actual = inputNote.field.value
		it.launch()
	}

	private fun executeSaveButton() {
		// A simulated manual evaluation skips the upload and closes as finished.
		if (data.simulateForManual) {
			data.done = true
			backAction()
		} else exportEvaluation()
	}

	/**
	 * In debug mode, fills the list with random answers.
	 */
	private fun executeDebugAutofill() = object : Execute.Process {
		val li = LockItem("exportEvaluation")

		override suspend fun onProcess() {
			setWait(true)
			processing()
			setWait(false)
		}

		override suspend fun onError(e: Exception) {
			setWait(false)
			EvaluationProcessor.showError(e, data.owner.waitFor().handlers.toast)
		}

		suspend fun processing() {
			// Checked again because the title click can start this path.
			if (!App.debugMode.isActive) return
			return data.owner.onMain {
				val adapter = binding.rv.adapter as? EvaluationAdapter ?: return@onMain
				adapter.list.forEach { ki ->
					val choice = Evaluation.Choice.byKind(ki) ?: return@forEach
					// Optional tristate choices get false, true or null, each with a one in three
					// chance. Required or non-tristate choices get a random isChecked.
					when (choice.isKindTristate() and !choice.reqired) {
						true -> choice.tristate = when (Random.nextInt(3)) {
							0 -> false
							1 -> true
							else -> null
						}
						else -> {
							choice.isChecked = Random.nextBoolean()
						}
					}
				}
				// The whole list is redrawn, since any item may have changed.
				adapter.notifyDataSetChanged()
			}
		}

		suspend fun setWait(setIt: Boolean) =
			data.owner.onMain { handlers.wait.setIt(setIt, li, WaitHandler.Style.Visible) }
	}.launch()

	/**
	 * Holds the screen's state outside the view, so done and showNote are kept in this object
	 * rather than in the views. owner gives background code access to the fragment through onMain
	 * and waitFor.
	 */
	class Data(
		navigator: Navigator,
		plane: Plane,
		val record: EvaluationRecord,
		val simulateForManual: Boolean,
		val callback: Callback
	) : PlaneDataNavigatable(navigator, plane) {
		interface Callback {
			fun closing(childdata: Data)
		}

		override val owner = PlaneDataFragment<EvaluationFragment>()
		val enableSaveButton = ObservableData(false, "EvaluationFragment.enableSaveButton")
		var mustLoadList = false
		var done = false
		var showNote = false
	}

	companion object {
		fun create(data: Data) = EvaluationFragment().also { it.mData = data }

		/**
		 * Flattens the questionnaire into one list, with each group followed by its questions. A
		 * group 2 with questions 1 and 2 yields the numbers "2", "2.1" and "2.2".
		 */
		fun createList(questionaire: QuestionaireTable) =
			Evaluation.List().also { list ->
				questionaire.groups.forEach { group ->
					val groupchild =
						Evaluation.Group(true, group.number.toString(), group.title, group)
					list.add(groupchild)
					group.questions.forEach { question ->
						list.add(
							groupchild.addChoice(
								Evaluation.Kind.CHOICE_TRISTATE,
								"${group.number}.${question.number}",
								question.title,
								question.required,
								question
							)
						)
					}
				}
			}
	}

	/**
	 * Keeps the save button in step with enableSaveButton while the screen is resumed.
	 */
	private var enableSaveBinder = RepositoryObservable.Binder<Boolean>(object : RepositoryObserver<Boolean> {
		override fun onNotify(notifyData: Boolean) {
			binding.saveButton.isEnabled = data.enableSaveButton.value
		}
	})
	/**
	 * A title click starts the debug autofill only when this plane is current, debug mode is
	 * active and no wait lock is held.
	 */
	private val titleClickEventBinder = RepositoryObservable.binder<Unit> {
		if (!data.isCurrentPlane()) return@binder
		if (!App.debugMode.isActive) return@binder
		if (handlers.wait.locklist.isLocked()) return@binder

		executeDebugAutofill()
	}
}
