/*
 * Holds one rating record parsed from a JSON object, with Id and CustomerId falling back to 0 and
 * MDE to "" when absent, and renders single records or comma-joined lists as brace text.
 */
package com.garrolor.furnitourrauch.data.webservice.datas

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getIntOrNull
import com.garrolor.furnitourrauch.common.extensions.getStringOrNull

import org.json.JSONObject

// {"Id":0,"MDE":"41A09377","CustomerId":0},
class RatingRecord(
	var id: Int,
	var mde: String,
	var customerId: Int
) {
	fun print(): String =
		"{ Id = $id, MDE = $mde, CustomerId = \"$customerId\" }"


	companion object {

		fun fromJson(json: JSONObject): RatingRecord =
			RatingRecord(
				json.getIntOrNull("Id") ?: 0,
				json.getStringOrNull("MDE") ?: "",
				json.getIntOrNull("CustomerId") ?: 0
			)

		fun print(items: Iterable<RatingRecord>): String =
			StringTools.join(items, ",\n") { it.print() }
	}


}
