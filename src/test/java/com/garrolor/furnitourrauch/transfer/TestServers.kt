/*
 * Starts real FTP, SFTP and SMTP servers on the loopback address for the transfer tests, and
 * builds a temporary remote folder tree for them to serve. Each server starts as soon as its
 * object is built and stops in close, so a test can hold it in a use block. Ftp and Smtp take a
 * port from freePort before they start, while Sftp binds port 0 and reads the bound port back
 * afterwards. The FTP upload list is written from a server thread and read by the test, which is
 * why it is a synchronized list.
 */
package com.garrolor.furnitourrauch.transfer

import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.DefaultFtplet
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.FtpletResult
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.apache.sshd.server.SshServer
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.Collections

/**
 * Real servers the transfer tests start on 127.0.0.1, each on a free port: an FTP server (Apache
 * FtpServer), an SFTP server (Apache MINA SSHD) and an SMTP server (GreenMail). The FTP and SFTP
 * servers serve [root] to the user [USER] with the password [PASSWORD].
 */
object TestServers {
    const val USER = "fahrer"
    const val PASSWORD = "tour-geheim"

    /**
     * Binding port 0 lets the OS choose a free loopback port; the port is read and the socket is
     * closed at once, so the server can bind that number next.
     */
    private fun freePort(): Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

    class Ftp(val root: File) : AutoCloseable {
        /**
         * Declared before server so it already holds its value when the listener below reads it;
         * if it came after server, the listener would get 0.
         */
        val port = freePort()
        /** The names of the files stored (STOR), in order: a file uploaded twice is listed twice. */
        val uploads: MutableList<String> = Collections.synchronizedList(mutableListOf())
        private val server: FtpServer = FtpServerFactory().apply {
            ftplets = mutableMapOf("uploads" to object : DefaultFtplet() {
                override fun onUploadEnd(session: FtpSession, request: FtpRequest): FtpletResult? {
                    // The STOR argument is the path the client sent, and only the part after the
                    // last slash is kept, so "OUT/a.csv" is recorded as "a.csv".
                    uploads += request.argument.substringAfterLast('/')
                    return super.onUploadEnd(session, request)
                }
            })
            addListener("default", ListenerFactory().apply {
                serverAddress = "127.0.0.1"
                // this@Ftp is needed because inside this apply block a bare port means the
                // ListenerFactory's own property.
                port = this@Ftp.port
            }.createListener())
            // The user manager is created without a properties file, and the one user saved here
            // gets root as its home and write permission so that uploads are allowed.
            userManager = PropertiesUserManagerFactory().createUserManager().apply {
                save(BaseUser().apply {
                    name = USER
                    password = PASSWORD
                    homeDirectory = root.absolutePath
                    authorities = listOf(WritePermission())
                })
            }
        }.createServer().apply { start() }

        override fun close() = server.stop()
    }

    class Sftp(val root: File) : AutoCloseable {
        private val server = SshServer.setUpDefaultServer().apply {
            host = "127.0.0.1"
            // Port 0 lets SSHD pick a free port, which the port getter reads back from the started
            // server.
            port = 0
            // The temp file is deleted straight away so only its path is passed, and the provider
            // writes a newly generated host key there.
            keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempFile("hostkey", ".ser").also { Files.delete(it) })
            passwordAuthenticator = PasswordAuthenticator { user, password, _ -> user == USER && password == PASSWORD }
            subsystemFactories = listOf(SftpSubsystemFactory())
            // Clients see root as the top of the file system, the same folder tree the FTP server
            // offers.
            fileSystemFactory = VirtualFileSystemFactory(root.toPath())
            start()
        }
        val port: Int get() = server.port

        /**
         * true asks SSHD to stop immediately rather than wait for open sessions to close.
         */
        override fun close() = server.stop(true)
    }

    class Smtp : AutoCloseable {
        val port = freePort()
        /**
         * Built and started in one step; tests read received mail through this GreenMail instance.
         */
        val mail = GreenMail(ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)).apply { start() }

        override fun close() = mail.stop()
    }

    /** A server folder with the remote folders the app uses (config.json ftpDirs defaults). */
    fun remoteRoot(): File = Files.createTempDirectory("remote").toFile().apply {
        // mkdirs creates each folder directly under the new temp directory.
        listOf("OUT", "IN", "MDEKriterien", "MDEProgramme", "EntladenBilderQuelle", "Reporting", "Austausch")
            .forEach { File(this, it).mkdirs() }
    }
}
