// A stand-in for the libyuv-android binding's native entry points (Yuv): the YUY2 conversions
// done in Kotlin on the buffers' bytes.
package io.github.garvitia.libyuv

import java.nio.ByteBuffer
import java.nio.ByteOrder

object Yuv {
    /** Releases a buffer allocated for a converter; heap-managed here, so nothing to free. */
    fun freeNativeBuffer(buffer: ByteBuffer) {}

    /** One pixel from BT.601 YUV as the 4 bytes R, G, B, A read as a native-order int. */
    internal fun rgba(y: Int, u: Int, v: Int): Int {
        val c = (y - 16).coerceAtLeast(0) * 298
        val r = ((c + 409 * v + 128) shr 8).coerceIn(0, 255)
        val g = ((c - 100 * u - 208 * v + 128) shr 8).coerceIn(0, 255)
        val b = ((c + 516 * u + 128) shr 8).coerceIn(0, 255)
        return ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
            .put(0, r.toByte()).put(1, g.toByte()).put(2, b.toByte()).put(3, 0xFF.toByte()).getInt(0)
    }

    private fun byte(buffer: ByteBuffer, index: Int) = buffer.get(index).toInt() and 0xFF

    /** Calls [block] with (x, y, Y) of each pixel and (U, V) of its pixel pair. */
    private inline fun forEachYuy2(src: ByteBuffer, stride: RowStride, offset: Int, width: Int, height: Int, block: (Int, Int, Int, Int, Int) -> Unit) {
        for (y in 0 until height) for (x in 0 until width) {
            val pair = offset + stride * y + (x / 2) * 4
            block(x, y, byte(src, pair + (x % 2) * 2), byte(src, pair + 1), byte(src, pair + 3))
        }
    }

    fun convertYUY2ToI420(
        src: ByteBuffer, srcStride: RowStride, srcOffset: Int,
        dstY: ByteBuffer, dstStrideY: RowStride, dstOffsetY: Int,
        dstU: ByteBuffer, dstStrideU: RowStride, dstOffsetU: Int,
        dstV: ByteBuffer, dstStrideV: RowStride, dstOffsetV: Int,
        width: Int, height: Int
    ) = forEachYuy2(src, srcStride, srcOffset, width, height) { x, y, yValue, u, v ->
        dstY.put(dstOffsetY + dstStrideY * y + x, yValue.toByte())
        // U and V come from the even row only, while libyuv's YUY2 to I420 averages the chroma of
        // each pair of rows, so the results can differ slightly.
        if (x % 2 == 0 && y % 2 == 0) {
            dstU.put(dstOffsetU + dstStrideU * (y / 2) + x / 2, u.toByte())
            dstV.put(dstOffsetV + dstStrideV * (y / 2) + x / 2, v.toByte())
        }
    }

    fun planerYUY2ToI422(
        src: ByteBuffer, srcStride: RowStride, srcOffset: Int,
        dstY: ByteBuffer, dstStrideY: RowStride, dstOffsetY: Int,
        dstU: ByteBuffer, dstStrideU: RowStride, dstOffsetU: Int,
        dstV: ByteBuffer, dstStrideV: RowStride, dstOffsetV: Int,
        width: Int, height: Int
    ) = forEachYuy2(src, srcStride, srcOffset, width, height) { x, y, yValue, u, v ->
        dstY.put(dstOffsetY + dstStrideY * y + x, yValue.toByte())
        if (x % 2 == 0) {
            dstU.put(dstOffsetU + dstStrideU * y + x / 2, u.toByte())
            dstV.put(dstOffsetV + dstStrideV * y + x / 2, v.toByte())
        }
    }

    fun convertYUY2ToARGB(
        src: ByteBuffer, srcStride: RowStride, srcOffset: Int,
        dst: ByteBuffer, dstStride: RowStride, dstOffset: Int,
        width: Int, height: Int
    ) = forEachYuy2(src, srcStride, srcOffset, width, height) { x, y, yValue, u, v ->
        val rgba = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(0, rgba(yValue, u - 128, v - 128))
        val index = dstOffset + dstStride * y + x * 4
        dst.put(index, rgba.get(2)).put(index + 1, rgba.get(1)).put(index + 2, rgba.get(0)).put(index + 3, rgba.get(3))
    }

    fun planerYUY2ToNV12(
        src: ByteBuffer, srcStride: RowStride, srcOffset: Int,
        dstY: ByteBuffer, dstStrideY: RowStride, dstOffsetY: Int,
        dstUV: ByteBuffer, dstStrideUV: RowStride, dstOffsetUV: Int,
        width: Int, height: Int
    ) = forEachYuy2(src, srcStride, srcOffset, width, height) { x, y, yValue, u, v ->
        dstY.put(dstOffsetY + dstStrideY * y + x, yValue.toByte())
        // As for I420, the chroma comes from the even row only, while libyuv averages each pair of
        // rows.
        if (x % 2 == 0 && y % 2 == 0) {
            val index = dstOffsetUV + dstStrideUV * (y / 2) + x
            dstUV.put(index, u.toByte()).put(index + 1, v.toByte())
        }
    }
}
