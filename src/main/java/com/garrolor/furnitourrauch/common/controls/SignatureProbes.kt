/*
 * Builds each probe once, on first access, by drawing one stroke of sine-wave points into a fresh
 * Signature and encoding its bytes as hex. The name sets the stroke: its length gives the number
 * of loops, its first character the height and its last character the phase.
 */
package com.garrolor.furnitourrauch.common.controls

import com.garrolor.furnitourrauch.common.controls.customcontrols.CaptureSignatureView
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import kotlin.math.sin

/**
 * Sample signatures for the debug-mode autofill, as hex of CaptureSignatureView.Signature.toBytes():
 * one looped stroke per name, its shape taken from the name.
 */
object SignatureProbes {
    val newman by lazy { probe("Newman") }
    val mueller by lazy { probe("Müller") }
    val lambrecht by lazy { probe("Lambrecht") }
    val thiemt by lazy { probe("Thiemt") }
    val vogt by lazy { probe("Vogt") }
    val stein by lazy { probe("Stein") }
    val marshall by lazy { probe("Marshall") }

    private fun probe(name: String): String {
        val signature = CaptureSignatureView.Signature()
        signature.addFigure()
        val loops = name.length
        val height = 30f + name.first().code % 40
        // The range is inclusive. For "Vogt" that means 4 loops and 49 points, with x running from
        // 40 to 520 plus a wobble of up to 20, and a height of 30 + 86 % 40 = 36.
        for (i in 0..loops * 12) {
            val t = i / 12f
            signature.addPoint(40f + t * 480f / loops + 20f * sin(t * 6.283f), 120f - height * sin(t * 3.1416f + name.last().code))
        }
        return BytesCv.toHexString(signature.toBytes())
    }
}
