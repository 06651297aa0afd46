/*
 * Queues string writes from any number of StringValue entries and applies them only when commit is
 * called, then empties the queue so the transaction can be used again.
 */
package com.garrolor.furnitourrauch.common.data.config

import android.content.SharedPreferences
import com.garrolor.furnitourrauch.common.data.config.valuetypes.StringValue

/** Collects values and writes them with one editor commit per preferences file. */
class ConfigTransaction {
    private val changes = mutableListOf<Pair<StringValue, String>>()

    fun add(item: StringValue, value: String) {
        changes.add(item to value)
    }

    fun commit() {
        // Within one file the puts run in the order they were added, so when a key is added twice
        // the later value is the one written.
        changes.groupBy { it.first.preferences }.forEach { (preferences: SharedPreferences, items) ->
            preferences.edit().apply { items.forEach { putString(it.first.key, it.second) } }.commit()
        }
        changes.clear()
    }
}
