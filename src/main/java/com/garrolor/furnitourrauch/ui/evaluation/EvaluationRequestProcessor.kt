/*
 * Decides whether the customer identified by a kdVa string may submit a rating. The suspend
 * getIsRatingPossible builds a ServiceFront, fetches a token and looks up the customer. It then
 * either treats the customer as new or checks the remaining allowance and the existing ratings
 * from this terminal, writing each step into one Result. Later requests read the service, token
 * and customer that earlier steps stored in Result, so the steps must run in this order. The
 * callback overload runs the same check inside an Execute.Process and reports the Result as text
 * through onSuccess, or hands reported exceptions to onError.
 */
package com.garrolor.furnitourrauch.ui.evaluation

import android.util.Log

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.Nullable
import com.garrolor.furnitourrauch.common.data.NullableValue
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getBe
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.Execute
import com.garrolor.furnitourrauch.data.logfile.LogModule
import com.garrolor.furnitourrauch.data.logfile.LogType
import com.garrolor.furnitourrauch.data.webservice.datas.CustomerRecord
import com.garrolor.furnitourrauch.data.webservice.datas.RatingRecord
import com.garrolor.furnitourrauch.data.webservice.datas.Token
import com.garrolor.furnitourrauch.data.webservice.service.ServiceError
import com.garrolor.furnitourrauch.data.webservice.servicefront.ServiceFront

class EvaluationRequestProcessor
{
    companion object
    {
        val LOG_TAG = "EvaluationProcessor"


        suspend fun getIsRatingPossible(kdVal: String): Result
        {
            val result = Result()
            result.kdVa = kdVal;

            // The ServiceFront is created through Execute.onMainGet with the application context,
            // and every later request goes through this stored instance.
            result.service.nullable = Execute.onMainGet {ServiceFront(App.appContext)}
            result.token.nullable = Execute.onCurrent { signal ->
                result.service.required.authenticate.getToken(
                        App.config.device.root.secretKey.value,
                        { signal.done(it) },
                        { _, message -> signal.failed(message) }
                )
            }
            Log.d(LOG_TAG,"Token received")

            // A 400 response completes the signal with an empty NullableValue instead of failing,
            // so customer ends up null and the new-customer branch runs; any other error status
            // fails the signal with its message.
            result.customer.nullable = Execute.onCurrent { signal ->
                result.service.required.customers.getByKdVa(
                        result.token.required, 
                        result.kdVa,
                        { signal.done(NullableValue(it)) },
                        { response: ServiceError, message: String -> 
                            
                            // HTTP 400: the customer is not known yet, i.e. a new customer
                            if (response.statusCode == 400)
                            {
                                signal.done(NullableValue(null))
                            }else
                            {
                                signal.failed(message)
                            }
                        }
                )
            }.nullable
            
            result.isNewCustomer = result.customer.isNull()
            if (result.customer.isNull())
            {
                // A customer unknown to the service is given exactly one rating and is always
                // allowed to rate.
                result.ratingsLeft = 1
                result.ratingPossible = true
                
                App.log.add(
                    LogModule.Webservice, LogType.InfoGood,
                    Strings.get(R.string.evaluation_loginfo_errorcode400_is_newcustomer_title),
                    listOf(Strings.get(R.string.evaluation_loginfo_errorcode400_is_newcustomer_desc))
                )
            } else
            {
                // For example, ratingMax 3 and ratings 3 leave 0, so rating is refused; ratingMax
                // 3 and ratings 1 leave 2, and the existing ratings are checked next.
                result.ratingsLeft = (result.customer.required.ratingMax - result.customer.required.ratings)
                if (result.ratingsLeft < 1)
                {
                    result.ratingPossible = false;
                } else
                {
                    val mde = App.config.device.root.terminalId.value

                    // getIt receives only the token, so the match on customer and terminal is done
                    // locally below.
                    val ratings = Execute.onCurrent { signal: Execute.Signal<List<RatingRecord>> ->
                        result.service.required.ratings.getIt(
                                result.token.required,
                                { value: List<RatingRecord> -> signal.done(value) },
                                { _, message -> signal.failed(message) }
                        )
                    }

                    // Only a rating with both this customer's id and this terminal's id blocks a
                    // new one; firstOrNull yields null when none matches.
                    val rating = ratings.firstOrNull { r ->
                        return@firstOrNull (r.customerId == result.customer.required.id) and (r.mde == mde)
                    }

                    // The result is the negation of getBe applied to the found rating, which may
                    // be null.
                    result.ratingPossible = !getBe(rating)
                }
            }
            
            return result
        }

        fun getIsRatingPossible(kdVa: String, callback: Callback)
        {
            object : Execute.Process
            {
                override suspend fun onProcess()
                {
                    val result = getIsRatingPossible(kdVa)

                    // One "name = value" entry per field, joined with newlines into the text given
                    // to onSuccess.
                    val strings = ArrayList<String>()
                    strings.add("kdva = ${result.kdVa}")
                    strings.add("rating possible = ${result.ratingPossible}")
                    strings.add("ratings left = ${result.ratingsLeft}")
                    strings.add("isNewCustomer = ${result.isNewCustomer}")
                    callback.onSuccess(StringTools.join(strings, "\n", { it }))
                }

                override suspend fun onError(ex: Exception)
                {
                    callback.onError(ex)
                }
            }.launch()
        }
    }

    // Fields start empty, null, false or 0 and are filled in step order by getIsRatingPossible;
    // service, token and customer carry handles from one request to the next.
    class Result()
    {
        var kdVa: String="";
        var service: Nullable.Var<ServiceFront> = Nullable.Var(null)
        var token: Nullable.Var<Token> = Nullable.Var(null)
        var customer: Nullable.Var<CustomerRecord> = Nullable.Var(null)
        var isNewCustomer: Boolean = false
        var ratingPossible: Boolean = false
        var ratingsLeft: Int = 0
    }

    // Both methods are suspend functions and are called from inside the launched process.
    interface Callback
    {
        suspend fun onSuccess(text:String)
        suspend fun onError(e: Exception)
    }
}
