/*
 * Declares four arithmetic operations, each method generic in its own type, which leaves type
 * checks to the implementations.
 */
package com.garrolor.furnitourrauch.common.math

/**
 * Interface for the business of operations.
 * See [Operators] for simple use
 */
interface OperatorInterface<T> {
    fun <T> add(x: T, y: T): T
    fun <T> subtract(x: T, y: T): T
    fun <T> multiply(x: T, y: T): T
    fun <T> divide(x: T, y: T): T
}
