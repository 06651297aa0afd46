/*
 * Callback contract with a single method for requesting a back action.
 */
package com.garrolor.furnitourrauch.common.controls

interface BackRequestInterface {
    fun backRequest()
}
