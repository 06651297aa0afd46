/*
 * Wraps the backend's questionnaire endpoint in two callback-based calls, both sent through the
 * shared service of the ServiceFront on its Volley backend with the default retry policy and an
 * authorization header from the token. getIt sends a GET and parses the response text into a
 * QuestionaireTable. post serializes a QuestionaireReturn to JSON bytes, sends them as a POST and
 * wraps the response text in a Success. Failures go to the caller's errorHandler, except that post
 * turns a rating-limit error into a result.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.data.webservice.datas.QuestionaireReturn
import com.garrolor.furnitourrauch.data.webservice.datas.QuestionaireTable
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront

class Questionaire(private val front : ServiceFront) {
    companion object {
        val LOG_TAG = Questionaire::class.java.simpleName
    }

    fun getIt(
        token: Token,
        completionHandler: (QuestionaireTable) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        // A GET carries no body, so an empty content type and a zero-length byte array are passed.
        // QuestionaireTable.fromJson runs inside the completion callback, only after the request
        // has succeeded.
        front.service.request(
            backend = front.backendVolley,
            method = Request.Method.GET,
            action = "/Questionnaire",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf("Authorization" to token.authorizationHeader, "accept" to "*/*"),
            bodyContentType = "",
            body = ByteArray(0),
            retryPolicy = RetryPolicies.default(),
            completionHandler = {
                completionHandler(QuestionaireTable.fromJson(it))
            }, errorHandler = { error, text ->
                errorHandler(error, text)
            }
        )
    }

    fun post(
        token: Token,
        questionaireReturn: QuestionaireReturn,
        completionHandler: (QuestionaireReturn.Success) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        // Kotlin's toByteArray() encodes as UTF-8, which matches the application/json content type
        // declared below.
        val encoded = questionaireReturn.toJson().toString().toByteArray()

        front.service.request(
            backend = front.backendVolley,
            method = Request.Method.POST,
            action = "/Questionnaire",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf(
                "Authorization" to token.authorizationHeader,
                "accept" to "*/*",
                "Content-Type" to "application/json"
            ),
            bodyContentType = "application/json",
            body = encoded,
            retryPolicy = RetryPolicies.default(),
            completionHandler = {
                completionHandler(QuestionaireReturn.Success(QuestionaireReturn.Success.Code.Success, it))
            }, errorHandler = { error, text ->
                // A reached rating limit comes back as an error but is reported as a result
                if (text.contains("The rating limit for customer", ignoreCase = true)
                    && text.contains("has been reached", ignoreCase = true)
                ) {
                    // The error text becomes the result payload with code EvaluationLimit instead
                    // of Success. Both phrases must appear, in any letter case; for example, "The
                    // rating limit for customer 42 has been reached" matches.
                    completionHandler(QuestionaireReturn.Success(QuestionaireReturn.Success.Code.EvaluationLimit, text))
                } else {
                    // Every other failure passes through with its error and text unchanged.
                    errorHandler(error, text)
                }
            }
        )
    }
}
