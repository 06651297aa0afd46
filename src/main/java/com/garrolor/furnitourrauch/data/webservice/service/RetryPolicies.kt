/*
 * Builds Volley retry policies. Both use a 5000 ms timeout and a backoff multiplier of 1.0, with
 * one retry by default and two for login.
 */
package com.garrolor.furnitourrauch.data.webservice.service

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy

class RetryPolicies {
    companion object {
        fun default(): RetryPolicy {
            return DefaultRetryPolicy(
                 5000,
                 1,
                 1.0f
            )
        }
        fun login(): RetryPolicy {
            return DefaultRetryPolicy(
                5000,
                2,
                1.0f
            )
        }
    }
}
