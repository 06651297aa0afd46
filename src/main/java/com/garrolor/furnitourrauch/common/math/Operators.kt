/*
 * Supplies one OperatorInterface object per numeric type, so generic code can add, subtract,
 * multiply and divide values of a type it cannot name. Each method casts both arguments to its
 * fixed type with as, computes with the built-in operator, and passes the result through
 * castToAnything to return it as the caller's type. A value of another type, even an Int given to
 * forLong, fails the cast at runtime.
 */
package com.garrolor.furnitourrauch.common.math

import com.garrolor.furnitourrauch.common.extensions.castToAnything

/**
 * Implements operations for [Int], [Long], [Float] and [Double]
 */
class Operators {
    companion object {
        /**
         * Int results wrap on overflow, so adding 1 to Int.MAX_VALUE gives Int.MIN_VALUE.
         */
        val forInt: OperatorInterface<Int> =
            object : OperatorInterface<Int> {
                override fun <T> add(x: T, y: T): T {
                    x as Int
                    return castToAnything(x + (y as Int))
                }

                override fun <T> subtract(x: T, y: T): T {
                    x as Int
                    return castToAnything(x - (y as Int))
                }

                override fun <T> multiply(x: T, y: T): T {
                    x as Int
                    return castToAnything(x * (y as Int))
                }

                override fun <T> divide(x: T, y: T): T {
                    x as Int
                    // Integer division truncates toward zero, so 7 divided by -2 gives -3, and a
                    // zero divisor throws ArithmeticException.
                    return castToAnything(x / (y as Int))
                }
            }

        val forLong: OperatorInterface<Long> =
            object : OperatorInterface<Long> {
                override fun <T> add(x: T, y: T): T {
                    x as Long
                    return castToAnything(x + (y as Long))
                }

                override fun <T> subtract(x: T, y: T): T {
                    x as Long
                    return castToAnything(x - (y as Long))
                }

                override fun <T> multiply(x: T, y: T): T {
                    x as Long
                    return castToAnything(x * (y as Long))
                }

                override fun <T> divide(x: T, y: T): T {
                    x as Long
                    // Long division follows the same truncation and zero-divisor rules as Int
                    // division.
                    return castToAnything(x / (y as Long))
                }
            }

        val forFloat: OperatorInterface<Float> =
            object : OperatorInterface<Float> {
                override fun <T> add(x: T, y: T): T {
                    x as Float
                    return castToAnything(x + (y as Float))
                }

                override fun <T> subtract(x: T, y: T): T {
                    x as Float
                    return castToAnything(x - (y as Float))
                }

                override fun <T> multiply(x: T, y: T): T {
                    x as Float
                    return castToAnything(x * (y as Float))
                }

                override fun <T> divide(x: T, y: T): T {
                    x as Float
                    // Floating division by zero gives Infinity or NaN instead of throwing; 1f
                    // divided by 0f is Infinity.
                    return castToAnything(x / (y as Float))
                }
            }

        /**
         * Double follows the same rules as forFloat, with wider precision.
         */
        val forDouble: OperatorInterface<Double> =
            object : OperatorInterface<Double> {
                override fun <T> add(x: T, y: T): T {
                    x as Double
                    return castToAnything(x + (y as Double))
                }

                override fun <T> subtract(x: T, y: T): T {
                    x as Double
                    return castToAnything(x - (y as Double))
                }

                override fun <T> multiply(x: T, y: T): T {
                    x as Double
                    return castToAnything(x * (y as Double))
                }

                override fun <T> divide(x: T, y: T): T {
                    x as Double
                    return castToAnything(x / (y as Double))
                }
            }
    }
}
