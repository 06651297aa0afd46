/*
 * Collects report data as sections of key/value pairs in memory and appends them to a text file,
 * one section per line. Each section is written as pairs joined by ";", and each pair as
 * key=value, with the value escaped so it cannot contain the line, pair or key separators. Callers
 * add sections through sectionsAdd, fill them with pairsAdd, then call append, which writes every
 * pending section and empties the list. Both steps hold the same lock, so a section added
 * meanwhile is neither lost nor written twice.
 */
package com.garrolor.furnitourrauch.data.database.internal

import com.garrolor.furnitourrauch.common.LockScoper
import com.garrolor.furnitourrauch.common.Timestamp
import com.garrolor.furnitourrauch.common.data.StringReplacer
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.extensions.iif
import com.garrolor.furnitourrauch.common.extensions.truncate
import java.io.File
import java.io.IOException
import org.threeten.bp.Instant

/**
 * A report file has one or more sections. Sections don't have to have the same pairs.
 */
class NReport(
    val file: File
) {
    /**
     * Guards report.sections, which both sectionsAdd and append change.
     */
    private val lockScoper = LockScoper()
    private val report = Report()

    /**
     * Creates the parent directories and an empty file only when the file is missing; an existing
     * file is left as it is.
     */
    fun createOnDemand() {
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
    }

    fun append() {
        lockScoper.scope {
            report.append(file)
            // Clearing after the write means the next append writes only sections added since
            // then, so no section reaches the file twice.
            report.sections.clear()
        }
    }

    /**
     * Every new section starts with a "TS" pair holding the current time in the short timestamp
     * form, so each line records when its section was created.
     */
    fun sectionsAdd() = lockScoper.scopeReturn {
        report.sectionsAdd().apply {
            pairsAdd("TS", Timestamp())
        }
    }

    companion object {
        /**
         * Concatenates day, month, year and time in that order, with no separators between them.
         */
        fun toShortTimestamp(value: Timestamp): String =
            "${value.dd}${value.mm}${value.yy}${value.hhnnss}"

        val defaultName = "NReport.dat"
    }

    class Report internal constructor() {
        val sections = mutableListOf<Section>()

        companion object {
            val NEWLINE = "\n"

            // Each line of the data becomes one section, and each section is split further into
            // pairs.
            fun fromData(data: String): Report {
                return Report().apply {
                    StringTools.split(data, NEWLINE).forEach { line ->
                        sections.add(Section.fromData(line))
                    }
                }
            }

            // A missing file gives an empty report rather than an error.
            fun fromFile(file: File): Report {
                if (!file.exists()) return Report()
                return fromData(file.readText())
            }
        }

        class Pair(val key: String, val value: String) {
            fun toData(): String {
                // Only the value is escaped with the escapers list; the key is written as given.
                val escaped = StringReplacer.replace(value, escapers)
                return "$key=$escaped"
            }

            companion object {
                /**
                 * "%" is replaced first so that the "%" characters added by the later items are
                 * not doubled again. The other items take ";", "=", line breaks and NUL out of
                 * values, which keeps the plain splits in Section.fromData and Pair.fromData
                 * intact.
                 */
                val escapers = listOf(
                    StringReplacer.Item("%", "%%"), // Never forget this one
                    StringReplacer.Item("\r\n", "|"),
                    StringReplacer.Item("|", "%P"),
                    StringReplacer.Item("\r", "%A"),
                    StringReplacer.Item("\n", "%D"),
                    StringReplacer.Item("\u0000", "%0"),
                    StringReplacer.Item("=", "%~"),
                    StringReplacer.Item(";", "%:")
                )

                val undoEscapers =
                    StringReplacer.Item.undo(escapers)

                /**
                 * Text before the first "=" becomes the key and the next part becomes the value.
                 * With no "=" the value is empty, and empty input gives an empty key and value.
                 */
                fun fromData(data: String): Pair {
                    val parts = StringTools.split(data, "=")
                    val key = StringTools.splitValue(parts, 0, "")
                    val valueEscaped = StringTools.splitValue(parts, 1, "")
                    val value =
                        StringReplacer.replace(valueEscaped, undoEscapers)
                    return Pair(key, value)
                }
            }
        }

        class Section internal constructor() {
            val pairs = mutableListOf<Pair>()

            fun pairsAdd(key: String, value: String) = Pair(key, value).also { pairs.add(it) }
            fun pairsAdd(key: String) = pairsAdd(key, "")
            /**
             * Booleans are stored as "1" or "0".
             */
            fun pairsAdd(key: String, value: Boolean) = pairsAdd(key, value.iif("1", "0"))
            fun pairsAdd(key: String, value: Int) = pairsAdd(key, value.toString())
            fun pairsAdd(key: String, value: Long) = pairsAdd(key, value.toString())
            fun pairsAdd(key: String, value: Timestamp) =
                pairsAdd(key, toShortTimestamp(value))

            fun pairsAdd(key: String, value: Instant) =
                pairsAdd(key, toShortTimestamp(Timestamp(value)))

            /**
             * ";" goes only between pairs, so a section with no pairs gives an empty string.
             */
            fun toData(): String =
                StringBuilder().apply { pairs.forEach { if (isNotEmpty()) append(";"); append(it.toData()) } }.toString()

            companion object {
                fun fromData(data: String): Section {
                    return Section().apply {
                        StringTools.split(data, ";").forEach {
                            this.pairs.add(Pair.fromData(it))
                        }
                    }
                }
            }
        }

        fun sectionsAdd() = Section().also { sections.add(it) }

        fun toData(): String {
            val s = StringBuilder().apply {
                sections.forEach {
                    // NEWLINE goes only between sections, so the data never ends with a line
                    // break.
                    if (isNotEmpty()) append(NEWLINE)
                    append(it.toData())
                }
            }.toString()
            return s
        }

        /**
         * Replaces the current sections with the file's contents instead of merging the two.
         */
        fun read(file: File) {
            sections.clear()
            sections.addAll(fromFile(file).sections)
        }

        @Throws(IOException::class)
        fun write(file: File) {
            // Truncates first so that a shorter report leaves no bytes of the old contents behind.
            file.truncate()
            file.writeText(toData())
        }

        fun append(file: File) {
            // A non-empty file gets a leading NEWLINE so the first new section starts its own line
            // instead of joining the last one; an empty or new file gets none.
            if (file.length() > 0) {
                file.appendText(NEWLINE + toData())
            } else {
                file.appendText(toData())
            }
        }
    }
}
