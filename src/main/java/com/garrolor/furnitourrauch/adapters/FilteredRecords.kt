/*
 * Holds a full list of records, a filtered list and one selected record.
 */
package com.garrolor.furnitourrauch.adapters

class FilteredRecords<T> {
    var selected: T? = null
    val all = mutableListOf<T>()
    val filtered = mutableListOf<T>()
}
