/*
 * Identifies a photo by its creation instant plus a one-digit counter, so photos taken within the
 * same timestamp still get distinct names. The name joins the file-friendly timestamp and the
 * counter as escaped subparts, and tryParse reads that form back.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem.pips.common

import android.util.Log

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.database.internal.photoItem.PipInterface
import com.garrolor.furnitourrauch.data.database.internal.photoItem.Subjectname

import org.threeten.bp.Instant

public class PipTimeID(public val instant: Instant, public val autovalue: Int) : PipInterface {
    override val name: String
        get() = mName
    /**
     * Computed once at construction because instant and autovalue are immutable.
     */
    private val mName: String = Subjectname.combineSubparts(
        listOf(
            CommonInstantFormats.fileFriendlyTimestamp.toForeign(instant),
            autovalue.toString()
        )
    )

    public fun tryParse(): PipTimeID? = tryParse(name)

    companion object {
        val LOG_TAG: String = PipTimeID::class.java.simpleName
        private val mAutovalue: ThreadedStruct<Int> = ThreadedStruct(-1)

        public fun next(): PipTimeID = PipTimeID(Instant.now(), nextAutovalue())

        // Cycles through 0..9
        private fun nextAutovalue(): Int {
            // The counter starts at -1, so the first call yields 0, and after 9 it wraps to 0; at
            // most ten IDs per timestamp value can be distinct.
            return mAutovalue.setActual { (it + 1) % 10 }.newValue
        }

        public fun tryParse(name: String): PipTimeID? {
            return try {
                val subparts: List<String> = Subjectname.splitToSubparts(name)
                val instantStr: String = StringTools.splitValue(subparts, 0, "")
                val autovalueStr: String = StringTools.splitValue(subparts, 1, "")

                // A missing timestamp returns null without logging; a bad timestamp or a missing
                // or non-numeric counter throws and is logged in the catch below.
                if (instantStr.isEmpty()) {
                    null
                } else {
                    val instant: Instant =
                        CommonInstantFormats.fileFriendlyTimestamp.toSelf(instantStr)
                    PipTimeID(instant, autovalueStr.toInt())
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.getMessage())
                null
            }
        }
    }
}
