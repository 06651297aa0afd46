/*
 * Builds and recognises names for set-aside copies of damaged files, made of the basename, the
 * flag, a timestamp and the original extension, and moves a file to such a name in its own
 * directory. The Instant overload formats the time through CommonInstantFormats.yyyymmddhhnnss and
 * then delegates to the string overload. getCorruptedFileBy stamps the name with the current time,
 * and moveCorrupted moves the source there with overwrite on. tryIt runs a block and turns any
 * thrown Exception into a failure result that carries its message.
 */
package com.garrolor.furnitourrauch.data.corrupted

import com.garrolor.furnitourrauch.common.data.FileTools
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats
import java.io.File
import org.threeten.bp.Instant

class CorruptedFile {
    companion object {
        val corruptedFlag = "-corrupted-"

        fun getCorruptedName(
            basename: String,
            timestamp: String,
            extension: String,
        ): String {
            // For basename tour, timestamp S and extension csv this gives tour-corrupted-S.csv.
            return "${basename}${corruptedFlag}${timestamp}.${extension}"
        }

        fun getCorruptedName(
            basename: String,
            timestamp: Instant,
            extension: String,
        ) = getCorruptedName(
            basename = basename,
            timestamp = CommonInstantFormats.yyyymmddhhnnss.toForeign(timestamp),
            extension = extension
        )

        fun matchesCorrupted(
            basename: String,
            extension: String,
            currentFilename: String,
        ): Boolean {
            // Only the prefix and the suffix are checked, so any text between them still matches,
            // even text that is not a timestamp.
            return currentFilename.startsWith("${basename}${corruptedFlag}")
                .and(currentFilename.endsWith(".${extension}"))
        }

        fun getCorruptedFileBy(
            source: File,
        ): File {
            val corrupedName = getCorruptedName(
                basename = source.nameWithoutExtension,
                timestamp = Instant.now(),
                extension = source.extension
            )
            // The target stays in the source's parent directory; only the name changes.
            return File(source.parent, corrupedName)
        }

        fun moveCorrupted(source: File) {
            FileTools.moveToFile(
                sourceFile = source,
                targetFile = getCorruptedFileBy(source),
                overwrite = true,
                false
            )
        }

        fun tryIt(scope: () -> Unit): ResultData<Unit, String> {
            return try {
                scope()
                ResultData.newSuccess(Unit)
            } catch (e: Exception) {
                // Throwables that are not Exceptions are not caught here and reach the caller.
                ResultData.newFailure(e.getMessage())
            }
        }
    }
}
