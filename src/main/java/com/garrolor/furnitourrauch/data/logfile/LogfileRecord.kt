package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.common.data.StringReplacer
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.TypeConverterInterface
import com.garrolor.furnitourrauch.common.extensions.ifset
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import org.threeten.bp.Instant

class LogfileRecord(
	val id: Long = 0L,
	var timestamp: Instant = Instant.now(),
	var module: LogModule = LogModule.Default,
	var eventType: LogType = LogType.Default,
	var event: String = "",
	var content: List<String> = listOf(),
) {

	/**
	 * Case-insensitive match on any field, including the formatted timestamp.
	 */
	fun contains(text: String): Boolean {
		if (id.toString().contains(text, true)) return true
		if (event.contains(text, true)) return true
		if (eventType.toString().contains(text, true)) return true
		if (module.toString().contains(text, true)) return true
		if (CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(timestamp).contains(text, true)) return true
		if (content.any { it.contains(text, true) }) return true

		return false
	}

	fun toLine() = lineconverter.toForeign(this)

	class LineConverter : TypeConverterInterface<LogfileRecord, String> {
		private val escapes = listOf(
			escaper,
			escape_field,
			escape_subfield,
			escape_cr,
			escape_lf
		)
		private val escapesUndo = StringReplacer.Item.undo(escapes)

		private fun escape(plain: String): String = StringReplacer.replace(plain, escapes)

		private fun undoEscape(escaped: String): String = StringReplacer.replace(escaped, escapesUndo)

		companion object {
			// The escape character itself is doubled and listed first, so the "$" written by later
			// items is never escaped a second time; keep it at the head of the list.
			private val escaper = StringReplacer.Item("\$", "\$\$")
			private val escape_field = StringReplacer.Item("|", "\$!")
			private val escape_subfield = StringReplacer.Item(";", "\$,")
			private val escape_cr = StringReplacer.Item("\r", "\$r")
			private val escape_lf = StringReplacer.Item("\n", "\$n")
			private val escape_field_spaced = " " + escape_field.from + " "

			// Long.MAX_VALUE has 19 digits, so id 42 becomes 17 spaces plus "42".
			private const val LONG_MAXLENGTH = 19
		}

		override fun toSelf(foreign: String): LogfileRecord {
			// Trimming removes the leading padding of the id column.
			val trimmed = foreign.trim()
			// Splitting on "|" is safe because escape() turns every "|" inside event or content
			// into "$!".
			val fields = StringTools.split(trimmed, escape_field.from)

			// A line with fewer than 5 fields yields a default record instead of failing.
			if (fields.size < V1.FIELDS_SIZE) return LogfileRecord()

			// V1 lines carry no id field; a leading null aligns them with the V2 indices
			val values: List<String?> = when {
				// Any line with more than 5 fields is read as V2.
				fields.size > V1.FIELDS_SIZE -> (0 until V2.FIELDS_SIZE).map { StringTools.splitValueOrNull(fields, it)?.trim() }
				else                         -> listOf<String?>(null) + (0 until V1.FIELDS_SIZE).map { StringTools.splitValueOrNull(fields, it)?.trim() }
			}

			// A non-numeric id throws NumberFormatException; an unknown module or type name makes
			// valueOf throw IllegalArgumentException.
			val id: Long = values[V2.IX_ID].ifset({ it.toLong() }, { 0L })

			val timestamp: Instant = values[V2.IX_TIMESTAMP].ifset({
				CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toSelf(it)
			}, { Instant.MIN })

			val module: LogModule = values[V2.IX_MODULE].ifset({ LogModule.valueOf(it) }, { LogModule.Default })

			val eventType: LogType = values[V2.IX_EVENTTYPE].ifset({ LogType.valueOf(it) }, { LogType.Default })

			val event: String = values[V2.IX_EVENT].ifset({ undoEscape(it) }, { "" })

			val content = mutableListOf<String>()
			if (values[V2.IX_CONTENT] != null) {
				// Content is split on ";" before unescaping, so a ";" inside an item, written as
				// "$,", stays inside that item.
				StringTools.split(values[V2.IX_CONTENT]!!, escape_subfield.from).forEach { content.add(undoEscape(it.trim())) }
			}

			return LogfileRecord(
				id = id,
				timestamp = timestamp,
				module = module,
				eventType = eventType,
				event = event,
				content = content
			)
		}

		override fun toForeign(self: LogfileRecord): String {
			with(self) {
				// Padding keeps columns aligned; padStart and padEnd never truncate, so longer
				// values just widen the line.
				return id.toString().padStart(LONG_MAXLENGTH) +
						escape_field_spaced +
						CommonInstantFormats.dd_mm_yyyy_hh_nn_ss.toForeign(timestamp) +
						escape_field_spaced +
						module.toString().padEnd(20) +
						escape_field_spaced +
						eventType.toString().padEnd(15) +
						escape_field_spaced +
						escape(event) +
						escape_field_spaced +
						StringTools.join(content, escape_subfield.from) { escape(it) }
			}
		}

		class V1 {
			companion object {
				const val IX_TIMESTAMP = 0
				const val IX_MODULE = 1
				const val IX_EVENTTYPE = 2
				const val IX_EVENT = 3
				const val IX_CONTENT = 4

				const val FIELDS_SIZE = 5
			}
		}

		class V2 {
			companion object {
				const val IX_ID = 0
				const val IX_TIMESTAMP = 1
				const val IX_MODULE = 2
				const val IX_EVENTTYPE = 3
				const val IX_EVENT = 4
				const val IX_CONTENT = 5

				const val FIELDS_SIZE = 6
			}
		}
	}

	companion object {
		fun fromLine(line: String) = lineconverter.toSelf(line)

		val lineconverter by lazy { LogfileRecord.LineConverter() }
	}

}
