/*
 * Looks up items relative to a current position in an indexed sequence, returning null or throwing
 * when no item exists there. Neigbor reads size, position and values through a Cursor. Every
 * relative lookup goes through the companion's index function, which picks the target by a
 * Clipping mode: Discard drops positions outside the range, UseBorders stays at the edge and
 * Circle wraps around. The require* methods turn each null from the nullable* methods into an
 * IllegalArgumentException.
 */
package com.garrolor.furnitourrauch.common

import com.garrolor.furnitourrauch.common.Neigbor.Clipping.Circle
import com.garrolor.furnitourrauch.common.Neigbor.Clipping.Discard
import com.garrolor.furnitourrauch.common.Neigbor.Clipping.UseBorders
import com.garrolor.furnitourrauch.common.extensions.modulo

class Neigbor<T>(val cursor: Cursor<T>)
{
    /**
     * itemsCount and currentIndex are read again on every lookup rather than cached by Neigbor.
     */
    interface Cursor<T>
    {
        val itemsCount:Int
        val currentIndex:Int
        fun valueOf(index: Int):T
    }
    enum class Clipping
    {
        Discard,UseBorders,Circle
    }


    fun nullableFirst():T?
    {
        if(cursor.itemsCount<1) return null

        return cursor.valueOf(0)
    }

    fun nullableLast():T?
    {
        if(cursor.itemsCount<1) return null

        return cursor.valueOf(cursor.itemsCount-1)
    }

    /**
     * distance is relative to currentIndex, so 0 returns the current item and -2 the one two
     * places back. In Circle mode, -2 from the first of five items yields the fourth, as the
     * self-test expects.
     */
    fun nullableOf(distance: Int, clipping: Clipping=Clipping.Circle): T?
    {
        if(cursor.itemsCount<1) return null
        val index=Neigbor.index(cursor.itemsCount,cursor.currentIndex,distance,clipping)

        if(index==NOT_FOUND) return null

        return cursor.valueOf(index)
    }

    fun nullableNext(clipping: Clipping=Clipping.Circle)=nullableOf(1,clipping)
    fun nullablePrev(clipping: Clipping=Clipping.Circle)=nullableOf(-1,clipping)

    /**
     * A null stored in the sequence looks the same as a missing neighbour, so these methods also
     * throw when the found value itself is null.
     */
    fun requireFirst()=nullableFirst() ?: throw IllegalArgumentException(NOT_FOUND_MESSAGE)
    fun requireLast()=nullableLast() ?: throw IllegalArgumentException(NOT_FOUND_MESSAGE)
    fun requireOf(distance: Int, clipping: Clipping=Clipping.Circle)= nullableOf(distance, clipping) ?: throw IllegalArgumentException( Neigbor.NOT_FOUND_MESSAGE)

    fun requireNext(clipping: Clipping=Clipping.Circle)=nullableNext(clipping) ?: throw IllegalArgumentException( Neigbor.NOT_FOUND_MESSAGE)
    fun requirePrev(clipping: Clipping=Clipping.Circle)=nullablePrev(clipping) ?: throw IllegalArgumentException( Neigbor.NOT_FOUND_MESSAGE)

    companion object
    {
        const val NOT_FOUND=-1
        const val NOT_FOUND_MESSAGE="Neigbor not found."


        // startIndex is captured once, while itemsCount and valueOf read the list on each call.
        // Later changes to the list's contents show through, but the position does not move.
        fun <T> cursor(list:List<T>,currentIndex: Int): Cursor<T>
        {
            val startIndex=currentIndex
            return object: Cursor<T>
            {
                override val itemsCount get() = list.size

                override val currentIndex get() = startIndex

                override fun valueOf(index: Int)=list[index]
            }
        }

        fun <T> of(list:List<T>,currentIndex: Int)= Neigbor(cursor(list, currentIndex))
        // An empty sequence, or a currentIndex outside 0..itemsCount-1, gives NOT_FOUND before any
        // clipping is applied. The sum i is computed first but is used only after these checks.
        fun index(itemsCount:Int,currentIndex: Int,distance: Int, clipping: Clipping= Clipping.Circle):Int
        {
            val i=currentIndex+distance
            if(itemsCount<1) return NOT_FOUND
            if(currentIndex<0) return NOT_FOUND
            if(currentIndex>itemsCount-1) return NOT_FOUND

            return when(clipping)
            {
                // Any target outside the sequence is dropped, so stepping back from the first item
                // returns NOT_FOUND.
                Clipping.Discard->if(!Between.fromSize(itemsCount).isIn(i)) NOT_FOUND else i
                // The self-test expects a step past either end to stay on the end item, e.g. next
                // from E gives E again.
                Clipping.UseBorders->Between.fromSize(itemsCount).apply(i)
                // A single item is its own neighbour in every direction. Otherwise the self-test
                // expects wrapping, e.g. index 0 with distance -1 over five items gives 4.
                Clipping.Circle->if(itemsCount==1) 0 else i.modulo(itemsCount)
            }
        }

        // Asserts through Test on a five-item list at its middle and both ends, then on the
        // emptied list and on a one-item list. It ends by assuming Between.from on an empty list
        // reports -1, 0 and 1 as not in.
        fun selftest()
        {
            Test.tryIt("Neigbor")
            {
                val list= mutableListOf("A","B","C","D","E")
                of(list,list.indexOf("C")).let { neigbor ->
                    Test.assume(neigbor.nullableFirst() == "A")
                    Test.assume(neigbor.nullablePrev(UseBorders) == "B")
                    Test.assume(neigbor.nullablePrev(Circle) == "B")
                    Test.assume(neigbor.nullablePrev(Discard) == "B")

                    Test.assume(neigbor.nullableOf(0,Circle) == "C")

                    Test.assume(neigbor.nullableNext(UseBorders) == "D")
                    Test.assume(neigbor.nullableNext(Circle) == "D")
                    Test.assume(neigbor.nullableNext(Discard) == "D")

                    Test.assume(neigbor.nullableLast() == "E")
                }

                of(list,list.indexOf("A")).let { neigbor ->
                    Test.assume(neigbor.nullablePrev(UseBorders) == "A")
                    Test.assume(neigbor.nullablePrev(Circle) == "E")
                    Test.assume(neigbor.nullablePrev(Discard) == null)
                    Test.assume(neigbor.nullableOf(-1,Circle) == "E")
                    Test.assume(neigbor.nullableOf(-2,Circle) == "D")

                }

                of(list,list.indexOf("E")).let { neigbor ->
                    Test.assume(neigbor.nullableNext(UseBorders) == "E")
                    Test.assume(neigbor.nullableNext(Circle) == "A")
                    Test.assume(neigbor.nullableNext(Discard) == null)
                    Test.assume(neigbor.nullableOf(1,Circle) == "A")
                    Test.assume(neigbor.nullableOf(2,Circle) == "B")
                }

                // Reuses the same list after clearing it, so every lookup on the now empty
                // sequence is expected to be null.
                list.clear()
                of(list,0).let { neigbor ->
                    Test.assume(neigbor.nullableFirst() == null)
                    Test.assume(neigbor.nullablePrev(Circle) == null)
                    Test.assume(neigbor.nullableOf(0,Circle) == null)
                    Test.assume(neigbor.nullableNext(Circle) == null)
                    Test.assume(neigbor.nullableLast() == null)
                }

                // With one item, Circle and UseBorders both return that item, while Discard finds
                // nothing on either side.
                list.add("A")
                of(list,0).let { neigbor ->
                    Test.assume(neigbor.nullableFirst() == "A")
                    Test.assume(neigbor.nullablePrev(UseBorders) == "A")
                    Test.assume(neigbor.nullablePrev(Circle) == "A")
                    Test.assume(neigbor.nullablePrev(Discard) == null)

                    Test.assume(neigbor.nullableOf(0,Circle) == "A")

                    Test.assume(neigbor.nullableNext(UseBorders) == "A")
                    Test.assume(neigbor.nullableNext(Circle) == "A")
                    Test.assume(neigbor.nullableNext(Discard) == null)
                    Test.assume(neigbor.nullableLast() == "A")
                }

                Test.assume(!Between.from(emptyList<Any>()).isIn(-1))
                Test.assume(!Between.from(emptyList<Any>()).isIn(0))
                Test.assume(!Between.from(emptyList<Any>()).isIn(1))

            }
        }
    }
}
