/*
 * Reads its key from the preferences on every access, and set writes with a synchronous commit
 * that blocks until the value is stored.
 */
package com.garrolor.furnitourrauch.common.data.config.valuetypes

import android.content.SharedPreferences

/** One String entry of a SharedPreferences file; "" while unset. */
class StringValue(val preferences: SharedPreferences, val key: String) {
    val value: String get() = preferences.getString(key, "") ?: ""

    fun set(value: String) {
        preferences.edit().putString(key, value).commit()
    }
}
