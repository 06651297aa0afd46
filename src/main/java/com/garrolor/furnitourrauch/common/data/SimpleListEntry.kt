/*
 * Pairs a key with a text supplier that is called again on every read of text.
 */
package com.garrolor.furnitourrauch.common.data

class SimpleListEntry<Key>(key:Key, textMethod:()->(String))
{
	val key =key
	val textMethod = textMethod

	val text:String get() = textMethod()
}
