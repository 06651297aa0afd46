/*
 * Keeps one shared Volley request queue behind a lazily created singleton. Callers get the object
 * through getAnInstance, call initializeOnDemand once with a context to create the queue, and then
 * add requests. Each request is tagged with the given tag, or with the class name when that tag is
 * empty.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * instance for request connectivity with volley
 */
class BackendVolley {
    private var mRequestQueue: RequestQueue? = null

    companion object {
        @Volatile
        private var INSTANCE: BackendVolley? = null
        private var instance: BackendVolley? = null
        private val TAG = BackendVolley::class.java.simpleName

        fun getAnInstance(): BackendVolley {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BackendVolley().also { INSTANCE = it }
            }
        }

        @Synchronized
        fun getInstance(): BackendVolley? {
            // Returns null until getAnInstance has created the object.
            return INSTANCE
        }
    }

    fun initializeOnDemand(appcontext: Context) {
        if (mRequestQueue != null) {
            return
        }
        mRequestQueue = Volley.newRequestQueue(appcontext)
    }

    val requestQueue: RequestQueue
        get() {
            // Throws NullPointerException until initializeOnDemand has created the queue.
            return mRequestQueue!!
        }

    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        request.tag = if (TextUtils.isEmpty(tag)) TAG else tag
        requestQueue.add(request)
    }
}
