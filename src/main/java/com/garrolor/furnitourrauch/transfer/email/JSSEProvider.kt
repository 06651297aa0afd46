/*
 * Registers a security provider that maps the TLS SSLContext and the X509 key and trust manager
 * factories to implementation class names. addOnceAtStart adds one instance to the JVM provider
 * list, and a companion flag keeps later calls from adding another.
 */
package com.garrolor.furnitourrauch.transfer.email

import java.security.AccessController
import java.security.PrivilegedAction
import java.security.Provider
import java.security.Security

class JSSEProvider : Provider("HarmonyJSSE", 1.0, "Harmony JSSE Provider") {
    init {
        AccessController.doPrivileged(PrivilegedAction<Any> {
            this["SSLContext.TLS"] =
                "org.apache.harmony.xnet.provider.jsse.SSLContextImpl"
            // The alias makes a lookup of SSLContext "TLSv1" resolve to the "TLS" entry above.
            this["Alg.Alias.SSLContext.TLSv1"] = "TLS"
            this["KeyManagerFactory.X509"] =
                "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl"
            this["TrustManagerFactory.X509"] =
                "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl"
        })
    }

    companion object {
        private var addOnceAtStartAdded = false
        fun addOnceAtStart() {
            if(!addOnceAtStartAdded){
                addOnceAtStartAdded=true
                Security.addProvider(JSSEProvider())
            }
        }
    }
}
