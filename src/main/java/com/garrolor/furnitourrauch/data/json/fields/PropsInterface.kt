/*
 * Per-field options; Field reads useNullValue and skipOutput when it writes JSON.
 */
package com.garrolor.furnitourrauch.data.json.fields

interface PropsInterface
{
    var displayName: String
    var required: Boolean
    var useNullValue: Boolean
    var skipOutput: Boolean
}
