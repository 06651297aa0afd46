/*
 * Translates the label-type string that arrives with a scan intent into one of the app's shared
 * BarcodeTyp constants, so later code can work with one barcode type model whatever names the
 * scanner uses. The companion function is a plain lookup that keeps no state of its own, so calls
 * need no setup and no particular order.
 */
package com.garrolor.furnitourrauch.common.barcodescanner.zebra

import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyp
import com.garrolor.furnitourrauch.common.data.scanresult.BarcodeTyps

/**
 * The class has no instance members, so callers use the companion function directly, as
 * ZebraBarcodetyp.toBarcodeTyp(type).
 */
class ZebraBarcodetyp {
    companion object {
        /**
         * Matching is exact, case-sensitive string equality. For example, "LABEL-TYPE-QRCODE"
         * gives BarcodeTyps.D2.qrCode, but "label-type-qrcode" or the same text with trailing
         * whitespace falls through to the else branch. Some inputs share one result: the GS1
         * DataMatrix and GS1 QR labels return the same constants as the plain DataMatrix and QR
         * labels, so the returned value does not keep the GS1 distinction.
         */
        fun toBarcodeTyp(typeFromIntent: String): BarcodeTyp {
            // The explicit "LABEL-TYPE-UNDEFINED" branch and the else branch both return
            // BarcodeTyps.undefined. A caller therefore cannot tell an undefined label from an
            // unrecognised or newly added one. Because the else branch covers every other string,
            // including an empty one, the function never throws and never returns null.
            return when(typeFromIntent){
                "LABEL-TYPE-UNDEFINED" -> BarcodeTyps.undefined

                "LABEL-TYPE-CODE128" -> BarcodeTyps.D1.code128
                "LABEL-TYPE-CODE39" -> BarcodeTyps.D1.code39
                "LABEL-TYPE-CODABAR" -> BarcodeTyps.D1.codabar
                "LABEL-TYPE-I2OF5" -> BarcodeTyps.D1.itf25
                "LABEL-TYPE-UPCA" -> BarcodeTyps.D1.upc_a
                "LABEL-TYPE-UPCE0" -> BarcodeTyps.D1.upc_e
                "LABEL-TYPE-UPCE1" -> BarcodeTyps.D1.upc_ean_extension
                "LABEL-TYPE-EAN8" -> BarcodeTyps.D1.ean8
                "LABEL-TYPE-EAN13" -> BarcodeTyps.D1.ean13
                "LABEL-TYPE-CODE11" -> BarcodeTyps.Miscellaneous.code11
                "LABEL-TYPE-CODE93" -> BarcodeTyps.D1.code93
                "LABEL-TYPE-GS1_DATABAR" -> BarcodeTyps.D1.databarRss14
                "LABEL-TYPE-GS1_DATABAR_LIM" -> BarcodeTyps.D1.databarRss14_limited
                "LABEL-TYPE-GS1_DATABAR_EXP" -> BarcodeTyps.D1.databarRss14_expanded
                "LABEL-TYPE-MSI" -> BarcodeTyps.Miscellaneous.msiPlessy
                "LABEL-TYPE-TRIOPTIC39" -> BarcodeTyps.Miscellaneous.trioptic
                "LABEL-TYPE-EAN128" -> BarcodeTyps.D1.ean128
                "LABEL-TYPE-OCR" -> BarcodeTyps.Miscellaneous.ocr
                "LABEL-TYPE-COUPON" -> BarcodeTyps.Stacked.coupon
                "LABEL-TYPE-CODE32" -> BarcodeTyps.D1.code32
                "LABEL-TYPE-D2OF5" -> BarcodeTyps.Miscellaneous.discrete2of5
                "LABEL-TYPE-IATA2OF5" -> BarcodeTyps.Miscellaneous.iata2of5
                "LABEL-TYPE-MATRIX_2OF5" -> BarcodeTyps.Miscellaneous.matrix2of5
                "LABEL-TYPE-CHINESE_2OF5" -> BarcodeTyps.D1.chinese25
                "LABEL-TYPE-KOREAN_3OF5" -> BarcodeTyps.Miscellaneous.koreaPost
                "LABEL-TYPE-US4STATE" -> BarcodeTyps.Miscellaneous.us4state
                "LABEL-TYPE-US4STATE_FICS" -> BarcodeTyps.Miscellaneous.us4stateFics
                "LABEL-TYPE-PDF417" -> BarcodeTyps.Stacked.pdf417
                "LABEL-TYPE-MICROPDF" -> BarcodeTyps.Stacked.microPdf417
                "LABEL-TYPE-AZTEC" -> BarcodeTyps.D2.aztec
                "LABEL-TYPE-DATAMATRIX" -> BarcodeTyps.D2.dataMatrix
                "LABEL-TYPE-MAXICODE" -> BarcodeTyps.D2.maxiCode
                "LABEL-TYPE-QRCODE" -> BarcodeTyps.D2.qrCode
                "LABEL-TYPE-MICROQR" -> BarcodeTyps.D2.qrMicro
                "LABEL-TYPE-USPOSTNET" -> BarcodeTyps.Miscellaneous.uspsPostnet
                "LABEL-TYPE-USPLANET" -> BarcodeTyps.Miscellaneous.uspsPlanet
                "LABEL-TYPE-UKPOSTAL" -> BarcodeTyps.Miscellaneous.ukPostal
                "LABEL-TYPE-JAPPOSTAL" -> BarcodeTyps.Miscellaneous.japanMail
                "LABEL-TYPE-AUSPOSTAL" -> BarcodeTyps.Miscellaneous.australiaPost
                "LABEL-TYPE-DUTCHPOSTAL" -> BarcodeTyps.Miscellaneous.dutchPost
                "LABEL-TYPE-MAILMARK" -> BarcodeTyps.Miscellaneous.mailmark
                "LABEL-TYPE-TLC39" -> BarcodeTyps.Miscellaneous.tlc39
                "LABEL-TYPE-HANXIN" -> BarcodeTyps.Miscellaneous.hanXin
                "LABEL-TYPE-GS1_DATAMATRIX" -> BarcodeTyps.D2.dataMatrix
                "LABEL-TYPE-GS1_QRCODE" -> BarcodeTyps.D2.qrCode
                "LABEL-TYPE-CANPOSTAL" -> BarcodeTyps.Miscellaneous.canadaPost
                "LABEL-TYPE-WEBCODE" -> BarcodeTyps.Miscellaneous.scanletWebcode
                "LABEL-TYPE-DATABAR_COUPON" -> BarcodeTyps.Stacked.databarRss14_stacked
                "LABEL-TYPE-SIGNATURE" -> BarcodeTyps.Miscellaneous.signature
                "LABEL-TYPE-COMPOSITE_C" -> BarcodeTyps.Stacked.compositeC
                "LABEL-TYPE-COMPOSITE_AB" -> BarcodeTyps.Stacked.compositeAB
                "LABEL-TYPE-ISBT128" -> BarcodeTyps.Miscellaneous.isbt128
                "LABEL-TYPE-BOOKLAND" -> BarcodeTyps.D1.isbn
                else -> BarcodeTyps.undefined
            }
        }
    }
}
