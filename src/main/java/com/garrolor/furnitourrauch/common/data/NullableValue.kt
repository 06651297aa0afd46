/*
 * Holds one mutable, possibly null value; reading required throws when it is null.
 */
package com.garrolor.furnitourrauch.common.data

class NullableValue<T>(nullable:T?)
{
	var nullable:T?

	init
	{
		this.nullable = nullable
	}

	var required:T & Any
		get() = nullable!!
		set(value) { nullable = value }

	fun isNull():Boolean = nullable == null

	val be:Boolean get() = nullable != null

}
