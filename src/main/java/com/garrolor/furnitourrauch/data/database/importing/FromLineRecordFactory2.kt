/*
 * Like FromLineRecordFactory1, each call constructs and returns a new ImportPS.Record through its
 * constructor reference.
 */
package com.garrolor.furnitourrauch.data.database.importing

internal object FromLineRecordFactory2 : () -> ImportPS.Record by ImportPS::Record
