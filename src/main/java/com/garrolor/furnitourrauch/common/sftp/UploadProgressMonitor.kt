/*
 * Reports SFTP upload progress to JSch, taking the total from the size uploadFile passes in rather
 * than from the max JSch gives init. Each count adds the sent bytes, logs a running total and lets
 * the optional listener cancel. end logs the outcome and notifies the listener.
 */
package com.garrolor.furnitourrauch.common.sftp

import com.jcraft.jsch.SftpProgressMonitor

import java.io.File

internal class UploadProgressMonitor(
    val size: Long,
    private val localFile: File,
    private val commands: SFtpByJsch.Commands,
    private val remoteFilename: String,
    private val listener: SFtpByJsch.UploadListenerInterface?,
) : SftpProgressMonitor {
    var current: Long = 0L
    var dest: String? = null
    val localFilename: String = localFile.name
    var isContinued: Boolean = true

    override fun init(op: Int, src: String?, dest: String?, max: Long) {
        this.dest = dest
        commands.logListener.add("-> uploading from \"${localFile.path}\" to \"${remoteFilename}\" (0 of ${size})")
        listener?.start(localFilename, remoteFilename, size)
    }

    override fun count(count: Long): Boolean {
        current += count
        commands.logListener.add("-> uploading from \"${localFile.path}\" to \"${remoteFilename}\" (${current} of ${size})")
        val cancelAction: SFtpByJsch.CancelAction = SFtpByJsch.CancelAction();
        listener?.tick(count, cancelAction)
        // A fresh CancelAction is used for every tick, and once one is cancelled, the flag stays
        // false. Returning false makes JSch stop sending.
        isContinued = isContinued && cancelAction.isContinued

        return isContinued
    }

    override fun end() {
        val result = if (isContinued) "done" else "cancelled"
        commands.logListener.add("-> uploading from \"${localFile.path}\" to \"${remoteFilename}\" ${result}")
        listener?.done()
    }
}
