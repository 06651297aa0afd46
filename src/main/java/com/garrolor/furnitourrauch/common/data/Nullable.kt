/*
 * Wraps a possibly null value in a read-only Val or a mutable Var, with an accessor that throws on
 * null and callbacks that run only when the value is present or absent. Each with-method returns
 * the same wrapper, so a present branch and a null branch can be chained in one expression.
 */
package com.garrolor.furnitourrauch.common.data

class Nullable private constructor()
{
	class Val<T>(nullable:T?)
	{
		val nullable:T? = nullable

		/**
		 * Throws NullPointerException when the value is null, so check be or isNull first.
		 */
		val required:T get() = nullable!!

		fun isNull():Boolean = nullable == null

		val be:Boolean get() = nullable != null

		fun withBe(action:(Val<T>)->Unit):Val<T>
		{
			if(be) action(this)
			return this
		}
		suspend fun suspendedWithBe(action:suspend (Val<T>)->Unit):Val<T>
		{
			if(be) action(this)
			return this
		}

		fun withNull(action:(Val<T>)->Unit):Val<T>
		{
			if(isNull()) action(this)
			return this
		}
		suspend fun suspendedWithNull(action:(Val<T>)->Unit):Val<T>
		{
			if(isNull())
				action(this)
			return this
		}
	}


	class Var<T>(nullable:T?)
	{
		var nullable:T?

		init
		{
			this.nullable = nullable
		}

		var required:T
			get() = nullable!!
			set(value) { nullable = value }

		fun isNull():Boolean = nullable == null

		val be:Boolean get() = nullable != null

		/**
		 * Copies the current value into a new Val, so later writes to this Var do not change it.
		 */
		val toVal:Val<T> get() = Val(nullable)

		fun withBe(action:(Var<T>)->Unit):Var<T>
		{
			if(be) action(this)
			return this
		}
		suspend fun suspendedWithBe(action:suspend (Var<T>)->Unit):Var<T>
		{
			if(be) action(this)
			return this
		}

		fun withNull(action:(Var<T>)->Unit):Var<T>
		{
			if(isNull()) action(this)
			return this
		}
		suspend fun suspendedWithNull(action:(Var<T>)->Unit):Var<T>
		{
			if(isNull())
				action(this)
			return this
		}
	}
}
