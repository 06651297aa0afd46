/*
 * Pairs a key with a value that getValueForPublic masks as four asterisks when confidential.
 */
package com.garrolor.furnitourrauch.data.webservice.datas.intern

class KeyedValue(val key: String, val value: String, val confidential: Boolean = false){
    fun getValueForPublic(): String {
        return if(confidential){
            "****"
        }else {
            value
        }
    }
}
