/*
 * Wraps one folder's handler; getFile resolves a name inside it and, unless forceDirectory is
 * false, first creates the folder, never the file.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import java.io.File

open class DirBase(val parent: File, val folderName: String) {
    val directory: DirectoryHandler = DirectoryHandler(parent, folderName)

    fun getFile(filename: String, forceDirectory: Boolean = true): File {
        return File(directory.force(forceDirectory), filename)
    }
}
