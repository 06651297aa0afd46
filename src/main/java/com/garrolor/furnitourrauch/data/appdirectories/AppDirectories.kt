package com.garrolor.furnitourrauch.data.appdirectories

import com.garrolor.furnitourrauch.data.App
import java.io.File

class AppDirectories {
    companion object {
        /**
         * The folders below one App.directory. They are made anew when App.directory changes (each
         * App.onCreate sets it; under Robolectric every test has an App and files folder of its own).
         */
        private class Dirs(val root: File) {
            val transfer = DirTransfer(root, "transfer")
            val sandbox = DirBase(root, "sandbox")
            val clients = DirClients(root, "clients")
            val logfile = DirBase(root, "logfile")
        }
        private var dirs: Dirs? = null
        private val current: Dirs
            @Synchronized get() = dirs?.takeIf { it.root == App.directory } ?: Dirs(App.directory).also { dirs = it }

        val transfer get() = current.transfer
        val sandbox get() = current.sandbox
        val clients get() = current.clients
        val logfile get() = current.logfile

        /**
         * Wipes and recreates transfer, sandbox and clients as empty folders; logfile is left
         * untouched.
         */
        fun resetAll() {
            transfer.directory.reset()
            sandbox.directory.reset()
            clients.directory.reset()
        }

        fun test() {
        }
    }
}
