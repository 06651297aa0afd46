/*
 * Runs a caller's action on a file's raw or text stream inside use, so the stream is closed even
 * if the action throws. The text variants wrap the action and delegate to readRaw or writeRaw.
 * Those call a lock extension on the file channel before handing over the stream, and writes are
 * flushed before closing.
 */
package com.garrolor.furnitourrauch.common.data

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

class FileStreamer
{
	companion object
	{
		fun readRaw(file: File, action: (FileInputStream) -> Unit)
		{
			val inputStream = file.inputStream()
			inputStream.use { inputStream2 ->
				val channel = inputStream2.channel
				// Called before the action, so the action only gets the stream once lockForRead
				// has returned.
				channel.lockForRead()
				action(inputStream2)
			}
		}

		fun readText(file: File, charset: Charset = Charsets.UTF_8, action: (BufferedReader) -> Unit)
		{
			val inputStreamAction = { inputStream: FileInputStream ->
				val reader = inputStream.reader(charset)
				action(if (reader is BufferedReader) reader else BufferedReader(reader))
			}
			FileStreamer.readRaw(file, inputStreamAction)
		}

		fun writeRaw(file: File, append: Boolean, action: (FileOutputStream) -> Unit)
		{
			val outputStream = FileOutputStream(file, append)
			outputStream.use { outputStream2 ->
				val channel = outputStream2.channel
				channel.lockForWrite()
				action(outputStream2)
				outputStream2.flush()
			}
		}

		fun writeText(file: File, append: Boolean, charset: Charset = Charsets.UTF_8, action: (BufferedWriter) -> Unit)
		{
			val outputStreamAction = { outputStream: FileOutputStream ->
				val reader = outputStream.writer(charset)
				val streamer = if (reader is BufferedWriter) reader else BufferedWriter(reader)
				action(streamer)
				streamer.flush()
			}
			writeRaw(file, append, outputStreamAction)
		}
	}
}
