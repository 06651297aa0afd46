/*
 * Holds the Sandbox whose record tables the receive-tour cleanup reads and prunes.
 */
package com.garrolor.furnitourrauch.ui.receivetour

class ReceiveData {
    val sandbox = Sandbox()

}
