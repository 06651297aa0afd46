/*
 * Holds one question parsed from JSON. groupId ties it to a group's id, and it carries a weight
 * and a required flag. print renders one question, and the companion print joins many with
 * comma-newline.
 */
package com.garrolor.furnitourrauch.data.webservice.datas

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getBooleanOrNull
import com.garrolor.furnitourrauch.common.extensions.getIntOrNull
import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import org.json.JSONObject

class QuestionRecord(
    var id: Int,
    var groupId: Int,
    var number: Int,
    var title: String,
    var weight: Int,
    var required: Boolean
) {

    companion object {
        /**
         * Absent values fall back to 0, an empty string or false, so parsing never fails on a
         * missing key.
         */
        fun fromJson(json: JSONObject) =
            QuestionRecord(
                id = json.getIntOrNull("Id") ?: 0,
                groupId = json.getIntOrNull("GroupId") ?: 0,
                number = json.getIntOrNull("Number") ?: 0,
                title = json.getStringOrNull("Title") ?: "",
                weight = json.getIntOrNull("Weight") ?: 0,
                required = json.getBooleanOrNull("Required") ?: false
            )
        fun print(iterable: Iterable<QuestionRecord>): String
        {
            return StringTools.join(iterable, ",\n"){it.print()}
        }
    }


    fun print(): String {
        return "{ Id = $id, GroupId = $groupId, Number = $number, Title = \"$title\", Weight = $weight, Required = $required }"
    }
}
