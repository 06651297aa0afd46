/*
 * Holds one customer with unloading point and rating values. fromJson builds it from a JSON
 * object, and print renders it as text; the companion print joins many records with comma-newline.
 */
package com.garrolor.furnitourrauch.data.webservice.datas

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getIntOrNull
import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import org.json.JSONObject

class CustomerRecord(
    var id: Int,
    var kdVa: String,
    var name: String,
    var unloadingPoint: String,
    var unloadingPointNr: String,
    var ratings: Int,
    var ratingMax: Int,
) {


    companion object {
        /**
         * Every getter that yields null falls back to 0 or an empty string, so a record always
         * builds. For example, an object without Ratings gives ratings = 0.
         */
        fun fromJson(json: JSONObject) =
            CustomerRecord(
                id = json.getIntOrNull("Id") ?: 0,
                kdVa = json.getStringOrNull("KdVA") ?: "",
                name = json.getStringOrNull("Name") ?: "",
                unloadingPoint = json.getStringOrNull("UnloadingPoint") ?: "",
                unloadingPointNr = json.getStringOrNull("UnloadingPointNr") ?: "",
                ratings = json.getIntOrNull("Ratings") ?: 0,
                ratingMax = json.getIntOrNull("RatingMax") ?: 0,
            )
        fun print(iterable: Iterable<CustomerRecord>): String
        {
            return StringTools.join(iterable, ",\n"){it.print()}
        }
    }


    fun print(): String {
        // Only Id, KdVA, Name and RatingMax appear; the unloading point fields and ratings are
        // left out.
        return "{ Id = $id, KdVA = $kdVa, Name = \"$name\", RatingMax = \"$ratingMax\" }"
    }
}
