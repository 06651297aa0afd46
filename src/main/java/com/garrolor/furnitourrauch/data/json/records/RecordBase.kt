/*
 * Base for records built from a list of fields. Each field reads itself from a JSONObject and
 * writes itself into one, so the record only loops over that list. Loading goes through the
 * companion, which fills a given instance in place.
 */
package com.garrolor.furnitourrauch.data.json.records

import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import org.json.JSONObject

abstract class RecordBase {
	protected var fields_:MutableList<FieldInterface> = mutableListOf()

	/**
	 * A new list on each call, so callers cannot add or remove fields; the field objects
	 * themselves are shared.
	 */
	val fields get() = fields_.toList()

	abstract fun copy():RecordBase

	/**
	 * A record with no fields counts as empty, because all() is true on an empty list.
	 */
	fun isEmpty():Boolean = fields.all { it.isEmpty() }

	fun addToJsonContent(json:JSONObject) = fields.forEach { it.addToJson(json) }

	/**
	 * With a name, the content is nested under that key.
	 */
	fun toJsonObject(name:String? = null):JSONObject = JSONObject().also {
		addToJsonContent(it)
	}.let { if(name == null) it else JSONObject().put(name, it) }

	fun toLogContent():String {
		return this.toJsonObject().toString()
	}

	companion object {
		fun <T: RecordBase> fromJsonObject(json:JSONObject, name:String, defaultValue:T):T {
			// getJSONObject throws when the key is missing or is not an object.
			val relevant = json.getJSONObject(name)
			// The default instance itself is filled and returned, not a copy.
			return defaultValue.also { it.fields.forEach { fi-> fi.fromJson(relevant) } }
		}

		fun <T: RecordBase> fromJsonContent(json:JSONObject, defaultValue:T):T {
			return defaultValue.also { it.fields.forEach { fi-> fi.fromJson(json) } }
		}

		fun <T: RecordBase> fromJsonContent(jsonString:String, defaultValue:T):T {
			return fromJsonContent(JSONObject(jsonString), defaultValue)
		}
	}
}
