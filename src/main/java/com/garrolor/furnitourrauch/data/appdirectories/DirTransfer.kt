/*
 * Lazy pending and done handles; first access creates the transfer folder, not the subfolder.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import java.io.File

class DirTransfer(parent: File, folderName: String) : DirBase(parent, folderName) {
    val pending by lazy { DirBase(directory.forced, "pending") }
    val done by lazy { DirBase(directory.forced, "done") }
}
