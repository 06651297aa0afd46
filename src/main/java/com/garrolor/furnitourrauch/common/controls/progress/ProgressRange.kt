/*
 * Stores progress as a current index over a last index, both BigDecimal. The same state is exposed
 * as number forms via getIndexToNumber/getNumberToIndex, as position/length aliases, as a clamped
 * 0..1 fraction, as an integer percent and as a three-state Filling. A lastIndex of zero or below
 * marks an undefined range, where progress becomes simply 0 or 1. Each companion factory builds a
 * fresh range and calls the matching setter.
 */
package com.garrolor.furnitourrauch.common.controls.progress

import com.garrolor.furnitourrauch.common.extensions.getIndexToNumber
import com.garrolor.furnitourrauch.common.extensions.getNumberToIndex

import java.math.BigDecimal
import java.math.RoundingMode

class ProgressRange{
    companion object{
        /**
         * Zero doubles as the "no range" marker. Any lastIndex at or below it selects the
         * undefined branch of progress.
         */
        val INDEX_RANGE_UNDEFINED: BigDecimal = BigDecimal.ZERO
        val hundred: BigDecimal = BigDecimal("100")

        fun by0():ProgressRange{
            return ProgressRange().also{
                it.set0()
            }
        }
        fun by1():ProgressRange{
            return ProgressRange().also{
                it.set1()
            }
        }
        /**
         * The Int and Long overloads only widen their arguments to BigDecimal before calling the
         * BigDecimal setter.
         */
        fun byPos(position: BigDecimal,length: BigDecimal):ProgressRange{
            return ProgressRange().also{
                it.setPos(position,length)
            }
        }
        fun byPos(position: Int,length: Int):ProgressRange{
            return ProgressRange().also{
                it.setPos(position,length)
            }
        }
        fun byPos(position: Long,length: Long):ProgressRange{
            return ProgressRange().also{
                it.setPos(position,length)
            }
        }
        fun byIndex(currentIndex:BigDecimal,lastIndex: BigDecimal):ProgressRange{
            return ProgressRange().also{
                it.setIndex(currentIndex,lastIndex)
            }
        }
        fun byIndex(currentIndex:Int,lastIndex: Int):ProgressRange{
            return ProgressRange().also{
                it.setIndex(currentIndex,lastIndex)
            }
        }
        fun byIndex(currentIndex:Long,lastIndex: Long):ProgressRange{
            return ProgressRange().also{
                it.setIndex(currentIndex,lastIndex)
            }
        }
        fun byNumber(currentNumber:BigDecimal,lastNumber: BigDecimal):ProgressRange{
            return ProgressRange().also{
                it.setNumber(currentNumber,lastNumber)
            }
        }
        fun byNumber(currentNumber:Int,lastNumber: Int):ProgressRange{
            return ProgressRange().also{
                it.setNumber(currentNumber,lastNumber)
            }
        }
        fun byNumber(currentNumber:Long,lastNumber: Long):ProgressRange{
            return ProgressRange().also{
                it.setNumber(currentNumber,lastNumber)
            }
        }
    }


    var currentIndex: BigDecimal = BigDecimal.ZERO
    /**
     * A new instance starts undefined, so its progress is 0 until a range is set.
     */
    var lastIndex: BigDecimal = INDEX_RANGE_UNDEFINED

    /**
     * Nothing is stored for the number forms. Every read and write converts through currentIndex
     * or lastIndex.
     */
    var currentNumber: BigDecimal
        get() =getIndexToNumber(currentIndex)
        set(value) {
            currentIndex=getNumberToIndex(value)
        }
    var lastNumber: BigDecimal
        get() =getIndexToNumber(lastIndex)
        set(value) {
            lastIndex=getNumberToIndex(value)
        }
    /**
     * position writes currentIndex directly, while length goes through the number conversion.
     * setPos therefore stores its two arguments in different forms.
     */
    var position: BigDecimal
        get() =currentIndex
        set(value) {
            currentIndex=value
        }
    var lastPosition: BigDecimal
        get() = lastIndex
        set(value) {lastIndex=value}

    var length: BigDecimal
        get() = lastNumber
        set(value) {lastNumber=value}

    // Java-style setter forms, as TransferUI and TransferIOFtp call them
    @JvmName("setLengthFn") fun setLength(value: BigDecimal) { length = value }
    @JvmName("setPositionFn") fun setPosition(value: BigDecimal) { position = value }
    @JvmName("setProgressFn") fun setProgress(value: BigDecimal) { progress = value }

    fun set0(){
        // With the range undefined, index 0 gives progress 0 and set1's index 1 gives progress 1.
        setIndex(BigDecimal.ZERO, INDEX_RANGE_UNDEFINED)

    }
    fun set1(){
        setIndex(BigDecimal.ONE,INDEX_RANGE_UNDEFINED)

    }
    fun setPos(position: BigDecimal,length:BigDecimal){
        this.position=position
        this.length=length

    }
    fun setPos(position: Int,length:Int){
        setPos(BigDecimal.valueOf(position.toLong()), BigDecimal.valueOf(length.toLong()))

    }
    fun setPos(position: Long,length:Long){
        setPos(BigDecimal.valueOf(position), BigDecimal.valueOf(length))
    }
    fun setIndex(currentIndex:BigDecimal,lastIndex:BigDecimal){
        this.currentIndex=currentIndex
        this.lastIndex=lastIndex

    }
    fun setIndex(currentIndex:Int,lastIndex:Int){
        setIndex(BigDecimal.valueOf(currentIndex.toLong()), BigDecimal.valueOf(lastIndex.toLong()))
    }
    fun setIndex(currentIndex:Long,lastIndex:Long){
        setIndex(BigDecimal.valueOf(currentIndex), BigDecimal.valueOf(lastIndex))
    }
    fun setNumber(currentNumber:BigDecimal,lastNumber:BigDecimal){
        this.currentNumber=currentNumber
        this.lastNumber=lastNumber
    }
    fun setNumber(currentNumber:Int,lastNumber:Int){
        setNumber(BigDecimal.valueOf(currentNumber.toLong()), BigDecimal.valueOf(lastNumber.toLong()))
    }
    fun setNumber(currentNumber:Long,lastNumber:Long){
        setNumber(BigDecimal.valueOf(currentNumber), BigDecimal.valueOf(lastNumber))
    }

    var progress: BigDecimal
        get() {
            // Avoids dividing by zero. Any positive index in an undefined range counts as
            // complete.
            if (lastIndex <= BigDecimal.ZERO) {
                return if (currentIndex > BigDecimal.ZERO) BigDecimal.ONE else BigDecimal.ZERO
            }
            // Three decimal places, rounded half up. For example, 2/3 gives 0.667 and 1/5000 gives
            // 0.000.
            var answer = currentIndex.divide(lastIndex, 3, RoundingMode.HALF_UP)
            // Clamps negative positions and overshoot, so callers always see a value between 0 and
            // 1.
            if (answer < BigDecimal.ZERO) {
                answer = BigDecimal.ZERO
            } else if (answer > BigDecimal.ONE) {
                answer = BigDecimal.ONE
            }
            return answer
        }
        set(value){
            // Stored as value×100 over 100. For example, 0.25 becomes index 25 of 100, and
            // out-of-range inputs are kept but clamped on read.
            setIndex(hundred*value,hundred)

        }
    var percent:Int
        get() {
            // toInt drops the fraction. For example, progress 0.667 gives 66.7 and then 66.
            return (hundred * progress).toInt()
        }
        set(value){
            // The value is kept unclamped. For example, 150 is stored as 150 of 100 and reads back
            // as progress 1, percent 100.
            setIndex(BigDecimal.valueOf(value.toLong()),hundred)
        }

    fun isRangeDefined():Boolean{
        // True only for a positive lastIndex, which is exactly when progress divides instead of
        // returning 0 or 1.
        return lastIndex>INDEX_RANGE_UNDEFINED
    }

    val filling:Filling
        get() {
            // Decided on the rounded, clamped progress, so a tiny nonzero position such as 1 of
            // 5000 still counts as Empty.
            return if (progress <= BigDecimal.ZERO) {
                Filling.Empty
            } else if (progress >= BigDecimal.ONE) {
                Filling.Full
            } else {
                Filling.Partially
            }
        }

    enum class Filling {
        Empty, Partially, Full;


        fun isEmpty() = this == Empty
        fun isPartially() = this == Partially
        fun isFull() = this == Full

    }

}
