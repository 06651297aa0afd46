/*
 * Generic one-method contract for writing a setting: it takes a default and returns a Value.
 */
package com.garrolor.furnitourrauch.common.ui

interface WriteSettingInterface<Value> {
    fun write(defaultValue: Value): Value
}
