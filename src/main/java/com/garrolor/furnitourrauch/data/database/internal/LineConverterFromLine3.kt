/*
 * Function object that takes no input and yields a new default Touren.Record on each call.
 */
package com.garrolor.furnitourrauch.data.database.internal

private object LineConverterFromLine3 : () -> Touren.Record {
    override fun invoke(): Touren.Record {
        return Touren.Record()
    }
}
