/*
 * Looks up strings by key in the raw XML resource untranslated and fills their positional
 * placeholders. The document is parsed on first use and cached in a companion field, so later
 * calls reuse it. getText takes the first root child whose name attribute matches the key, then
 * substitutes the format arguments.
 */
package com.garrolor.furnitourrauch.common.data

import android.content.Context

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.ifSet
import com.garrolor.furnitourrauch.documents.DocumentIO

import org.w3c.dom.Document

class Untranslated {
    companion object {

        private var mUntranslated: Document? = null

        private fun getDocument(context: Context): Document {
            // The last lambda parses the raw resource, caches the result, and use closes the
            // stream afterwards.
            return ifSet(mUntranslated, {it }) {
                context.resources.openRawResource(R.raw.untranslated)
                    .use {
                        return@ifSet DocumentIO.fromStream(it).also { document -> mUntranslated = document }
                    }
            }
        }

        fun getText(context: Context, xmlKey: String, vararg formatArgs: Any?): String {
            val dataNode = getRawContent(getDocument(context),xmlKey)
            return parseRawContent(dataNode, *formatArgs)
        }


        private fun getRawContent(document: Document, xmlKey: String): String {
            with(document.documentElement)
            {
                for (i in 0 until childNodes.length) {
                    val node = childNodes.item(i)
                    // Nodes without attributes, such as whitespace text, are skipped before name
                    // is read.
                    if (!node.hasAttributes()) continue

                    if (node.attributes.getNamedItem("name").nodeValue == xmlKey) {
                        return node.textContent ?: ""
                    }
                }
            }
            // An unknown key yields an empty string rather than an error.
            return ""
        }

        private fun parseRawContent(rawContent: String, vararg formatArgs: Any?):String {
            var content = rawContent

            // placeholders have the form %1$s, %2$s, ...
            if (formatArgs.isNotEmpty())
            {
                val replacers = ArrayList<StringReplacer.Item>()
                for((index,formatArg) in formatArgs.withIndex())
                {
                    // Index 0 maps to %1$s, so ("a", null) puts "a" at %1$s and "null" at %2$s.
                    val replacerKey = "%${index + 1}\$s"
                    replacers.add(StringReplacer.Item(replacerKey,formatArg.toString()))
                }
                content = StringReplacer.replace(content, replacers)
            }
            return content
        }
    }
}
