/*
 * Calls a no-argument method on a Wire message, named by a string decoded at run time, and inserts
 * the returned bytes through a content-provider binding, then notifies observers of the binding's
 * URI. The companion's decode routine writes that name into a one-slot array, which notifyInsert
 * reads before calling the method by reflection. The lookup, call and insert run on the supplied
 * coroutine context. The notification runs after withContext returns, and any failure along the
 * way yields false.
 */
package com.s.provider

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.s.cipherstream.DecodeState
import com.s.reflection.MethodTable
import com.squareup.wire.Message
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class ProtoContentProviderWriter<T : Message<T, *>>(
    private val appContext: Context,
    private val context: CoroutineContext,
    private val binding: ProtoContentProviderBinding
) {
    /**
     * Returns true only when the insert and the notification both finish without throwing.
     */
    suspend fun notifyInsert(message: T): Boolean {
        try {
            withContext(context) {
                val rowBytes: ByteArray = try {
                    // decode returns nothing, so this slot receives its string result.
                    val out = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1,
                        TextUtils.lastIndexOf("", '0') + 235,
                        -16777210 - Color.rgb(0, 0, 0),
                        "\ufffe\ufffe\ufffd\b\ufffc\u0007",
                        true,
                        out
                    )
                    // Resolves a public no-argument method of the Message class by that name; its
                    // result must be a ByteArray or the cast throws.
                    Message::class.java.getMethod(out[0] as String)
                        .invoke(message) as ByteArray
                } catch (error: Throwable) {
                    // Reflection wraps errors thrown inside the method, so rethrowing the cause
                    // surfaces the original one.
                    throw error.cause ?: error
                }
                ProtoContentProviderInserter.insert(binding, rowBytes)
            }
            // Reached only after the insert block has returned, so observers hear of a change that
            // is already written.
            this@ProtoContentProviderWriter.appContext.contentResolver
                .notifyChange(this@ProtoContentProviderWriter.binding.getConfig().getUri(), null)
            return true
        } catch (error: Throwable) {
            // Errors from decoding, reflection, the insert or the notification all end here as
            // false.
            return false
        }
    }

    companion object {
        /**
         * Passed as the second argument to every per-character transform call.
         */
        private val key = -189568620

        // Decodes an obfuscated string into out[0]: per-char offset and transform, then optional rotation and reversal.
        private fun decode(
            shift: Int,
            offset: Int,
            length: Int,
            encoded: String?,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // With null text, chars stays null and the first character access throws unless length
            // is 0.
            val chars = encoded?.toCharArray()
            // The loop never increments state.index itself; it ends only if the reflected step
            // call advances it.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val i = state.index
                    state.current = chars!![i]
                    // Provisional value: the char code shifted by offset, overwritten by the
                    // transform result below.
                    val c = (offset + state.current.code).toChar()
                    result[i] = c
                    // When lookup returns null, the method is resolved from computed arguments
                    // instead.
                    var charMethod = MethodTable.lookup(-54472202)
                    if (charMethod == null) {
                        val first = Color.argb(0, 0, 0, 0) + 32785
                        val second = 17 - View.combineMeasuredStates(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val third = (if (packedPositionForGroup < 0L) -1
                        else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                        charMethod = MethodTable.resolve(
                            first,
                            second,
                            third,
                            332044369,
                            false,
                            "c",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // Static call with the shifted code and the key; the Char it returns is the
                    // decoded character.
                    result[i] = (charMethod as Method).invoke(null, c.code, key) as Char
                    // Fetched the same way as the transform, then called with state to move to the
                    // next index.
                    var stepMethod = MethodTable.lookup(-1365707545)
                    if (stepMethod == null) {
                        val first = ExpandableListView.getPackedPositionType(0L) + 34591
                        val uptimeMillis = SystemClock.uptimeMillis()
                        stepMethod = MethodTable.resolve(
                            first,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16,
                            (31777 - android.os.Process.getGidForName("")).toChar(),
                            1100135744,
                            false,
                            "d",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
                // Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab. A shift
                // larger than length makes arraycopy throw.
                if (shift > 0) {
                    state.shift = shift
                    // The snapshot is needed because result is both the source and the destination
                    // of the copies.
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    // The first loop left the index at length, so it restarts at zero.
                    state.index = 0
                    while (state.index < length) {
                        val i = state.index
                        // Mirrors positions, so cdeab becomes baedc.
                        reversed[i] = result[length - i - 1]
                        var stepMethod = MethodTable.lookup(-1365707545)
                        if (stepMethod == null) {
                            stepMethod = MethodTable.resolve(
                                KeyEvent.normalizeMetaState(0) + 34591,
                                16 - TextUtils.indexOf("", '0', 0, 0),
                                (31778 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                1100135744,
                                false,
                                "d",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    result = reversed
                }
                // The final text goes to out[0] for the caller to read.
                out[0] = String(result)
            } catch (e: Throwable) {
                // Unwraps reflection wrappers so the caller sees the transform's own error.
                throw e.cause ?: e
            }
        }
    }
}
