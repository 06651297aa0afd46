/*
 * Turns the log's records into text for sharing, either as an in-memory string or as a text file
 * written to the sandbox directory, which cleanupAttachments resets.
 */
package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.common.extensions.join
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import java.io.File
import java.io.FileWriter
import org.threeten.bp.Instant

class LogfileExport(
	val logfile: Logfile
) {

	val shareContent: String
		get() {
			val records = logfile.retreive(maxRecords = 99900)
			// Passes the whole range from 0 to records.size with a limit of 99900 and returns only
			// the resulting text.
			val excerpt = LogfileShareContent.fit(records, 0, records.size, 99900)
			return excerpt.text
		}

	fun createTextAttachment(instant: Instant): File {
		val records = logfile.retreive()
		val lines = records.map { it.toLine() }
		// Lines are joined with CRLF breaks, and an empty log yields an empty file.
		val text = lines.join("\r\n")

		return createAttachment(
			timestamp = instant,
			content = text
		)
	}

	fun cleanupAttachments() {
		AppDirectories.sandbox.directory.reset()
	}

	// ================= Files =================
	private fun filenameOf(instant: Instant): String {
		return "${Logfile.basename}.${CommonInstantFormats.fileFriendlyTimestamp.toForeign(instant)}.txt"
	}

	private fun createAttachment(
		timestamp: Instant,
		content: String
	): File {
		val filename = filenameOf(timestamp)
		val file = AppDirectories.sandbox.getFile(filename)

		// With append set to false, an existing file of that name is overwritten; use closes the
		// writer even if write throws.
		val fileWriter = FileWriter(file, false)

		fileWriter.use {
			it.write(content)
			it.flush()
		}

		return file
	}
}
