/*
 * Binds one named value of type Self to a key of an org.json JSONObject. Each Field adds itself to
 * the fields_ list it is given, so an owner can walk that list and call fromJson, addToJson,
 * isEqual or copyValueTo on every field in turn. The converter reads, writes and copies the value,
 * and the equalator decides equality. defaultValue is invoked again on each use, so a mutable
 * default is rebuilt instead of shared.
 */
package com.garrolor.furnitourrauch.data.json.fields

import com.garrolor.furnitourrauch.common.extensions.castToAnything
import com.garrolor.furnitourrauch.common.extensions.isNullValue
import com.garrolor.furnitourrauch.common.typeconverters.TypeEqualsInterface
import org.json.JSONObject

open class Field<Self>(
    fields_ : MutableList<FieldInterface>, name : String, val defaultValue: () -> Self,
    val converter : FieldValueConverterInterface<Self>,
    val equalator: TypeEqualsInterface<Self>,
    val props :  PropsInterface = Props()
): FieldInterface
{
    override val fieldName : String = name
    var value : Self = defaultValue.invoke()
    init
    {
        // Registration happens during construction, so the list keeps the order in which the
        // fields were built.
        fields_.add(this)
    }

    class Props(
        override var useNullValue: Boolean = false,
        override var skipOutput: Boolean = false,
        override var displayName: String = "",
        override var required: Boolean = false,
    ): PropsInterface
    {
    }


    override fun fromJson(json: JSONObject)
    {
        if  (json.isNullValue(json, fieldName))
            value = defaultValue.invoke()
        else
            value = converter.valueFromJsonValue(json,fieldName,defaultValue.invoke())
    }

    override fun addToJson(json: JSONObject)
    {
        if  (props.skipOutput)
            return

        if (props.useNullValue)
            // With useNullValue set, a value equal to a fresh default is written as JSON null and
            // never reaches the converter.
            if (equalator.isEqual(value, defaultValue.invoke()))
            {
                json.put(fieldName,JSONObject.NULL)
                return
            }

        converter.addValueToJsonValue(json,fieldName, value)
    }

    private fun getOtherField(otherField : FieldInterface) = otherField.castToAnything<Field<Self>>()

    override fun isEqual(otherField : FieldInterface): Boolean
    {
        val field = getOtherField(otherField)
        // Fields with different names never compare equal, whatever their values hold.
        if (fieldName != field.fieldName)
            return false

        return equalator.isEqual(value,field.value)
    }

    override fun isEmpty(): Boolean
    {
        return equalator.isEqual(value,defaultValue.invoke())
    }

    override fun copyValueTo(otherField : FieldInterface)
    {
        getOtherField(otherField).value  = converter.copy(value)
    }


}
