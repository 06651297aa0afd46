package com.garrolor.furnitourrauch.common

class Contract {

    companion object {
        /**
         * Throws Exception of this pattern:
         *
         * Contract failed with <nameOfFunction>: x="<x>", y="<y>".
         */
        fun throwError(nameOfFunction: String, x: String, y: String) {
            // Always throws; the Unit return type means callers are not told the compiler that
            // control never continues.
            throw IllegalArgumentException("Contract failed with \"${nameOfFunction}\": x=\"$x\", y=\"$y\".")
        }



        /**
         * Asserts that the parameters x and y of the two operands of the binary operator
         * "==" should be the same.
         * Throws an exception if this is not the case.
         */
        fun assumeSame(x: String, y: String) {
            // Comparison is structural string equality, not reference identity.
            if (x != y) {
                throwError("assumeSame", x, y)
            }
        }

        fun assumeDiffers(x: String, y: String) {
            if (x == y) {
                throwError("assumeDiffers", x, y)
            }
        }
    }
}
