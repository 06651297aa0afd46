package com.garrolor.furnitourrauch.common.extensions

import java.io.PrintWriter
import java.io.StringWriter

val Exception.message: String get() = this.message ?: this.toString()

val Exception.stack: String
    get() =
        StringWriter().use {
            PrintWriter(it).use { printWriter ->
                this.printStackTrace(printWriter)
                it.toString()
            }
        }

// The member Throwable.message shadows the extension above, so the fallback is spelled out here
val Exception.fullmessage: String get() = (this.message ?: this.toString()) + "\n\n" + stack

// Function forms of the properties above, as the callers call them; Throwable.message is a member,
// so only a function named getMessage reaches the non-null text.
@JvmName("messageOf") fun Throwable.getMessage(): String = this.message ?: this.toString()
fun getMessage(e: Throwable): String = e.getMessage()
@JvmName("stackOf") fun Exception.getStack(): String = stack
@JvmName("fullmessageOf") fun Exception.getFullmessage(): String = fullmessage
