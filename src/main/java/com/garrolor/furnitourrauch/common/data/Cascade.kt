/*
 * Runs fallback producers in order and keeps the first value accepted by breakWhen, checking the
 * initial value first.
 */
package com.garrolor.furnitourrauch.common.data

/**
 * Evaluates lambdas until a certain condition is met.
 */
class Cascade<T>(val init: T, val breakWhen: (T) -> Boolean) {

    var result: T = init
        private set
    var matched: Boolean = false
        private set

    init {
        matched = breakWhen(result)
    }

    fun resolve(vararg cases: () -> T): T {
        // Once matched, later calls return the stored result without running any case; if no case
        // matches, result is the last case's value, or init when no cases are given.
        if (matched) return result
        for (onCase in cases) {
            result = onCase()
            matched = breakWhen(result)
            if (matched) break
        }
        return result
    }

    companion object {
        fun test() {
            // With cases 1, 2, 3 and 4, the third is accepted and the fourth never runs.
            val whenCascade = Cascade(0) { it -> (it >= 3) }

            val result = whenCascade.resolve(
                { 1 },
                { 2 },
                { 3 },
                { 4 }
            )

            if (result != 3) throw IllegalArgumentException("WhenCascade is errorneous.")
        }
    }

}
