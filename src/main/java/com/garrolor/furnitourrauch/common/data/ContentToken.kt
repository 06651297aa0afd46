/*
 * Passes an object through an Intent by storing it in a shared in-process ThreadedRelay and
 * putting only the stick's UUID, wrapped in a serializable token, into the intent. retreive reads
 * the token back and looks the stick up by that ID.
 */
package com.garrolor.furnitourrauch.common.data

import android.content.Intent
import com.garrolor.furnitourrauch.common.controls.Intender
import com.garrolor.furnitourrauch.common.data.threaded.ThreadedRelay
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import java.io.Serializable
import java.util.UUID

data class ContentToken(val stickId: UUID) : Serializable {
    companion object {
        val intender: Intender<ContentToken> = Intender("ContentToken", ContentToken::class.java)
        val relay = ThreadedRelay<Any>()

        fun <Content : Any> add(intent: Intent, content: Content) {
            val stick = ThreadedRelay.Stick(content)
            relay.add(stick)
            val token = ContentToken(stick.id)
            intender.setIt(intent, token)
        }

        /**
         * Returns null when the intent carries no token or the relay gives no stick for it; remove
         * defaults to true and is passed on to the relay.
         */
        fun <Content> retreive(intent: Intent?, remove: Boolean = true): Content? {
            val token = intender.getIt(intent) ?: return null
            val stick = relay.retreive(token.stickId, remove)
            return stick?.data?.castToAnythingNullable<Content>()
        }
    }
}
