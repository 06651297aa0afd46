/*
 * Expands placeholders in originalText with values registered through add. replace creates a
 * Builder whose cursor i and output target are shared with replaceItem. At each position the items
 * are tried in insertion order. The first match writes its replacement and moves the cursor past
 * the whole placeholder; if nothing matches, one source character is copied. Options inside a
 * placeholder set a prefix and suffix, fallback text and padding, e.g. "$NAME;BEFORE=(;AFTER=)$"
 * with value "Bob" yields "(Bob)".
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.StringRange
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.TextSelection

class ContentReplacer(
    val originalText: String,
){
    val items = mutableListOf<Item>()

    data class Item(
        val command: String,
        val value: String
    )

    fun add(command: String, value: String): Unit {
        items.add(Item(command, value))
    }

    class Builder(
        val source: String,
    ) {
        var i: Int = 0
        var target: StringBuilder = StringBuilder()

        class Selection(
            val outer: TextSelection,
            val inner: TextSelection,
        )

        /**
         * Returns null for an empty delimiter, a start delimiter not found at i, or no end
         * delimiter after it. The outer range runs from i through the end delimiter; the inner
         * range excludes both delimiters. Example: for "x$NAME;A=1$" with i=1, stx "$NAME" and etx
         * "$", the search starts at 6 and finds "$" at 10, so outer is [1,11) and inner is [6,10),
         * which is ";A=1".
         */
        fun selectAtCurrentPosition(stx: String, etx: String, ignoreCase: Boolean): Selection? {
            if (stx == "") return null
            if (etx == "") return null
            if (!StringTools.isMatch(i, source, stx, ignoreCase)) {
                return null
            }
            val etxStart = source.indexOf(etx, i + stx.length, ignoreCase)
            if (etxStart == -1) {
                return null
            }
            return Selection(
                outer = TextSelection(
                    source,
                    StringRange.byEndExclusive(i, etxStart + etx.length)
                ),
                inner = TextSelection(
                    source,
                    StringRange.byEndExclusive(i + stx.length, etxStart)
                )
            )
        }
    }

    fun replace(): String {
        if (originalText.isEmpty()) return ""

        val builder = Builder(originalText)
        // The label lets a successful replacement restart the scan at the new cursor instead of
        // also copying a character.
        builderLoop@ while (builder.i < builder.source.length) {
            for (item in items) {
                if (replaceItem(builder, item)) continue@builderLoop
            }
            builder.target.append(builder.source[builder.i++])
        }
        return builder.target.toString()
    }

    // Replaces a placeholder of the form "$COMMAND;KEY=VALUE;...$" at the builder's current position.
    private fun replaceItem(
        builder: Builder,
        item: Item,
    ): Boolean {
        // An empty command would turn the start delimiter into a bare "$".
        if (item.command == "") return false

        // Commands match case-insensitively, and the placeholder ends at the first "$" after the
        // command, so argument values cannot contain "$".
        val selection = builder.selectAtCurrentPosition(
            "$" + item.command,
            "$",
            true
        ) ?: return false

        val innerText = selection.inner.selectedText

        // For "$NAMES$", the item "NAME" gets the inner text "S" and is rejected here, which
        // leaves the position free for a longer command.
        if (innerText.isNotEmpty() && !StringTools.isMatch(0, innerText, ";")) return false

        val args = StringTools.split(innerText, ";")

        val value = item.value
        var before = ""
        var after = ""
        var ifNotExists = ""
        var align = ' '
        var fixSize = -1

        for (arg in args) {
            val parts = StringTools.split(arg, "=")
            // Arguments that do not split into exactly two pieces are ignored.
            if(parts.size != 2) continue
            // The name is trimmed and compared in upper case, but the value is kept verbatim,
            // including spaces.
            val argName = parts[0].trim()
            val argValue = parts[1]
            when(argName.uppercase()) {
                "BEFORE" -> before = argValue
                "AFTER" -> after = argValue
                "ALIGN" -> {
                    val argValueUpper = argValue.uppercase()
                    if(argValueUpper == "L" || argValueUpper=="M" || argValueUpper=="R") {
                        // An unknown alignment leaves align as ' '.
                        align = argValueUpper[0]
                    }
                }
                "FIXSIZE" -> try {
                    // An unparsable size leaves fixSize at -1, which disables padding.
                    fixSize = argValue.toInt()
                } catch (_: Exception) { }
                "IFNOTEXISTS"-> ifNotExists = argValue
            }
        }

        // BEFORE and AFTER only wrap a non-empty value; an empty value uses IFNOTEXISTS, which
        // defaults to "".
        var replacement = if(value.isEmpty()) {
            ifNotExists
        } else {
            before + value + after
        }

        // Padding needs both a positive FIXSIZE and a valid ALIGN.
        if (fixSize > 0) {
            if(align=='L') {
                replacement = StringTools.fixSizeL(replacement, ' ', fixSize)
            } else if(align=='M') {
                replacement = StringTools.fixSizeM(replacement, ' ', fixSize)
            } else if(align=='R') {
                replacement = StringTools.fixSizeR(replacement, ' ', fixSize)
            }
        }

        builder.target.append(replacement)
        // Skipping the full outer span keeps the inserted text from being scanned again.
        builder.i += selection.outer.selected.length

        return true
    }
}
