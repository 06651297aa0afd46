/*
 * Small top-level helpers used across the app: choosers that pick between two lambdas or two
 * values, null branching that passes the non-null value on, a modulo that maps negative dividends
 * into 0 until b, a lazy get-or-create, and two launchers that hand work to Execute and end on
 * Execute.onMain. Most helpers come in several spellings, top-level and extension. The later
 * aliases only forward to the first definitions, so all spellings share one behaviour.
 */
package com.garrolor.furnitourrauch.common.extensions

import com.garrolor.furnitourrauch.data.Execute
import kotlinx.coroutines.delay

//-----------> Einfache boolsche If Funktionen wenn man es ohne Return in Kleinerer Form einsetzt
fun <T> iIf(condition: Boolean, primaryResult: () -> T, secondaryResult: () -> T): T {
	// Only the chosen lambda runs, so the other branch's side effects and cost are skipped.
	if (condition) {
		return primaryResult()
	} else {
		return secondaryResult()
	}
}

fun <T> Boolean.iif(primaryResult: () -> T, secondaryResult: () -> T): T {
	if (this) {
		return primaryResult()
	} else {
		return secondaryResult()
	}
}

//-----------> Verzweigung je nachdem ob der Wert null ist
inline fun <Source, Target> ifSet(nullableValue: Source?, setResult: (Source) -> Target, nullResult: () -> Target): Target {
	// The null check smart-casts nullableValue, so setResult receives it as non-null, while
	// nullResult gets no argument.
	if (nullableValue == null) {
		return nullResult()
	} else {
		return setResult(nullableValue)
	}
}

inline fun <Source, Target> Source?.ifset(
	setResult: (Source) -> Target,
	nullResult: () -> Target
): Target {
	// Copying the receiver into a local lets the null check smart-cast it before it reaches
	// setResult.
	val nullableValue = this
	if (nullableValue == null) {
		return nullResult()
	} else {
		return setResult(nullableValue)
	}
}

fun modulo(a: Int, b: Int): Int {
	return when {
		// Kotlin's % keeps the dividend's sign, so negatives take the other branch: modulo(-7, 3)
		// gives 7 % 3 = 1, 3 - 1 = 2, 2 % 3 = 2, and the outer % b turns the exact case modulo(-6,
		// 3), where 3 - 0 = 3, back into 0.
		a >= 0 -> a % b
		else -> (b - ((-a) % b)) % b
	}
}

inline fun <T : Any> getOrCreate(getIt: () -> T?, setIt: (T) -> Unit, createIt: () -> T): T {
	// getIt is called once; on null the created value is stored through setIt and returned
	// directly, not read back through getIt.
	var result = getIt()
	if (result == null) {
		val newValue = createIt()
		setIt(newValue)
		result = newValue
	}
	return result
}

fun parallelize(action: () -> Unit) {
	parallelize(0L, action)
}

fun parallelize(delayMillis: Long, action: () -> Unit) {
	// The block passed to Execute.launch under the tag "Global" waits only for a positive delay,
	// so zero or negative delays skip the wait, then hands action to Execute.onMain.
	Execute.launch({
		if (delayMillis > 0L)
			delay(delayMillis)
		Execute.onMain {
			action()
		}
	}, "Global")
}

fun inSequence(processAction: suspend () -> Unit, doneAction: () -> Unit) {
	Execute.launch({
		// processAction is suspended to completion before doneAction is handed to Execute.onMain,
		// so doneAction always comes after it.
		processAction()
		Execute.onMain {
			doneAction()
		}
	}, "Global")
}

//-----------> Cast zu allem was auch immer ^^°, aber mit CheckReference
fun <T> castToAnything(obj: Any) = obj as T
fun <T> castToAnythingNullable(obj: Any?) = obj as T
//-----------> Check auf null / Ist es vorhanden und muss man nochmal mit laenglichem abtesten
val Any?.be: Boolean get() = this != null
/**
 * Unlike the lambda overload, the caller evaluates both values before the choice, so both
 * arguments' side effects always happen.
 */
fun <T> iIf(condition: Boolean, primaryResult: T, secondaryResult: T): T {
	return if (condition) primaryResult else secondaryResult
}
fun <T> Boolean.iif(primaryResult: T, secondaryResult: T): T {
	return if (this) primaryResult else secondaryResult
}
fun Any?.isNull(): Boolean = this == null
/**
 * A property getter named isNull compiles to isNull(Object), the same JVM signature as the
 * function above, so it needs its own JVM name; the top-level isNull below is renamed for the same
 * reason.
 */
val Any?.isNull: Boolean @JvmName("isNullProp") get() = this == null
@JvmName("isNullOf") fun isNull(value: Any?): Boolean = value == null

// The other call forms of the functions above, as their callers spell them
@JvmName("iIfExt") fun <T> Boolean.iIf(primaryResult: () -> T, secondaryResult: () -> T): T = iif(primaryResult, secondaryResult)
@JvmName("iIfExt") fun <T> Boolean.iIf(primaryResult: T, secondaryResult: T): T = iif(primaryResult, secondaryResult)
/**
 * Each alias forwards to the first definition with the same argument form, so the lambda forms
 * still run one branch only and the value forms still evaluate both.
 */
@JvmName("iifOf") fun <T> iif(condition: Boolean, primaryResult: () -> T, secondaryResult: () -> T): T = iIf(condition, primaryResult, secondaryResult)
@JvmName("iifOf") fun <T> iif(condition: Boolean, primaryResult: T, secondaryResult: T): T = iIf(condition, primaryResult, secondaryResult)
@JvmName("ifSetExt") inline fun <Source, Target> Source?.ifSet(setResult: (Source) -> Target, nullResult: () -> Target): Target = ifset(setResult, nullResult)
@JvmName("ifsetOf") inline fun <Source, Target> ifset(nullableValue: Source?, setResult: (Source) -> Target, nullResult: () -> Target): Target = ifSet(nullableValue, setResult, nullResult)
@JvmName("castToAnythingExt") fun <T> Any.castToAnything() = this as T
@JvmName("castToAnythingNullableExt") fun <T> Any?.castToAnythingNullable() = this as T
@JvmName("moduloExt") fun Int.modulo(b: Int): Int = modulo(this, b)
@JvmName("beOf") fun getBe(value: Any?): Boolean = value.be
@JvmName("beExt") fun Any?.getBe(): Boolean = be
