/*
 * Turns possibly missing text into a display string. When the value counts as empty, the Style
 * decides between a localized placeholder and an empty string.
 */
package com.garrolor.furnitourrauch.common.controls

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings

class DisplayText(val style: Style = Style.WithPlaceholder) {
    enum class Style {
        WithPlaceholder,
        None;
    }

    /**
     * The isEmpty flag overrides the text, so even a non-empty text shows the placeholder when the
     * flag is set. A null text with the flag cleared gives an empty string.
     */
    fun display(text: String?, isEmpty: Boolean): String {
        return if (isEmpty)
            displayNull(style)
        else
            if (text == null) {
                ""
            } else {
                text
            }
    }

    /**
     * Null and empty text are treated alike.
     */
    fun display(text: String?): String {
        return if (text.isNullOrEmpty())
            displayNull(style)
        else
            text
    }

    companion object {
        fun displayNull(style: Style): String {
            return when (style) {
                // Looks up the string resource through Strings.get.
                Style.WithPlaceholder -> Strings.get(R.string.common_item_emptyvalue)

                else -> ""
            }
        }
    }

}
