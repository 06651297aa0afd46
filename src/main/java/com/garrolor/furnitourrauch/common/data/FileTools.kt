/*
 * Moves or copies a single file, with movecopy doing all the work and every other method only
 * fixing its arguments. A target is either a directory, which keeps the source's name, or an exact
 * file. The try variants turn any exception into false.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.appdirectories.DirBase
import java.io.File

class FileTools
{
	companion object
	{


		fun movecopy(
			sourceFile: File,
			targetDirectory: File?,
			targetFile: File?,
			copy: Boolean,
			overwrite: Boolean,
			sourceMustExists: Boolean
			)
		{
			// Vorbereitung
			val sourceExists = sourceFile.exists()
			// If sourceMustExists is false, a missing source is silently skipped. If it is true,
			// the missing file reaches copyTo, which throws NoSuchFileException.
			if (!sourceMustExists && !sourceExists)
				return
			val target: File
			// Exactly one of targetDirectory and targetFile must be non-null, and both or neither
			// throws. Example: directory /a with source /b/x.txt gives target /a/x.txt.
			if (targetDirectory != null && targetFile == null)
				target = File(targetDirectory, sourceFile.name)
			else if (targetDirectory == null && targetFile != null)
				target = targetFile
			else
				throw IllegalArgumentException(Strings.get(R.string.filetools_movecopy_targetNotSelectedProperly))
			// Checked ahead of copyTo, so the caller gets this localized message instead of
			// copyTo's FileAlreadyExistsException.
			if (!overwrite)
				if (target.exists())
					throw IllegalArgumentException(
						Strings.get(R.string.filetools_movecopy_alreadyExists, target.path)
					)

			// A move also copies first, and copyTo creates missing parent directories of the
			// target.
			sourceFile.copyTo(target, overwrite)
			// A move deletes the source only after copyTo succeeded, and delete's Boolean result
			// is ignored.
			if (!copy)
				sourceFile.delete()
		}

		// Returns true after a completed call, including a skipped missing optional source, and
		// false for any Exception.
		fun tryMovecopy(
			sourceFile: File,
			targetDirectory: File?,
			targetFile: File?,
			copy: Boolean,
			overwrite: Boolean,
			sourceMustExists: Boolean
			): Boolean
		{
			try
			{
				movecopy(sourceFile, targetDirectory, targetFile, copy, overwrite, sourceMustExists)
				return true
			}
			catch (e: Exception)
			{
				return false
			}
		}


		fun moveToDirectory(sourceFile: File, targetDirectory: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			movecopy(sourceFile, targetDirectory, null, false, overwrite, sourceMustExists)
		}

		fun copyToDirectory(sourceFile: File, targetDirectory: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			movecopy(sourceFile, targetDirectory, null, true, overwrite, sourceMustExists)
		}

		fun moveToDirectory(
			sourceFile: File,
			targetDirectory: DirBase,
			overwrite: Boolean,
			sourceMustExists: Boolean = true
			)
		{
			movecopy(sourceFile, targetDirectory.directory.forced, null, false, overwrite, sourceMustExists)
		}

		fun copyToDirectory(
			sourceFile: File,
			targetDirectory: DirBase,
			overwrite: Boolean,
			sourceMustExists: Boolean = true
			)
		{
			movecopy(sourceFile, targetDirectory.directory.forced, null, true, overwrite, sourceMustExists)
		}


		fun moveToFile(sourceFile: File, targetFile: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			movecopy(sourceFile, null, targetFile, false, overwrite, sourceMustExists)
		}

		fun copyToFile(sourceFile: File, targetFile: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			movecopy(sourceFile, null, targetFile, true, overwrite, sourceMustExists)
		}


		// Returns Unit, so callers cannot tell whether anything happened.
		fun tryMoveToDirectory(sourceFile: File, targetDirectory: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			tryMovecopy(sourceFile, targetDirectory, null, false, overwrite, sourceMustExists)
		}

		fun tryCopyToDirectory(sourceFile: File, targetDirectory: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			tryMovecopy(sourceFile, targetDirectory, null, true, overwrite, sourceMustExists)
		}

		fun tryMoveToDirectory(
			sourceFile: File,
			targetDirectory: DirBase,
			overwrite: Boolean,
			sourceMustExists: Boolean = true
			)
		{
			// directory.forced is evaluated before tryMovecopy's try block, so anything it throws
			// still reaches the caller.
			tryMovecopy(sourceFile, targetDirectory.directory.forced, null, false, overwrite, sourceMustExists)
		}

		fun tryCopyToDirectory(
			sourceFile: File,
			targetDirectory: DirBase,
			overwrite: Boolean,
			sourceMustExists: Boolean = true
			)
		{
			tryMovecopy(sourceFile, targetDirectory.directory.forced, null, true, overwrite, sourceMustExists)
		}


		fun tryMoveToFile(sourceFile: File, targetFile: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			tryMovecopy(sourceFile, null, targetFile, false, overwrite, sourceMustExists)
		}

		fun tryCopyToFile(sourceFile: File, targetFile: File, overwrite: Boolean, sourceMustExists: Boolean = true)
		{
			tryMovecopy(sourceFile, null, targetFile, true, overwrite, sourceMustExists)
		}

	}

}
