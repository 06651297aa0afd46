/*
 * Exposes the Trace companion's shortFormat as a function; the receiver cast is checked on each
 * call.
 */
package com.garrolor.furnitourrauch.data

internal class MessageShort(private val receiver: Any) : (StackTraceElement) -> String {
    override fun invoke(element: StackTraceElement): String {
        return (receiver as Execute.Trace.Companion).shortFormat(element)
    }
}
