/*
 * Compares BigDecimal values by numeric value, ignoring scale, and tests whether a value has no
 * fractional part.
 */
package com.garrolor.furnitourrauch.common.extensions

import java.math.BigDecimal

/**
 * compareTo ignores scale, so 2.0 equates 2.00, while equals would return false.
 */
infix fun BigDecimal.equates(x: BigDecimal): Boolean = this.compareTo(x) == 0

infix fun BigDecimal.notEquates(x: BigDecimal): Boolean = this.compareTo(x) != 0

inline val BigDecimal.equates0: Boolean
    get() = this equates BigDecimal.ZERO

inline val BigDecimal.notEquates0: Boolean
    get() = this notEquates BigDecimal.ZERO

inline val BigDecimal.equates1: Boolean
    get() = this equates BigDecimal.ONE

inline val BigDecimal.notEquates1: Boolean
    get() = this notEquates BigDecimal.ONE

/**
 * 3.00 strips to 3 with scale 0, so true; 2.50 strips to 2.5, so false.
 */
fun BigDecimal.isAnInteger() =
    this.signum() == 0 || this.scale() <= 0 || this.stripTrailingZeros().scale() <= 0
