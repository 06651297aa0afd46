/*
 * Returns each text unchanged, for callers that need a String-to-String function.
 */
package com.garrolor.furnitourrauch.data

internal object PrintAllIdentity : (String) -> String {
    override fun invoke(text: String): String {
        return text
    }
}
