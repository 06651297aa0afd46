/*
 * Lists the set-aside copies of one kind of file in a directory and splits them into the newest
 * few and the rest, so that older copies can be deleted. request lists the directory while holding
 * the shared locker object. It keeps the names that CorruptedFile.matchesCorrupted accepts, sorts
 * them and splits them by position. clearOld and clearAll delete files taken from a fresh request.
 */
package com.garrolor.furnitourrauch.data.corrupted

import java.io.File

class CorruptedFiles(
    val locker: Any,
    val directory: File,
    val basename: String,
    val extension: String,
    val maxNewestCount: Int,
) {

    class Request(
        val all: List<File>,
        val newest: List<File>,
        val notNewest: List<File>,
    ) {
        fun toDebugText(): String {
            val builder = StringBuilder()
            builder.appendLine("Newest:")
            this.newest.forEach { builder.appendLine("  ${it.name}") }
            builder.appendLine().appendLine("Old:")
            this.notNewest.forEach { builder.appendLine("  ${it.name}") }
            return builder.toString()
        }
    }

    fun request(): Request {
        // Only the listing runs under the lock. A null from listFiles, as for a missing directory,
        // becomes an empty list.
        val files = synchronized(this.locker) {
            directory.listFiles()?.toList() ?: listOf()
        }
        // Newest first: the timestamp in the name sorts descending
        val allCorruptedFiles = files.filter {
            CorruptedFile.matchesCorrupted(
                basename = basename,
                extension = extension,
                currentFilename = it.name
            )
        }
            .sortedWith { file, file1 -> -file.name.compareTo(file1.name) }

        val newestFiles = mutableListOf<File>()
        val notNewestFiles = mutableListOf<File>()

        for ((index, corretedFile) in allCorruptedFiles.withIndex()) {
            when {
                // With maxNewestCount 2 and five matches, indices 0 and 1 are newest and 2 to 4
                // are old. A count of zero or less puts every file into notNewest.
                index < this.maxNewestCount -> newestFiles.add(corretedFile)
                else -> notNewestFiles.add(corretedFile)
            }
        }

        return Request(
            all = allCorruptedFiles,
            newest = newestFiles,
            notNewest = notNewestFiles,
        )
    }

    fun clearOld() {
        // Delete results are ignored and the deletion runs outside the lock, so a file that cannot
        // be deleted simply stays.
        request().notNewest.forEach { it.delete() }
    }

    fun clearAll() {
        request().all.forEach { it.delete() }
    }
}
