/*
 * Pairs an id with a value; as a data class, two passwords are equal only when both fields match.
 */
package com.garrolor.furnitourrauch.ui.common.password

data class Password(val id: String, val value: String)
{
    companion object
    {
        val DEFAULT = Password("DEFAULT", "04105")
        val QUIT = Password("QUIT", "17935")
        val SENSITIVE = Password("SENSITIVE", "ids13579")
        // Takes its value from DebugMode.password, so both stay in step.
        val DEBUGMODE = Password("DEBUGMODE", DebugMode.password)
    }
}
