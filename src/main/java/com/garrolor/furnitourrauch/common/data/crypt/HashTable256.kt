/*
 * Wraps a 256-byte lookup table that must hold each byte value exactly once. The check runs at
 * construction and throws otherwise. Lookups accept an Int masked to eight bits or a raw Byte.
 */
package com.garrolor.furnitourrauch.common.data.crypt

import com.garrolor.furnitourrauch.common.data.bytes.toPositiveInt

class HashTable256(
    val name: String,
    private val table: ByteArray
) {
    companion object {
        const val HASHSIZE = 256
        fun createZeroFilledTable(): ByteArray = ByteArray(HASHSIZE) { 0x00 }
    }

    init {
        check()
    }

    // Every byte value must occur exactly once
    private fun check() {
        // A wrong size fails before any counting. A repeated byte leaves one count at 2 and
        // another at 0.
        val error =  (table.size != HASHSIZE) ||
                MutableList(table.size){0}.also { list ->
                    for (k in table.indices) {
                        val index = table[k].toPositiveInt()
                        list[index] = list[index] + 1
                    }
                }.any { it != 1 }

        if (error) throw IllegalArgumentException("Hash \"$name\" is invalid.")
    }

    val size: Int get() = table.size

    /**
     * Masking wraps the index, so 256 reads entry 0 and -1 reads entry 255.
     */
    operator fun get(index: Int): Byte = table[index and 0xff]
    operator fun get(index: Byte): Byte = table[index.toPositiveInt()]
}
