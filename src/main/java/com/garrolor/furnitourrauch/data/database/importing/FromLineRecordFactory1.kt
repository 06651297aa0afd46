/*
 * Builds a new ImportPS.Record on each call by delegating invocation to its no-argument
 * constructor reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object FromLineRecordFactory1 : () -> ImportPS.Record by ImportPS::Record
