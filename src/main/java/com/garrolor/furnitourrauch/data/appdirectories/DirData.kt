/*
 * Same layout as a client folder without the DB: lazy handles whose first access creates this
 * folder.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import java.io.File

class DirData(parent: File, folderName: String) : DirBase(parent, folderName) {
    val signatures by lazy { DirBase(directory.forced, "signatures") }
    val photos by lazy { DirBase(directory.forced, "photos") }
    val exports by lazy { DirExports(directory.forced, "exports") }
}
