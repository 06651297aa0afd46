/*
 * Wraps JSch to open password-authenticated SFTP sessions and run file operations on a channel,
 * logging every step through a LogListenerInterface. connectSession picks a host-key policy from
 * Settings: accept any key, accept only keys in the app's hosts file, or ask an UnknownHostHandler
 * and store the keys it accepts. A connection failure whose message names an unknown host or host
 * key is rethrown as IllegalArgumentException with a localized text built by UnknownHost. Once a
 * ChannelSftp is obtained, Commands works relative to the channel's current remote directory.
 * Uploads and downloads report progress through the progress monitors, which hand the listener a
 * CancelAction on every tick.
 */
package com.garrolor.furnitourrauch.common.sftp

import android.util.Base64
import android.util.Log

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.Timestamp
import com.garrolor.furnitourrauch.common.data.FileHash
import com.garrolor.furnitourrauch.common.data.FileStreamer
import com.garrolor.furnitourrauch.common.data.ResultData
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.data.App
import com.jcraft.jsch.Channel
import com.jcraft.jsch.ChannelSftp
import com.jcraft.jsch.HostKey
import com.jcraft.jsch.JSch
import com.jcraft.jsch.JSchException
import com.jcraft.jsch.Session
import com.jcraft.jsch.SftpException

import java.io.File
import java.util.ArrayList
import java.util.Properties
import java.util.Vector

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class SFtpByJsch {
    /**
     * Receives every log line written by Commands and by the progress monitors.
     */
    interface LogListenerInterface {
        fun add(message: String)
    }

    /**
     * start gets the total size, while tick gets only the bytes of the latest chunk, not a running
     * total. tick also gets a CancelAction whose cancel() stops the upload, and done is called
     * from the monitor's end.
     */
    interface UploadListenerInterface {
        fun start(localFilename: String, remoteFilename: String, size: Long)
        fun tick(transfered: Long, cancelAction: CancelAction)
        fun done()
    }

    /**
     * Same contract as UploadListenerInterface, except that start receives the size JSch reports
     * for the remote file.
     */
    interface DownloadListenerInterface {
        fun start(localFilename: String, remoteFilename: String, size: Long)
        fun tick(transfered: Long, cancelAction: CancelAction)
        fun done()
    }

    /**
     * Created anew for every progress tick; a listener calls cancel() to make the monitor return
     * false to JSch, which stops the transfer. The flag is read and set through the actual
     * property of a ThreadedStruct.
     */
    class CancelAction {
        private val mIsCancelled = ThreadedStruct<Boolean>(false)

        val isCancelled: Boolean
            get() {
                return mIsCancelled.actual
            }

        fun cancel() {
            mIsCancelled.actual = true
        }

        val isContinued: Boolean
            get() {
                return !isCancelled
            }
    }

    /**
     * Size and modification time of one remote file, as read by Commands.fileInfo. hash is
     * computed once at construction from the size and the modification time formatted by
     * Timestamp.
     */
    class FileInfo(
        val size: Long,
        val modificationTime: Instant,
    ) {
        val hash = FileHash.bySizeAndModificationTime(
            size,
            Timestamp(modificationTime).yyyymmddhhnnss,
        )
    }

    /**
     * Connection parameters for connectSession. hostsfile.verify decides how an unknown host key
     * is treated, and hostsfile.file holds the known keys used by the two checking modes.
     */
    class Settings(
        val hostsfile: Hostsfile,
        val host: String,
        val port: Int,
        val username: String,
        val password: String,
    ) {
        class Hostsfile(
            val verify: Verify,
            val file: File,
        ) {
            /**
             * AllowUnknown turns host key checking off, and DialogWhenUnknown asks the
             * UnknownHostHandler and saves the keys it accepts. DenyWhenUnknown only connects to
             * hosts whose key is already in the file.
             */
            enum class Verify {
                AllowUnknown,
                DialogWhenUnknown,
                DenyWhenUnknown,
            }

        }

        companion object {
            /**
             * Points to hosts.dat in the app's files directory. The file is not touched here;
             * connecting calls HostsFile.readOrCreate on whichever file the settings name.
             */
            fun defaultHostsFile(): File {
                val result = File(App.appContext.filesDir, "hosts.dat")
                return result
            }
        }
    }

    /**
     * Details of a connection that failed because of an unresolvable host or an unknown host key:
     * the exception text, a localized replacement text for the user, the host, and the key
     * fingerprint. The fingerprint is empty for unresolvable hosts.
     */
    class UnknownHost(

        val originalMessage: String,

        val replacementMessage: String,

        val host: String,

        val fingerprintOfKey: String,

        ) {
        companion object {
            // Expects "UnknownHostKey: <host>. <type> key fingerprint is <fingerprint>"
            fun parseUnknownHostKey(ex: JSchException): ResultData<UnknownHost, JSchException> {
                // Starts as a failure holding ex and becomes a success only when the words at
                // positions 0, 3, 4 and 5 match; the key type is not checked. For example,
                // "UnknownHostKey: host1. RSA key fingerprint is aa:bb" splits into seven words,
                // giving host host1 (trailing dot removed), key type RSA and fingerprint aa:bb.
                var result: ResultData<UnknownHost, JSchException> = ResultData.newFailure(ex)
                val originalMessage = ex.getMessage()
                val parts = StringTools.split(originalMessage, " ")
                val keyword1: String = StringTools.splitValue(parts, 0, "")
                val host: String = StringTools.splitValue(parts, 1, "").removeSuffix(".")
                val keyType: String = StringTools.splitValue(parts, 2, "")
                val wordKey: String = StringTools.splitValue(parts, 3, "")
                val wordFingerprint: String = StringTools.splitValue(parts, 4, "")
                val wordIs: String = StringTools.splitValue(parts, 5, "")
                val fingerprint: String = StringTools.splitValue(parts, 6, "")
                when {
                    keyword1 != "UnknownHostKey:" -> Unit
                    wordKey != "key" -> Unit
                    wordFingerprint != "fingerprint" -> Unit
                    wordIs != "is" -> Unit
                    else -> {
                        // The user text is built from two labelled items, host and fingerprint,
                        // and the fingerprint label is formatted with the key type.
                        var replacementMessage = MessageBuilder.combine(
                            resIdCombined = R.string.transfer_unknownhostconn_denied_combined,
                            items = listOf(
                                MessageBuilder.Item(
                                    Strings.get(R.string.transfer_unknownhostconn_build_itemname_host),
                                    host,
                                ),
                                MessageBuilder.Item(
                                    Strings.get(
                                        R.string.transfer_unknownhostconn_build_itemname_fingerprintOfKey_specific,
                                        keyType
                                    ),
                                    fingerprint,
                                ),
                            ),
                        )

                        result = ResultData.newSuccess(
                            UnknownHost(
                                originalMessage = originalMessage,
                                replacementMessage = replacementMessage,
                                host = host,
                                fingerprintOfKey = fingerprint,
                            )
                        )
                    }
                }
                return result;
            }

            /**
             * Always returns success. The second space-separated word of the message is taken as
             * the host, so "X: host1" gives host1, and fingerprintOfKey is left empty.
             */
            fun parseUnknownHost(ex: JSchException): ResultData<UnknownHost, JSchException> {
                var result: ResultData<UnknownHost, JSchException> = ResultData.newFailure(ex)
                val originalMessage = ex.getMessage()
                val parts = StringTools.split(originalMessage, " ")
                val keyword1: String = StringTools.splitValue(parts, 0, "")
                val host: String = StringTools.splitValue(parts, 1, "")
                val replacementMessage: String =
                    Strings.get(R.string.transfer_unknownhost, host)

                result = ResultData.newSuccess(
                    UnknownHost(
                        originalMessage = originalMessage,
                        replacementMessage = replacementMessage,
                        host = host,
                        fingerprintOfKey = "",
                    )
                )
                return result;
            }
        }

        class MessageBuilder {
            class Item(val label: String, val value: String) {
                fun getText(): String {
                    return Strings.get(R.string.transfer_unknownhostconn_build_item, label, value)
                }

            }

            companion object {
                /**
                 * Each item becomes its own formatted text, and the texts are joined with a blank
                 * line between them. The joined block is then passed as the single format argument
                 * of resIdCombined.
                 */
                fun combine(resIdCombined: Int, items: List<Item>): String {
                    val itemTexts = StringTools.join(items, "\n\n") { it.getText() }
                    val enrichedItemTexts = items.map(Item::getText);

                    return Strings.get(resIdCombined, itemTexts)
                }
            }
        }

    }

    /**
     * Asked in DialogWhenUnknown mode after the server's key was probed; unknownHost is null when
     * the exception text could not be parsed. Returning true stores hostRecord in the hosts file
     * and connects, while false makes connectSession return null.
     */
    interface UnknownHostHandler {
        suspend fun acceptUnknown(
            unknownHost: UnknownHost?,
            hostRecord: HostsFile.Record,
        ): Boolean
    }

    /**
     * Runs file operations on an SFTP channel. Names are relative to the channel's current remote
     * directory, so the changeDir calls decide where later calls act. Each method writes its call
     * and outcome to logListener, and SftpExceptions from the channel propagate except in listing,
     * renameFile and tryDeleteFile.
     */
    class Commands(
        val channel: ChannelSftp,
        val logListener: LogListenerInterface,
    ) {
        private object Internally {
            /**
             * Any failure of pwd is swallowed and logged as "?", so logging never interrupts the
             * operation being logged.
             */
            fun logCurrentPath(channel: ChannelSftp, logListener: LogListenerInterface) {
                logListener.add("-> get current path.")
                var path = "?"
                try {
                    path = channel.pwd()
                } catch (e: Exception) {
                }

                logListener.add("-> current path = \"${path}\".")
            }

            private fun isDirEntry(entry: ChannelSftp.LsEntry): Boolean {
                return entry.attrs.isDir
            }

            private fun isFileEntry(entry: ChannelSftp.LsEntry): Boolean {
                return !isDirEntry(entry)
            }

            /**
             * A missing path counts as an empty listing: an SftpException whose message contains
             * "No such file" yields an empty list, and any other SftpException is rethrown.
             */
            private fun listEntries(
                channel: ChannelSftp,
                path: String
            ): List<ChannelSftp.LsEntry> {
                try {
                    val unspecificEntries: Vector<ChannelSftp.LsEntry> = channel.ls(path)
                    val entries: MutableList<ChannelSftp.LsEntry> = ArrayList()
                    for (unspecificEntry: ChannelSftp.LsEntry in unspecificEntries) {
                        val entry = unspecificEntry;
                        entries.add(entry)
                    }
                    return entries
                } catch (e: SftpException) {
                    if (e.getMessage().contains("No such file")) {
                        return emptyList()
                    }
                    throw e
                }
            }

            fun listAllEntries(
                channel: ChannelSftp,
            ): List<ChannelSftp.LsEntry> {
                // The "*" pattern lists the current remote directory, and callers filter the
                // result with isMatch.
                return listEntries(channel, "*")
            }

            fun find(entries: List<ChannelSftp.LsEntry>, isDir: Boolean, name: String?): ChannelSftp.LsEntry? {
                for (entry in entries) {
                    if (isMatch(entry, isDir, name)) return entry
                }
                return null
            }

            /**
             * The . and .. entries never match, and a null name matches every other entry. A
             * non-null name is compared ignoring case, so "Data.TXT" matches "data.txt". The entry
             * must then be a directory when isDir is true and a non-directory otherwise.
             */
            private fun isMatch(entry: ChannelSftp.LsEntry, isDir: Boolean, name: String?): Boolean {
                when {
                    entry.filename == "." -> return false
                    entry.filename == ".." -> return false
                    name != null -> if (entry.filename.compareTo(name, true) != 0) return false

                }

                when {
                    isDir -> if (!isDirEntry(entry)) return false
                    else -> if (!isFileEntry(entry)) return false

                }

                return true
            }

            /**
             * Lists the whole current directory on every call and looks for one entry of the
             * requested kind.
             */
            fun exists(
                channel: ChannelSftp,
                isDir: Boolean,
                name: String,
            ): Boolean {
                return find(listAllEntries(channel), isDir, name) != null
            }

            /**
             * Returns the names of all directories (when dirs is true) or all non-directories in
             * the current directory, without . and .., in the order the server listed them.
             */
            fun list(
                channel: ChannelSftp,
                dirs: Boolean,
            ): List<String> {
                val list: MutableList<String> = ArrayList()
                for (entry in listAllEntries(channel)) {
                    if (isMatch(entry, dirs, null)
                    ) list.add(entry.filename)
                }

                return list
            }

        }

        fun changeDirSuper() {
            logListener.add("changeDirSuper()")
            Internally.logCurrentPath(channel, logListener)
            channel.cd("..")
            logListener.add("-> changed.")
            Internally.logCurrentPath(channel, logListener)
        }

        fun changeDirRoot() {
            logListener.add("changeDirRoot()")
            Internally.logCurrentPath(channel,logListener)
            channel.cd("/")
            logListener.add("-> changed.")
            Internally.logCurrentPath(channel,logListener)
        }

        /**
         * With createOnDemand, a directory is made only when no directory with that name is found
         * in a case-insensitive listing. The cd that follows uses sub exactly as given, and a
         * failing mkdir or cd throws SftpException.
         */
        fun changeDirSub(sub: String, createOnDemand: Boolean = false) {
            logListener.add("changeDirSub(\"${sub}\", ${createOnDemand})")
            Internally.logCurrentPath(channel, logListener)
            when {
                createOnDemand -> {
                    logListener.add("-> checking existence")
                    if (!Internally.exists(channel, true, sub)
                    ) {
                        logListener.add("-> does not exist. creating now.")
                        channel.mkdir(sub)
                        logListener.add("-> created.")
                    }
                }

            }
            channel.cd(sub)
            logListener.add("-> changed.")
            Internally.logCurrentPath(channel, logListener)
        }

        fun deleteDir(name: String) {
            logListener.add("deleteDir(\"${name}\")")
            Internally.logCurrentPath(channel, logListener)
            channel.rmdir(name)
            logListener.add("-> deleted.")
        }

        fun deleteFile(name: String) {
            logListener.add("deleteFile(\"${name}\")")
            Internally.logCurrentPath(channel, logListener)
            channel.rm(name)
            logListener.add("-> deleted.")
        }

        /**
         * Unlike the other commands, a failed rename is logged and reported as false instead of
         * thrown. Exceptions other than SftpException still propagate.
         */
        fun renameFile(from: String, to: String): Boolean {
            logListener.add("renameFile(\"${from}\", \"${to}\")")
            Internally.logCurrentPath(channel, logListener)
            var result: Boolean
            try {
                channel.rename(from, to)
                logListener.add("-> renamed.")
                result = true
            } catch (e: SftpException) {
                logListener.add("-> renamed failed: ${e.getMessage()}.")
                result = false
            }

            return result
        }

        /**
         * Returns false instead of throwing when deleteFile fails with SftpException, for example
         * because the file does not exist.
         */
        fun tryDeleteFile(name: String): Boolean {
            var result: Boolean
            try {
                deleteFile(name)
                result = true
            } catch (e: SftpException) {
                result = false
            }

            return result
        }

        /**
         * Looks only in the current directory and ignores case; a plain file with this name gives
         * false.
         */
        fun dirExists(name: String): Boolean {
            logListener.add("dirExists(\"${name}\")")
            Internally.logCurrentPath(channel, logListener)
            return Internally.exists(channel, true, name)
        }

        /**
         * A directory with this name gives false.
         */
        fun fileExists(name: String): Boolean {
            logListener.add("fileExists(\"${name}\")")
            Internally.logCurrentPath(channel, logListener)
            return Internally.exists(channel, false, name)
        }

        fun listDirs(): List<String> {
            logListener.add("listdirs()")
            Internally.logCurrentPath(channel, logListener)
            val dirs = Internally.list(channel, true)
            when {
                dirs.isEmpty() -> logListener.add("-> list is empty")
                else -> {
                    logListener.add("-> list elements:")
                    for (dir in dirs) {
                        logListener.add("-> * $dir")
                    }
                }
            }

            return dirs
        }

        fun listFiles(): List<String> {
            logListener.add("listFiles()")
            Internally.logCurrentPath(channel, logListener)
            val files = Internally.list(channel, false)
            when {
                files.isEmpty() -> logListener.add("-> list is empty")
                else -> {
                    logListener.add("-> list elements:")
                    for (file in files) {
                        logListener.add("-> * $file")
                    }
                }
            }

            return files
        }

        /**
         * The total reported to the listener is the local file length, read before the transfer
         * starts. FileStreamer.readRaw supplies the input stream that channel.put consumes. The
         * result is false when the listener cancelled during any tick and true otherwise.
         */
        fun uploadFile(
            localFile: File,
            remoteFilename: String,
            listener: UploadListenerInterface? = null,
        ): Boolean {
            logListener.add("uploadFile(\"${localFile.name}\", \"${remoteFilename}\")")
            Internally.logCurrentPath(channel, logListener)
            val size = localFile.length()
            val monitor = UploadProgressMonitor(size, localFile, this, remoteFilename, listener)

            FileStreamer.readRaw(localFile) { stream ->
                channel.put(stream, remoteFilename, monitor);
            }

            val result = monitor.isContinued;
            return result;
        }

        /**
         * FileStreamer.writeRaw supplies the output stream for channel.get, and the monitor gets
         * the total size from JSch in init. The result is false if the listener cancelled at any
         * tick.
         */
        fun downloadFile(
            localFile: File,
            remoteFilename: String,
            listener: DownloadListenerInterface? = null
        ): Boolean {
            logListener.add("downloadFile(\"${remoteFilename}\", \"${localFile.name}\")")
            Internally.logCurrentPath(channel, logListener)
            val monitor = DownloadProgressMonitor(localFile, this, remoteFilename, listener)

            FileStreamer.writeRaw(localFile, false) { stream ->
                channel.get(remoteFilename, stream, monitor)
            }

            val result = monitor.isContinued;
            return result;
        }

        /**
         * Only a non-directory entry matching name case-insensitively counts; a missing file or a
         * directory of that name gives null.
         */
        fun fileInfo(name: String): FileInfo? {
            logListener.add("fileInfo(\"${name}\")")
            val entries = Internally.listAllEntries(channel)
            val entry = Internally.find(entries, false, name)
            when {
                entry == null -> {
                    logListener.add("-> does not exist")
                    return null
                }
            }

            val attributes = entry.attrs
            val size = attributes.size
            // mTime is in seconds since 1970 and is converted to milliseconds for Instant, so 1000
            // becomes 1000000.
            val modificationTimeInEpochMilli: Long =
                epochMilliFromLinuxTime(attributes.mTime.toInt())
            val modificationTime = Instant.ofEpochMilli(modificationTimeInEpochMilli)
            val result = FileInfo(size, modificationTime)
            logListener.add("-> size = ${result.size}")
            logListener.add("-> modificationTime = ${printInstant(result.modificationTime)}")
            return result
        }

        /**
         * Formats for the log only, in the device's default time zone, as day.month.year
         * hours:minutes:seconds.
         */
        private fun printInstant(instant: Instant): String {
            val localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern("dd'.'MM'.'yyyy HH':'mm':'ss")
            val result = formatter.format(localDateTime)
            return result
        }

        private fun epochMilliFromLinuxTime(secondsSince19700101: Int): Long {
            // Widening to Long before multiplying keeps the product from overflowing Int. For
            // example, 2000000000 seconds gives 2000000000000 milliseconds, far beyond Int's
            // range.
            return secondsSince19700101.toLong() * 1000L
        }
    }

    companion object {
        private const val LOG_TAG: String = "SFtpByJsch"

        /**
         * Opens a channel of type sftp on the given session and casts it to ChannelSftp. The
         * session must already be connected, as one returned by connectSession is.
         */
        suspend fun connectChannel(session: Session): ChannelSftp {
            val channel: Channel = session.openChannel("sftp");
            val sftpChannel: ChannelSftp = channel as ChannelSftp;
            return sftpChannel;
        }

        /**
         * Decodes the Base64 key string of a hosts file record and registers it for hostname in
         * this JSch instance's host key repository, which JSch consults during connect.
         */
        private fun addHost(jsch: JSch, hostname: String, keyString: String) {
            val keyBytes = Base64.decode(keyString, Base64.DEFAULT)
            val hostKey = HostKey(hostname, keyBytes)
            val repository = jsch.hostKeyRepository
            repository.add(hostKey, null)
        }

        /**
         * Connects an already configured session. On JSchException the message is checked in
         * order: an UnknownHostException becomes IllegalArgumentException with a localized
         * unknown-host text. An UnknownHostKey becomes IllegalArgumentException with the host and
         * fingerprint text, or the original exception is thrown if the text cannot be parsed.
         * Anything else is rethrown unchanged.
         */
        @Throws(JSchException::class)
        private suspend fun connectPreparedSession(session: Session): Session {
            try {
                session.connect()
                return session
            } catch (e: JSchException) {
                Log.d(LOG_TAG, e.getMessage())
                when {
                    e.getMessage().contains("UnknownHostException") -> {

                        val unknownHost = UnknownHost.parseUnknownHost(e)
                        throw IllegalArgumentException(unknownHost.success.replacementMessage)
                    }
                }

                when {
                    e.getMessage().contains("UnknownHostKey") -> {

                        val unknownHost = UnknownHost.parseUnknownHostKey(e)
                        when {
                            unknownHost.isFailure -> throw unknownHost.failure
                        }

                        throw IllegalArgumentException(unknownHost.success.replacementMessage)
                    }
                }
                throw e
            }
        }

        /**
         * StrictHostKeyChecking "no" makes JSch accept any host key, so the hosts file is neither
         * read nor written in this mode.
         */
        private suspend fun connectSessionAllowUnknown(
            settings: Settings,
        ): Session {
            val jsch = JSch()
            val session = jsch.getSession(settings.username, settings.host)
            session.setPort(settings.port)

            val config = Properties()
            config["StrictHostKeyChecking"] = "no"
            session.setConfig(config)
            session.setPassword(settings.password)

            return connectPreparedSession(session)
        }

        /**
         * Loads every record of the hosts file into JSch and keeps JSch's default host key
         * checking. A server whose key is not among the records therefore fails in connect and
         * reaches the UnknownHostKey branch of connectPreparedSession, and no key is ever added
         * here.
         */
        private suspend fun connectSessionDenyUnknown(
            settings: Settings,
        ): Session {
            val jsch = JSch()
            val hostsFile = HostsFile(settings.hostsfile.file)
            hostsFile.readOrCreate()
            for (record in hostsFile.records) {
                addHost(jsch, record.host, record.key)
            }

            val session = jsch.getSession(settings.username, settings.host)
            session.setPort(settings.port)
            session.setPassword(settings.password)

            return connectPreparedSession(session)
        }

        /**
         * Tries a normal connect with the known keys first, and only an UnknownHostKey failure
         * leads to the probe-and-ask path below. An unresolvable host becomes
         * IllegalArgumentException, and other failures are rethrown. Returns null when the handler
         * declines.
         */
        private suspend fun connectSessionWithHostsCheck(
            settings: Settings,
            unknownHostHandler: UnknownHostHandler,
        ): Session? {
            val jsch = JSch()
            val hostsFile = HostsFile(settings.hostsfile.file)
            hostsFile.readOrCreate()
            for (record in hostsFile.records) {
                addHost(jsch, record.host, record.key)
            }

            var session = jsch.getSession(settings.username, settings.host)
            session.setPort(settings.port)
            session.setPassword(settings.password)

            try {
                session.connect()
                return session
            } catch (e: JSchException) {
                Log.d(LOG_TAG, e.getMessage())
                when {
                    e.getMessage().contains("UnknownHostException") -> {

                        val unknownHost = UnknownHost.parseUnknownHost(e)
                        throw IllegalArgumentException(unknownHost.success.replacementMessage)
                    }
                }

                when {
                    e.getMessage().contains("UnknownHostKey") -> {

                        val unknownHost = UnknownHost.parseUnknownHostKey(e)

                        // Run the key exchange once without host key checking and without credentials to obtain the key, then let the handler decide.
                        session.disconnect()
                        session = jsch.getSession(settings.username, settings.host)
                        session.setPort(settings.port)
                        val config = Properties()
                        config["StrictHostKeyChecking"] = "no"
                        session.setConfig(config)
                        // The probe session has no password, so connect may fail at
                        // authentication. That failure is only logged, because the key JSch saw is
                        // read from session.hostKey afterwards.
                        try {
                            session.connect()
                        } catch (probeException: JSchException) {
                            Log.d(LOG_TAG, probeException.getMessage())
                        }
                        // Without a probed key there is nothing to ask about, so the original
                        // exception is thrown.
                        val probedKey: HostKey = session.hostKey ?: throw e
                        session.disconnect()

                        val host: String = probedKey.host
                        val key: String = probedKey.key

                        // The record takes the host and the Base64 key text from the probed
                        // HostKey, the same form that addHost decodes when the file is loaded
                        // later.
                        val newRecord = HostsFile.Record(host, key)
                        val accepted = unknownHostHandler.acceptUnknown(
                            unknownHost = if (unknownHost.isSuccess) unknownHost.success else null,
                            hostRecord = newRecord,
                        )
                        when {
                            accepted -> {
                                session.disconnect()
                                // The record is added, and all records are loaded into the
                                // repository before the new session is created, so the next
                                // connect, with default checking, finds the key. The file is
                                // written before connecting, so the key is kept even if that
                                // connect fails.
                                hostsFile.add(newRecord)
                                for (record in hostsFile.records) {
                                    addHost(jsch, record.host, record.key)
                                }
                                hostsFile.write()
                                session = jsch.getSession(settings.username, settings.host)
                                session.setPort(settings.port)
                                session.setPassword(settings.password)
                            }
                            else -> {
                                session.disconnect()
                                return null
                            }
                        }

                        // This connect goes through connectPreparedSession, so a failure here
                        // surfaces as IllegalArgumentException or the original JSchException,
                        // never as null.
                        return connectPreparedSession(session)
                    }
                }
                throw e
            }
        }

        /**
         * Only DialogWhenUnknown uses unknownHostHandler and can return null; the other modes
         * return a connected session or throw.
         */
        suspend fun connectSession(
            settings: Settings,
            unknownHostHandler: UnknownHostHandler,
        ): Session? {
            return when(settings.hostsfile.verify) {
                Settings.Hostsfile.Verify.AllowUnknown -> connectSessionAllowUnknown(settings)
                Settings.Hostsfile.Verify.DialogWhenUnknown -> connectSessionWithHostsCheck(settings, unknownHostHandler)
                Settings.Hostsfile.Verify.DenyWhenUnknown -> connectSessionDenyUnknown(settings)
            }
        }
    }
}
