package com.garrolor.furnitourrauch.common

/**
 * Utility class for handling interval constraints for comparable types
 * Intervals include bounds: [min,max]
 *
 * @param T Type of values (must implement Comparable)
 * @param min Minimum boundary
 * @param max Maximum boundary
 */
class Between<T : Comparable<T>>(min: T, max: T, normalize: Boolean) {
    /**
     * Without normalize the bounds are kept as given; with min > max no value is in range and
     * apply returns max for values above max, otherwise min.
     */
    class Limit<T : Comparable<T>>(originalMin: T, originalMax: T, normalize: Boolean) {
        val min: T
        val max: T

        init {
            if (normalize)
            {
                // orders the bounds so that min is not greater than max
                val swap = Swap(originalMin, originalMax) { a: T, b: T -> a > b }
                min = swap.newA
                max = swap.newB
            }
            else{
                min=originalMin
                max=originalMax
            }
        }

        /**
         * Builds a new ordered Limit and leaves this one untouched.
         */
        fun normalize():Limit<T> = Limit(min,max, true)
    }

    /**
     * Companion object containing utility functions
     */
    companion object {

        /**
         * results of the .check method
         */
        enum class Result { IS_IN, MIN_EXCEEDED, MAX_EXCEEDED }

        /**
         * Checks if value is within [min, max]
         *
         * @param T Must implement Comparable
         * @param value Value to check
         * @return true if value is within [min, max]
         */
        fun <T : Comparable<T>> isIn(value: T, limit: Limit<T>) = (limit.min <= value) and (value <= limit.max)

        /**
         * Checks if value is outside [min, max]
         *
         * @param T Must implement Comparable
         * @param value Value to check
         * @return true if value is outside [min, max]
         */
        fun <T : Comparable<T>> isOut(value: T, limit: Limit<T>) = !isIn(value,limit)

        /**
         * limits value within [min, max]
         */
        fun <T : Comparable<T>> apply(value: T, limit: Limit<T>): T {
            // Below min wins first, so for an unnormalized limit with min > max a value under min
            // is clamped to min.
            return if (value < limit.min) limit.min else if (value > limit.max) limit.max else value
        }

        /**
         * Check range and get position info
         */
        fun <T : Comparable<T>> check(value: T, limit: Limit<T>): Result {
            // Same order as apply: MIN_EXCEEDED is reported before MAX_EXCEEDED is checked.
            return if (value < limit.min) Result.MIN_EXCEEDED
            else if (value > limit.max) Result.MAX_EXCEEDED
            else Result.IS_IN
        }

        fun <T : Comparable<T>> isIn(value: T, min: T, max: T, normalize: Boolean) = Between.isIn(value, Limit(min, max,normalize))

        fun <T : Comparable<T>> isOut(value: T, min: T, max: T, normalize: Boolean) = Between.isOut(value, Limit(min, max,normalize))

        fun <T : Comparable<T>> apply(value: T, min: T, max: T, normalize: Boolean) = Between.apply(value, Limit(min, max, normalize))

        fun <T : Comparable<T>> check(value: T, min: T, max: T, normalize: Boolean) = Between.check(value, Limit(min, max, normalize))



        /**
         * Creates a Between covering the indices of a Collection
         */
        fun <Source: Collection<*>> from(source: Source) = Between(0, source.size - 1,false)

        fun fromSize(size: Int) = Between(0,size-1,false)

        fun fromSize(size: Long) = Between(0L,size-1,false)

        /**
         * With size 0 the limit is [0, -1]; values below 0 become 0 and all others -1, so the
         * result is not a valid index.
         */
        fun applyBySize(value: Int, size: Int) = apply(value, Limit(0, size - 1,false))

        fun applyBySize(value: Long, size: Long) = apply(value, Limit(0, size - 1, false))


        /**
         * Equivalent to [0, size-1] but written directly, so size 0 gives false without building a
         * Limit.
         */
        fun isInBySize(value: Int, size: Int) = value >= 0 && value < size

        fun isInBySize(value: Long, size: Long) = value >= 0 && value < size

        fun isOutBySize(value: Int, size: Int) = !isInBySize(value,size)

        fun isOutBySize(value: Long, size: Long) = !isInBySize(value, size)


    }

    val original: Limit<T>
    val normalized: Between.Limit<T>

    init {
        original = Limit(min, max, false)
        // original always keeps the given order; the instance methods use only normalized.
        normalized = if (normalize) original.normalize() else original
    }

    /**
     * Checks if value is within [min, max] of 'this' Between object
     *
     * @param value Value to check
     * @return true if value is within [min, max] of 'this' Between object
     */
    fun isIn(value: T) = isIn(value, normalized)

    fun isOut(value: T) = isOut(value, normalized)

    fun apply(value: T) = apply(value, normalized)

    fun check(value:T) = check(value, normalized)

}
