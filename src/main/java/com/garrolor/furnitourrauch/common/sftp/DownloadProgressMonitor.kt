/*
 * Reports SFTP download progress that JSch feeds into this monitor. init records the total, and
 * each count adds the newly received bytes to a running total, logs it and lets the optional
 * listener cancel. end logs done or cancelled and notifies the listener.
 */
package com.garrolor.furnitourrauch.common.sftp

import com.jcraft.jsch.SftpProgressMonitor

import java.io.File

internal class DownloadProgressMonitor(
    private val localFile: File,
    private val commands: SFtpByJsch.Commands,
    private val remoteFilename: String,
    private val listener: SFtpByJsch.DownloadListenerInterface?,
) : SftpProgressMonitor {
    var current: Long = 0L
    var dest: String? = null
    var size: Long? = null
    val localFilename: String = localFile.name
    var isContinued: Boolean = true

    override fun init(op: Int, src: String?, dest: String?, max: Long) {
        this.dest = dest
        this.size = max
        commands.logListener.add("-> downloading to \"${localFile.path}\" from \"${remoteFilename}\" (0 of ${max})")
        listener?.start(localFilename, remoteFilename, max)
    }

    override fun count(count: Long): Boolean {
        current += count
        commands.logListener.add("-> downloading to \"${localFile.path}\" from \"${remoteFilename}\" (${current} of ${size})")
        val cancelAction: SFtpByJsch.CancelAction = SFtpByJsch.CancelAction();
        listener?.tick(count, cancelAction)
        // A fresh CancelAction is used for every tick, and once any tick cancels, the flag stays
        // false. Returning false makes JSch stop the transfer, and downloadFile returns this flag
        // as its result.
        isContinued = isContinued && cancelAction.isContinued
        return isContinued
    }

    override fun end() {
        val result: String = if (isContinued) "done" else "cancelled"
        commands.logListener.add("-> downloading to \"${localFile.path}\" from \"${remoteFilename}\" ${result}")
        listener?.done()
    }
}
