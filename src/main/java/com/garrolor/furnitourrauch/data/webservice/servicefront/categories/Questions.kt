/*
 * Fetches the list of questions from the backend with a GET that sends the token's authorization
 * header through the ServiceFront's shared service and Volley backend, using the default retry
 * policy. The response text is parsed as a JSON array, and each object becomes a QuestionRecord.
 * The caller gets a read-only list through completionHandler, and errors reach errorHandler
 * unchanged.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.common.extensions.listObjects
import com.garrolor.furnitourrauch.data.webservice.datas.QuestionRecord
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront

import org.json.JSONArray

class Questions(private val front : ServiceFront) {
    companion object {
        val LOG_TAG = Questions::class.java.simpleName
    }

    fun getIt(
        token: Token,
        completionHandler: (List<QuestionRecord>) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        front.service.request(backend = front.backendVolley,
            method = Request.Method.GET,
            action = "/Questions",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf("Authorization" to token.authorizationHeader, "accept" to "*/*"),
            bodyContentType = "",
            body = ByteArray(0),
            retryPolicy = RetryPolicies.default(),
            completionHandler = {
                val list : JSONArray = JSONArray(it)
                val res: MutableList<QuestionRecord> = mutableListOf()
                list.listObjects().forEach {
                    // Records keep the array's order, and an empty array reaches completionHandler
                    // as an empty list. Text that is not a JSON array makes the JSONArray
                    // constructor throw before this loop runs.
                    res.add(QuestionRecord.fromJson(it))
                }
                completionHandler(res.toList())
            }, errorHandler = { error, text ->
                errorHandler(error, text)
            }
        )

    }

}
