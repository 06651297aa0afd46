/*
 * Models barcode types as nodes of a graph where each type lists the broader types it belongs to,
 * and answers containment questions by walking those lists recursively. BarcodeTyp does not
 * override equality, so two separately built instances with the same resource ids are different
 * types. A Relation fixes one pair of types, and its query methods return ResultData, whose or/and
 * properties combine the stored result with another check on the same pair so calls can be
 * chained.
 */
package com.garrolor.furnitourrauch.common.data.scanresult

import com.garrolor.furnitourrauch.R
import com.garrolor.furnitourrauch.common.extensions.Strings
import com.garrolor.furnitourrauch.common.extensions.ifSet

class BarcodeTyp(
    val resourceIdOfName: Int,
    val resourceIdOfDescription: Int? = null,
    restObjecs: List<BarcodeTyp> = listOf(),
) {
    /**
     * Holds only direct parents; ancestors further up are reached through each parent's own list.
     */
    val supersets: List<BarcodeTyp> = restObjecs

    val name: String
        get() = resourceIdOfDescription.ifSet(
            { description -> Strings[R.string.barcodetype_namewithdescription, Strings[resourceIdOfName], Strings[description]] },
            { Strings[resourceIdOfName] })

    fun isItself(foreign: BarcodeTyp): Boolean = this == foreign

    /**
     * Example: if C lists [B] and B lists [A], A.isSupersetOf(C) fails the identity check,
     * recurses into B, then into A, where identity succeeds; when foreign lists nothing, only
     * foreign itself matches.
     */
    fun isSupersetOf(foreign: BarcodeTyp): Boolean {
        if (isItself(foreign))
            return true

        // Keeps this fixed while climbing foreign's parents, returning at the first match.
        foreign.supersets.forEach {
            if (isSupersetOf(it))
                return true
        }

        return false
    }

    fun isSubsetOf(foreign: BarcodeTyp): Boolean {
        return foreign.isSupersetOf(this)
    }

    /**
     * True when either type is an ancestor of the other or both are the same instance; siblings
     * sharing a parent are not related.
     */
    fun isRelatedTo(foreign: BarcodeTyp): Boolean {
        return foreign.isSupersetOf(this) || foreign.isSubsetOf(this)
    }

    open class Relation(val self: BarcodeTyp, val foreign: BarcodeTyp) {

        fun toData(result: Boolean): ResultData {
            return ResultData(self, foreign, result)
        }

        fun isItself(): ResultData {
            return toData(self.isItself(foreign))
        }

        fun isSupersetOf(): ResultData {
            return toData(self.isSupersetOf(foreign))
        }

        fun isSubsetOf(): ResultData {
            return toData(self.isSubsetOf(foreign))
        }

        fun isRelatedTo(): ResultData {
            return toData(self.isRelatedTo(foreign))
        }

        /**
         * Inherits the same pair, so each chained property re-runs a check on self and foreign.
         */
        class ResultData(self: BarcodeTyp, foreign: BarcodeTyp, val result: Boolean) :
            Relation(self, foreign) {

            /**
             * Kotlin's infix or and and do not short-circuit, so the check always runs even when
             * result already decides the outcome.
             */
            val orIsItself: ResultData
                get() = toData(result or self.isItself(foreign))

            val orIsSupersetOf: ResultData
                get() = toData(result or self.isSupersetOf(foreign))

            val orIsSubsetOf: ResultData
                get() = toData(result or self.isSubsetOf(foreign))

            val orIsRelatedTo: ResultData
                get() = toData(result or self.isRelatedTo(foreign))

            val andIsItself: ResultData
                get() = toData(result and self.isItself(foreign))

            val andIsSupersetOf: ResultData
                get() = toData(result and self.isSupersetOf(foreign))

            val andIsSubsetOf: ResultData
                get() = toData(result and self.isSubsetOf(foreign))

            val andIsRelatedTo: ResultData
                get() = toData(result and self.isRelatedTo(foreign))
        }
    }

    fun relation(foreign: BarcodeTyp): Relation {
        return Relation(this, foreign)
    }
}
