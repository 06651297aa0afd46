/*
 * Tracks the selected client folder and lists existing ones; the selection lives only in memory,
 * so currentForced falls back to creating and selecting "default".
 */
package com.garrolor.furnitourrauch.data.appdirectories

import java.io.File

class DirClients(parent: File, folderName: String) : DirBase(parent, folderName) {

    private var mCurrent : DirClient? = null
    fun setCurrent(name: String = "default"): DirClient {
        mCurrent = DirClient(directory.forced, name)
        return mCurrent!!.apply { directory.force() }
    }

    val currentForced: DirClient
        get() = mCurrent ?: setCurrent()

    val clientsSorted : List<DirBase>
        get() {
            val list = mutableListOf<DirBase>()
            // listFiles returns null when the clients folder is missing, which leaves the list
            // empty instead of creating the folder.
            directory.unforced.listFiles { file -> file.isDirectory }?.forEach { dir -> list.add(DirBase(directory.unforced, dir.name))}
            if (list.size > 1) {
                list.sortBy { it.folderName }
            }
            return list
        }

}
