/*
 * Splits a file name at its last dot into a base name and an optional extension, and rebuilds it.
 */
package com.garrolor.furnitourrauch.common.data

data class FilenameParts(val basename: String, val extension: String?)
{
	val filename: String
		get() = extension?.let { "$basename.$it" } ?: basename

	val dotExtension: String?
		get() = extension?.let { ".$it" }


	companion object
	{
		fun parse(filename: String): FilenameParts
		{
			val index = filename.lastIndexOf('.')
			// No dot gives a null extension. Example: "a.tar.gz" splits into "a.tar" and "gz".
			if (index == -1)
				return FilenameParts(filename, null)
			val base = StringRange.byEndExclusive(0, index)
			val ext = StringRange.byEndExclusive(index + 1, filename.length)
			return FilenameParts(base.sub(filename), ext.sub(filename))
		}
	}
}
