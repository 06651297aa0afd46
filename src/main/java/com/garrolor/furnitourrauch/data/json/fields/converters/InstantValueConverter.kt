/*
 * Reads and writes Instant field values as text, leaving the text format to the InstantConverter
 * passed in. The nested FormatterInterface describes a formatter that parses and prints local
 * date-times for a zone. The companion offers getZoneID to choose such a zone, a NULLVALUE
 * constant and a lazily built shared instance, iso8601_WithMillis.
 */
package com.garrolor.furnitourrauch.data.json.fields.converters

import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.common.typeconverters.InstantConverter
import com.garrolor.furnitourrauch.data.json.fields.FieldValueConverterInterface
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

class InstantValueConverter(val instantConverter: InstantConverter) : FieldValueConverterInterface<Instant>
{
    interface FormatterInterface
    {
        fun isZeroHourOffset():Boolean
        fun toLocalDateTime( zoneId : ZoneId, text: String): LocalDateTime
        fun toString (zoneId : ZoneId,localDateTime: LocalDateTime): String
    }

    override fun valueFromJsonValue(json: JSONObject, name : String, returnValue: Instant): Instant
    {
        if (json.isNullValue(json, name))
            return returnValue

        // A missing key falls back to the default's text form, which is parsed again, so absent
        // and present keys follow one path.
        val bigDecimalAsString = json.optString(name, instantConverter.toForeign(returnValue))
        return instantConverter.toSelf(bigDecimalAsString)
    }

    override fun addValueToJsonValue(json: JSONObject, name: String, fieldValue: Instant)
    {
        // The stored JSON value is always the converter's text form, never the Instant object.
        json.put(name, instantConverter.toForeign(fieldValue))
    }

    override  fun copy(fieldValue: Instant): Instant
    {
        // Instant is immutable, so the same object serves as the copy.
        return fieldValue
    }

    companion object
    {
        val LOG_TAG = "InstantValueConverter"

        public val NULLVALUE = Instant.EPOCH

        fun getZoneID(isZeroHourOffset : Boolean) : ZoneId
        {
            // true gives a fixed zone with the UTC prefix and a zero offset; false gives the JVM's
            // current default zone, which can vary between devices.
            return if (isZeroHourOffset)
                ZoneId.ofOffset("UTC", ZoneOffset.ofHours(0))
            else
                ZoneId.systemDefault()
        }

        // Built on first access only, so CommonInstantFormats is not touched until this instance
        // is needed.
        val iso8601_WithMillis by lazy { InstantValueConverter(CommonInstantFormats.iso8601_WithMillis) }
    }

}
