/*
 * Declares a pluggable equality check between two values of the same type.
 */
package com.garrolor.furnitourrauch.common.typeconverters

interface TypeEqualsInterface<Self> {
    fun isEqual(x:Self,y:Self): Boolean
}
