/*
 * String helpers for case-insensitive comparison, turning empty text into null, and adding or
 * removing a form label's colon.
 */
package com.garrolor.furnitourrauch.common.extensions

fun String.isSameText(other: String) : Boolean {
    return this.compareTo(other, true) == 0
}

val String.filledOrNull get(): String? {
    return if (isEmpty()) null else this
}

/**
 * Removes every colon, not only a trailing one; null gives an empty string.
 */
val String?.toLabelName : String
    get() = if (this!=null) replace(":","") else ""

val String?.toLabelText : String
    get() = if (this == null) "" else if (endsWith(":")) this else "${this}:"

val String?.removeEnterKey : String
    get() = if (this!=null) replace("\n","") else ""
