/*
 * Holds a question group parsed from JSON, plus a questions list for other code to fill. print
 * renders one group, and the companion print joins many with comma-newline.
 */
package com.garrolor.furnitourrauch.data.webservice.datas

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getIntOrNull
import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import org.json.JSONObject

class GroupRecord(
    var id: Int,
    var number: Int,
    var title: String
) {

    /**
     * fromJson never fills this list, so it is empty on every new record.
     */
    val questions: MutableList<QuestionRecord> = mutableListOf()

    companion object {
        // A missing Id or Number becomes 0 and a missing Title becomes an empty string.
        fun fromJson(json: JSONObject) =
            GroupRecord(
                id = json.getIntOrNull("Id") ?: 0,
                number = json.getIntOrNull("Number") ?: 0,
                title = json.getStringOrNull("Title") ?: ""
            )
        fun print(iterable: Iterable<GroupRecord>): String
        {
            return StringTools.join(iterable, ",\n"){it.print()}
        }
    }


    fun print(): String {
        return "{ Id = $id, Number = $number, Title = \"$title\" }"
    }
}
