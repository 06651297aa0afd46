/*
 * Exposes a settable, nullable function that returns the currently selected value, if any.
 */
package com.garrolor.furnitourrauch.adapters

interface FunSelectedInterface<T> {
    var funSelected: (() -> T?)?
}
