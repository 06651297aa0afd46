/*
 * Pairs scanned text with its BarcodeTyp, printing both as name: "content".
 */
package com.garrolor.furnitourrauch.common.data.scanresult

class ScanResult(val typ: BarcodeTyp, val content: String) {
    override fun toString(): String {
        return "${typ.name}: \"${content}\""
    }
}
