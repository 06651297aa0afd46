/*
 * Carries transfer options; closeOnSuccess defaults to false.
 */
package com.garrolor.furnitourrauch.common.data.transfer

class TransferOptions(closeOnSuccess: Boolean = false) {
    val closeOnSuccess: Boolean = closeOnSuccess
}
