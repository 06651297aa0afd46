/*
 * Keeps the value in a ThreadedStruct; require returns it or throws IllegalArgumentException with
 * the message built by errorMessageCaller.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.data.threaded.ThreadedStruct

class Require<T>(val errorMessageCaller:()->String)
{
	private val mValue = ThreadedStruct<T?>(null)
	var value:T?
		get() = mValue.getActual()
		set(value) { mValue.setActual(value) }


	val require:T
		get()
		{
			val v = value
			if(v != null)
				return v

			throw IllegalArgumentException(errorMessageCaller())
		}
}
