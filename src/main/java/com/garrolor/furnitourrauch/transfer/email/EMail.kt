/*
 * Sends e-mail through JavaMail and reports the outcome as a value rather than an exception.
 * Provider turns a list of key/value settings into a Session and fills in credential placeholders
 * from the Authenticator. SendObject.send first checks the e-mail permission. It then runs
 * sendInternal on the IO dispatcher, which builds a MIME message with one plain-text body part
 * plus one file part per Attachment and hands it to Transport.send. Any exception during building
 * or sending becomes a Result carrying its message. Content and Attachment only hold the input
 * data.
 */
package com.garrolor.furnitourrauch.transfer.email

import android.util.Log
import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragmentBase
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.getMessage
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.common.permission.custom.PermissionEMail
import com.garrolor.furnitourrauch.data.Execute
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.DataSource
import javax.activation.FileDataSource
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import kotlinx.coroutines.Dispatchers

class EMail {
    companion object {
        fun addressesFromText(text:String = ""):List<String> {
            // Empty text gives an empty list without calling the splitter; entries may keep
            // surrounding spaces, which setRecipients trims later.
            return if(text.isEmpty()) emptyList()
            else return StringTools.split(text,",")
        }
    }

    /**
     * Properties keeps key order; a value that exactly equals one of the two placeholders is
     * replaced by the authenticator's user or password.
     */
    class Provider(val properties:List<Pair<String,String>>) {
        companion object {
            val LOG_TAG = Provider::class.java.simpleName
            const val VARIABLE_AUTHENTICATOR_USER = "[authenticator.user]"
            const val VARIABLE_AUTHENTICATOR_PASSWORD = "[authenticator.password]"
        }
        fun createSession(authenticator: Authenticator):Session {
            Log.d(LOG_TAG,"createSession:")
            JSSEProvider.addOnceAtStart()

            val props = Properties()
            // Properties is a map, so a later duplicate key overwrites an earlier one; for example
            // ("mail.smtp.user", "[authenticator.user]") stores authenticator.user under
            // mail.smtp.user.
            for(item in properties) {
                if(item.second == VARIABLE_AUTHENTICATOR_USER) {
                    props[item.first] = authenticator.user
                }else if(item.second == VARIABLE_AUTHENTICATOR_PASSWORD) {
                    props[item.first] = authenticator.password
                }else {
                    props[item.first] = item.second
                }
            }
            // Session.getInstance creates a new session on each call instead of a shared default,
            // so each send uses its own settings and authenticator.
            return Session.getInstance(props, authenticator)
        }

    }
    class Authenticator(
            val user:String,
            val password:String):javax.mail.Authenticator() {
        /**
         * Returns the stored user and password on every request the session makes.
         */
        override fun getPasswordAuthentication(): PasswordAuthentication {
            return PasswordAuthentication(user, password)
        }
    }
    open class SendObject {
        companion object {
            val LOG_TAG = SendObject::class.java.simpleName
            /**
             * Synchronized on the companion object, so only one message is built and sent at a
             * time across all SendObject instances.
             */
            @Synchronized
            private fun sendInternal(
                    provider:Provider,
                    authenticator: Authenticator,
                    content: Content):Result {
                // An empty errorReport means success; Result.success is derived only from that
                // emptiness.
                var errorReport:String
                try {
                    val session = provider.createSession(authenticator)

                    val message = MimeMessage(session)
                    val multipart = MimeMultipart()

                    // The InternetAddress constructor throws on a malformed address, and the catch
                    // below turns that into a failed Result.
                    message.setFrom(InternetAddress(content.from.trim()))
                    setRecipients(message,Message.RecipientType.TO,content.to)
                    setRecipients(message,Message.RecipientType.CC,content.cc)
                    setRecipients(message,Message.RecipientType.BCC,content.bcc)

                    message.subject = content.subject

                    val messageBodyPart = MimeBodyPart()
                    messageBodyPart.setText(content.body)
                    multipart.addBodyPart(messageBodyPart)


                    // Each attachment becomes its own body part after the text part, so the body
                    // always comes first.
                    for(attachment in content.attachments) {
                        addAttachment(multipart,attachment)
                    }
                    message.setContent(multipart)
                    Transport.send(message)
                    errorReport = ""
                } catch (e: Exception) {
                    errorReport = e.getMessage()
                    e.printStackTrace()
                }

                return Result(errorReport.isEmpty(),errorReport)
            }


            @Throws(MessagingException::class)
            private fun setRecipients(message:MimeMessage,recipientType:Message.RecipientType,recipients:List<String>) {
                // With no entries nothing is set; a single empty entry is skipped; two or more are
                // trimmed and comma-joined, for example ["a@x", " b@y"] becomes "a@x,b@y", then
                // parsed in one call.
                when (val count = recipients.count()) {
                    0 -> return
                    1 -> {
                        val recipient = recipients[0]
                        if(recipient.isEmpty()) return
                        message.setRecipient(recipientType,InternetAddress(recipient.trim()))
                    }
                    else -> {
                        val sb = StringTools.join(recipients, ",") { s: String -> s.trim() }
                        message.setRecipients(recipientType,InternetAddress.parse(sb))
                    }
                }
            }

            @Throws(MessagingException::class)
            private fun addAttachment(multipart: MimeMultipart, attachment: Attachment) {
                // FileDataSource reads the file when the message is written, not here, so the file
                // must still exist when Transport.send runs.
                val source: DataSource = FileDataSource(attachment.file)

                val messageBodyPart = MimeBodyPart()
                messageBodyPart.dataHandler = DataHandler(source)
                // The recipient sees displayName as the attachment's name, not the file's own
                // name.
                messageBodyPart.fileName = attachment.displayName
                multipart.addBodyPart(messageBodyPart)
            }
        }
        class Result(val success:Boolean,val errorMessage: String)
        interface Callback {
            fun onResult(value: Result)
        }

        /**
         * A denied permission returns a failed Result with a localized message before any network
         * work. Otherwise the block passes sendInternal's Result to signal.done.
         */
        suspend fun send(dataOwner:PlaneDataFragmentBase,provider:Provider, authenticator: Authenticator, content: Content): Result {
            onInit()
            if(!PermissionEMail.checkAndRequest(dataOwner.permissionOwner)) {
                return Result(false, Strings.get(R.string.transfer_email_cancelled_no_permissions))
            }

            return Execute.onDispatcher(Dispatchers.IO) {
                signal: Execute.Signal<Result> -> signal.done(sendInternal(provider,authenticator,content))
            }
        }

        /**
         * Overridable hook that runs before the permission check; the default does nothing.
         */
        open fun onInit() {

        }
    }

    private class ByteArrayDataSource(var data: ByteArray = ByteArray(0),
                              var type: String? = null) : javax.activation.DataSource {
        override fun getContentType(): String {
            // ifSet chooses between the given type and application/octet-stream as the content
            // type.
            return ifSet(type,{it},{"application/octet-stream"})
        }

        override fun getInputStream(): InputStream {
            // Each call returns a new stream over the same bytes, so the data can be read more
            // than once.
            return ByteArrayInputStream(data)
        }

        override fun getName(): String {
            return "ByteArrayDataSource"
        }

        @Throws(IOException::class)
        override fun getOutputStream(): OutputStream {
            // This source is read-only, so any attempt to write through it fails with IOException.
            throw IOException("Not Supported")
        }
    }

    class Attachment(
            val displayName:String,
            val file: File)

    /**
     * Empty to, cc or bcc lists set no recipients of that kind.
     */
    class Content(
            val from:String,
            val to:List<String>,
            val cc:List<String>,
            val bcc:List<String>,
            val subject:String,
            val body:String,
            val attachments:List<Attachment>)
}
