/*
 * Lists the barcode symbologies a scan result can carry as shared BarcodeTyp values. Each value is
 * built once from a string resource id, and the values sit in the companion objects of nested
 * group classes. Some entries pass restObjecs, a list of other entries from the same group, which
 * forms chains such as isbn to ean13 to code128. The outer companion adds the entries manual,
 * undefined and typeNotAvailable. It also has a factory that builds undefined variants with an
 * extra description resource.
 */
package com.garrolor.furnitourrauch.common.data.scanresult

import com.garrolor.furnitourrauch.R

/**
 * Has no instance state and works as a namespace: callers reach values as BarcodeTyps.D1.ean13,
 * BarcodeTyps.Stacked.pdf417 or BarcodeTyps.undefined.
 */
class BarcodeTyps {
    class D1 {
        /**
         * These properties are initialized top to bottom when the companion is first used. For
         * that reason, every entry named in a restObjecs list is declared above the entry that
         * names it, and any new or moved entry must keep that order.
         */
        companion object {
            val codabar: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_Codabar)
            val code128: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_Code128)
            /**
             * Links to the plain code128 entry declared just above, so both resolve to the same
             * code128 object.
             */
            val code128_gs1: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_Code128_GS1, restObjecs = listOf(code128))
            val code39: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_Code39)
            val code32: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Code32)
            val code93: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_Code93)
            /**
             * ean128, ean13, ean8 and upc all link to code128, so one shared object sits in four
             * lists.
             */
            val ean128: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_EAN128, restObjecs = listOf(code128))
            val ean13: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_EAN13, restObjecs = listOf(code128))
            val ean8: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_EAN8, restObjecs = listOf(code128))
            /**
             * Only direct links are stored here: isbn.restObjecs holds ean13, and ean13's own list
             * holds code128. code128 is therefore two steps away from isbn and is not in isbn's
             * list.
             */
            val isbn: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_ISBN, restObjecs = listOf(ean13))
            val idt25: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_IDT25)
            val itf25: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_ITF25)
            val upc: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_UPC, restObjecs = listOf(code128))
            /**
             * Lists two entries, upc then ean13, and both are declared above. The list keeps them
             * in that order.
             */
            val upc_a: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_UPC_A, restObjecs = listOf(upc, ean13))
            /**
             * Mirrors upc_a but pairs upc with ean8 instead of ean13. Both must stay declared
             * above this line.
             */
            val upc_e: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_UPC_E, restObjecs = listOf(upc, ean8))
            val upc_ean_extension: BarcodeTyp =
                BarcodeTyp(R.string.barcodetype_D1_UPC_EAN_EXTENSION, restObjecs = listOf(upc))
            /**
             * Links across to itf25 inside the same D1 companion, so itf25 has to remain declared
             * before this entry.
             */
            val chinese25: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_Chinese25, restObjecs = listOf(itf25))
            val databarRss14: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D1_DatabarRSS14)
            val databarRss14_expanded: BarcodeTyp =
                BarcodeTyp(R.string.barcodetype_D1_DatabarRSS14_expanded, restObjecs = listOf(databarRss14))
            val databarRss14_limited: BarcodeTyp =
                BarcodeTyp(R.string.barcodetype_D1_DatabarRSS14_limited, restObjecs = listOf(databarRss14))
        }
    }

    class D2 {
        /**
         * No entry in this group passes restObjecs, so each one is built from its name resource
         * alone.
         */
        companion object {
            val dataMatrix: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D2_DataMatrix)
            val maxiCode: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D2_MaxiCode)
            val qrCode: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D2_QRCode)
            val aztec: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D2_Aztec)
            val qrMicro: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_QRMicro)
            val dotCode: BarcodeTyp = BarcodeTyp(R.string.barcodetype_D2_DotCode)
        }
    }

    class Miscellaneous{
        /**
         * Every entry here is built from its name resource alone, with no restObjecs links.
         */
        companion object {
            val code11: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Code11)
            val gc: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_GC)
            val db14: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_DB14)
            val hanXin: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_HanXin)
            val plessy: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Plessy)
            val msiPlessy: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_MSIPlessy)
            val telepen: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Telepen)
            val bc412: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_BC412)
            val gridMatrix: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_GridMatrix)
            val dc: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_DC)
            val mailmark: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_MAILMARK)
            val uspsPostnet: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_USPSPostnet)
            val uspsPlanet: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_USPSPlanet)
            val uspsIntelligentMail: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_USPSIntelligentMail)
            val australiaPost: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_AustraliaPost)
            val dutchPost: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_DutchPost)
            val japanMail: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_JapanMail)
            val royalMail: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_RoyalMail)
            val upu: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_UPU)
            val koreaPost: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_KoreaPost)
            val canadaPost: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_CanadaPost)
            val pro1: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Pro1)
            val pharmacode: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Pharmacode)
            val matrix2of5: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Matrix2of5)
            val qrModel1: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_QRModel1)
            val tlc39: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_TLC39)
            val iata2of5: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_IATA2of5)
            val hongKong2of5: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_HongKong2of5)
            val trioptic: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Trioptic)
            val nec2of5: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_NEC2of5)
            val discrete2of5: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Discrete2of5)
            val straight2of5: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Straight2of5)
            val isbt128: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_ISBT128)
            val codablockF: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_CodablockF)
            val code49: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Code49)
            val codr16k: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Codr16k)
            val signature: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Signature)
            val ocr: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_OCR)
            val ukPostal: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_UKPostal)
            val us4state: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_US4state)
            val us4stateFics: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_US4stateFics)
            val scanletWebcode: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_ScanletWebcode)
            val kix: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_KIX)
            val digimarc: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Miscellaneous_Digimarc)
        }
    }

    class Stacked {
        /**
         * Links stay inside this group: microPdf417 points to pdf417, the stacked expanded form
         * points to databarRss14_stacked, and three composite variants point to composite.
         */
        companion object {
            val pdf417: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_Pdf417)
            val microPdf417: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_MicroPdf417, restObjecs = listOf(pdf417))
            val databarRss14_stacked: BarcodeTyp =
                BarcodeTyp(R.string.barcodetype_Stacked_DatabarRSS14_stacked)
            val databarRss14_stacked_expanded: BarcodeTyp =
                BarcodeTyp(R.string.barcodetype_Stacked_DatabarRSS14_stacked_expanded, restObjecs = listOf(databarRss14_stacked))
            /**
             * Declared before compositeAB, compositeC and gs1composite, which all list this same
             * object, so it must stay above them.
             */
            val composite: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_Composite)
            val compositeAB: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_CompositeAB, restObjecs = listOf(composite))
            val compositeC: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_CompositeC, restObjecs = listOf(composite))
            val gs1composite: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_GS1Composite, restObjecs = listOf(composite))
            val coupon: BarcodeTyp = BarcodeTyp(R.string.barcodetype_Stacked_Coupon)
        }
    }

    /**
     * Holds group-less entries that sit directly on BarcodeTyps. It shares the top-to-bottom
     * initialization of the nested companions, which the factory below relies on for the undefined
     * property.
     */
    companion object {
        val manual: BarcodeTyp = BarcodeTyp(R.string.barcodetype_manual)
        /**
         * Also serves as the template for the undefined(Int) factory, which copies its name
         * resource and links back to this object.
         */
        val undefined: BarcodeTyp = BarcodeTyp(R.string.barcodetype_undefined)
        val typeNotAvailable: BarcodeTyp = BarcodeTyp(R.string.barcodetype_notAvailable)

        /**
         * Builds a fresh BarcodeTyp on each call, not a shared singleton. The result takes
         * undefined's name resource, the given description resource, and a one-entry restObjecs
         * list holding the undefined property. For example, undefined(R.string.barcodetype_manual)
         * yields a type named like undefined, with that description, linked to
         * BarcodeTyps.undefined.
         */
        fun undefined(resourceIdOfDescription: Int): BarcodeTyp {
            return BarcodeTyp(
                undefined.resourceIdOfName,
                resourceIdOfDescription,
                listOf(undefined)
            )
        }
    }
}
