/*
 * Reads and writes a list of records as a JSON array. Each element goes through
 * recordValueConverter, and each record read from JSON starts from a new defaultRecord. Reading
 * appends into the list passed as returnValue instead of building a new one. Copying builds a new
 * ArrayList of copied records.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import com.garrolor.furnitourrauch.data.json.records.RecordBase
import org.json.JSONArray
import org.json.JSONObject

class RecordCollectionValueConverter<T : RecordBase>(val recordValueConverter: RecordValueConverter<T>, val defaultRecord: () -> T ) : FieldValueConverterInterface<List<T>>

{
    override fun valueFromJsonValue(json: JSONObject, name : String, returnValue: List<T>): List<T>
    {
        if (json.isNullValue(json, name))
            return returnValue

        // optJSONArray gives null when the key is missing or does not hold an array, and then the
        // list is returned unchanged.
        val jsonRecords = json.optJSONArray(name)
        if (jsonRecords != null)
        {
            val size = jsonRecords.length()
            for (i in 0 until size)
            {
                // Each parsed record is appended to returnValue, which must be a mutable list at
                // run time. Field passes a new defaultValue.invoke() result on each read.
                // getJSONObject throws if an element is not an object.
                val record = jsonRecords.getJSONObject(i).let { recordValueConverter.valueFromJson(it,defaultRecord.invoke())}
                (returnValue as MutableList<T>).add(record)
            }
        }

        return returnValue
    }

    override fun addValueToJsonValue(json: JSONObject, name : String, fieldValue: List<T>)
    {
        // An empty list is written as JSON null rather than as an empty array.
        if (fieldValue.size == 0)
            json.put(name,JSONObject.NULL)
        else
        {
            val jsonRecords = JSONArray()
            fieldValue.forEach {  record -> jsonRecords.put(recordValueConverter.valueToJson(record)) }
            json.put(name, jsonRecords)
        }
    }

    override fun copy(fieldValue: List<T>): List<T>
    {
        val result = ArrayList<T>()
        // Each element is replaced by the result of its copy(), cast back to T, and stored in a
        // new ArrayList.
        fieldValue.forEach { result.add(it.copy().castToAnything())}
        return result
    }
}
