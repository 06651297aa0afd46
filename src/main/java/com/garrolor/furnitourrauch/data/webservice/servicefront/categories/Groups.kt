/*
 * Fetches the backend's group list through front.service on the shared front.backendVolley queue.
 * It sends the token's authorization header with the default retry policy, then returns decoded
 * GroupRecord objects to the caller or passes failures to errorHandler unchanged.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront.categories

import com.android.volley.Request
import com.garrolor.furnitourrauch.common.extensions.listObjects
import com.garrolor.furnitourrauch.data.webservice.datas.GroupRecord
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.RetryPolicies
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront
import org.json.JSONArray

class Groups(private val front: ServiceFront) {
    fun getIt(
        token: Token,
        completionHandler: (List<GroupRecord>) -> Unit,
        errorHandler: (ServiceError, String) -> Unit
    ) {
        // The completion lambda parses the body as a JSON array and maps each element through
        // GroupRecord.fromJson; "[]" gives an empty list, while a body that is not an array makes
        // the JSONArray constructor throw.
        front.service.request(
            front.backendVolley,
            Request.Method.GET,
            action = "/Groups",
            actionParam = null,
            urlParams = null,
            headers = hashMapOf(
                    "Authorization" to token.authorizationHeader,
                    "accept" to "*/*"),
            bodyContentType = "",
            body = byteArrayOf(),
            retryPolicy = RetryPolicies.default(),
            completionHandler = { responseString -> completionHandler(JSONArray(responseString).listObjects().map { GroupRecord.fromJson(it) }.toList()) },
            errorHandler = errorHandler
        )
    }

    companion object {
        val LOG_TAG = "Groups"
    }

}
