/*
 * Holds powers of ten for the SI prefixes from yocto to yotta as exact BigDecimal values. Some
 * prefixes also have Int or Long copies with the same value. Int copies stop at giga because the
 * next prefix does not fit in an Int, and Long copies stop at exa for the same reason.
 */
package com.garrolor.furnitourrauch.common

import java.math.BigDecimal
import java.math.BigInteger

class SiPrefixes {
    companion object {

        //region SI Prefixes

        val yotta: BigDecimal = tenPower(24)
        val zetta: BigDecimal = tenPower(21)
        val exa: BigDecimal = tenPower(18)

        val exaLong: Long = 1000000000000000000L


        val peta: BigDecimal = tenPower(15)

        val petaLong: Long  = 1000000000000000L


        val tera: BigDecimal = tenPower(12)

        val teraLong: Long  = 1000000000000L


        val giga: BigDecimal = tenPower(9)

        val gigaInt: Int = 1000000000
        val gigaLong: Long  = 1000000000L


        val mega: BigDecimal = tenPower(6)

        val megaInt: Int  = 1000000
        val megaLong: Long  = 1000000L


        val kilo: BigDecimal = tenPower(3)

        val kiloInt: Int  = 1000
        val kiloLong: Long  = 1000L


        val hecto: BigDecimal = tenPower(2)

        val hectoInt: Int  = 100
        val hectoLong: Long  = 100L


        val deca: BigDecimal = tenPower(1)

        val decaInt: Int  = 10
        val decaLong: Long  = 10L


        val deci: BigDecimal = tenPower(-1)
        val centi: BigDecimal = tenPower(-2)
        val milli: BigDecimal = tenPower(-3)


        val micro: BigDecimal = tenPower(-6)
        val nano: BigDecimal = tenPower(-9)
        val pico: BigDecimal = tenPower(-12)
        val femto: BigDecimal = tenPower(-15)
        val atto: BigDecimal = tenPower(-18)
        val zepto: BigDecimal = tenPower(-21)
        val yocto: BigDecimal = tenPower(-24)



        //endregion

        private fun tenPower(base: Int): BigDecimal {
            // The BigDecimal is built from an unscaled value of 1 and a scale of -base, so it
            // equals 1 × 10^base. For example, base 3 gives scale -3, which is 1E+3, and base -2
            // gives scale 2, which is 0.01.
            return BigDecimal(BigInteger.ONE, -base)
        }

    }
}
