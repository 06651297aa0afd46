/*
 * Reads the sizes of external storage, internal data storage and RAM, and formats them for
 * display. Each Snapshot subclass passes an anonymous Source to the Snapshot constructor, which
 * reads total, available and free once and stores them. The used size, percentage and text
 * properties are worked out from those stored values on every access. StatsData wraps StatFs so a
 * missing StatFs yields -1. That -1 then carries through as "-" in text and -1 in percentages.
 */
package com.garrolor.furnitourrauch.data

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File
import java.math.BigDecimal
import java.math.MathContext

class StorageSnapshot {
    companion object {
        /**
         * Marks a size that could not be read. Every derived property checks for it before doing
         * any arithmetic.
         */
        val UNKNOWN_SIZE_LONG = -1L
        val UNKNOWN_SIZE_INT = -1
    }

    interface Source {
        fun total(): Long
        fun available(): Long
        fun free(): Long
    }

    open class Snapshot(source: Source) {
        val total: Long = source.total()
        val available: Long = source.available()
        val free: Long = source.free()
        /**
         * Counts everything not available to the app, so blocks that StatFs reports as free but
         * not available fall here too. The result is -1 if either input is unknown.
         */
        val usedAndReserved: Long
            get() {
                if (total == UNKNOWN_SIZE_LONG) {
                    return UNKNOWN_SIZE_LONG
                }
                if (available == UNKNOWN_SIZE_LONG) {
                    return UNKNOWN_SIZE_LONG
                }

                return total - available
            }
        /**
         * Zero and unknown totals return -1, which avoids dividing by zero. Example: used 2, total
         * 3 gives a ratio of 0.666…, times 100 is 66.6…, and toInt truncates it to 66.
         */
        val usedAndReservedPercentage: Int
            get() {
                if (total == UNKNOWN_SIZE_LONG) {
                    return UNKNOWN_SIZE_INT
                }
                if (total == 0L) {
                    return UNKNOWN_SIZE_INT
                }
                if (usedAndReserved == UNKNOWN_SIZE_LONG) {
                    return UNKNOWN_SIZE_INT
                }
                val percent = BigDecimal(100)
                // A MathContext is required here, because an exact divide would throw
                // ArithmeticException on a repeating quotient such as 2/3.
                val ratio = BigDecimal(usedAndReserved).divide(BigDecimal(total), MathContext.DECIMAL64)
                return percent.multiply(ratio).toInt()
            }

        val totalText: String
            get() = sizeToText(total)
        val availableText: String
            get() = sizeToText(available)
        val freeText: String
            get() = sizeToText(free)
        val usedAndReservedText: String
            get() = sizeToText(usedAndReserved)

        companion object {
            // Divides by 1024 at most once per unit, in order, and skips a step once the value is
            // below 1024. Example: 1610612736 becomes 1572864 KB, then 1536 MB, then 1 GB, and
            // stays GB because 1 < 1024. The fraction is dropped, and values of 1024 TB or more
            // stay in TB.
            private fun sizeToText(size: Long): String {
                if (size == UNKNOWN_SIZE_LONG) {
                    return "-"
                }
                var output = size
                var unit = "B"
                fun breakdownOnDemand(element: String) {
                    if (output >= 1024L) {
                        output /= 1024L
                        unit = element
                    }
                }
                // Groups the digits in threes, separated by '.'
                fun numberToText(value: Long): String {
                    // Example: 12345 reverses to "54321", a dot goes before index 3 to give
                    // "543.21", and reversing back gives "12.345".
                    val reversed = value.toString().reversed()
                    val builder = StringBuilder()
                    for (i in reversed.indices) {
                        if ((i > 0) and (i % 3 == 0)) {
                            builder.append('.')
                        }
                        builder.append(reversed[i])
                    }
                    return builder.toString().reversed()
                }
                breakdownOnDemand("KB")
                breakdownOnDemand("MB")
                breakdownOnDemand("GB")
                breakdownOnDemand("TB")
                return numberToText(output) + " " + unit
            }
        }
    }

    /**
     * Each size is the block count times the block size.
     */
    private class StatsData(val stat: StatFs?) {
        fun available(): Long {
            if (stat == null) {
                return UNKNOWN_SIZE_LONG
            }
            val blockSize: Long = stat.blockSizeLong
            val available: Long = stat.availableBlocksLong
            return available * blockSize
        }

        fun free(): Long {
            if (stat == null) {
                return UNKNOWN_SIZE_LONG
            }
            val blockSize: Long = stat.blockSizeLong
            val free: Long = stat.freeBlocksLong
            return free * blockSize
        }

        fun total(): Long {
            if (stat == null) {
                return UNKNOWN_SIZE_LONG
            }
            val blockSize: Long = stat.blockSizeLong
            val count: Long = stat.blockCountLong
            return count * blockSize
        }
    }

    class External : Snapshot(object : Source {
        /**
         * Only MEDIA_MOUNTED counts, so any other state makes all three sizes -1.
         */
        val isAvailable: Boolean
            get() {
                val state = Environment.getExternalStorageState()
                return state == Environment.MEDIA_MOUNTED
            }

        /**
         * A getter, so each total/available/free call checks the state again and builds a new
         * StatFs.
         */
        private val request: StatsData
            get() {
                if (!isAvailable) {
                    return StatsData(null)
                }
                val path: File = Environment.getExternalStorageDirectory()
                val stat = StatFs(path.path)
                return StatsData(stat)
            }

        override fun total(): Long {
            return request.total()
        }

        override fun available(): Long {
            return request.available()
        }

        override fun free(): Long {
            return request.free()
        }
    })

    class Internal : Snapshot(object : Source {
        // Like External, each call builds a fresh StatFs, but with no mount check.
        private val request: StatsData
            get() {
                val path = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                return StatsData(stat)
            }

        override fun total(): Long {
            return request.total()
        }

        override fun available(): Long {
            return request.available()
        }

        override fun free(): Long {
            return request.free()
        }
    })

    class Memory : Snapshot(object : Source {

        // Builds a new MemoryInfo on each call, which needs App.appContext to be set before a
        // Memory is constructed.
        private val request: ActivityManager.MemoryInfo
            get() {
                val manager: ActivityManager =
                    App.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(memInfo)
                return memInfo
            }

        override fun total(): Long {
            return request.totalMem
        }

        override fun available(): Long {
            return request.availMem
        }

        // Reports availMem, so free and available are the same value for memory.
        override fun free(): Long {
            return request.availMem
        }
    })
}
