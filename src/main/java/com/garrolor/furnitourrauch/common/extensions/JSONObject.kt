/*
 * Null-tolerant readers for org.json objects: two getters return null when the key is missing, and
 * two checks treat a JSON null, a missing key or the text "null" as a null value, one of them
 * logging each hit.
 */
package com.garrolor.furnitourrauch.common.extensions

import android.util.Log

import org.json.JSONObject

fun JSONObject.getJSONObjectWhenExists (name: String): JSONObject? {
	if(!this.has(name)){
		return null
	}
	// A present key whose value is not an object, a JSON null included, still makes getJSONObject
	// throw JSONException; only absence yields null.
	return getJSONObject(name)
}

fun JSONObject.getStringWhenExists (name: String): String? {
	if(!this.has(name)){
		return null
	}
	return getString(name)
}

 internal fun JSONObject.isNullValue (json: JSONObject, name: String): Boolean {
	if (json.isNull(name)) {
		return true
	} else if (!json.has(name)) {
		return true
	} else if (json.optString(name) == "null") {
		return true
	}
	return false
}

// Debug variant of isNullValue that logs each detected null value

 internal fun JSONObject.isNullValueTester (json: JSONObject, name: String): Boolean {
	if (json.isNull(name)) {
		// Each true branch logs the key at debug level under the same tag; a false result logs
		// nothing.
		Log.d("JSONObject.isNullValueTester", "Null Value detected: $name")
		return true
	} else if (!json.has(name)) {
		Log.d("JSONObject.isNullValueTester", "Null Value detected: $name")
		return true
	} else if (json.optString(name) == "null") {
		Log.d("JSONObject.isNullValueTester", "Null Value detected: $name")
		return true
	}
	return false
}
