/*
 * Manages timestamp-named export subfolders: nextCurrentSub creates and remembers a new one,
 * currentSubForced reuses the remembered or last-by-name one, and deleteOldSubdirectories prunes
 * the earliest-named beyond a limit.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import com.garrolor.furnitourrauch.common.typeconverters.CommonInstantFormats

import java.io.File

import org.threeten.bp.Instant

class DirExports(parent: File, folderName: String) : DirBase(parent, folderName) {

    companion object {
        const val MAX_OLD_SUBDIRECTORIES = 5
    }

    private var mCurrentSub : DirBase? = null
    fun nextCurrentSub(): DirBase {
        val timestamp = CommonInstantFormats.fileFriendlyTimestamp.toForeign(Instant.now())
        mCurrentSub = DirBase(directory.forced, timestamp)
        return mCurrentSub!!.apply { directory.force() }
    }
    val currentSubForced: DirBase
        get() = mCurrentSub ?: subdirectoriesSorted.lastOrNull() ?: nextCurrentSub()

    val subdirectoriesSorted : MutableList<DirBase>
        get() {
            val list = mutableListOf<DirBase>()
            directory.unforced.listFiles { file -> file.isDirectory }?.forEach { dir -> list.add(DirBase(directory.unforced, dir.name))}
            if (list.size > 1) {
                list.sortBy { it.folderName }
            }
            return list
        }

    fun deleteOldSubdirectories() {
        val sub = subdirectoriesSorted
        val current = currentSubForced
        // Dropping the current folder first means it is never deleted and never counts toward the
        // limit.
        sub.removeIf { it.folderName == current.folderName }
        if (sub.size > MAX_OLD_SUBDIRECTORIES) {
            // Example: 8 folders with one current leave 7; subList(0, 2) deletes the 2 earliest by
            // name, keeping 5 plus the current.
            sub.subList(0, sub.size - MAX_OLD_SUBDIRECTORIES).forEach {
                val currentFolder = it.directory.unforced
                if (currentFolder.exists()) {
                    currentFolder.deleteRecursively()
                }
            }
        }
    }
}
