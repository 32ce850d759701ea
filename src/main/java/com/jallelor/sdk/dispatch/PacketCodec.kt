package com.jallelor.sdk.dispatch

import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.jallelor.sdk.core.ClassCache
import com.jallelor.sdk.native_.NativeException
import com.jallelor.sdk.utils.ByteReader
import com.jallelor.sdk.utils.ByteUtils
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * Collects incoming packet chunks and, once the final chunk arrives, hands the joined data to a
 * reflectively loaded decoder together with the message type name.
 */
class PacketCodec {

    private var timestamp: Long = 0
    private val chunks = mutableListOf<ByteArray>()

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun getTimestamp() = timestamp

    /**
     * Stores the chunk read from [body]. When [isSlice] is set, all stored chunks are joined with the
     * type name and decoded; otherwise [body] is returned unchanged.
     *
     * @param typeName message type name
     */
    @Throws(NativeException::class)
    fun process(
            body: ByteArray,
            isSlice: Boolean,
            typeName: String
    ): ByteArray {
        // Every call stores a chunk, even when it isn't the final slice, so earlier chunks are
        // kept for the join when the slice arrives.
        chunks.add(readBytes(body))
        // Non-final chunks are returned unchanged, and no decoding happens until isSlice is set.
        if (!isSlice) {
            return body
        }
        // The UTF-8 bytes of the type name go in front of the stored chunks, and the joined bytes
        // are read again through readBytes.
        val joined: ByteArray = ByteUtils.join(typeName.toByteArray(StandardCharsets.UTF_8), chunks)
        val manifest = readBytes(joined)
        val result: Any = try {
            // The looked-up method is cached under a fixed key, so the class is loaded and
            // searched only once for each cache.
            var method = ClassCache.methodCache[318009643]
            if (method == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                method = (ClassCache.loadClass(
                        31 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        (packedPositionForChild.compareTo(0L) + 51035).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 295
                ) as Class<*>).getMethod("for", ByteArray::class.java, ByteArray::class.java, String::class.java)
                ClassCache.methodCache[318009643] = method
            }
            (method as Method).invoke(null, body, manifest, typeName)
        } catch (e: Throwable) {
            // A reflective call wraps the decoder's own failure, so the cause is rethrown when
            // there is one.
            throw e.cause ?: e
        }
        return result as ByteArray
    }

    /**
     * Reads the payload from [body], wrapping any failure in a [NativeException].
     *
     * @param body data array to read from
     */
    private fun readBytes(body: ByteArray): ByteArray =
            try {
                ByteReader.read(body)
            } catch (e: Exception) {
                // Any read failure becomes a NativeException, which process declares.
                throw NativeException(e)
            }
}
