/*
 * Requests an access token with an OAuth2 client-credentials form post through the front's service
 * and backend. The JSON reply is parsed into a Token for the success callback, and request errors
 * go straight to the caller's error callback.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.extensions.getIntOrThrow
import com.garrolor.furnitourrauch.common.extensions.getStringOrThrow
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.datas.intern.KeyedValue
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront

import org.json.JSONObject

/**
 * Anmelden, Token, ...
 */
class Authenticate(private val front: ServiceFront){

    companion object {
        /**
         * Holds the simple class name, Authenticate.
         */
        val LOG_TAG: String = Authenticate::class.java.simpleName
    }

    /**
     * Abfrage des Schl√ºssels von Web-Service
     * @param secretKey The key.
     * @param completionHandler The success call back function.
     * @param errorHandler The error call back function.
     */
    fun getToken(
        secretKey: String,
        completionHandler: (Token) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        val finalSecretValue = secretKey
        // The URL is the token base URL plus /connect/token, with no action or URL parameters, and
        // the three body parts are sent form-encoded under the default retry policy. On success
        // the raw response bytes are decoded to a string and parsed:
        // {"access_token":"t","expires_in":3600,"token_type":"Bearer","scope":"s"} yields
        // Token(raw text, t, 3600, Bearer, s), with the whole JSON text kept as the first field.
        // If the reply is not valid JSON, the JSONObject constructor throws, and this callback
        // does not catch it.
        front.service.requestXFormUrlEncoded(
            front.backendVolley,
            Request.Method.POST,
            front.service.getUrlToken(),
            "/connect/token",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf(
                "accept" to "*/*",
                "Content-Type" to "application/x-www-form-urlencoded"
            ),
            bodyTextParts = mutableListOf(
                KeyedValue("client_id", "m2m.scanner"),
                KeyedValue(
                    "client_secret",
                    finalSecretValue,
                    true
                ), // do not log the secret value
                KeyedValue("grant_type", "client_credentials")
            ),
            retryPolicy = RetryPolicies.default(),
            completionHandler = {
                val responseBodyJsonString = BytesCv.toString(it)
                val json = JSONObject(responseBodyJsonString)
                val baseInfo = Token(
                    responseBodyJsonString,
                    json.getStringOrThrow("access_token"),
                    json.getIntOrThrow("expires_in"),
                    json.getStringOrThrow("token_type"),
                    json.getStringOrThrow("scope"),
                )
                completionHandler(baseInfo)
            },
            errorHandler = errorHandler,
        )
    }
}
