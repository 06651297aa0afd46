/*
 * Pumps an InputStream into an OutputStream in fixed-size chunks and hands each chunk, with its
 * fill state, to a writer supplied by the caller. The general copy owns the read loop and marks
 * the end exactly once, with an empty EOF chunk. The two-argument copy plugs in a writer that
 * writes data chunks and ignores EOF. Any exception is logged and then rethrown.
 */
package com.garrolor.furnitourrauch.common.data

import android.util.Log
import com.garrolor.furnitourrauch.common.extensions.getMessage
import java.io.InputStream
import java.io.OutputStream

class Streamer {
    enum class State {
        Filled,
        PartiallyFilledEOF,
        EOF
    }

    companion object {
        val LOG_TAG = Streamer::class.java.simpleName
        val DEFAULT_BUFFERSIZE = 32768

        fun copy(
            output : OutputStream,
            input : InputStream,
            bufferSize: Int,
            writeChunk: (output : OutputStream, chunk: ByteArray, state : State) -> Unit)
        {
            write@ run {
                val buffer = ByteArray(bufferSize)
                var chunkSize: Int

                try {
                    Log.d(LOG_TAG, "Streamer start")

                    do {
                        chunkSize = input.read(buffer)
                        val chunkState: State

                        // A read that fills the buffer is Filled, and any shorter non-empty read
                        // is PartiallyFilledEOF. A read of 0 or -1 is EOF and ends the loop. After
                        // a PartiallyFilledEOF chunk the loop still reads again.
                        when {
                            chunkSize == buffer.size -> {
                                chunkState = State.Filled
                            }

                            chunkSize > 0 -> {
                                chunkState = State.PartiallyFilledEOF
                            }

                            else -> {
                                chunkSize = 0

                                chunkState = State.EOF
                            }
                        }
                        // do not modify value after this point

                        val chunk = when (chunkState) {
                            // Filled hands out the reused buffer itself, so the writer must
                            // consume it before returning, because the next read overwrites it.
                            State.Filled -> buffer
                            State.PartiallyFilledEOF -> buffer.copyOfRange(0, chunkSize)
                            State.EOF -> ByteArray(0)
                        }

                        writeChunk(output, chunk, chunkState)
                    } while (chunkState != State.EOF)

                    Log.d(LOG_TAG, "Streamer end")
                }
                catch (ex : Exception) {
                    Log.d(LOG_TAG, "Streamer exception: ${getMessage(ex)}")

                    throw ex
                }
            }
        }

        fun copy(
            output : OutputStream,
            input : InputStream)
        {
            // With the default 32768-byte buffer and full reads, 70000 bytes arrive as Filled,
            // Filled, then PartiallyFilledEOF with 4464 bytes, then EOF.
            copy(output, input, DEFAULT_BUFFERSIZE) { chunkwriter, chunk, state ->
                when (state) {
                    State.Filled -> chunkwriter.write(chunk)
                    State.PartiallyFilledEOF -> chunkwriter.write(chunk)
                    State.EOF -> {
                    }
                }
            }
        }
    }
}
