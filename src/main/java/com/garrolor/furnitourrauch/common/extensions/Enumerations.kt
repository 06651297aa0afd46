/*
 * Looks up enum constants by name with a null or default fallback, and steps through an enum's
 * constants in declaration order, wrapping from the last to the first, either directly or through
 * a Neigbor cursor.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.common.Neigbor

class Enumerations {
    companion object {
        inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
            return try {
                enumValueOf<T>(type)
            } catch (e: IllegalArgumentException) {

                null
            }
        }

        inline fun <reified T : Enum<T>> safeValueOf(type: String, default: T): T {
            return try {
                enumValueOf<T>(type)
            } catch (e: IllegalArgumentException) {
                default
            }
        }

        /**
         * With three constants, ordinal 2 gives (2 + 1) % 3 = 0, which wraps to the first
         * constant.
         */
        inline fun <reified E : Enum<E>> switch(current: E): E =
            enumValues<E>().let { it[(current.ordinal + 1) % it.size] }

        inline fun <reified E : Enum<E>> neigbour(current: E): Neigbor<E> =
            object : Neigbor.Cursor<E> {
                val values = enumValues<E>()
                override val itemsCount: Int get() = values.size

                override val currentIndex: Int get() {
                    // Each constant appears once in enumValues, so this index equals current's
                    // ordinal.
                    return values.indexOf(current)
                }

                override fun valueOf(index: Int): E = values[index]

            }.let { Neigbor(it) }
    }
}
