/*
 * Keeps a rolling set of timestamped files in one directory. assimilate moves an incoming file in
 * under a name built from the current time, then clearOldFiles deletes all but the newest maxFiles
 * matching files. request lists the directory, keeps only names the pattern accepts and sorts them
 * by name.
 */
package com.garrolor.furnitourrauch.data.chronolist

import com.garrolor.furnitourrauch.common.data.FileTools
import org.threeten.bp.Instant
import java.io.File

class ChronolistFiles(
	val locker: Any,
	val directory: File,
	val pattern: ChronolistPattern,
	val maxFiles: Int
)
{
	companion object
	{
		// Names are compared as strings. Matching names share a prefix, a length and a fixed-width
		// timestamp, so name order is also time order.
		val oldestFirst = Comparator<File> { first, second -> first.name.compareTo(second.name) }
		val newestFirst = Comparator<File> { first, second -> -first.name.compareTo(second.name) }
	}

	fun request(): Request
	{
		// listFiles returns null when the directory is missing or unreadable. That becomes an
		// empty list, so the delete methods then do nothing.
		val candidate = directory.listFiles()?.toList() ?: listOf()
		val validatedCandidate = mutableListOf<File>()
		candidate.forEach { file ->
			if (pattern.matches(file.name))
			{
				validatedCandidate += file
			}
		}
		val sortedCandidate = validatedCandidate.sortedWith(newestFirst)
		val newest = mutableListOf<File>()
		val old = mutableListOf<File>()
		// Example: with maxFiles 3 and five matches, indices 0 to 2 are kept as newest and 3 to 4
		// go to old. A maxFiles of 0 or less puts every file in old.
		for (i in sortedCandidate.indices)
		{
			val file = sortedCandidate[i]
			// Don't delete the latest maxFiles files
			if (i < maxFiles) newest += file
			else old += file
		}
		return Request(sortedCandidate, newest, old)
	}

	fun clearOldFiles()
	{
		for (file in request().notNewest)
		{
			file.delete()
		}
	}

	class Request(val all: List<File>, val newest: List<File>, val notNewest: List<File>)
	{
		fun toDebugText(): String
		{
			val sb = StringBuilder()
			sb.appendLine("Newest:")
			newest.forEach { file ->
				sb.appendLine("  " + file.name)
			}
			sb.appendLine()
			sb.appendLine("Old:")
			notNewest.forEach { file ->
				sb.appendLine("  " + file.name)
			}
			return sb.toString()
		}
	}

	fun clearAllFiles()
	{
		for (file in request().all)
		{
			file.delete()
		}
	}

	fun assimilate(file: File)
	{
		val datetime = Instant.now()
		val newFilename = pattern.nameOf(datetime)
		val newFile = File(directory, newFilename)
		FileTools.moveToFile(file, newFile, true, false)
		// Pruning runs after the move, so the new file counts as one of the newest. Two calls
		// within the same second build the same name.
		clearOldFiles()
	}

}
