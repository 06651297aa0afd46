package com.garrolor.furnitourrauch.data.input

import com.garrolor.furnitourrauch.data.input.fields.fieldbase.PropLength

/** Kapselt allgemein gleiche Inputs, damit sie nur an einer Stelle zu pflegen sind */
class KnownInputs {
    class Tournummer {
        companion object {
            /**
             * Tour numbers must have between 1 and 14 characters; the third argument is passed as
             * false.
             */
            val propLength = PropLength(1, 14, false)
        }
    }
}
