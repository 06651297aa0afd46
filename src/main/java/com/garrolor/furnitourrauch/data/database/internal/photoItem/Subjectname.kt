/*
 * Joins subparts into one subject name with hyphens and splits it back apart, escaping the tilde,
 * underscore and hyphen inside each subpart so they never appear raw within a part.
 */
package com.garrolor.furnitourrauch.data.database.internal.photoItem

import com.garrolor.furnitourrauch.common.data.StringReplacer
import com.garrolor.furnitourrauch.common.data.StringTools

class Subjectname {

    companion object {
        // Escapes the separator characters so combined subparts can be split again
        private val escapes = listOf(
            StringReplacer.Item("~", "~e~"),
            StringReplacer.Item(PhotoItem.PART_SEPARATOR, "~p~"),
            StringReplacer.Item(PhotoItem.SUBPART_SEPARATOR, "~s~")
        )

        private val escapesUndo = StringReplacer.Item.undo(escapes)

        internal fun escapeSubpart(plain: String): String = StringReplacer.replace(plain, escapes)

        private fun undoEscapeSubpart(escaped: String): String = StringReplacer.replace(escaped, escapesUndo)

        fun combineSubparts(subparts: List<String>): String =
            StringTools.join(subparts, PhotoItem.SUBPART_SEPARATOR) { subpart: String -> escapeSubpart(subpart) }

        fun splitToSubparts(subjectname: String): List<String> {
            val pieces: MutableList<String> = mutableListOf()
            for (piece in StringTools.split(subjectname, PhotoItem.SUBPART_SEPARATOR))
                pieces.add(undoEscapeSubpart(piece))
            return pieces
        }
    }
}
