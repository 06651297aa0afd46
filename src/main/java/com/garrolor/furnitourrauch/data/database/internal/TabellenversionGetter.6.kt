package com.garrolor.furnitourrauch.data.database.internal

// Version 1 layout: the table version is always reported as 1
internal object TeileV1TabellenversionGetter : (Teile.Record) -> Int by { 1 }
