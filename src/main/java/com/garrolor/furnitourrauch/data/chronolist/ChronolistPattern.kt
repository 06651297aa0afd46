/*
 * Builds and recognises file names of the form basename-group-timestamp.extension, where the
 * timestamp comes from the yyyymmddhhnnss formatter. matches checks only the prefix, the suffix
 * and the total length, not the timestamp characters themselves.
 */
package com.garrolor.furnitourrauch.data.chronolist

import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import org.threeten.bp.Instant

class ChronolistPattern(
	val basename: String,
	val group: String,
	val extension: String)
{
	private fun nameOfInternal(timestamp: String): String
	{
		return "$basename-$group-$timestamp.$extension"
	}

	fun nameOf(timestamp: Instant): String
	{
		return nameOfInternal(CommonInstantFormats.yyyymmddhhnnss.toForeign(timestamp))
	}

	/**
	 * Computed once from a 14-character placeholder, so matches assumes the formatter always
	 * yields exactly 14 characters.
	 */
	val lengthOfFilename: Int = nameOfInternal("yyyymmddhhmmss").length

	/**
	 * Is the given currentFilename meant to be as part of the chronolist?
	 */
	fun matches(currentFilename: String): Boolean
	{
		if (currentFilename.length != lengthOfFilename) return false
		return currentFilename.startsWith("$basename-$group-") and currentFilename.endsWith("." + extension)
	}

	companion object
	{
		// Runs the block and returns success with Unit, or turns any Exception into a failure
		// carrying its message.
		fun tryIt(scope: () -> Unit): ResultData<Unit, String>
		{
			return try
			{
				scope()
				ResultData.newSuccess(Unit)
			} catch (ex: Exception)
			{
				ResultData.newFailure(ex.getMessage())
			}
		}
	}

}
