/*
 * Converts Instant to and from text through a pluggable FormatterInterface. fromLocal builds one
 * from a LocalFormatterInterface, which formats LocalDateTime in the zone its ZoneInterface
 * supplies. Zone provides UTC and system-default zones. Blank text and Instant.MIN pair up at the
 * converter level, while the fromLocal adapter pairs Instant.EPOCH with empty and placeholder
 * dates.
 */
package com.garrolor.furnitourrauch.common.typeconverters

import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

class InstantConverter(val formatter: InstantConverter.FormatterInterface)
    :TypeConverterInterface<Instant,String> {
    companion object {
        /**
         * The zone is read on every call, so Zone.local follows the current system default rather
         * than the one in effect at creation.
         */
        fun fromLocal(localFormatter: LocalFormatterInterface) : InstantConverter {
            return InstantConverter(
                object: FormatterInterface {
                    val superFormatter = localFormatter

                    override fun toInstant(text: String): Instant {
                        //Empty and placeholder dates map to EPOCH
                        if (text.isEmpty())
                            return Instant.EPOCH
                        if(text == "null")
                            return Instant.EPOCH
                        if(text == "01.01.0001")
                            return Instant.EPOCH
                        if(text == "01.01.0001 00:00:00")
                            return Instant.EPOCH
                        // The text is parsed as wall-clock time and then pinned to the same zone
                        // to get the instant.
                        val zoneID = superFormatter.zone.zoneID
                        return superFormatter.toLocalDateTime(zoneID,text).atZone(zoneID).toInstant()
                    }

                    override fun fromInstant(instant: Instant): String {
                        // EPOCH is written as "", so a placeholder like "01.01.0001" comes back as
                        // "" after a round trip.
                        if(instant == Instant.EPOCH)
                            return ""
                        val zoneID = superFormatter.zone.zoneID
                        val time = instant.atZone(zoneID).toLocalDateTime()
                        return superFormatter.fromLocalDateTime(zoneID,time)

                    }
                }
            )
        }
    }

    /**
     * Each getter builds a new ZoneInterface object on every access.
     */
    class Zone {
        companion object {
            val zulu : ZoneInterface
                get() {
                    return object: ZoneInterface {
                        override val zoneID: ZoneId get() {
                            return ZoneId.ofOffset("UTC",ZoneOffset.ofHours(0))
                        }
                    }
                }
            val local : ZoneInterface
                get() {
                    return object: ZoneInterface {
                        override val zoneID: ZoneId get() {
                            return ZoneId.systemDefault()
                        }
                    }
                }
        }
    }

    override fun toSelf(foreign: String): Instant {
        // Blank text is caught here before the formatter runs, so empty text read through toSelf
        // gives MIN, not the adapter's EPOCH.
        if(foreign.isBlank())
            return Instant.MIN
        return formatter.toInstant(foreign)
    }

    interface FormatterInterface {
        fun toInstant(text: String) : Instant
        fun fromInstant(instant: Instant) : String
    }

    interface LocalFormatterInterface {
        fun toLocalDateTime(zoneId: ZoneId, text: String) : LocalDateTime
        fun fromLocalDateTime(zoneId: ZoneId, localDateTime: LocalDateTime) : String
        val zone : ZoneInterface
    }

    interface ZoneInterface {
        val zoneID : ZoneId
    }

    override fun toForeign(self: Instant): String {
        // MIN and, via the fromLocal adapter, EPOCH both become "". Reading "" back therefore
        // yields MIN.
        if(self == Instant.MIN)
            return ""
        return formatter.fromInstant(self)
    }
}
