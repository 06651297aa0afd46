/*
 * Collects a questionnaire result for one customer stop and turns it into JSON through toJson.
 * toJson maps the German-named properties to English keys and adds each entry of answers as an
 * object in the Answers array. Callers fill answers before calling toJson, because only its
 * contents at that moment are written.
 */
package com.garrolor.furnitourrauch.data.webservice.datas

import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.Instant

class QuestionaireReturn(
    val terminalID: String,
    val tourNr: String,
    val kdVa: String,
    val kundenName: String,
    val entladestellenNr: String,
    val entladestellenOrt: String,
    val bemerkung: String,
    val bewertetAm: Instant
) {

    class Success(val code: Code, val message: String) {
        enum class Code {
            Success,
            EvaluationLimit
        }
    }

    class Answer(val questionId: Int, val answer: Boolean)

    var answers: MutableList<Answer> = mutableListOf()
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("MDE", terminalID)
        json.put("TourNr", tourNr)
        json.put("KdVA", kdVa)
        json.put("CustomerName", kundenName)
        /**
         * Note the crossed naming here: entladestellenOrt goes to UnloadingPoint, and
         * entladestellenNr goes to UnloadingPointNr.
         */
        json.put("UnloadingPoint", entladestellenOrt)
        json.put("UnloadingPointNr", entladestellenNr)
        json.put("Note", bemerkung)
        /**
         * The Instant is stored as an object, so its text form depends on how org.json serializes
         * it.
         */
        json.put("RatedAt", bewertetAm)
        val answerArray = JSONArray()
        /**
         * The list order is kept in the array, and an empty list still writes an empty Answers
         * array.
         */
        for (answer in answers) {
            val answerJson = JSONObject()
            answerJson.put("QuestionId", answer.questionId)
            answerJson.put("Answer", answer.answer)
            answerArray.put(answerJson)
        }
        json.put("Answers", answerArray)
        return json
    }


}
