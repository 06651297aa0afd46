/*
 * Rewrites a string in one left-to-right pass using an ordered list of match rules. At each
 * position the first item whose isMatch succeeds gives, through replace, the text to emit and the
 * number of source chars to consume. If no item matches, the char is copied as it is. Emitted text
 * is never scanned again, and this is what lets rules swap strings with each other.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.Contract

class StringReplacer {
    abstract class BaseItem {
        abstract fun isMatch(source : String, sourceIndex : Int) : Boolean

        abstract fun replace() : ReplaceOption
    }

    class Item(val from : String, val to : String, val ignoreCase : Boolean = false) : BaseItem()
    {
        override fun isMatch(source: String, sourceIndex: Int) = StringTools.isMatch(sourceIndex, source, this.from, this.ignoreCase)

        override fun replace() : ReplaceOption = ReplaceOption(this.from.length, this.to)

        fun undo() : Item = Item(this.to, this.from, this.ignoreCase)

        companion object {
            // Reverses the rule order as well as the direction, so the undo of a list tries the
            // last rule first.
            fun undo(items : List<Item>) : List<Item> = items.reversed().map { it.undo() }
        }
    }

    class ReplaceOption(val fromSize : Int, val to : String)

    companion object {
        fun replace(
            source: String,
            items: List<BaseItem>
        ): String {
            if (source.isEmpty()) return source

            return buildString {
                var i = 0
                replace@ while (i < source.length) {
                    for (item in items) {
                        if (item.isMatch(source, i)) {
                            val ro = item.replace()

                            // A fromSize of 0 would leave i where it is and loop forever, so it
                            // raises IllegalArgumentException instead.
                            require(ro.fromSize > 0) { "Illegal argument of ReplaceOption object: fromSize must be greater 0." }

                            append(ro.to)

                            i += ro.fromSize

                            continue@replace
                        }
                    }

                    append(source[i])

                    i++
                }
            }
        }

        fun test() {
            var result = ""

            result = replace("a + A = b", listOf(Item("a", "1"), Item("A", "2"), Item("b", "3")))
            Contract.assumeSame(result, "1 + 2 = 3")

            result = replace("a + A = b", listOf(Item("a", "1"), Item("A", "2"), Item("b", "3")))
            Contract.assumeSame(result, "1 + 2 = 3")

            result = replace("a + A = b", listOf(Item("a", "1", true), Item("A", "2", true), Item("b", "3", true)))
            // The expected 1 + 1 relies on the case-insensitive "a", listed first, also claiming
            // "A", so the "A" item never fires.
            Contract.assumeSame(result, "1 + 1 = 3")

            result = replace("", listOf(Item("a", "1", true), Item("A", "2", true), Item("b", "3", true)))
            Contract.assumeSame(result, "")

            // Pairs such as alpha and delta come out exchanged, because replaced output is not
            // matched again.
            result = replace("alpha, beta, gamma, delta, alpha, beta, gamma, delta", listOf(Item("alpha", "delta"), Item("beta", "gamma"), Item("gamma", "beta"), Item("delta", "alpha")))
            Contract.assumeSame(result, "delta, gamma, beta, alpha, delta, gamma, beta, alpha")
        }
    }
}
