/*
 * Loads rating records from the backend with a GET that sends the token's authorization header
 * through the ServiceFront's shared service and Volley backend, using the default retry policy.
 * The response text is parsed as a JSON array, and each object is converted with
 * RatingRecord.fromJson. The records go to completionHandler as a list, and errors are forwarded
 * unchanged to errorHandler.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.common.extensions.listObjects
import com.garrolor.furnitourrauch.data.webservice.datas.RatingRecord
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront

import org.json.JSONArray

class Ratings(private val front : ServiceFront) {
    companion object {
        val LOG_TAG = Ratings::class.java.simpleName
    }

    fun getIt(
        token: Token,
        completionHandler: (List<RatingRecord>) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        front.service.request(backend = front.backendVolley,
            method = Request.Method.GET,
            action = "/Ratings",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf("Authorization" to token.authorizationHeader, "accept" to "*/*"),
            bodyContentType = "",
            body = ByteArray(0),
            retryPolicy = RetryPolicies.default(),
            completionHandler = {
                val json = JSONArray(it)
                val res: MutableList<RatingRecord> = mutableListOf()
                json.listObjects().forEach {
                    // toList() hands the caller a new read-only list rather than the mutable
                    // builder. An empty array yields an empty list, and the order matches the
                    // response.
                    res.add(RatingRecord.fromJson(it))
                }
                completionHandler(res.toList())
            }, errorHandler = { error, text ->
                errorHandler(error, text)
            }
        )
    }

}
