/*
 * Tests, sets and clears bit masks in a packed Int.
 */
package com.garrolor.furnitourrauch.common.data

/** Bit flags held in an Int. */
class Flag {
    companion object {
        /**
         * True only when every bit of flag is set: flags 0b101 with flag 0b110 gives false, and
         * flag 0 always gives true.
         */
        fun getFlag(flags: Int, flag: Int): Boolean = flags and flag == flag
        fun setFlag(flags: Int, flag: Int, on: Boolean): Int = if (on) flags or flag else flags and flag.inv()
    }
}
