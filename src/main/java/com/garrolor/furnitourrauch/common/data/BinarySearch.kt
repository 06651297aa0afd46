/*
 * Binary search over an indexed collection, sorted ascending by the comparer and reached only
 * through a CompareInterface; it returns the found index or an encoded insertion point.
 */
package com.garrolor.furnitourrauch.common.data

class BinarySearch {
    companion object {
        fun <TElement, TItem> search(element: TElement, comparer: CompareInterface<TElement, TItem>): Int {

            var low = 0
            var high: Int = comparer.itemCount() - 1
            while (low <= high) {
                val middle: Int = low + high ushr 1
                val middleItem: TItem = comparer.item(middle)
                // The comparer's result is negated, so a positive result (element ranks after the
                // item) moves low up.
                val compare: Int = -comparer.compare(element, middleItem)
                if (compare < 0)
                    low = middle + 1
                else if (compare > 0)
                    high = middle - 1
                else return middle
            }
            // Not found gives -(insertion point + 1); e.g. 25 in [10, 20, 30] ends with low 2 and
            // returns -3.
            return -(low + 1)
        }
    }

    interface CompareInterface<TElement, TItem> {
        fun compare(x: TElement, y: TItem): Int
        fun itemCount(): Int
        fun item(recordIndex: Int): TItem
    }
}
