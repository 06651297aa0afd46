package com.garrolor.furnitourrauch.common.data.planenavigator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.castToAnythingNullable
import com.garrolor.furnitourrauch.data.Execute

/**
 * T must be a Fragment that exposes handlers; base results are cast to T unchecked.
 */
class PlaneDataFragment<T> : PlaneDataFragmentBase() where T : Fragment, T : PlaneDataFragment.Interface {
	val current: T?
		get() = mDispoItem.nullableValue.castToAnythingNullable<T>()

	fun launchOnMain(scope: T.() -> Unit) {
		Execute.launch({ onMain(scope) }, "launchOnMain")
	}

	fun applyOnMain(scope: T.() -> Unit) {
		val current = current
		// When no fragment is held yet, the block is scheduled on the main coroutine instead of
		// run now, so it still runs once a fragment is available; the same happens when called
		// off the main thread. Otherwise it runs synchronously on the main thread.
		if (current == null || !Execute.isMainThread()) launchOnMain(scope)
		else current.scope()
	}

	suspend fun waitFor() = waitForBase().castToAnything<T>()

	suspend fun onMain(process: T.() -> Unit) = onMainBase { it.castToAnything<T>().process() }

	suspend fun <Result : Any> onMainGet(process: T.() -> Result) =
		onMainGetBase { it.castToAnything<T>().process() }

	suspend fun <Result : Any> onMain(process: T.(Execute.Signal<Result>) -> Unit) =
		onMainBase<Result> { fragment, signal ->
			fragment.castToAnything<T>().process(signal)
		}


	fun pause() = pauseBase()

	fun resume(value: T) = resumeBase(value)

	fun createResumerItem(retrieve: () -> T): Resumer.Item {
		return object : Resumer.Item {
			val owner: PlaneDataFragment<T> = this@PlaneDataFragment

			override fun pause()												= this@PlaneDataFragment.pause()
			/**
			 * The fragment is fetched through retrieve at resume time, not captured at creation,
			 * so a recreated fragment instance is the one resumed.
			 */
			override fun resume()												= this@PlaneDataFragment.resume(retrieve())
			/**
			 * Nothing is saved or restored across bundles; state lives only in memory.
			 */
			override fun readBundle(bundle: Bundle)								= Unit
			override fun saveBundle(bundle: Bundle)								= Unit
		}}

	interface Interface{ val handlers: PlaneDataHandlers }
}
