/*
 * Holds an error text in which an empty message means success, so SUCCESS, isSuccess and isError
 * all follow from emptiness.
 */
package com.garrolor.furnitourrauch.common.data

import com.garrolor.furnitourrauch.common.extensions.getMessage

data class ErrorMessage(val message: String)
{
	val isSuccess: Boolean
		get() = message.isEmpty()

	val isError: Boolean
		get() = !isSuccess

	public constructor(e: Exception) : this(e.getMessage())

	companion
	object
	{
		val SUCCESS = ErrorMessage("")
	}

}
