/*
 * Holds a record factory with one converter and one equalator, and builds record fields or record
 * collection fields from them. Collection fields wrap the single converter and equalator and get
 * the factory as a lambda.
 */
package com.garrolor.furnitourrauch.data.json.records

import com.garrolor.furnitourrauch.data.json.fields.FieldInterface
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordCollectionValueConverter
import com.garrolor.furnitourrauch.data.json.fields.converters.RecordValueConverter
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordCollectionEqualator
import com.garrolor.furnitourrauch.data.json.fields.equalators.RecordEqualator
import com.garrolor.furnitourrauch.data.json.fields.fieldStructs.RecordFieldStruct
import com.garrolor.furnitourrauch.data.json.fields.fields.RecordCollectionField
import com.garrolor.furnitourrauch.data.json.fields.fields.RecordField

/**
 * Both copy and the fields write into whatever this returns, so it should give a new instance on
 * every call.
 */
class RecordStruct<T: RecordBase>(val defaultValue:()->T) {
	val converter:RecordValueConverter<T> = RecordValueConverter<T>()
	val equalator:RecordEqualator<T> = RecordEqualator<T>()

	fun create(
		fields_:MutableList<FieldInterface>,
		name:String,
		props:RecordFieldStruct.Props
	):RecordField<T> {
		return RecordField(fields_, name, defaultValue, converter, equalator, props)
	}

	fun createCollection(
		fields_:MutableList<FieldInterface>,
		name:String,
		props:RecordFieldStruct.Props
	):RecordCollectionField<T> {
		return RecordCollectionField(fields_, name,
			RecordCollectionValueConverter<T>(converter) { defaultValue() },
			RecordCollectionEqualator<T>(equalator),
			props
		)
	}

	fun copy(src:T):T {
		val newDefValue = defaultValue()
		// Fields are matched by position, so both records must list the same fields in the same
		// order. A target with fewer fields throws IndexOutOfBoundsException.
		src.fields.forEachIndexed { i, f -> f.copyValueTo(newDefValue.fields[i]) }
		return newDefValue
	}

	/**
	 * Takes the name, factory, converter, equalator and props from the struct argument and ignores
	 * this object's own factory, converter and equalator.
	 */
	fun create(fields_:MutableList<FieldInterface>, struct:RecordFieldStruct<T>):RecordField<T> {
		return RecordField(fields_, struct.fieldName, struct.defaultValue, struct.converter, struct.equalator, struct.props)
	}

	/**
	 * Like the overload above, but every part comes from the struct argument, including the
	 * factory for new elements.
	 */
	fun createCollection(fields_:MutableList<FieldInterface>, struct:RecordFieldStruct<T>):RecordCollectionField<T> {
		return RecordCollectionField(fields_, struct.fieldName,
			RecordCollectionValueConverter<T>(struct.converter) { struct.defaultValue() },
			RecordCollectionEqualator<T>(struct.equalator),
			struct.props
		)
	}

}
