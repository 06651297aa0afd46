/*
 * Holds one nullable value behind a lock, together with an optional dispose callback. Dispose
 * passes the current value to that callback and then clears it. After that, hasValue reports false
 * until a new value is set.
 */
package com.garrolor.furnitourrauch.common.dispos

import com.garrolor.furnitourrauch.common.extensions.be

/**
 * Klasse um ein Item zu halten das anschliessend entsorgt werden kann
 */
class DispoItem<T>(var withDispose : ((T) -> Unit)? = null) : DispoItemInterface
{
	protected var locker = Object()

	private var mValue : T? = null

	val nullableValue : T?
		get() = synchronized(locker) { mValue }

	// Throws NullPointerException when no value is set, so check hasValue or use nullableValue
	// first.
	val value : T
		get() = nullableValue!!

	fun setValue(newValue : T?)
	{
		synchronized(locker) { mValue = newValue }
	}

	fun setValue(newValue : T?, withDispose : (T) -> Unit)
	{
		this.withDispose = withDispose
		setValue(newValue)
	}

	// --------------------------------------------------------------------------------------------
	// DispoItemInterface

	override fun dispose()
	{
		nullableValue?.let { withDispose?. invoke(it) }
		setValue(null)
	}

	override val hasValue : Boolean
		get() = nullableValue.be
}
