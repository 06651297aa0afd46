/*
 * Builds a new Touren.Record on every call by delegating to a constructor lambda.
 */
package com.garrolor.furnitourrauch.data.database.internal

internal object FromLineRecordFactory1 : (() -> Touren.Record) by ({ Touren.Record() })
