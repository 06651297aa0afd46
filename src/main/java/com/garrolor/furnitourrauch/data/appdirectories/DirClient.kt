/*
 * Describes one client folder whose subfolder handles and DB are built lazily; first access to any
 * of them creates the client folder itself.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import com.garrolor.furnitourrauch.data.database.DB

import java.io.File

class DirClient(parent: File, folderName: String) : DirBase(parent, folderName) {
    val signatures by lazy { DirBase(directory.forced, "signatures") }
    val photos by lazy { DirBase(directory.forced, "photos") }
    val exports by lazy { DirExports(directory.forced, "exports") }
    val db by lazy { DB(directory.forced) }
}
