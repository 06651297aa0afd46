/*
 * Contract shared by the formatters: result yields their formatted text.
 */
package com.garrolor.furnitourrauch.common.formatter

interface FormatterInterface {
    val result:String
}
