/*
 * Holds the request helper and the Volley backend that every web-service category uses, and hands
 * out one object per API area. Building it initializes the backend with the app context before any
 * category can send a request. Each category receives this front and reaches both helpers through
 * it.
 */
package com.garrolor.furnitourrauch.data.webservice.servicefront

import android.content.Context
import com.garrolor.furnitourrauch.data.webservice.service.BackendVolley
import com.garrolor.furnitourrauch.data.webservice.service.ServiceVolley
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Authenticate
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Customers
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Groups
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Questionaire
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Questions
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Ratings
import com.garrolor.furnitourrauch.data.webservice.servicefront.categories.Test

open class ServiceFront(appcontext: Context){

    val service = ServiceVolley()
    val backendVolley = BackendVolley.getAnInstance()

    /**
     * Must stay below backendVolley, since property initializers and init blocks run top to
     * bottom.
     */
    init {
        backendVolley.initializeOnDemand(appcontext)
    }

    /**
     * Each category is built on first access and then reused.
     */
    val test: Test by lazy { Test(this)}
    val groups: Groups by lazy { Groups(this) }
    val questions: Questions by  lazy { Questions(this) }
    val questionaire: Questionaire by  lazy { Questionaire(this) }
    val customers: Customers by  lazy { Customers(this) }
    val ratings: Ratings by  lazy { Ratings(this) }
    val authenticate: Authenticate by lazy { Authenticate(this)}
}
