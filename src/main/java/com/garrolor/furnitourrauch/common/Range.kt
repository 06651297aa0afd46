/*
 * Describes an integer interval whose two ends are both inclusive, where a null end means that
 * side is unbounded. Instances come only from the companion factories, which turn a start with a
 * length, stop or end into the stored start and stop. The queries treat a missing bound as always
 * satisfied. The non-null accessors assume the matching nullable value is set. Length, exclusive
 * end and emptiness are computed on each read from the two stored bounds.
 */
package com.garrolor.furnitourrauch.common

class Range private constructor(
    val nullableStart: Int?,
    val nullableStop: Int?
) {

    //region Start

    val start: Int
        get() = nullableStart!!

    //endregion

    //region Stop

    val stop: Int
        get() = nullableStop!!

    //endregion

    //region Querries

    fun isInStart(index: Int): Boolean {
        // A null start has no lower limit, so every index passes this side.
        return (nullableStart ?: return true) <= index
    }

    fun isInStop(index: Int): Boolean {
        return index <= (nullableStop ?: return true)
    }

    fun isIn(index: Int): Boolean {
        return isInStart(index) and isInStop(index)
    }

    fun isOut(index: Int): Boolean {
        return !isIn(index)
    }

    fun isInfinite(): Boolean {
        return nullableStart == null || nullableStop == null
    }

    fun isFinite(): Boolean {
        return !isInfinite()
    }

    //endregion

    //region Length

    val nullableLength: Int?
        get() {
            // If either bound is missing the length is reported as null and not as a number.
            if (isInfinite()) {
                return null
            }
            // Both ends count, so start 3 and stop 5 give 5 - 3 + 1 = 3.
            return stop - start + 1
        }

    val length: Int
        get() = nullableLength!!

    //endregion


    //region EndInclusive

    val nullableEndInclusive: Int?
        get() = nullableStop

    val endInclusive: Int
        get() = stop

    //endregion


    //region EndExclusive

    val nullableEndExclusive: Int?
        get() = exclusiveFromInclusive(nullableStop)

    /**
     * This throws when the range has no stop, because stop uses !!.
     */
    val endExclusive: Int
        get() = stop + 1

    //endregion

    //region IsEmpty

    fun isEmpty(): Boolean {
        // An unbounded range is never empty. A bounded one is empty when stop is below start; for
        // example start 5 and stop 4 give length 0.
        return (nullableLength ?: return false) < 1
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    //endregion


    companion object {

        //region SumOf

        private fun sumOf(list: List<Int?>): Int? {
            // Any null element makes the whole sum null, which is how an open bound stays open
            // through the conversions below.
            var result = 0
            for (i in list) {
                i ?: return null

                result += i
            }

            return result
        }

        //endregion


        fun exclusiveFromInclusive(inclusive: Int?): Int? {
            return sumOf(listOf(inclusive, 1))
        }

        fun inclusiveFromExclusive(exclusive: Int?): Int? {
            return sumOf(listOf(exclusive, -1))
        }

        fun byLength(start: Int?, length: Int?): Range {
            // The stop is the last index covered, so start 2 and length 3 give stop 2 + 3 - 1 = 4.
            return Range(start, sumOf(listOf(start, length, -1)))
        }

        fun byStop(start: Int?, stop: Int?): Range {
            return Range(start, stop)
        }

        fun byEndInclusive(start: Int?, endInclusive: Int?): Range {
            return Range(start, endInclusive)
        }

        fun byEndExclusive(start: Int?, endExclusive: Int?): Range {
            return Range(start, inclusiveFromExclusive(endExclusive))
        }
    }
}
