package com.garrolor.furnitourrauch.common.extensions

import android.content.Intent
import android.os.Bundle
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StringTools

/**
 * An intent without extras prints "Bundle<null>" rather than failing.
 */
fun Intent.print() = extras.ifset(Bundle::print, {"Bundle<null>"})

/**
 * Turns any Exception thrown by the getter into a failure carrying its message, so one bad key
 * cannot abort the whole printout.
 */
private inline fun <T> printTryIt(function : () -> T) : ResultData<T, String> = try {
	ResultData.newSuccess(function())
} catch (e: Exception) {
	ResultData.newFailure(e.getMessage())
}

/**
 * Each entry ends with ";" and entries are also joined by "; ", so keys a and b give "Bundle{a =>
 * x;; b => y;}".
 */
fun Bundle.print() : String {
	// Entries follow the key set's iteration order, which is not sorted.
	val keys = this.keySet();
	
	// The untyped getter reads a value of any type; the typed getters below are tried in turn only
	// when it fails, since a typed getter answers a value of another type with its default.
	return "Bundle{${StringTools.join(keys, "; ") { key ->
		var result : String? = null
		printTryIt { @Suppress("DEPRECATION") get(key)?.toString() }.withSuccess { result = it.getNullableSuccess() ?: "<null>" }
		if (result.isNull()) printTryIt { getBoolean(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getByte(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getChar(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getDouble(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getFloat(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getInt(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getLong(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		if (result.isNull()) printTryIt { getShort(key) }.withSuccess { x -> result = x.success.ifset({it.toString()}, {"<null>"}) }
		
		"$key => ${result ?: "<error>"};"
	}}}"
}

/** From API 33 the typed getParcelable overload is used, since the untyped one is deprecated there. */
fun <T : android.os.Parcelable> Bundle.compatGetParcelable(key: String, clazz: Class<T>): T? =
	if (android.os.Build.VERSION.SDK_INT >= 33) getParcelable(key, clazz)
	else @Suppress("DEPRECATION") getParcelable<T>(key)
