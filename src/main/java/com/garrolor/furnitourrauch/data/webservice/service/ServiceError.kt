/*
 * Exception carrying a failed request's Volley error, response, time and status code, with the
 * Volley error's cause as its cause.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import com.android.volley.NetworkResponse
import com.android.volley.VolleyError

class ServiceError(message:String,
 val volleyError:VolleyError?,
 val networkResponse:NetworkResponse?,
 val networkTimeMs:Long,
 val statusCode:Int) : Exception(message, volleyError?.cause)
