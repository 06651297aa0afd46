/*
 * Builds HTTP requests for the Volley queue and reports their results to callbacks. There are
 * three request kinds: a raw body with a text response, a multipart body with a byte response, and
 * a form-encoded body with a byte response. Each entry point logs its arguments and builds the URL
 * with makeUrl. It then stores a RequestInfo in lastRequest, creates an anonymous Request subclass
 * and sets its retry policy. Last, it logs a curl-style line and hands the request to the backend
 * queue. On failure, handleError fills RequestInfo.badResult, writes the app log and passes a
 * ServiceError to the caller's errorHandler.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.JsonSyntaxException
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.getFullmessage
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.webservice.datas.intern.KeyedValue
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class ServiceVolley {
    companion object {
        const val LOG_TAG = "ServiceVolley"

        /**
         * Writes the text parts, then the data parts, then the closing boundary into one byte
         * buffer, in that order, because the closing boundary must come after every part. If an
         * IOException occurs, the stack trace is printed and an empty array is returned, so the
         * request is then sent with an empty body.
         */
        private fun createBody(boundary: String, textParts: MutableList<Pair<String, String>>, dataParts: MutableList<Pair<String, DataPart>>): ByteArray {
            var byteArray: ByteArray
            val bos = ByteArrayOutputStream()
            val dos = DataOutputStream(bos)
            try {
                // populate text payload
                BodyContent.textParse(boundary, dos, textParts);

                // populate data byte payload
                BodyContent.dataParse(boundary, dos, dataParts, false);

                // close multipart form data after text and file data
                BodyContent.closeMultipart(boundary, dos);

                byteArray = bos.toByteArray();
            } catch (e: IOException) {
                e.printStackTrace();
                byteArray = byteArrayOf();
            }
            return byteArray;
        }

        private fun createEmulatedBody(params: List<KeyedValue>): ByteArray {
            val json = JSONObject()
            for (param in params)
                json.put(param.key, param.getValueForPublic())
            return "emulated body:".let {
                "$it\n"
            }.let {
                it + json.toString(2)
            }.let {
                "$it\n"
            }.toByteArray(Charsets.UTF_8)
        }

        /**
         * Turns Volley's method constants into names for the debug log and the curl line; any
         * other integer gives "Unknown".
         */
        private fun methodToString(x:Int):String {
            return when(x) {
                Request.Method.DEPRECATED_GET_OR_POST -> "DEPRECATED_GET_OR_POST" //-1
                Request.Method.GET -> "GET" //0
                Request.Method.POST -> "POST" //1
                Request.Method.PUT -> "PUT" //2
                Request.Method.DELETE -> "DELETE" //3
                Request.Method.HEAD -> "HEAD" //4
                Request.Method.OPTIONS -> "OPTIONS" //5
                Request.Method.TRACE -> "TRACE" //6
                Request.Method.PATCH -> "PATCH" //7
                else -> "Unknown"
            }
        }

        /**
         * Gives one line per record, as the indent followed by the quoted key, " = " and the
         * quoted value. A null list gives a single "<null>" line, and an empty list gives an empty
         * string.
         */
        private fun logKeyValRecords(indent: String, params: MutableList<KeyedValue>?): String {
            return StringBuilder().apply {
                if(params == null)
                    appendLine(indent+ "<null>")
                else
                    params.forEach {

                        appendLine(indent+ "\"${it.key}\" = \"${it.value}\"")
                    }
            }.toString()
        }

        /**
         * Dumps the call arguments to the debug log. All three request methods pass null for
         * putParams and headerParams, so those two sections print "<null>" on every call.
         */
        private fun log(
            method: Int,
            basePath: String,
            action: String,
            actionParam: String?,
            urlParams: MutableList<KeyedValue>?,
            putParams: MutableList<KeyedValue>?,
            headerParams: MutableList<KeyedValue>?
        ){
            Log.d(LOG_TAG,"log()")
            Log.d(LOG_TAG,"  method = \"${methodToString(method)}\"")
            Log.d(LOG_TAG,"  basePath = \"${basePath}\"")
            Log.d(LOG_TAG,"  action = \"${action}\"")
            Log.d(LOG_TAG,"  actionParam = \"${actionParam}\"")

            Log.d(LOG_TAG,"  urlParams:")
            Log.d(LOG_TAG,logKeyValRecords("    ",urlParams))

            Log.d(LOG_TAG,"  putParams:")
            Log.d(LOG_TAG,logKeyValRecords("    ",putParams))

            Log.d(LOG_TAG,"  headerParams:")
            Log.d(LOG_TAG,logKeyValRecords("    ",headerParams))
        }

        /**
         * Joins basePath and action with no separator and without encoding either, so the caller
         * must supply any slashes. actionParam and each query key and value are URL-encoded as
         * UTF-8, and a space becomes "+". Example: basePath "B", action "/items/", actionParam "a
         * b" and one param q = "x&y" give "B/items/a+b?q=x%26y". A null or empty urlParams adds no
         * "?".
         */
        private fun makeUrl(basePath: String, action: String, actionParam: String?, urlParams: MutableList<KeyedValue>?):String {
            return StringBuilder().apply {
                append(basePath)
                append(action)
                if(actionParam != null)
                    append(URLEncoder.encode(actionParam, "UTF-8"))
                urlParams?.let {
                    var isFirstParam = true
                    for(param in it) {
                        if(isFirstParam) {
                            append("?")
                            isFirstParam = false
                        }
                        else
                            append("&")
                        append(
                            URLEncoder.encode(
                                param.key,
                                "UTF-8"
                            )
                        )
                        append("=")
                        append(
                            URLEncoder.encode(
                                param.value,
                                "UTF-8"
                            )
                        )
                    }
                }
            }.toString()
        }

        /**
         * Reading request.headers and request.body goes through the overridden getHeaders and
         * getBody, and Volley declares both as able to throw AuthFailureError. When publicBody is
         * given, it replaces the real body in the result.
         */
        private fun toCurl(request: Request<*>, publicBody: ByteArray?): Curl {
            val headers : MutableList<Pair<String, String>> = mutableListOf()
            for(key in request.headers.keys) {
                val value = request.headers.get(key) ?: ""
                headers.add(Pair(key,value))
            }

            return Curl(methodToString(request.method),request.url,headers,publicBody ?: request.body)
        }

        /**
         * This string is only for the debug log. It contains every header and the full body, or
         * publicBody in the body's place, so the log includes anything sent in them.
         */
        private fun toCurlString(request: Request<*>, publicBody: ByteArray? = null): String {
            // Only AuthFailureError is turned into a fixed text; any other exception from building
            // the curl line reaches the caller.
            return try {
                toCurl(request, publicBody).toString()
            } catch (exception: AuthFailureError) {
                "Unable to get body of response or headers for curl logging"
            }
        }

        /**
         * Chooses the text in this order: no response gives "no networkResponse", a null body
         * gives the status line, and a body gives its UTF-8 text. Example: status 404 with an
         * empty body gives "Statuscode 404.", while a body "not found" is returned as is.
         */
        fun getErrorMessage(error: VolleyError): String {
            return try {
                when {
                    error.networkResponse == null -> return "no networkResponse"
                    error.networkResponse.data == null -> return "Statuscode ${error.networkResponse.statusCode}."
                    else -> {
                        val result = String(error.networkResponse.data, Charsets.UTF_8)
                        if(result == "")
                            return "Statuscode ${error.networkResponse.statusCode}."
                        else {
                            return result
                        }
                    }
                }
            } catch (e: NullPointerException) {
                return e.stackTrace.toString()
            }
        }

        /**
         * Works like getErrorMessage, but it starts from a response the caller already has, and
         * its texts name the null or empty body case instead of a status code.
         */
        fun getResponseMessage(networkResponse: NetworkResponse): String {
            return try {
                when {
                    networkResponse.data == null -> return "networkResponse data is null"
                    else -> {
                        val result = String(networkResponse.data, Charsets.UTF_8)
                        if(result == "")
                            return "networkResponse data string is empty string"
                        else {
                            return result
                        }
                    }
                }
            } catch (e: NullPointerException) {
                return e.stackTrace.toString()
            }
        }

        /**
         * Only writes logs. The final message is error.message when that is not blank, otherwise
         * the response body text from getResponseMessage when a response exists, and otherwise
         * "unknown".
         */
        private fun volleyErrorOccured(error: VolleyError) {
            Log.e(ServiceVolley.LOG_TAG,"Volley error occured:")
            var errorMessage = if(error.message == null) {
                Log.e(ServiceVolley.LOG_TAG,"  error.message is null")
                ""
            }
            else {
                Log.e(ServiceVolley.LOG_TAG,"  error.message: "+error.message)
                error.message.toString()
            }

            if(error.networkResponse == null) {
                Log.e(ServiceVolley.LOG_TAG,"  error.networkResponse is null")
            }
            else {
                val msg = ServiceVolley.getResponseMessage(error.networkResponse)
                Log.e(ServiceVolley.LOG_TAG,"  error.networkResponse: $msg")
                Log.e(ServiceVolley.LOG_TAG,"  error.networkResponse.statusCode: ${error.networkResponse.statusCode}")
                if(errorMessage.isBlank())
                    errorMessage = ServiceVolley.getResponseMessage(error.networkResponse)
            }
            VolleyLog.e(ServiceVolley.LOG_TAG,"Error: ${if(errorMessage.isBlank()) "unknown" else errorMessage}")
        }

        /**
         * badResult is set first because the log entry below dereferences it with !!. After that
         * come the app log, the Android log and finally the caller's errorHandler. For form
         * requests, requestInfo.request.body holds the emulated JSON text and not the bytes that
         * were sent.
         */
        private fun handleError(
                requestInfo: RequestInfo,
                error: VolleyError,
                errorHandler: (ServiceError, String) -> Unit
        ) {
            requestInfo.badResult = RequestInfo.BadResult.fromVolleyError(error)
            App.log.add(
                    LogModule.Webservice,
                    LogType.InfoBad,
                    Strings.get(R.string.webservice_error_occured),
                    listOf(
                        "error message: ${requestInfo.badResult!!.error}",
                        "Status code: ${requestInfo.badResult!!.statuscode}",
                        "Network response: ${requestInfo.badResult!!.networkResponse}",
                        "Requested url: ${requestInfo.request.url}",
                        "Requested body:\n${BytesCv.toString(requestInfo.request.body)}"
                    )
            )
            volleyErrorOccured(error)

            // The handler receives the ServiceError together with its getMessage() text, and that
            // text is also written to the error log first.
            val errorToReturn = getServiceError(error)

            Log.e(LOG_TAG,"errorHandler error message: ${errorToReturn.getMessage()}")
            errorHandler.invoke(errorToReturn, errorToReturn.getMessage())
        }

        /**
         * statusCode is -1 whenever the error carries no network response, for example on a
         * timeout or when no connection can be made.
         */
        internal fun getServiceError(error: VolleyError): ServiceError {
            return ServiceError(
                message = getErrorMessage(error),
                volleyError = error,
                networkResponse = error.networkResponse,
                networkTimeMs = error.networkTimeMs,
                statusCode = error.networkResponse?.statusCode ?: -1
            )
        }

        /**
         * Volley calls parseNetworkResponse on its network thread. A null response becomes an
         * error result, and Volley routes that to the error listener, which is handleError. An
         * unsupported charset name is rethrown as IllegalStateException carrying the ServiceError
         * text.
         */
        internal fun handleNetworkResponse(response: NetworkResponse?): Response<String> {
            try {
                return if (response == null)
                    Response.error(VolleyError("response was null."))
                else {
                    // The charset comes from the Content-Type header, and UTF-8 is used when
                    // none is given. A null body becomes an empty string.
                    val jsonString = String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))
                    Response.success(
                        jsonString,
                        HttpHeaderParser.parseCacheHeaders(response)
                    )
                }
            } catch (e: UnsupportedEncodingException) {
                throw IllegalStateException(getServiceError(ParseError(e)).toString())
            } catch (e: JsonSyntaxException) {
                throw IllegalStateException(getServiceError(ParseError(e)).toString())
            }

        }

        /**
         * Failures of type IllegalStateException, JSONException or JsonSyntaxException thrown by
         * completionHandler go to errorHandler as a ParseError, and any other exception type
         * propagates. This path skips handleError, so badResult stays unset and nothing is written
         * to App.log.
         */
        internal fun handleDeliverResponse(
            response: String,
            completionHandler: (String) -> Unit,
            errorHandler: (ServiceError, String) -> Unit
        ) {
            if(response.isBlank())
                Log.d(ServiceVolley.LOG_TAG, "/post request OK! Response is blank: \"$response\"")
            else
                Log.d(ServiceVolley.LOG_TAG, "/post request OK! Response: $response")

            try {
                completionHandler.invoke(response)
            } catch (e: IllegalStateException) {
                Log.e(LOG_TAG, " java.lang.IllegalStateException: ${e.getFullmessage()}")
                errorHandler.invoke(getServiceError(ParseError(e)), e.getFullmessage())
            } catch (e: JSONException) {
                Log.e(LOG_TAG, "JSONException: ${e.getFullmessage()}")
                errorHandler.invoke(getServiceError(ParseError(e)), e.getFullmessage())
            } catch (e: JsonSyntaxException) {
                Log.e(LOG_TAG, "JsonSyntaxException: ${e.getFullmessage()}")
                errorHandler.invoke(getServiceError(ParseError(e)), e.getFullmessage())
            }
        }
    }

    /**
     * Holds the URL and body of one request, plus the failure details that handleError adds once
     * Volley reports an error.
     */
    class RequestInfo(val request: Request, var badResult: BadResult?=null) {
        class Request(val url: String, var body: ByteArray)
        class BadResult(val error: String, val statuscode: Int, val networkResponse: String) {
            companion object {
                /**
                 * Example: status 500 with body "oops" gives BadResult(message, 500, "oops"). With
                 * no network response, the result holds -1 and "no networkResponse". When the
                 * error has no message, the default text is kept.
                 */
                fun fromVolleyError(error: VolleyError): BadResult {
                    var errorMsg = "Error message is not set.";
                    var statusCode = -1
                    try {
                        if(error.message != null)
                            errorMsg = error.message.toString();
                        // statusCode is assigned before the branching, so the NullPointerException
                        // fallback still carries the code when one could be read.
                        statusCode = error.networkResponse?.statusCode ?: -1

                        return when {
                            error.networkResponse == null -> BadResult(errorMsg, -1,"no networkResponse")
                            error.networkResponse.data == null -> BadResult(errorMsg, error.networkResponse.statusCode,"Statuscode ${error.networkResponse.statusCode}.")
                            else -> {
                                val result = String(error.networkResponse.data, Charsets.UTF_8)
                                if (result == "")
                                    BadResult(errorMsg, error.networkResponse.statusCode, "Statuscode ${error.networkResponse.statusCode}.")
                                else {
                                    BadResult(errorMsg, error.networkResponse.statusCode, result)
                                }
                            }
                        }
                    } catch (e: NullPointerException) {
                        return BadResult(errorMsg, statusCode, e.stackTrace.toString())
                    }
                }
            }
        }
    }

    /**
     * Each request method overwrites this before queueing. With several requests in flight, it
     * holds the one started last, not necessarily the one that failed.
     */
    val lastRequest = ThreadedStruct<RequestInfo?>(null)

    /**
     * Read from the selected connection on every call, so the URL follows the configuration at the
     * moment of the call.
     */
    fun getUrlToken() = App.config.combined.connectionFilter.selectedOrThrow().webservice.urlToken.value
    fun getUrlPortal() = App.config.combined.connectionFilter.selectedOrThrow().webservice.urlPortal.value
    /**
     * The default baseUrl of all three request methods is the portal URL followed by "/api".
     */
    fun getUrlPortalApi() = "${getUrlPortal()}/api"

    /**
     * Based on the current time in milliseconds, so two calls in the same millisecond return the
     * same boundary.
     */
    fun createRandomBoundary() = "frontier-${System.currentTimeMillis()}"

    /**
     * The default baseUrl is evaluated anew on each call. The headers map is returned as is by
     * getHeaders, so it is both sent and written to the curl log.
     */
    fun request(
            backend: BackendVolley,
            method: Int,
            baseUrl: String = getUrlPortalApi(),
            action: String,
            actionParam: String?,
            urlParams: MutableList<KeyedValue>?,
            headers: HashMap<String, String>,
            bodyContentType: String,
            body: ByteArray,
            retryPolicy: RetryPolicy,
            completionHandler: (String) -> Unit,
            errorHandler: (ServiceError, String) -> Unit
    ){
        log(method,baseUrl,action,actionParam,urlParams,null,null)

        val url = makeUrl(baseUrl,action, actionParam, urlParams)
        Log.d(LOG_TAG, "request url: $url")

        val requestInfo = RequestInfo(
                request = RequestInfo.Request(
                        url = url,
                        body = body
                ))
        // Set before the request is queued, so the error listener and lastRequest share this same
        // object.
        lastRequest.actual = requestInfo

        val errorHandlerWrapper = Response.ErrorListener { volleyError: VolleyError ->
            handleError(requestInfo, volleyError, errorHandler)
        }

        // The response is decoded to a String in handleNetworkResponse, and handleDeliverResponse
        // then passes that String on to the caller's handlers.
        val request = object : Request<String>(method, url, errorHandlerWrapper
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return headers
            }

            override fun getBodyContentType(): String {
                return bodyContentType
            }

            // Every call logs the whole body. toCurlString calls this once before queueing, so
            // each request body is logged at least once.
            override fun getBody(): ByteArray {
                // Convert body to string and log it
                val bodyString = BytesCv.toString(body)
                Log.d(LOG_TAG, "getBody: ${bodyString}")

                // simply return the byte array
                return body
            }

            override fun deliverResponse(response: String) {
                handleDeliverResponse(
                    response,
                    completionHandler,
                    errorHandler
                )
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
                return handleNetworkResponse(response)
            }
        }
        // Must be set before addToRequestQueue, because the queue takes its retry and timeout
        // behaviour from the request.
        request.retryPolicy = retryPolicy
        // Builds the curl line through getHeaders and getBody, so the headers and the full body
        // appear in the debug log.
        Log.d(LOG_TAG, toCurlString(request))
        backend.addToRequestQueue(request,LOG_TAG)
    }

    /**
     * The boundary is used only inside the body built by createBody. bodyContentType must name the
     * same boundary, or the server cannot split the parts. The response is passed to the caller as
     * raw bytes, without charset decoding.
     */
    fun requestXBinaryMultipart(
        backend: BackendVolley,
        method: Int,
        baseUrl: String = getUrlPortalApi(),
        action: String,
        actionParam: String?,
        urlParams: MutableList<KeyedValue>?,
        boundary: String,
        headers: HashMap<String,String>,
        bodyContentType: String,
        bodyTextParts: MutableList<Pair<String, String>>,
        bodyDataParts: MutableList<Pair<String, DataPart>>,
        retryPolicy: RetryPolicy,
        completionHandler: (ByteArray) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {

        log(method,baseUrl,action,actionParam,urlParams,null,null)

        val url = makeUrl(baseUrl,action, actionParam, urlParams)
        Log.d(LOG_TAG, "request url: $url")
        // The body is built once here, and getBody returns the same array on every call, including
        // retries; it is empty if createBody hit an IOException.
        val body = createBody(boundary,bodyTextParts, bodyDataParts)

        val requestInfo = RequestInfo(
                request = RequestInfo.Request(
                        url = url,
                        body = body
                ))
        lastRequest.actual = requestInfo

        val errorHandlerWrapper = Response.ErrorListener { volleyError: VolleyError ->
            handleError(requestInfo, volleyError, errorHandler)
        }

        val request = object : com.android.volley.Request<ByteArray>(method, url, errorHandlerWrapper
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return headers
            }

            override fun getBodyContentType(): String {
                return bodyContentType
            }

            override fun getBody(): ByteArray {
                return body
            }

            // Only IllegalStateException from completionHandler is turned into an errorHandler
            // call here; every other exception propagates.
            override fun deliverResponse(response: ByteArray) {
                Log.d(LOG_TAG, "/post request OK! Response: $response")
                try {
                    completionHandler.invoke(response)
                } catch (e: IllegalStateException) {
                    Log.e(LOG_TAG, " java.lang.IllegalStateException: ${e.getFullmessage()}")
                    errorHandler.invoke(getServiceError(ParseError(e)), e.getFullmessage())
                }
            }

            // Unlike handleNetworkResponse, this keeps the raw response bytes, with no charset
            // lookup.
            override fun parseNetworkResponse(response: NetworkResponse?): Response<ByteArray> {
                return when {
                    response == null -> Response.error(VolleyError("response was null."))
                    else -> Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))
                }
            }
        }
        request.retryPolicy = retryPolicy
        Log.d(LOG_TAG, toCurlString(request))
        backend.addToRequestQueue(request,LOG_TAG)
    }

    /**
     * getBody and getBodyContentType are not overridden, so Volley's defaults apply: the map from
     * getParams is sent form-url-encoded with Volley's default parameter encoding.
     */
    fun requestXFormUrlEncoded(
        backend: BackendVolley,
        method: Int,
        baseUrl: String = getUrlPortalApi(),
        action: String,
        actionParam: String?,
        urlParams: MutableList<KeyedValue>?,
        headers: HashMap<String,String>,
        bodyTextParts: MutableList<KeyedValue>,
        retryPolicy: RetryPolicy,
        completionHandler: (ByteArray) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ){

        log(method,baseUrl,action,actionParam,urlParams,null,null)

        val url = makeUrl(baseUrl,action, actionParam, urlParams)
        Log.d(LOG_TAG, "request url: $url")

        // readable body for the request info; the request itself sends the parts via getParams
        val bodyEmulated = createEmulatedBody(bodyTextParts)

        val requestInfo = RequestInfo(
            request = RequestInfo.Request(
                url = url,
                body = bodyEmulated
            ))
        lastRequest.actual = requestInfo

        val errorHandlerWrapper = Response.ErrorListener { volleyError: VolleyError ->
            handleError(requestInfo, volleyError, errorHandler)
        }

        val request = object : com.android.volley.Request<ByteArray>(method, url, errorHandlerWrapper
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return headers
            }

            // Builds a new map on every call, and when keys repeat, the last value wins.
            override fun getParams(): MutableMap<String, String> {
                return bodyTextParts.let {
                    val result = mutableMapOf<String,String>()
                    for(e in bodyTextParts)
                        result[e.key] = e.value
                    result
                }
            }

            override fun deliverResponse(response: ByteArray) {
                Log.d(LOG_TAG, "/post request OK! Response: $response")
                try {
                    completionHandler.invoke(response)
                } catch (e: IllegalStateException) {
                    Log.e(LOG_TAG, " java.lang.IllegalStateException: ${e.getFullmessage()}")
                    errorHandler.invoke(getServiceError(ParseError(e)), e.getFullmessage())
                }
            }

            override fun parseNetworkResponse(response: NetworkResponse?): Response<ByteArray> {
                return when {
                    response == null -> Response.error(VolleyError("response was null."))
                    else -> Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response))
                }
            }
        }
        request.retryPolicy = retryPolicy
        // Passes the emulated body so that the curl line shows readable JSON instead of the
        // encoded form parameters.
        Log.d(LOG_TAG, toCurlString(request, bodyEmulated))
        backend.addToRequestQueue(request,LOG_TAG)
    }

}
