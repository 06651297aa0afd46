/*
 * Runs the customer rating against a local rating server and an FTP server. Each test receives the
 * test tour and marks the package of order A1001 as done, which gives the unloading point and the
 * customer key. It then launches EvaluationProcessor.evaluateOnDemand and, where a screen is
 * expected, answers and saves it through the front activity's views. The launched block fills an
 * Outcome object, and TransferSetup.settle waits until it, the screen or a dialog is ready. The
 * stored ratings, the posted fields and the device log are checked last. Both servers are closed
 * after each test.
 */
package com.garrolor.furnitourrauch.transfer

import androidx.recyclerview.widget.RecyclerView
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.adapters.evaluation.EvaluationAdapter
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.database.internal.Teile
import com.garrolor.furnitourrauch.ui.collection.packing.collect.MarkAsDone
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationFragment
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationProcessor
import com.garrolor.furnitourrauch.ui.evaluation.EvaluationRecord
import com.garrolor.furnitourrauch.ui.init.Screen
import com.garrolor.furnitourrauch.ui.receivetour.ReceivetourTransferProcessor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.RatingServer
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The customer rating after an unloading point is completed, against the stand-in rating server
 * (stubs/RatingServer) on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class EvaluationTest {
    /**
     * FTP root where TestTour.place lays the tour files for the receive.
     */
    private val root = TestServers.remoteRoot()
    private val ftp = TestServers.Ftp(root)
    /**
     * The server starts with the key that TransferSetup configures, unless a test overrides it. It
     * holds three questions in two groups, each with Weight 1, and the Required flag set on two of
     * them.
     */
    private val rating = RatingServer(TransferSetup.SECRET_KEY).apply {
        questionnaire = JSONArray()
            .put(JSONObject().put("Number", 1).put("Title", "Anfahrt").put("Questions", JSONArray()
                .put(question(11, 1, 1, "Schwierige Anfahrt", true))
                .put(question(12, 1, 2, "Keine Wendemöglichkeit", false))))
            .put(JSONObject().put("Number", 2).put("Title", "Vor Ort").put("Questions", JSONArray()
                .put(question(21, 2, 1, "Entladung ohne Rampe", true))))
    }
    /**
     * These are set only in completedPoint, so evaluate, answer and the asserts must run after it.
     */
    private lateinit var screen: TransferScreen
    private lateinit var point: UUID
    private lateinit var kdVa: String

    private fun question(id: Int, group: Int, number: Int, title: String, required: Boolean) = JSONObject()
        .put("Id", id).put("GroupId", group).put("Number", number).put("Title", title).put("Weight", 1).put("Required", required)

    @Before
    fun start() {
        // Each test starts from freshly set-up app state.
        TransferSetup.fresh()
    }

    @After
    fun stop() {
        rating.close()
        ftp.close()
    }

    /** Receives the tour and completes the unloading point of order A1001 (its one package). */
    private fun completedPoint(options: TransferSetup.Options) {
        // The configuration is written before the transfer screen starts, so the screen and its
        // connection use these ports and this webservice.
        TransferSetup.configure(options)
        screen = TransferScreen.start()
        TestTour.place(root)
        // The receive must succeed; otherwise there would be no order A1001 to work on.
        val received = screen.run { ReceivetourTransferProcessor(it.connection, TestTour.TOUR) }
        assertTrue(received.controller.result.value!!.isSuccess)
        // Reloads the tables the receive job wrote to disk, so App.db holds the tour.
        App.db.readAll()
        val ps = App.db.ps.records.single { it.auftragNr == "A1001" }
        MarkAsDone(Ref.ObjectRef<Teile.Record>().apply { element = ps }, Teile.StatusScanns.Gescannt).invoke()
        val ak = App.db.ak.records.single { it.id == ps.akID }
        point = ak.entladeID
        // The key built from the order is what the server must get as KdVA; the limit test also
        // uses it to add the customer.
        kdVa = EvaluationRecord.buildKdVa(ak)
    }

    /**
     * Both fields stay null until the launched block ends: done holds the result of
     * evaluateOnDemand, error the exception it threw.
     */
    private class Outcome { var done: Boolean? = null; var error: Exception? = null }

    /** Starts the rating as the unloading screen does after completing a point. */
    private fun evaluate(): Outcome {
        val outcome = Outcome()
        val processor = EvaluationProcessor(App.appContext, object : EvaluationProcessor.Callback {
            override suspend fun onInit(processor: EvaluationProcessor) {}
            override suspend fun onFinally(processor: EvaluationProcessor) {}
        })
        // evaluate returns the outcome unfilled; the tests read it only after TransferSetup.settle
        // has seen done or error set.
        Execute.launch({
            try {
                outcome.done = processor.evaluateOnDemand(screen.front.navigator, point)
            } catch (e: Exception) {
                // Every exception is caught, so a failed token request shows up as outcome.error,
                // which the tests can assert on.
                outcome.error = e
            }
        }, "EvaluationTest")
        return outcome
    }

    /**
     * Returns null while no rating fragment is visible; the tests wait on this, and the
     * disabled-webservice test expects null.
     */
    private fun shownEvaluation(): EvaluationFragment? =
        screen.front.supportFragmentManager.fragments.filterIsInstance<EvaluationFragment>().firstOrNull { it.isVisible }

    /** Taps Yes or No on the row of the question numbered [number] ("1.1" and so on). */
    private fun answer(fragment: EvaluationFragment, number: String, yes: Boolean) {
        // RecyclerView creates view holders only for rows that are laid out. So the row is first
        // scrolled into view and the layout settled; otherwise findViewHolderForAdapterPosition
        // would return null. Settling after the click lets the answer be processed before the next
        // row.
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as EvaluationAdapter
        val position = adapter.list.indexOfFirst { (it as? com.garrolor.furnitourrauch.adapters.evaluation.data.Evaluation.Choice)?.number == number }
        rv.scrollToPosition(position)
        Screen.settle()
        val holder = rv.findViewHolderForAdapterPosition(position) as EvaluationAdapter.ViewHolder
        (if (yes) holder.choiceTristateButtonYesText else holder.choiceTristateButtonNoText).performClick()
        Screen.settle()
    }

    private fun fillAndSave(): EvaluationFragment {
        // Waits until the rating screen is visible before any row is touched.
        TransferSetup.settle { shownEvaluation() != null }
        val fragment = shownEvaluation() ?: error("the rating screen did not open")
        answer(fragment, "1.1", yes = true)
        answer(fragment, "1.2", yes = false)
        answer(fragment, "2.1", yes = true)
        // Save is tapped only after all three questions have an answer.
        fragment.requireView().findViewById<android.view.View>(R.id.save_button).performClick()
        return fragment
    }

    @Test
    fun aRatingFilledOnTheScreenReachesTheServerWithTheAnswersGiven() {
        completedPoint(TransferSetup.Options(port = ftp.port, webservice = rating.url))
        val outcome = evaluate()
        fillAndSave()
        TransferSetup.settle { outcome.done != null || outcome.error != null }

        assertEquals(null, outcome.error)
        assertEquals(true, outcome.done)
        // Exactly one rating is stored; single() fails on none or more than one.
        val posted = rating.ratings().single().posted
        assertEquals(kdVa, posted.getString("KdVA"))
        assertEquals(TransferSetup.TERMINAL_ID, posted.getString("MDE"))
        assertEquals(TestTour.TOUR, posted.getString("TourNr"))
        val answers = posted.getJSONArray("Answers").let { a ->
            (0 until a.length()).associate { a.getJSONObject(it).getInt("QuestionId") to a.getJSONObject(it).getBoolean("Answer") }
        }
        // The rows "1.1", "1.2" and "2.1" were answered yes, no and yes, so the posted ids are 11
        // true, 12 false and 21 true: a row number is the group's Number, a dot, then the
        // question's Number.
        assertEquals(mapOf(11 to true, 12 to false, 21 to true), answers)
    }

    @Test
    fun aWrongSecretKeyEndsInTheTokenError() {
        // The server rejects the token request made with "falsch". The call fails with
        // invalid_client before any screen opens, so no rating is stored.
        completedPoint(TransferSetup.Options(port = ftp.port, webservice = rating.url, secretKey = "falsch"))
        val outcome = evaluate()
        TransferSetup.settle { outcome.done != null || outcome.error != null }

        assertTrue(outcome.error?.message.orEmpty(), outcome.error?.message.orEmpty().contains("invalid_client"))
        assertTrue(rating.ratings().isEmpty())
    }

    @Test
    fun aCustomerRatedUpToTheLimitGetsTheLimitMessage() {
        completedPoint(TransferSetup.Options(port = ftp.port, webservice = rating.url))
        // The customer may be rated once; at this point the customer has no ratings yet.
        rating.addCustomer(kdVa, "Möbel Müller", ratingMax = 1)
        val outcome = evaluate()
        TransferSetup.settle { shownEvaluation() != null }
        // meanwhile another device rates this customer, which uses up the limit
        rating.customer(kdVa)!!.ratings = 1
        fillAndSave()
        // Collects the texts under the latest dialog's decor view, or none while no dialog has
        // been shown.
        fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { Screen.texts(it) }.orEmpty()
        TransferSetup.settle { dialogTexts().contains(Strings.get(R.string.evaluation_evaluationLimitReached)) }

        assertTrue(dialogTexts().toString(), dialogTexts().contains(Strings.get(R.string.evaluation_evaluationLimitReached)))
        assertTrue(rating.ratings().isEmpty())
    }

    @Test
    fun theTokenRequestLeavesTheSecretKeyOutOfTheDeviceLog() {
        completedPoint(TransferSetup.Options(port = ftp.port, webservice = rating.url))
        evaluate()
        // the rating screen opens only after the token was fetched with the secret key
        TransferSetup.settle { shownEvaluation() != null }

        // ShadowLog captures the messages logged so far, including those of the token request.
        val logs = ShadowLog.getLogs().map { it.msg.orEmpty() }
        // the token request's curl line is logged, its body with the secret masked
        assertTrue(logs.any { it.contains("/connect/token") && it.contains("client_secret") })
        // Not one logged message may contain the secret key itself.
        assertEquals(emptyList<String>(), logs.filter { it.contains(TransferSetup.SECRET_KEY) })
    }

    @Test
    fun theEvaluationIsSkippedWhenTheWebserviceIsDisabled() {
        // With no webservice configured, evaluateOnDemand returns true without opening the screen
        // or contacting the server.
        completedPoint(TransferSetup.Options(port = ftp.port, webservice = null))
        val outcome = evaluate()
        TransferSetup.settle { outcome.done != null || outcome.error != null }

        assertEquals(true, outcome.done)
        assertEquals(null, shownEvaluation())
        assertTrue(rating.ratings().isEmpty())
    }
}
