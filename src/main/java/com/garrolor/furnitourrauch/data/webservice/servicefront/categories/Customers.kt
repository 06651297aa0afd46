/*
 * Wraps the backend's customer endpoints in callback-style calls that go through front.service on
 * the shared front.backendVolley queue. Each method sends the token's authorization header and
 * uses the default retry policy. Each completion lambda turns the response into the caller's
 * result before calling completionHandler. Reads decode JSON with CustomerRecord.fromJson, either
 * as a list from an array or as one object. The update sends a multipart form and returns the
 * reply as text. Failures reach the caller's errorHandler unchanged.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.common.extensions.listObjects
import com.garrolor.furnitourrauch.data.webservice.datas.CustomerRecord
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront
import org.json.JSONArray
import org.json.JSONObject

class Customers(private val front: ServiceFront) {
    /**
     * Sends a GET to "/ForceError" and, on completion, decodes the body exactly as getIt does, so
     * the caller gets either a customer list or the service's error.
     */
    fun testForceError(
        token: Token,
        completionHandler: (List<CustomerRecord>) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        front.service.request(
            front.backendVolley,
            Request.Method.GET,
            action = "/ForceError",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf(
                    "Authorization" to token.authorizationHeader,
                    "accept" to "*/*"),
            bodyContentType = "",
            body = byteArrayOf(),
            retryPolicy = RetryPolicies.default(),
            completionHandler = { responseString -> completionHandler(JSONArray(responseString).listObjects().map { CustomerRecord.fromJson(it) }.toList()) },
            errorHandler = errorHandler
        )
    }

    fun getIt(
        token: Token,
        completionHandler: (List<CustomerRecord>) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        // The completion lambda parses the whole body as a JSON array and maps every element
        // through CustomerRecord.fromJson; "[]" yields an empty list, while a body that is not an
        // array makes the JSONArray constructor throw.
        front.service.request(
            front.backendVolley,
            Request.Method.GET,
            action = "/Customers",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf(
                    "Authorization" to token.authorizationHeader,
                    "accept" to "*/*"),
            bodyContentType = "",
            body = byteArrayOf(),
            retryPolicy = RetryPolicies.default(),
            completionHandler = { responseString -> completionHandler(JSONArray(responseString).listObjects().map { CustomerRecord.fromJson(it) }.toList()) },
            errorHandler = errorHandler
        )
    }

    fun putIt(
        token: Token,
        record: CustomerRecord,
        completionHandler: (String) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        // The record's id, as text, is passed as actionParam alongside the "/Customers/" action to
        // select which customer is updated.
        val id = record.id.toString()

        // A fresh boundary is created for each call and handed to requestXBinaryMultipart to
        // delimit the form parts; only Name and RatingMax are sent, as text, with no binary parts,
        // and the reply bytes are decoded to a String.
        val formMultipartBoundary = front.service.createRandomBoundary()
        front.service.requestXBinaryMultipart(
            front.backendVolley,
            Request.Method.PUT,
            action = "/Customers/",
            actionParam = id,
            urlParams = null,
            boundary = formMultipartBoundary,
            headers = hashMapOf(
                    "Authorization" to token.authorizationHeader,
                    "accept" to "*/*",
                    "Content-Type" to "multipart/form-data"),
            bodyContentType = "",
            bodyTextParts = mutableListOf("Name" to record.name, "RatingMax" to record.ratingMax.toString()),
            bodyDataParts = mutableListOf(),
            retryPolicy = RetryPolicies.default(),
            completionHandler = { response -> completionHandler(String(response)) },
            errorHandler = errorHandler
        )
    }

    fun getByKdVa(
        token: Token,
        kdVa: String,
        completionHandler: (CustomerRecord) -> Unit,
        errorHandler: (ServiceError, String) -> Unit

    ) {
        // Looks up one customer by kdVa, passed as actionParam after "/Customers/GetByKdVa/"; the
        // reply must be a single JSON object, which is decoded into one CustomerRecord.
        front.service.request(
            front.backendVolley,
            Request.Method.GET,
            action = "/Customers/GetByKdVa/",
            actionParam = kdVa,
            urlParams = null,
            headers = hashMapOf(
                "Authorization" to token.authorizationHeader,
                "accept" to "*/*"),
            bodyContentType = "",
            body = byteArrayOf(),
            retryPolicy = RetryPolicies.default(),
            completionHandler = { responseString -> completionHandler(JSONObject(responseString).let { CustomerRecord.fromJson(it) }) },
            errorHandler = errorHandler

        )

    }

    companion object {
        val LOG_TAG = "Customers"
    }

}
