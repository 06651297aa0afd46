/*
 * Serializes a string key and its byte value as a two-entry BytesCv.ArrayPacket. A list of pairs
 * becomes an outer packet whose entries are each pair's own encoding. pairsFromBytes and fromBytes
 * reverse this and decode the key with BytesCv.toString.
 */
package com.garrolor.furnitourrauch.common.data.bytes

class BytesPair(val key: String, val value: ByteArray) {
    companion object {
        val IX_KEY = 0
        val IX_VALUE = 1
        val LIST_COUNT = 2

        fun fromBytes(bytes: ByteArray): BytesPair {
            val decoded = BytesCv.ArrayPacket.toPacket(bytes)

            // Any packet that does not hold exactly the key and value entries is rejected instead
            // of being partly read.
            if (decoded.size != LIST_COUNT)
                throw IllegalArgumentException("Error in \"BytesPair.fromBytes\". Parameter \"buf\" has wrong format. Containing list size was \"${decoded.size}\".")
            return BytesPair(
                BytesCv.toString(decoded[IX_KEY]),
                decoded[IX_VALUE]
            )
        }

        fun pairsToBytes(pairs: List<BytesPair>) = pairsToBytes(*pairs.toTypedArray())

        fun pairsToBytes(vararg pairs: BytesPair): ByteArray {
            val values = mutableListOf<ByteArray>()
            pairs.forEach { bp ->
                values.add(
                    bp.toBytes()
                )
            }

            return BytesCv.ArrayPacket.fromPacket(values)
        }

        fun pairsFromBytes(buf: ByteArray): MutableList<BytesPair> {
            val values = mutableListOf<BytesPair>()
            BytesCv.ArrayPacket.toPacket(buf).forEach {
                values.add(
                    fromBytes(it)
                )
            }
            return values
        }
    }

    fun toBytes(): ByteArray {
        // Entries are placed by IX_KEY and IX_VALUE, so their order matches what fromBytes reads
        // back.
        val entries = MutableList(LIST_COUNT) {
            when (it) {
                IX_KEY -> BytesCv.fromString(key)
                IX_VALUE -> value
                else -> ByteArray(0)
            }
        }

        return BytesCv.ArrayPacket.fromPacket(entries)
    }
}
