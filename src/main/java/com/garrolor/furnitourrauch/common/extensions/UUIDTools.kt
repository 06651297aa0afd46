/*
 * Converts UUIDs to and from 16-byte arrays and creates new UUIDs from clock readings and a
 * counter. create() hands off to a private generator. Under one lock, that generator builds the
 * high 64 bits from a start value fixed on first use plus a wrapping counter, and uses the current
 * tick count as the low 64 bits. Empty is the shared constant that the isEmpty extensions compare
 * against.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import java.nio.ByteBuffer
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

class UUIDTools {
    companion object {
        val Empty: UUID = UUID(0, 0)
        // the other spellings callers use
        val empty: UUID @JvmName("emptyUuid") get() = Empty
        @JvmName("emptyUuidOf") fun getEmpty(): UUID = Empty

        /**
         * Writes the high half and then the low half in ByteBuffer's default big-endian order, so
         * fromBytes reverses it exactly.
         */
        fun toBytes(uuid:UUID):ByteArray{
            val buffer = ByteBuffer.wrap(ByteArray(128/8))
            buffer.putLong(uuid.mostSignificantBits)
            buffer.putLong(uuid.leastSignificantBits)
            return buffer.array()
        }

        /**
         * Needs at least 16 bytes, or reading throws BufferUnderflowException; any bytes after the
         * first 16 are ignored.
         */
        fun fromBytes(bytes: ByteArray): UUID {
            val buffer = ByteBuffer.wrap(bytes)
            val hi = buffer.long
            val lo = buffer.long
            return UUID(hi, lo)
        }

        fun create():UUID{return UniqueUUIDCreator.create()}

        /**
         * Clearing the sign bit keeps the result in 0..Long.MAX_VALUE.
         */
        fun extractLong(uuid:UUID):Long{return uuid.mostSignificantBits.and(0x7FFF_FFFF_FFFF_FFFF)}
    }
    private class UniqueUUIDCreator {
        companion object {
            /**
             * Lazy, so it is fixed at the first create() call and shared by every UUID created
             * after that.
             */
            val startTick by lazy { toShortedTicks(toDotNetDateTimeTicks(Instant.now())) }
            private var _incrementor: Int = 0
            /**
             * Reading this getter advances the counter, so it must only be read while holding
             * locker; after Int.MAX_VALUE it restarts at 1.
             */
            val incrementor get() = if (_incrementor < Int.MAX_VALUE) ++_incrementor else 1.also { _incrementor = it }
            val locker = Object()
            fun create(): UUID {
                synchronized(locker){
                    val st = startTick
                    val ct = getCurrentTick()
                    val ic = incrementor
                    val str = BytesCv.LE.fromInt32(st)+BytesCv.LE.fromInt32(ic)
                    return UUID(BytesCv.LE.toInt64(str),ct)
                }
            }

            fun getCurrentTick() = toDotNetDateTimeTicks(Instant.now())

            // .NET DateTime ticks count 100ns units since 0001-01-01 UTC
            val dotNetEpoch = ZonedDateTime.of(1, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC).toInstant()
            fun toDotNetDateTimeTicks(i: Instant) = hundredNanosUntil(dotNetEpoch,i)

            /**
             * Example: begin 1s+900ms and end 2s+100ms give 10,000,000 minus 8,000,000, which is
             * 2,000,000 units, because the negative nano difference corrects the seconds term. The
             * exact operations throw ArithmeticException on overflow.
             */
            fun hundredNanosUntil(begin: Instant, end: Instant): Long {
                return Math.addExact(
                        Math.multiplyExact(
                                Math.subtractExact(end.epochSecond, begin.epochSecond)
                                , 10000000L
                        )
                        , (end.nano - begin.nano) / 100L
                )
            }

            fun toShortedTicks(tick: Long): Int {
                return BytesCv.BE.toInt32(BytesCv.BE.fromInt64(tick), 2)
            }
        }
    }
}
