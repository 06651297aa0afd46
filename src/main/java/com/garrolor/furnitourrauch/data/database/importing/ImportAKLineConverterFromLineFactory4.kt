/*
 * Constructs a separate ImportAK.Record with its no-argument constructor on each invocation.
 */
package com.garrolor.furnitourrauch.data.database.importing

private object ImportAKLineConverterFromLineFactory4 : () -> ImportAK.Record by { ImportAK.Record() }
