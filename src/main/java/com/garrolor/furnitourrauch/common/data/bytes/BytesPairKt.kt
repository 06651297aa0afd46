/*
 * Finds the first pair whose key matches and throws if there is none.
 */
@file:JvmName("BytesPairKt")

package com.garrolor.furnitourrauch.common.data.bytes

operator fun List<BytesPair>.get(key: String): BytesPair {
    return this.firstOrNull { it.key == key }!!
}
