/*
 * Describes a range with optional lower and upper bounds, each inclusive or exclusive, and tests
 * or clamps values against it. The constructor may reorder the bounds through Swap. After that,
 * check combines the two one-sided tests into a Result, which isIn, isOut and apply all build on.
 */
package com.garrolor.furnitourrauch.common

import com.garrolor.furnitourrauch.common.extensions.getBe

class Limit<T : Comparable<T>>
(min:T?=null,max:T?=null,val minIncluded:Boolean=true, val maxIncluded: Boolean =true, sortMinMax: Boolean =true)
{
    enum class Result
    {
        IS_IN,MIN_EXCEEDED,MAX_EXCEEDED,BOTH_EXCEEDED
    }

    companion object
    {
        // Bounds are left unsorted, so size 0 gives min 0 and max -1, and every value falls out: 0
        // exceeds max and -1 exceeds min.
        fun fromSize(size:Int)=Limit(0,size-1,sortMinMax = false)
        fun fromSize(size:Long)=Limit(0L,size-1L,sortMinMax = false)
        fun <Source : Collection<*>> from (source: Source)= Limit(0,source.size-1,sortMinMax = false)
    }

    val isFinite=min.getBe() and max.getBe()
    val isInfinite=isFinite.not()

    val min:T?
    val max:T?

    init
    {
            // orders min and max ascending when both are set
            if(sortMinMax and isFinite)
            {
                val swap=Swap(min!!,max!!,{a,b->a>b})
                this.min =swap.newA
                this.max=swap.newB
            }
            else
            {
                this.min=min
                this.max=max
            }
        }

    /**
     * Throws when the bound is unset, so callers test it with getBe or isFinite first.
     */
    val requiredMin:T get()=min!!
    val requiredMax:T get()=max!!

    val isInOrder=isFinite.not() || (requiredMin <= requiredMax)


    fun sortMinMax()= Limit(min,max,minIncluded,maxIncluded,sortMinMax = true)

    fun isMinExceeded(value: T): Boolean
    {
        if (min.getBe()) {
            if (minIncluded) {
                if (value < requiredMin) return true
            } else if (value <= requiredMin) return true
        }
        return false
    }
    fun isMaxExceeded(value: T): Boolean
    {
        if (max.getBe()) {
            if(maxIncluded) {
                if (value > requiredMax) return true
            }
            else if(value>=requiredMax) return true
        }
        return false
    }

    /**
     * BOTH_EXCEEDED arises only when min is above max, e.g. unsorted min 5 and max 1 with value 3.
     */
    fun check(value:T):Result
    {
        val minExceeded=isMinExceeded(value)
        val maxExceeded=isMaxExceeded(value)

        return if(minExceeded and maxExceeded) Result.BOTH_EXCEEDED
        else if(minExceeded) Result.MIN_EXCEEDED
        else if(maxExceeded) Result.MAX_EXCEEDED
        else Result.IS_IN
    }

    fun isIn(value: T)=check(value)==Result.IS_IN
    fun isOut(value: T)=check(value)!=Result.IS_IN



    /**
     * Clamps to an inclusive bound. Past an exclusive bound there is no edge value to return, so
     * the result is null, e.g. with min 0 excluded, value -2 gives null.
     */
    fun apply(value: T): T?
    {
        return when(check(value))
        {
            Result.IS_IN->value
            Result.MIN_EXCEEDED->if(min.getBe() and minIncluded) requiredMin else null
            Result.MAX_EXCEEDED->if(max.getBe() and maxIncluded) requiredMax else null
            Result.BOTH_EXCEEDED->null
        }
    }
    fun requiredApply(value: T)=apply(value)!!
}
