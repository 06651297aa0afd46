/*
 * Two request builders that each pass a fixed path, method, headers, an empty body and the default
 * retry policy to front.service.request on front.backendVolley. The post method sends a POST with
 * an Authorization header taken from the given Token. The getBewertung method sends a GET for a
 * CSV path with no authorization. Results and failures go straight to the caller's
 * completionHandler and errorHandler. The only shared state is the ServiceFront given to the
 * constructor.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront

/**
 * service and backendVolley are read from front on every call rather than stored, so each request
 * uses whatever front holds at that moment.
 */
class Test(private val front: ServiceFront) {
  fun post(token: Token, completionHandler: (String) -> Unit, errorHandler: (ServiceError, String) -> Unit) {
    val service = front.service
    val backend = front.backendVolley
    // Both locals are null, so request receives null for actionParam and for urlParams.
    val serializationConfig = null
    val loopGuard = null
    // The Content-Type header repeats the bodyContentType given to request below; a change to one
    // should be made to the other as well.
    val headerMap: HashMap<String, String> = hashMapOf(
      "Authorization" to token.authorizationHeader,
      "accept" to "*/*",
      "Content-Type" to "application/json"
    )

    // The path names the endpoint only, and this whole string is passed on as the target.
    val targetUrl = "/MathService.asmx/HelloWorld"
    val method = Request.Method.POST
    val contentType = "application/json"
    // The POST carries zero bytes, so the JSON content type describes an empty body.
    val body: ByteArray = ByteArray(0)
    val retryPolicy = RetryPolicies.default()
    // the third parameter of request keeps its default value
    service.request(
      backend, method,
      action = targetUrl,
      actionParam = serializationConfig,
      urlParams = loopGuard,
      headers = headerMap,
      bodyContentType = contentType,
      body = body,
      retryPolicy = retryPolicy,
      completionHandler = completionHandler,
      errorHandler = errorHandler
    )
  }

  /**
   * No Token is taken here, so this request goes out without an Authorization header.
   */
  fun getBewertung(completionHandler: (String) -> Unit, errorHandler: (ServiceError, String) -> Unit) {
    val service = front.service
    val backend = front.backendVolley
    val serializationConfig = null
    val loopGuard = null
    val headerMap: HashMap<String, String> = hashMapOf(
      "accept" to "*/*",
      "Content-Type" to "text/csv"
    )
    val targetUrl = "/bewertungsformular.csv"
    val method = Request.Method.GET
    // This value is passed as the bodyContentType, even though a GET sends an empty body.
    val contentType = "text/csv"
    val body: ByteArray = ByteArray(0)
    val retryPolicy = RetryPolicies.default()
    // the third parameter of request keeps its default value
    service.request(
      backend, method,
      action = targetUrl,
      actionParam = serializationConfig,
      urlParams = loopGuard,
      headers = headerMap,
      bodyContentType = contentType,
      body = body,
      retryPolicy = retryPolicy,
      completionHandler = completionHandler,
      errorHandler = errorHandler
    )
  }

  companion object {
    val LOG_TAG = "Test"
  }
}
