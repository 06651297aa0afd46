/*
 * Holds two fixed, read-only name lists in a companion object, so callers read them through the
 * class without creating an instance.
 */
package com.garrolor.furnitourrauch.ui.collection.signature

class DebugData {
    companion object {
        /**
         * Twenty-six entries, one per initial letter in A-to-Z order, so index 0 starts with A and
         * index 25 with Z.
         */
        val firstnames = listOf(
            "Albert",
            "Brigitte",
            "Christoph",
            "Doris",
            "Emilia",
            "Felix",
            "Gustav",
            "Helena",
            "Ingrid",
            "Jens",
            "Karl",
            "Ludwig",
            "Marsha",
            "Norbert",
            "Olaf",
            "Paul",
            "Quinn",
            "Ralf",
            "Stefan",
            "Tom",
            "Ulf",
            "Vivien",
            "Wolfgang",
            "Xavier",
            "Yvonne",
            "Zachary"
        )
        /**
         * Seven entries in no sorted order, with valid indices from 0 to 6.
         */
        val lastnames = listOf(
            "Newman",
            "Stein",
            "Müller",
            "Lambrecht",
            "Thiemt",
            "Vogt",
            "Marshall"
        )
    }
}
