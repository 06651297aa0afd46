/*
 * Reads typed values out of org.json objects without throwing for absent or mismatched fields, and
 * empties arrays in place. Each OrNull reader checks isNull first, so a missing key or a JSON null
 * gives null. It then calls the matching org.json getter and turns its JSONException into null.
 * Each OrThrow reader calls its OrNull twin and raises IllegalArgumentException on null, so
 * absent, null and unconvertible values all fail the same way.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.common.Range
import com.garrolor.furnitourrauch.common.typeconverters.BigDecimalConverter
import java.math.BigDecimal
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getBooleanOrNull(name: String): Boolean? {
	return if (isNull(name)) {
		null
	} else {
		try {
			getBoolean(name)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getBooleanOrThrow(name: String): Boolean {
	return getBooleanOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getUuidOrNull(name: String): UUID? {
	return if (isNull(name)) {
		null
	} else {
		try {
			// Catches every Exception, not just JSONException, so a string that UUID.fromString
			// rejects also yields null.
			UUID.fromString(getString(name))
		} catch (e: Exception) {
			null
		}
	}
}

fun JSONObject.getUuidOrThrow(name: String): UUID {
	return getUuidOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getIntOrNull(name: String): Int? {
	return if (isNull(name)) {
		null
	} else {
		try {
			getInt(name)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getIntOrThrow(name: String): Int {
	return getIntOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getLongOrNull(name: String): Long? {
	return if (isNull(name)) {
		null
	} else {
		try {
			getLong(name)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getLongOrThrow(name: String): Long {
	return getLongOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getBigDecimalOrNull(
	name: String,
	converter: BigDecimalConverter
): BigDecimal? {
	return if (isNull(name)) {
		null
	} else {
		try {
			// Only JSONException is caught here; whatever converter.tryToSelf returns, null
			// included, is passed back as is.
			getString(name)
				.let(converter::tryToSelf)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getBigDecimalOrThrow(
	name: String,
	converter: BigDecimalConverter
): BigDecimal {
	return getBigDecimalOrNull(name, converter)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getStringOrNull(name: String): String? {
	return if (isNull(name)) {
		null
	} else {
		try {
			getString(name)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getStringOrThrow(name: String): String {
	return getStringOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getJSONObjectOrNull(name: String): JSONObject? {
	return if (isNull(name)) {
		null
	} else {
		try {
			getJSONObject(name)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getJSONObjectOrThrow(name: String): JSONObject {
	return getJSONObjectOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONObject.getJSONArrayOrNull(name: String): JSONArray? {
	return if (isNull(name)) {
		null
	} else {
		try {
			getJSONArray(name)
		} catch (e: JSONException) {
			null
		}
	}
}

fun JSONObject.getJSONArrayOrThrow(name: String): JSONArray {
	return getJSONArrayOrNull(name)
		?: throw IllegalArgumentException("\"$name\" is null")
}

fun JSONArray.listObjects(): List<JSONObject> {
	// optJSONObject gives null for elements that are not objects, so those are skipped and the
	// list can be shorter than length().
	return (0 until length()).mapNotNull { optJSONObject(it) }
}

fun JSONObject.listKeys(): List<String> {
	return keys().asSequence().toList()
}

// Removes from the last index downwards so remaining indices stay valid
fun JSONArray.clear(): Int {
	return when {
		// Each removal adds 1, so the result is the original length; e.g. length 3 removes indices
		// 2, 1, 0 and returns 3.
		length() < 1 -> 0
		else -> (length() - 1 downTo 0).sumOf {
			remove(it)
			1
		}
	}
}

// Removes from the last index downwards so remaining indices stay valid
fun JSONArray.clear(range: Range): Int {
	return when {
		length() < 1 -> 0
		// Only indices for which range.isIn is true are removed and counted; an empty range
		// removes nothing and returns 0.
		range.isNotEmpty() -> (length() - 1 downTo 0)
			.filter { range.isIn(it) }
			.sumOf {
				remove(it)
				1
			}

		else -> 0
	}
}
