package com.garrolor.furnitourrauch.common.ui

/**
 * Single-method interface, so a lambda can be passed where a reader is expected.
 */
fun interface ReadSettingInterface<Value>
{
    // Receives a setting value together with its default value.
    fun read(defaultValue: Value, value: Value)
}
