/*
 * Collects ready-made SMTP settings for several mail services as JavaMail property name and value
 * pairs wrapped in EMail.Provider. Kasserver and GMX connect on port 587 with authentication and
 * STARTTLS. GMail instead opens an SSL socket directly on port 465 through
 * javax.net.ssl.SSLSocketFactory. Only Kasserver also offers an authenticator; the other services
 * build just the provider.
 */
package com.garrolor.furnitourrauch.transfer.email

class KnownEMailProvider {
    
        
    class Kasserver {
        companion object {
            fun authenticator() = EMail.Authenticator(user = "YOUR_USER", password = "YOUR_PASSWORD")


            /**
             * Each call builds a fresh property list and a new provider, so callers never share
             * one instance.
             */
            fun provider() = EMail.Provider(
                buildList {
                    add("mail.transport.protocol" to "smtp")
                    add("mail.smtp.host" to "smtp.mailserver.example")
                    add("mail.smtp.port" to "587")
                    add("mail.smtp.auth" to "true")
                    // The user and password entries hold the bracketed authenticator references as
                    // text, not the credentials themselves.
                    add("mail.smtp.user" to "[authenticator.user]")
                    add("mail.smtp.password" to "[authenticator.password]")
                    add("mail.smtp.starttls.enable" to "true")
                })
        }
    }

    class GMX {
        companion object {

            fun provider() = EMail.Provider(
                buildList {
                    add("mail.transport.protocol" to "smtp")
                    add("mail.smtp.host" to "mail.gmx.net")
                    add("mail.smtp.port" to "587")
                    add("mail.smtp.auth" to "true")
                    add("mail.smtp.user" to "[authenticator.user]")
                    add("mail.smtp.password" to "[authenticator.password]")
                    add("mail.smtp.starttls.enable" to "true")
                }
            )
        }
    }
    class GMail {
        companion object {

            fun provider() = EMail.Provider(
                buildList {
                    add("mail.transport.protocol" to "smtp")
                    add("mail.smtp.host" to "smtp.gmail.com")
                    add("mail.smtp.auth" to "true")
                    add("mail.smtp.port" to "465")
                    add("mail.smtp.socketFactory.port" to "465")
                    add("mail.smtp.socketFactory.class" to "javax.net.ssl.SSLSocketFactory")
                    // With fallback off, a failed SSL socket is not retried as a plain socket.
                    add("mail.smtp.socketFactory.fallback" to "false")
                    // Turning quitwait off lets the transport close without waiting for the
                    // server's reply to QUIT.
                    add("mail.smtp.quitwait" to "false")
                }
            )
        }
    }
}
