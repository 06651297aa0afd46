/*
 * Yields one of two texts depending on source. The lambdas run on every read of result, so the
 * text can vary; the String and Char constructors wrap fixed values in lambdas.
 */
package com.garrolor.furnitourrauch.common.formatter

class FormatterBoolean (
        val source: Boolean,
        val on: ()->String,
        val off: ()->String
        ) : FormatterInterface {

    constructor(source:Boolean, on:String, off: String): this(source, {on}, {off})
    constructor(source:Boolean, on:Char, off: Char): this(source, {on.toString()}, {off.toString()})

    override val result: String
        get() = if (source) on() else off()
}
