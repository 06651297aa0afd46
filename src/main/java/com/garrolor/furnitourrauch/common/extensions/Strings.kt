/*
 * Resolves string and plural resources through the application context, so callers need no Context
 * of their own.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.data.App

class Strings {
    companion object {
        operator fun get(stringId: Int): String {
            return App.appContext.resources.getString(stringId)
        }
        operator fun get(stringId: Int, vararg formatArgs: Any): String {
            return App.appContext.resources.getString(stringId, *formatArgs)
        }

        fun getPlural(pluralId: Int, count: Long): String {
            // toInt keeps only the low 32 bits of counts outside Int range.
            return getPlural(pluralId, count.toInt())
        }

        fun getPlural(pluralId: Int, count: Int): String {
            // count is passed twice: once to choose the plural form and once as the format
            // argument, so the text can show the number.
            return App.appContext.resources.getQuantityString(pluralId, count, count)
        }
    }
}
