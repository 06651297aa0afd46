package com.garrolor.furnitourrauch.data

import android.content.Context
import android.os.BatteryManager

import com.garrolor.furnitourrauch.common.Limit
import com.garrolor.furnitourrauch.common.LockScoper
import com.garrolor.furnitourrauch.common.Timestamp
import com.garrolor.furnitourrauch.common.data.StringTools
import com.garrolor.furnitourrauch.common.data.timeframe.days
import com.garrolor.furnitourrauch.common.data.timeframe.hours
import com.garrolor.furnitourrauch.common.data.timeframe.minutes
import com.garrolor.furnitourrauch.common.extensions.truncate

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import org.threeten.bp.Instant

/**
 * This class uses a simple compromise to save battery charge: note battery charge, but only at certain intervals.
 * Note formats:
 * 1. A capital F represents a fully filled battery.
 * 2. A digit represents a filled percentile of the battery:
 *  2.1. 1 represents   10% <= percentage < 20%
 *  2.2. 3 represents   30% <= percentage < 40%
 *  2.3. 8 represents   80% <= percentage < 90%
 * 3. A lowercase e represents an empty battery.
 * 4. A question mark represents unknown.
 * 5. A dash represents not yet noted, an x an expired note and a lowercase c a charging battery.
 *
 * Note flow:
 * A line covers one day, starting at midnight, with a point every ten minutes.
 * A point that could not be noted within its interval is marked as expired.
 * In the text output, a comma separates each hour.
 *
 * You can:
 *  - Get the current battery state
 *  - read and write the file
 *  - get a list of stats since last clear
 *  - clear stats
 */
class BatteryMonitor(val file: File) {
	companion object {
		val defaultName = "BatteryMonitor.dat"

		/**
		 * Get the current battery state.
		 */
		fun currentBatteryStatus(): Int {
			val batteryManager = App.getAppContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
			// Charging takes precedence over capacity, so a charging battery is noted as "c"
			// whatever its level.
			return if (batteryManager.isCharging) Batt.CHARGEING.percentage
			else batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
		}
	}

	enum class Batt(val percentage: Int) {
		NOTSET(-1),
		EXPIRED(-2),
		CHARGEING(-3),
		UNKNOWN(255),
	}

	class Spans {
		companion object {
			val LINE_SPAN_SECS = 1.days.toSeconds.long
			val POINT_SPAN_SECS = 10.minutes.toSeconds.long
			val POINT_SEPARATION_SECS = 1.hours.toSeconds.long
		}
	}

	class MonPoint(val lookAt: Timestamp) {
		companion object {
			/**
			 * Load from string representing a data row read from file.
			 * It is splitted by ", ".
			 * Three sub parts:
			 *  1. The reference timestamp
			 *  2. The set timestamp
			 *  3. The battery percentage at the moment of set.
			 */
			fun fromFileData(data: String): MonPoint {
				if (data.isEmpty()) {
					throw IllegalArgumentException("MonPoint data is empty.")
				}
				if (data.length < 4) {
					throw IllegalArgumentException("MonPoint data is too short.")
				}

				val parts = StringTools.split(data, ", ")
				if (parts.size < 3) {
					throw IllegalArgumentException("MonPoint data parameters incomplete.")
				}

				// Parts are lookAt, captured, percentage, in the order toFileData writes them.
				val lookAt = Convert.toTimestamp(parts[0])
				val captured = Convert.toTimestamp(parts[1])
				return MonPoint(lookAt).also {
					it.captured = captured
					it.percentage = parts[2].toInt()
				}
			}
		}

		var captured = Timestamp(Instant.MIN)
		var percentage: Int = Batt.NOTSET.percentage

		val isCaptured: Boolean
			get() {
				// Instant.MIN marks a point that has not been captured yet.
				return captured.instant != Instant.MIN
			}

		fun writeText(): String {
			return when (percentage) {
				Batt.NOTSET.percentage -> "-"
				Batt.EXPIRED.percentage -> "x"
				Batt.CHARGEING.percentage -> "c"
				Batt.UNKNOWN.percentage -> "?"
				0 -> "e"
				100 -> "F"
				else -> if (Limit(0, 100).isIn(percentage)) "${percentage / 10}" else "?"
			}
		}

		fun toFileData(): String {
			return "${Convert.fromTimestamp(lookAt)}, ${Convert.fromTimestamp(captured)}, ${percentage.toString()}"
		}
	}

	class MonLine {
		companion object {
			val LINEMARKER = "---------------------------------------"

			fun Read(reader: BufferedReader): MonLines {
				val monLines = MonLines()

				val text = reader.readText()
				// Each block after a LINEMARKER is one line; points within it are separated by
				// CRLF, as written by write.
				for (t in StringTools.split(text, LINEMARKER)) {
					if (t.isEmpty()) {
						continue
					}
					val monLine = MonLine()
					for (s in StringTools.split(t, "\r\n")) {
						if (s.isEmpty()) {
							continue
						}
						monLine.points.add(MonPoint.fromFileData(s))
					}
					monLines.lines.add(monLine)
				}

				return monLines
			}
		}

		val points = mutableListOf<MonPoint>()

		fun getFirst(): MonPoint? {
			return points.firstOrNull()
		}

		fun getLast(): MonPoint? {
			return points.lastOrNull()
		}

		fun writeText(): String {
			val builder = StringBuilder()
			var refPt = getFirst()
			if (refPt == null) {
				builder.append("[no data]")

				return builder.toString()
			}

			val timestamp = refPt.lookAt
			val dateStr = "${timestamp.dd}.${timestamp.mm}.${timestamp.yy}"
			builder.append(dateStr)
			builder.append(", ")
			for (p in points) {
				// A comma is inserted whenever a point lies at least one hour after the point that
				// opened the current group, so 144 points print as 24 groups of six.
				if (refPt!!.lookAt.instant.plusSeconds(Spans.POINT_SEPARATION_SECS) <= p.lookAt.instant) {
					builder.append(",")
					refPt = p
				}
				builder.append(p.writeText())
			}

			return builder.toString()
		}

		fun write(writer: BufferedWriter) {
			val builder = StringBuilder()

			builder.append("${LINEMARKER}\r\n")
			for (point in points) {
				builder.append(point.toFileData())
				builder.append("\r\n")
			}
			writer.write(builder.toString())
		}
	}

	class MonLines {
		val lines = mutableListOf<MonLine>()
	}

	class Convert() {
		companion object {
			fun fromTimestamp(timestamp: Timestamp): String {
				// An uncaptured timestamp is written as 15 blanks, the width of yyyymmdd_hhnnss,
				// which toTimestamp reads back as blank and so as Instant.MIN.
				if (timestamp.instant == Instant.MIN) {
					return StringTools.repeat(15, ' ')
				}
				return "${timestamp.yyyymmdd}_${timestamp.hhnnss}"
			}

			fun toTimestamp(text: String): Timestamp {
				if (text.isBlank()) {
					return Timestamp(Instant.MIN)
				}
				// The underscore between date and time is removed before parsing, the reverse of
				// fromTimestamp.
				val part = text.replace("_", "")
				return Timestamp(part)
			}
		}
	}

	/**
	 * Members prefixed with vuln assume the caller holds lockScoper.
	 */
	private var vulnMonLine = MonLine() //line to be extended or set to old.
	private var vulnOldMonLines = MonLines() //old lines, written to the file before the current line.
	private var mChanges = false
	private val lockScoper = LockScoper()

	init {
		readFile()
	}

	fun currentValue(): String {
		return lockScoper.scopeReturn { vulnMonLine.writeText() }
	}

	/**
	 * Returns the text of the old lines and discards them; the current line is kept.
	 */
	private fun vulnClearOld(): MutableList<String> {
		val list = mutableListOf<String>()
		if (!vulnOldMonLines.lines.isEmpty()) {
			list.addAll(vulnOldMonLines.lines.map { line -> line.writeText() })
			vulnOldMonLines.lines.clear()
		}

		return list
	}

	fun updateAndClear(): MutableList<String> {
		return lockScoper.scopeReturn {
			// The update runs before the clear so that a line finished by this update is included
			// in the returned list.
			vulnUpdate()
			vulnClearOld()
		}
	}

	fun clear(): MutableList<String> {
		return lockScoper.scopeReturn { vulnClearOld() }
	}

	private fun vulnUpdate() {
		val now = Instant.now()
		updateResize(now)
		updateValues(now)
		// The file is written only when a point was captured or a line was reset since the last
		// write or read.
		if (mChanges) vulnWriteFile()
	}

	private fun vulnReadFile() {
		if (!file.exists()) return

		FileInputStream(file).use { stream ->
			stream.bufferedReader().use {
				val monlines = MonLine.Read(it)
				// Lines read from the file are all treated as old; the current line starts empty,
				// so the first update resets it.
				vulnOldMonLines.lines.addAll(monlines.lines)
			}
		}
		mChanges = false
	}

	fun readFile() {
		lockScoper.scope { vulnReadFile() }
	}

	private fun vulnWriteFile() {
		// The file is rewritten in full each time: all old lines first, then the current line.
		file.truncate()
		FileOutputStream(file).use { stream ->
			stream.bufferedWriter().use { writer ->
				for (line in vulnOldMonLines.lines) {
					line.write(writer)
				}
				vulnMonLine.write(writer)
			}
		}
		mChanges = false
	}

	fun writeFile() {
		lockScoper.scope { vulnWriteFile() }
	}

	private fun updateResize(now: Instant) {
		if (vulnMonLine.points.isEmpty()) {
			reset(now); return
		}

		val first = vulnMonLine.getFirst()!!
		// A line spans one day from midnight; only after two full line spans since its first point
		// is the line dropped without being moved to the old lines.
		if (now >= first.lookAt.instant.plusSeconds(2 * Spans.LINE_SPAN_SECS)) {
			reset(now); return
		}
		val last = vulnMonLine.getLast()!!
		// Every line ends in a point at 23:50, so once now passes that last point by one point
		// span the day is over: the remaining points are filled, the line is kept as old and a new
		// day starts.
		if (now >= last.lookAt.instant.plusSeconds(Spans.POINT_SPAN_SECS)) {
			updateValues(now)
			vulnOldMonLines.lines.add(vulnMonLine)
			reset(now); return
		}
	}

	private fun reset(now: Instant) {
		mChanges = true
		vulnMonLine = MonLine()
		val timestamp = Timestamp(now)
		// Rebuilding the timestamp from date parts with zero time gives midnight of the current
		// day.
		val dayyyInstant = Timestamp(timestamp.yyyy, timestamp.mm, timestamp.dd, "00", "00", "00").instant
		// 86400 / 600 = 144 points per line, one every ten minutes from midnight.
		for (h in 0 until Spans.LINE_SPAN_SECS / Spans.POINT_SPAN_SECS) {
			var t = Timestamp(dayyyInstant.plusSeconds(h * Spans.POINT_SPAN_SECS))
			vulnMonLine.points.add(MonPoint(t))
		}
	}

	private fun updateValues(now: Instant) {
		//set old values.
		for (p in vulnMonLine.points) {
			if (!p.isCaptured && now >= p.lookAt.instant) {
				//capture each point once its lookAt moment has passed.
				mChanges = true
				p.captured = Timestamp(now)
				// A point caught more than ten minutes after its lookAt is marked expired instead
				// of receiving the current reading, which would belong to a different interval.
				if (p.lookAt.instant.plusSeconds(Spans.POINT_SPAN_SECS) < now) {
					//set expired.
					p.percentage = Batt.EXPIRED.percentage
				} else {
					//set current value
					p.percentage = currentBatteryStatus()
				}
			}
		}
	}

}
