/*
 * Keeps the app's event log as a table of records, backed by a current file plus two rotating
 * groups of files, previous and corrupted, all in the logfile directory. Instances come only from
 * newInstance, which first moves older log files out of the app directory, then builds the object
 * and refreshes it. The table is created lazily on first use. Refresh, retreive, add, messUp and
 * clearAll all run under one lock object, which is also handed to both file groups.
 */
package com.garrolor.furnitourrauch.data.logfile

import com.garrolor.furnitourrauch.data.App
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.data.chronolist.ChronolistFiles
import com.garrolor.furnitourrauch.data.chronolist.ChronolistPattern
import java.io.File

class Logfile private constructor() {
	val directory: File = AppDirectories.logfile.directory.forced
	val recordsGlobal: Int = 50000
	val recordsPerFile: Int = 2000
	/**
	 * Number of previous files kept in the ring: 50000 / 2000 = 25, each holding up to
	 * recordsPerFile records.
	 */
	val ringFilesCount: Int = recordsGlobal / recordsPerFile
	/**
	 * Handed to both ChronolistFiles groups below, so they and this class hold the same object.
	 */
	val locker: Any = Any()

	val previous = ChronolistFiles(
		locker,
		directory,
		previousPattern,
		ringFilesCount
	)

	/**
	 * Corrupted files use their own group name and a count of 5 instead of 25.
	 */
	val corrupted = ChronolistFiles(
		locker,
		directory,
		corruptedPattern,
		5
	)

	/**
	 * Built on first access, which newInstance triggers through refresh after migration, so it
	 * sees the moved files.
	 */
	private val table: LogfileTable by lazy {
		LogfileTable(
			directory = directory,
			filenameOfCurrent = filenameOfCurrent,
			previous = previous,
			corrupted = corrupted,
			maxRecordsPerFile = recordsPerFile
		)
	}

	fun refresh() {
		synchronized(locker) {
			table.refresh()
		}
	}

	fun retreive(maxRecords: Int = recordsGlobal) =
		synchronized(locker) {
			table.retreive(maxRecords)
		}

	fun add(module: LogModule, eventType: LogType, event: String, content: List<String> = emptyList()) {
		synchronized(locker) {
			// The id is drawn inside the same lock as table.add, so ids and append order cannot
			// interleave between threads.
			val record = LogfileRecord(
				id = table.autoId.next(),
				module = module,
				eventType = eventType,
				event = event,
				content = content
			)

			table.add(record)
		}
	}

	fun messUp() {
		synchronized(locker) {
			table.messUp()
		}
	}

	val readDiagnostic
		get() = table.readDiagnostic

	fun clearAll() {
		synchronized(locker) {
			// Both file groups are cleared before the table, all while holding the lock.
			corrupted.clearAllFiles()
			previous.clearAllFiles()
			table.clear()
		}
	}

	companion object {
		val basename = "logfile"
		val extension = "xtable"
		val filenameOfCurrent = "$basename-current.$extension"

		val corruptedPattern = ChronolistPattern(
			basename = "logfile",
			group = "corrupted",
			extension = "xtable"
		)


		val previousPattern = ChronolistPattern(
			basename = "logfile",
			group = "previous",
			extension = "xtable"
		)


		// Moves log files from the app directory into the logfile directory, without overwriting existing ones
		private fun moveFilesFromPreviousVersionToNewLocation() {
			val filenameToMigrate = "$basename.$extension"

			val previousDirectory = App.directory
			val currentDirectory = AppDirectories.logfile.directory.forced

			// Picks the old current file and anything matching the previous or corrupted patterns;
			// if listFiles returns null, ?. skips the loop.
			previousDirectory.listFiles { dir, name ->
				when {
					dir == null -> false
					name.isNullOrEmpty() -> false
					name == filenameToMigrate -> true
					previousPattern.matches(name) -> true
					corruptedPattern.matches(name) -> true
					else -> false
				}
			}?.forEach { it: File ->
				if (!it.exists()) return@forEach

				// Only the old current name changes: logfile.xtable becomes
				// logfile-current.xtable, while rotated files keep their names.
				val destinationFilename =
					if (it.name == filenameToMigrate) filenameOfCurrent
					else it.name

				val file = File(currentDirectory, destinationFilename)

				val destinationDoesAlreadyExis = file.exists()
				// An existing destination wins, and the source is then left where it is.
				if (destinationDoesAlreadyExis) return@forEach

				// The source is deleted only if copyTo returns without throwing.
				it.copyTo(file)
				it.delete()
			}
		}

		fun newInstance(): Logfile {
			// Migration must come before construction and refresh so the table loads the moved
			// files.
			moveFilesFromPreviousVersionToNewLocation()
			val result = Logfile()
			result.refresh()
			return result
		}
	}
}
