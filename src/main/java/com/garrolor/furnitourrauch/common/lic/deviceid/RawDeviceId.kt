/*
 * Models a device identifier as its original bytes plus the bytes that are published, and provides
 * a builder that tracks an attempt to obtain one. The factories in From accept bytes, strings or
 * hex text. Confidential input publishes an XOR-salted copy, while published input uses the same
 * array for both values. The Builder logs every step to Logcat and to its own history, and moves
 * from Busy to Success, Failed or DemoOnly. evaluateResult then hands that final state to a
 * callback, and callers set current.method and steps beforehand so that log entries carry that
 * context.
 */
package com.garrolor.furnitourrauch.common.lic.deviceid

import android.util.Log
import com.garrolor.furnitourrauch.common.data.bytes.BytesCv
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.experimental.xor

/**
 * Raw (original) Device-ID.
 *
 * If the raw Device-ID is confidential, the published value is a salted form of the original value
 * instead of the original value itself.
 *
 * @property original The original non-edited source for the Device-ID.
 * @property published The resulting published Device-ID that (depending on its confidentiality) can be different from the original Device-ID.
 */
class RawDeviceId private constructor(
        val original: ByteArray,
        val published: ByteArray,
        val isConfidential: Boolean,
        val resizeNeeded: Boolean = true
) {

    /**
     * The hex presentation of [original].
     */
    val originalHex: String
        get() = toHex(original)

    /**
     * The string presentation of [original].
     */
    val originalString: String
        get() = BytesCv.toString(original)

    /**
     * The hex presentation of [published].
     */
    val publishedHex: String
        get() = toHex(published)

    /**
     * The string presentation of [published].
     */
    val publishedString: String
        get() = BytesCv.toString(published)

    companion object {

        /**
         * Create UUID
         *
         * Creates a 16 byte long random array using [UUID]. The length of the returned array is 16 because this is the length of a UUID.
         */
        fun create(): RawDeviceId {
            // The array is sized for two 8-byte longs, so the two putLong calls below fill it
            // exactly.
            val data = ByteArray(16)
            val buffer = ByteBuffer.wrap(data)
            val uuid = UUID.randomUUID()
            // ByteBuffer defaults to big-endian order, so the high half of the UUID fills bytes 0
            // to 7 and the low half fills bytes 8 to 15.
            buffer.putLong(uuid.mostSignificantBits)
            buffer.putLong(uuid.leastSignificantBits)
            // buffer.array() returns the wrapped data array itself, so the identifier is published
            // as is, with resizeNeeded left at true.
            return From.publishedBytes(buffer.array())
        }

        // Hex output is forced to uppercase.
        private fun toHex(source: ByteArray): String = BytesCv.toHexString(source).uppercase()

        // The input is lowercased and only plain spaces are removed before parsing, so "AB CD" and
        // "abcd" give the same bytes.
        private fun fromHex(source: String): ByteArray = BytesCv.fromHexString(source.lowercase().replace(" ", ""))

        /**
         * XORs every byte with a running value that starts at 170 and grows by each source byte and its index.
         */
        private fun addSalt(source: ByteArray): ByteArray {
            // The XOR is written into a clone, so the caller's array stays unchanged.
            val target = source.clone()
            var salt = 170
            // The salt is an Int that is truncated to its low 8 bits on each use. For example, the
            // bytes [1, 2] give 1 xor 0xAA = 0xAB, then the salt becomes 171 and 2 xor 0xAB =
            // 0xA9.
            source.forEachIndexed { index, byte ->
                target[index] = (byte xor salt.toByte())
                // Byte plus Int yields an Int, so a negative byte lowers the salt.
                salt += byte + index
            }
            return target
        }

    }

    class From private constructor() {
        companion object {
            /**
             * The published value is the salted copy, while original keeps the caller's array.
             */
            fun confidentialBytes(value: ByteArray): RawDeviceId = RawDeviceId(value, addSalt(value), true)

            /**
             * Here original and published are the same array reference, so a change to one shows
             * in the other.
             */
            fun publishedBytes(value: ByteArray, resizeNeeded: Boolean = true): RawDeviceId =
                    RawDeviceId(value, value, false, resizeNeeded)

            fun confidentialString(value: String): RawDeviceId = confidentialBytes(BytesCv.fromString(value))

            fun confidentialHex(value: String): RawDeviceId = confidentialBytes(fromHex(value))

            fun publishedString(value: String, resizeNeeded: Boolean = true): RawDeviceId =
                    publishedBytes(BytesCv.fromString(value), resizeNeeded)

            fun publishedHex(value: String, resizeNeeded: Boolean = true): RawDeviceId =
                    publishedBytes(fromHex(value), resizeNeeded)
        }
    }

    class Builder {
        companion object {
            val CLASSNAME = Builder::class.java.simpleName
        }

        /**
         * Mutable context that stamps every log entry. evaluateResult overwrites both fields.
         */
        class Current {
            var step: String? = null
            var method: String = ""
        }

        interface EvaluateResultInterface {
            fun success(deviceId: RawDeviceId)
            fun demoOnly(builder: Builder)
            fun failed(builder: Builder)
        }

        enum class State {
            Busy, Success, Failed, DemoOnly
        }

        class Logitem(val method: String, val typ: Logtyp, val step: String?, val message: String?) {

            enum class Logtyp {
                Info, Warning, WarningMethodFailed, Success, Failed
            }

            /**
             * With method "Foo", step "Read id." and a null message, this gives "Info (Foo - Read
             * id)." because the trailing dot of the step is dropped. With the message "x" it gives
             * "Info (Foo - Read id): x".
             */
            val fullmessage: String
                get() {
                    val fullmethod = if (step.isNullOrEmpty()) method else
                        "$method - ${when {
                            step.lastOrNull() == '.' -> step.substring(0, step.length - 1)
                            else -> step
                        }}"

                    return "${when (typ) {
                        Logtyp.Info -> "Info ($fullmethod)"
                        Logtyp.Warning -> "Warning ($fullmethod)"
                        Logtyp.WarningMethodFailed -> "Method failed ($fullmethod)"
                        Logtyp.Success -> "Success ($fullmethod)"
                        Logtyp.Failed -> "Failed ($fullmethod)"
                    }}${
                        if (message.isNullOrEmpty())  {
                            "."
                        }  else {
                            ": $message"
                        }
                    }"
                }

            /**
             * Warning and WarningMethodFailed both map to warning level, and Success maps to info.
             */
            fun printInLogcat(tag: String) {
                when (typ) {
                    Logtyp.Info -> Log.i(tag, fullmessage)
                    Logtyp.Warning -> Log.w(tag, fullmessage)
                    Logtyp.WarningMethodFailed -> Log.w(tag, fullmessage)
                    Logtyp.Success -> Log.i(tag, fullmessage)
                    Logtyp.Failed -> Log.e(tag, fullmessage)
                }
            }
        }

        val current = Current()

        /**
         * The builder starts Busy, and each setter below replaces the state, so the last call
         * wins.
         */
        private var mState = State.Busy

        private val loggerItems = mutableListOf<Logitem>()
        /**
         * This exposes the internal mutable list itself, not a copy.
         */
        val logger get() = loggerItems

        private var mDeviceId: RawDeviceId? = null
        val deviceId get() = mDeviceId
        val state get() = mState

        /**
         * The init entry uses CLASSNAME as its method and the marker text as its step, because
         * current.method is still empty at this point.
         */
        init {
            log(CLASSNAME, Logitem.Logtyp.Info, "---- Init ----", null)
        }

        /**
         * Every entry is written to Logcat under the tag CLASSNAME and is also kept for the error
         * descriptions.
         */
        private fun log(method: String, typ: Logitem.Logtyp, step: String?, message: String?) {
            val logitem = Logitem(method, typ, step, message)
            logitem.printInLogcat(CLASSNAME)
            loggerItems.add(logitem)
        }

        /**
         * Changing the step immediately logs an Info entry with no message.
         */
        fun setStep(step: String? = null) {
            current.step = step
            addInfo(null)
        }

        fun addInfo(message: String? = null) = log(current.method, Logitem.Logtyp.Info, current.step, message)

        fun addWarning(message: String? = null) = log(current.method, Logitem.Logtyp.Warning, current.step, message)

        fun addWarningMethodFailed() = log(current.method, Logitem.Logtyp.WarningMethodFailed, current.step, null)

        fun setFailed(message: String): Builder {
            mState = State.Failed
            log(current.method, Logitem.Logtyp.Failed, current.step, message)
            return this
        }

        /**
         * The entry is typed Failed, so the error descriptions below also pick up DemoOnly
         * messages.
         */
        fun setDemoOnly(message: String): Builder {
            mState = State.DemoOnly
            log(current.method, Logitem.Logtyp.Failed, current.step, message)
            return this
        }

        /**
         * The identifier is stored only here. A later setFailed changes the state but keeps
         * mDeviceId.
         */
        fun setSuccess(deviceid: RawDeviceId, message: String? = null): Builder {
            mDeviceId = deviceid
            mState = State.Success
            log(current.method, Logitem.Logtyp.Success, current.step, message)
            return this
        }

        /**
         * An exception becomes Failed, which leaves Busy, so this returns true in that case too.
         * It returns false only when the action ends without setting any state.
         */
        fun execute(step: String?, action: () -> Unit): Boolean {
            setStep(step)
            try {
                action.invoke()
            } catch (e: Exception) {
                setFailed("Fatal exception occured: \"${e.message}\".")
            }
            return if (done) {
                true
            } else {
                addWarningMethodFailed()
                false
            }
        }

        /**
         * Exceptions here are logged only as a warning, and the state is left unchanged.
         */
        fun tryCatch(action: () -> Unit) {
            try {
                action.invoke()
            } catch (e: Exception) {
                addWarning("Exception occured: \"${e.message}\".")
            }
        }

        /**
         * Exactly one callback runs. A builder that is still Busy is first marked Failed so that
         * its history explains the failure.
         */
        fun evaluateResult(resultAction: EvaluateResultInterface) {
            current.method = CLASSNAME
            current.step = "Evaluate result."

            when (state) {
                State.Busy -> {
                    setFailed("Builder is still busy.")
                    resultAction.failed(this)
                }
                State.Success -> {
                    if (deviceId != null) {
                        resultAction.success(deviceId!!)
                    } else {
                        setFailed("Device-id has no value.")
                        resultAction.failed(this)
                    }
                }
                State.Failed -> resultAction.failed(this)
                State.DemoOnly -> resultAction.demoOnly(this)
            }
        }

        val busy get() = state == State.Busy

        val success get() = state == State.Success

        val failed get() = state == State.Failed

        val demoOnly get() = state == State.DemoOnly

        val done get() = !busy

        /**
         * The headline is the message of the last Failed entry, or a fixed fallback. The whole
         * history follows, one bullet per entry.
         */
        fun getFullErrorDescription(): String {
            val errorMessage = loggerItems.filter { it.typ == Logitem.Logtyp.Failed }.lastOrNull()?.message
                    ?: "Can't resolve device-id."

            return StringBuilder().apply {
                append(errorMessage)
                append("\n\n\n")
                append("History of builder:\n\n")

                loggerItems.forEach {
                    append("* ")
                    append(it.fullmessage)
                    append("\n\n")
                }
            }.toString()
        }

        /**
         * This gives the same headline as the full description, without the history.
         */
        fun getShortErrorDescription(): String {
            return loggerItems.filter { it.typ == Logitem.Logtyp.Failed }.lastOrNull()?.message
                    ?: "Can't resolve device-id."
        }
    }
}
