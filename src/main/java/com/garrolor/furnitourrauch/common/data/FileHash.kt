/*
 * Builds a file's change fingerprint from its size and modification time, joined with a CRLF
 * separator.
 */
package com.garrolor.furnitourrauch.common.data

class FileHash
{
	companion object
	{
		fun bySizeAndModificationTime(size: Long, modificationTime: String): String
		{
			return StringTools.join(listOf("FileSize = $size", "ModificationTime = $modificationTime"), "\r\n") { it }
		}
	}
}
