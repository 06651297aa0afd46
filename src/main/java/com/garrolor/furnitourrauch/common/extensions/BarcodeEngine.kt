/*
 * Trims scanned barcode text of control characters, spaces and Unicode whitespace.
 */
package com.garrolor.furnitourrauch.common.extensions

private const val SPACE = ' '

fun Char.isBarcodeWhitespace(): Boolean = this <= SPACE || this.isWhitespace()

fun String.trimBarcode(): String = this.trim { it.isBarcodeWhitespace() }
