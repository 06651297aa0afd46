/*
 * Holds a folder path; unforced never touches disk, while force and forced create the folder with
 * mkdir, which needs the parent to exist already.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import java.io.File

class DirectoryHandler(val parent: File, val folderName: String) {
    val unforced: File = File(parent, folderName)

    fun force(forceIt: Boolean = true): File {
        return unforced.apply { if (forceIt && !this.exists()) { this.mkdir() } }
    }
    val forced: File
        get() = this.force()

    fun reset() {
        if (unforced.exists()) { unforced.deleteRecursively() }
        this.force()
    }
}
