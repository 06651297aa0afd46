/*
 * Decides for one unloading point whether a customer evaluation is collected and, if so, runs it.
 * evaluateOnDemand brackets its work with callback.onInit and onFinally. It re-reads the remote
 * configuration and returns early for a disabled webservice or for a stop that is already sent,
 * still open or a Spediteur delivery. Otherwise it builds customer fields from the order, asks
 * EvaluationRequestProcessor whether rating is possible, then fetches and sorts the questionnaire.
 * It then opens EvaluationFragment, whose closing callback completes the main-thread step.
 * showError turns an exception into a logged warning dialog.
 */
package com.garrolor.furnitourrauch.ui.evaluation

import android.content.Context
import android.view.ViewGroup
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.LockItem
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.planenavigator.Navigator
import com.garrolor.furnitourrauch.common.data.planenavigator.NavigatorNode
import com.garrolor.furnitourrauch.common.data.planenavigator.Plane
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.database.internal.Entladestellen
import com.garrolor.furnitourrauch.data.logfile.LogAction
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.webservice.datas.QuestionaireTable
import com.garrolor.furnitourrauch.ui.common.ToastMessages
import java.util.UUID

class EvaluationProcessor(val appcontext:Context, val callback:Callback) {


	/**
	 * onInit is awaited before any work starts, and onFinally runs from the finally block, so it
	 * also fires after early returns and thrown exceptions.
	 */
	interface Callback{
		suspend fun onInit(processor:EvaluationProcessor)
		suspend fun onFinally(processor:EvaluationProcessor)
	}

	val lockItem = LockItem("EvaluationProcessor")

	/** Bewertung anstoßen.
	 *
	 * @param entladeId ID der Entladestelle, für die eine Bewertung durchgeführt werden soll
     * @return true, wenn die Erfassung schon vor Abschluss der geschäftlichen Bearbeitung abgeschlossen werden kann
	 */
	suspend fun evaluateOnDemand(navigator:Navigator, entladeId:UUID):Boolean { return try {
		callback.onInit(this)
		// The remote configuration is read first so the webservice check below uses the freshly
		// loaded values.
		App.config.fromRemote.read()
		// selectedOrThrow throws when no connection filter is selected, and that exception passes
		// through the finally block to the caller.
		if (!App.config.combined.connectionFilter.selectedOrThrow().webservice.enabled.value) {
			return true
		}

		val entladestelle = App.db.entlade.find.recordOrThrow(entladeId)

		if(entladestelle.completionState.isGesendet)
			return true // auto sending is already done

		if(entladestelle.completionState.isOffen)
			return true // nothing to send yet

		if(Entladestellen.isAuslieferungAnSpediteur(entladestelle.ptvTourId))
			return true // no evaluation for Spediteur delivery

		val terminalid = App.config.device.root.terminalId.value

		val auftrag = App.db.ak.find.recordOrThrow(entladestelle.actualAkID)

		val kdva = EvaluationRecord.buildKdVa(auftrag)
		val kdnummer = auftrag.kundeNr.toString()
		// Empty name parts are mapped to null before joining with ", ".
		val kdname = StringTools.join(listOf(auftrag.versandzielName1, auftrag.versandzielName2),", "){ if (it.isEmpty()) null else it }
		// Example: unloading point 3 with loading order 2 gives "3-2".
		val entladestelle_ladefolge = auftrag.entladeStelle.toString() + "-" + auftrag.entladestellenLadefolge
		val ziel = auftrag.versandzielPLZ + " " + auftrag.versandzielOrt

		val ratingPossible = EvaluationRequestProcessor.getIsRatingPossible(kdva)

		if(ratingPossible.ratingPossible){
			// Turns the callback-style questionnaire request into a result: success completes the
			// signal with the table, and failure fails it with the message. The token must be
			// present here.
			val fragenkatalog = Execute.onCurrent{signal->
				ratingPossible.service.required.questionaire.getIt(
					ratingPossible.token.required,
					{signal.done(it) },
					{_, message-> signal.failed(message) }
				)
			}
			// The questionnaire is sorted before createEvaluationRecord builds the question list
			// from it.
			fragenkatalog.sort()

			val record = createEvaluationRecord(
				fragenkatalog,
				ratingPossible,
				terminalid,
				auftrag,
				kdva,
				kdnummer,
				kdname,
				entladestelle_ladefolge,
				ziel
			)

			Execute.onMain {signal->
				navigator.forward(
					NavigatorNode.create(object:Plane.UiBuilder<EvaluationFragment.Data>{
						override fun newData(plane:Plane):EvaluationFragment.Data {
							LogAction.windowLoading(R.string.evaluation_title)
							return EvaluationFragment.Data(
								navigator,
								plane,
								record,
								false,
								object:EvaluationFragment.Data.Callback{
									override fun closing(childdata:EvaluationFragment.Data) {
										LogAction.windowClosing(R.string.evaluation_title)
										signal.done(Unit)
									}
								}
							)
						}

						override fun getOwnerUI(data:EvaluationFragment.Data)=data.navigator.owner.nullableUi
						override fun newFragment(data:EvaluationFragment.Data)=EvaluationFragment.create(data)
						// A null container is returned, so no target view group is given to the
						// navigator.
						override fun getContainer():ViewGroup? = null
					})
				)
			}
			// Returns the done flag that the fragment left in the record after it closed.
			return record.done
		}
		// Rating is not possible, so the capture counts as finished.
		return true
	} catch (e:Throwable){
		// The exception is rethrown unchanged, and only the finally block adds behaviour.
		throw e
	} finally {
		callback.onFinally(this)
	} }

	companion object {
		val LOG_TAG = "EvaluationProcessor"
		/**
		 * A null handler completes at once without logging. An UnknownHostException is recognised
		 * by matching the exception text and gets its own message. The signal completes only when
		 * the dialog callback fires.
		 */
		suspend fun showError(e:Exception, toastHandler:ToastMessages.Handler?){
			Execute.onMain { signal ->
				when{
					toastHandler==null->signal.done(Unit)
					e.toString().contains("UnknownHostException")->{
						App.log.add(LogModule.Default, LogType.InfoBad, Strings.get(R.string.evaluation_unknownHostException), listOf(e.getMessage()))
						ToastMessages.warningDialog(toastHandler, Strings.get(R.string.evaluation_unknownHostException)){signal.done(Unit)}
					}
					else->{
						App.log.add(LogModule.Default, LogType.InfoBad, Strings.get(R.string.evaluation_commonException), listOf(e.getMessage()))
						ToastMessages.warningDialog(toastHandler, Strings.get(R.string.evaluation_commonException)) { signal.done(Unit) }
					}
				}
			}
		}

		/**
		 * Gathers the token, terminal, tour number as text, customer fields and the question list
		 * from EvaluationFragment.createList into one record.
		 */
		private fun createEvaluationRecord(
			fragenkatalog: QuestionaireTable,
			ratingPossible: EvaluationRequestProcessor.Result,
			terminalid:String,
			auftrag:Auftraege.Record,
			kdva:String,
			kdnummer:String,
			kdname:String,
			entladestelle_ladefolge:String,
			ziel:String
		):EvaluationRecord =
			EvaluationRecord(
				ratingPossible.token.required,
				terminalid,
				auftrag.tourNr.toString(),
				kdva,
				kdnummer,
				kdname,
				entladestelle_ladefolge,
				ziel,
				EvaluationFragment.createList(fragenkatalog),
			)
	}
}
