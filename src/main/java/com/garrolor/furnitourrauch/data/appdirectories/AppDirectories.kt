/*
 * Exposes app-wide folder handles under App.directory as lazy singletons, built on first access
 * without creating any folder; resetAll empties three of them by deleting and recreating each.
 */
package com.garrolor.furnitourrauch.data.appdirectories

import com.garrolor.furnitourrauch.data.App

class AppDirectories {
    companion object {
        val transfer by lazy { DirTransfer(App.directory, "transfer") }
        val sandbox by lazy { DirBase(App.directory, "sandbox") }
        val clients by lazy { DirClients(App.directory, "clients") }
        val logfile by lazy { DirBase(App.directory, "logfile") }

        fun resetAll() {
            transfer.directory.reset()
            sandbox.directory.reset()
            clients.directory.reset()
        }

        fun test() {
        }
    }
}
