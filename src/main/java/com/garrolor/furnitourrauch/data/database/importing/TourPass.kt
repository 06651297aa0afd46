/*
 * Loads a headerless CSV table of device IDs with optional comments, and checks whether the
 * current license's device ID is in it. The init block sets the file, line converter, empty record
 * list and first-line mode that CsvTable works with. Fields maps each column to a Record property.
 * LineConverter uses those mappings to build header and data lines and to parse lines back into
 * records.
 */
package com.garrolor.furnitourrauch.data.database.importing

import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.csv.CsvFile
import com.garrolor.furnitourrauch.common.data.csv.CsvTable
import com.garrolor.furnitourrauch.common.data.csv.records.LineConverterInterface
import com.garrolor.furnitourrauch.common.data.csv.records.LineError
import com.garrolor.furnitourrauch.common.data.csv.records.LineInfo
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverter
import com.garrolor.furnitourrauch.common.data.csv.records.RecordFieldConverterInterface
import com.garrolor.furnitourrauch.common.lic.LicenseInfo
import com.garrolor.furnitourrauch.common.typeconverters.StringConverter
import java.io.File

class TourPass(file: File) : CsvTable<TourPass.Record>()
{
	init
	{
		this.file = file
		converter = LineConverter()
		records = mutableListOf()
		firstLine = CsvFile.FirstLine.IsRecord
	}

	/**
	 * Matching ignores case, so "abc" and "ABC" count as equal; with no records loaded the result
	 * is false.
	 */
	fun containsDeviceID(): Boolean
	{
		val deviceID = LicenseInfo.deviceID
		return records.any { it.deviceId.equals(deviceID, true) }
	}

	class Record
	{
		var deviceId: String = ""
		var comment: String = ""
	}

	class Fields
	{
		companion object
		{
			val deviceId = RecordFieldConverter<Record, String>(
				"DeviceID",
				{ it.deviceId },
				{ r, v -> r.deviceId = v },
				{ fields.indexOf(it) },
				StringConverter.o)
			val comment = RecordFieldConverter<Record, String>(
				"Comment",
				{ it.comment },
				{ r, v -> r.comment = v },
				{ fields.indexOf(it) },
				StringConverter.o)
			// Each field's index is its position in this list, so the list order fixes the column
			// order for header, written and parsed lines.
			val fields: List<RecordFieldConverterInterface<Record>> = listOf(
				deviceId,
				comment
			)
		}
	}

	class LineConverter : LineConverterInterface<Record>
	{
		override fun toHeader(): String =
			MutableList(Fields.fields.size) { "" }.apply {
				Fields.fields.forEach { rfci ->
					this[rfci.index] = rfci.name
				}
			}.let { StringTools.join(it, LineConverterInterface.separator) { value -> value } }

		override fun toLine(info: LineInfo.ToLine, record: Record): String =
			MutableList(Fields.fields.size) { "" }.apply {
				Fields.fields.forEach { rfci ->
					LineError.handle(info, rfci) {
						this[rfci.index] = rfci.toForeignValue(record)
					}
				}
			}.let { StringTools.join(it, LineConverterInterface.separator) { value -> value } }

		override fun fromLine(info: LineInfo.FromLine, line: String): Record
		{
			val splitLine = line.split(LineConverterInterface.separator)
			// A line with no separator is read as a bare device ID and leaves comment empty; for
			// example, "X1" gives deviceId "X1" and comment "".
			return if (splitLine.size == 1)
			{
				Record().apply {
					val rfci = Fields.deviceId
					LineError.handle(info, line, rfci) {
						rfci.fromForeignValue(this, splitLine[rfci.index])
					}
				}
			}
			else
			{
				if (splitLine.count() < Fields.fields.size)
				{
					throw LineError.invalidRecordCount(
						info,
						splitLine.count(), Fields.fields.size)
				}
				Record().apply {
					// Columns past the known fields are ignored.
					Fields.fields.forEach { rfci ->
						LineError.handle(info, line, rfci) {
							rfci.fromForeignValue(this, splitLine[rfci.index])
						}
					}
				}
			}
		}
	}
}
