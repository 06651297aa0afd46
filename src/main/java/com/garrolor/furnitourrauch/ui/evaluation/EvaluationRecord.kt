/*
 * Holds one customer evaluation's identifiers, its Evaluation.List and a mutable done flag, and
 * builds the customer/destination key.
 */
package com.garrolor.furnitourrauch.ui.evaluation

import com.garrolor.furnitourrauch.adapters.evaluation.data.Evaluation
import com.garrolor.furnitourrauch.data.database.internal.Auftraege
import com.garrolor.furnitourrauch.data.webservice.datas.Token

class EvaluationRecord(
    val token: Token,
    val terminalID: String,
    val tourNr: String,
    val kdVa: String,
    val kundenNr: String,
    val kundenName: String,
    val entladestellenNr: String,
    val entladestellenOrt: String,
    val list: Evaluation.List
) {
    var done = false

    companion object {
        /**
         * Zero-pads the customer number to five digits and the destination to three, so 42 and 7
         * give "00042-007"; longer numbers stay whole.
         */
        fun buildKdVa(ak: Auftraege.Record): String {
            return "${ak.kundeNr.toString().padStart(5, '0')}-${
                ak.versandzielNr.toString().padStart(3, '0')
            }"
        }
    }
}
