/*
 * Builds a questionnaire from a JSON array of groups, each holding questions, and renders it as
 * nested, brace-delimited text. The companion fromJson parses each array element with
 * Group.fromJson, which parses its questions with Question.fromJson. Fields whose lookup yields
 * null become 0, "" or false. sort() orders groups and then each group's questions by number, so
 * call it before print() if the output should be ordered. print() nests each Group.print(), which
 * in turn nests each Question.print().
 */
package com.garrolor.furnitourrauch.data.webservice.datas

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.getBooleanOrNull
import com.garrolor.furnitourrauch.common.extensions.getIntOrNull
import com.garrolor.furnitourrauch.common.extensions.getJSONArrayOrNull
import com.garrolor.furnitourrauch.common.extensions.getStringOrNull
import com.garrolor.furnitourrauch.common.extensions.listObjects

import org.json.JSONArray
import org.json.JSONObject

class QuestionaireTable
{
    var groups = mutableListOf<Group>()

    // sortBy is stable, so groups or questions with equal numbers keep their parse order; the size
    // check only skips lists that have nothing to reorder.
    fun sort()
    {
        if (this.groups.size > 1)
        {
            this.groups.sortBy { it.number }
        }

        for (group in this.groups)
        {
            group.sort()
        }
    }

    fun print(): String
    {
        val sb = StringBuilder()

        // Groups are separated by a comma and a newline, so the last group has no trailing comma.
        val groups = StringTools.join(this.groups, ",\n") {
            it.print()
        }

        sb.appendLine("{")
        sb.appendLine(StringTools.intent("  ", groups, "\n"))
        sb.appendLine("}")

        return sb.toString()
    }

    class Group(var number: Int, var title: String)
    {
        fun print(): String
        {
            val sb = StringBuilder()

            val questions = StringTools.join(this.questions, ",\n") {
                it.print()
            }

            sb.appendLine("{")
            sb.appendLine("  Number = ${this.number},")
            sb.appendLine("  Title = \"${this.title}\"")
            sb.appendLine("  Questions =")
            sb.appendLine("  {")
            sb.appendLine(StringTools.intent("  ", questions, "\n"))
            sb.appendLine("  }")
            sb.appendLine("}")

            return sb.toString()
        }

        fun sort()
        {
            if (this.questions.size > 1)
            {
                this.questions.sortBy { it.number }
            }
        }

        /**
         * Starts empty on construction and is filled only by fromJson or by callers.
         */
        val questions = mutableListOf<Question>()

        companion object
        {
            fun fromJson(json: JSONObject): Group
            {
                // A missing Number or Title becomes 0 or "", so several such groups can share
                // number 0.
                val group = Group(
                    json.getIntOrNull("Number") ?: 0,
                    json.getStringOrNull("Title") ?: ""
                )

                val questions = json.getJSONArrayOrNull("Questions")
                // A group with no "Questions" array keeps an empty list instead of failing.
                if (questions != null)
                {
                    for (item in questions.listObjects())
                    {
                        group.questions.add(Question.fromJson(item))
                    }
                }

                return group
            }

            fun print(values: Iterable<Group>): String
            {
                // This joins with ",\r\n", while the instance print methods join with ",\n".
                return StringTools.join(values, ",\r\n") { it.print() }
            }
        }
    }

    class Question(var id: Int, var groupId: Int, var number: Int, var title: String, var weight: Int, var required: Boolean)
    {
        // { Id = 1, GroupId = 10, Number = 1, Title = "Rating 1", Weight = 25, Required = true }
        fun print(): String
        {
            return "{ Id = ${this.id}, GroupId = ${this.groupId}, Number = ${this.number}, Title = \"${this.title}\", Weight = ${this.weight}, Required = ${this.required} }"
        }

        companion object
        {
            fun fromJson(json: JSONObject): Question
            {
                // The question starts with placeholder values and each property is then
                // overwritten from the JSON, so only the fallbacks below decide the defaults.
                val q = Question(
                    0,
                    0,
                    0,
                    "",
                    0,
                    false
                )
                q.id = json.getIntOrNull("Id") ?: 0
                q.groupId = json.getIntOrNull("GroupId") ?: 0
                q.number = json.getIntOrNull("Number") ?: 0
                q.title = json.getStringOrNull("Title") ?: ""
                q.weight = json.getIntOrNull("Weight") ?: 0
                q.required = json.getBooleanOrNull("Required") ?: false

                return q
            }

            fun print(values: Iterable<Question>): String
            {
                return StringTools.join(values, ",\n") { it.print() }
            }
        }
    }

    companion object
    {
        fun fromJson(json: String): QuestionaireTable
        {
            val table = QuestionaireTable()

            // JSONArray(json) throws JSONException when the string is not a JSON array, so the
            // table is only returned for array input.
            for (item in JSONArray(json).listObjects())
            {
                table.groups.add(Group.fromJson(item))
            }

            return table
        }
    }
}
