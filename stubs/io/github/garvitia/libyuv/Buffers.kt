// A stand-in for the libyuv-android binding (io.github.crow-misia.libyuv:libyuv-android on Maven
// Central, whose conversions run in an Android native library that can't load on the JVM host):
// the buffer types this app uses, with the conversions, rotations and scaling done in Kotlin.
package io.github.garvitia.libyuv

import android.graphics.Bitmap
import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

@JvmInline
value class RowStride(val value: Int) {
    operator fun times(other: Int): Int = value * other
}

@JvmInline
value class Capacity(val value: Int)

data class Plane1Capacities(val capacity: Capacity, val rowStride: RowStride)

/** One plane of an image: its bytes and the length of one row in bytes. */
interface Plane {
    val buffer: ByteBuffer
    val rowStride: RowStride
}

class PlanePrimitive(override val rowStride: RowStride, override val buffer: ByteBuffer) : Plane

interface CapacityCalculator<T> {
    fun calculate(width: Int, height: Int): T
}

interface BufferFactory<T> {
    fun allocate(width: Int, height: Int, cropRect: Rect): T
    fun allocate(width: Int, height: Int): T = allocate(width, height, Rect(0, 0, width, height))
    fun wrap(buffer: ByteBuffer, width: Int, height: Int, cropRect: Rect): T
    fun wrap(buffer: ByteBuffer, width: Int, height: Int): T = wrap(buffer, width, height, Rect(0, 0, width, height))
}

internal fun createByteBuffer(capacities: List<Capacity>): List<ByteBuffer> =
    capacities.map { ByteBuffer.allocateDirect(it.value).order(ByteOrder.nativeOrder()) }

internal fun ByteBuffer.sliceRange(offset: Int, capacity: Capacity): ByteBuffer {
    val copy = duplicate()
    copy.position(offset)
    copy.limit(offset + capacity.value)
    return copy.slice()
}

/** The size both buffers' crop rectangles share. */
internal fun calculateSize(src: AbstractBuffer, dst: AbstractBuffer): Pair<Int, Int> =
    minOf(src.cropRect.width(), dst.cropRect.width()) to minOf(src.cropRect.height(), dst.cropRect.height())

abstract class AbstractBuffer(
    internal val buffer: ByteBuffer,
    val cropRect: Rect,
    private val planes: Array<Plane>,
    private val releaseCallback: Runnable?
) : AutoCloseable {
    abstract val width: Int
    abstract val height: Int

    protected abstract fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int): Int

    /** Byte offset of the crop rectangle's corner in plane [planeIndex]. */
    fun offset(planeIndex: Int): Int = getPlaneOffset(planeIndex, planes[planeIndex].rowStride, cropRect.left, cropRect.top)

    fun asBuffer(): ByteBuffer = buffer.duplicate().also { it.position(0) }

    override fun close() {
        releaseCallback?.run()
    }
}

/** 4 bytes per pixel in the order R, G, B, A (libyuv's little-endian "ABGR"), as Bitmap keeps ARGB_8888. */
class AbgrBuffer private constructor(
    buffer: ByteBuffer,
    val plane: Plane,
    override val width: Int,
    override val height: Int,
    cropRect: Rect,
    releaseCallback: Runnable?
) : AbstractBuffer(buffer, cropRect, arrayOf(plane), releaseCallback) {

    companion object Factory : BufferFactory<AbgrBuffer>, CapacityCalculator<Plane1Capacities> {
        override fun calculate(width: Int, height: Int) = Plane1Capacities(Capacity(width * height * 4), RowStride(width * 4))

        override fun allocate(width: Int, height: Int, cropRect: Rect): AbgrBuffer {
            val (capacity, rowStride) = calculate(width, height)
            val buffer = createByteBuffer(listOf(capacity))[0]
            return AbgrBuffer(buffer, PlanePrimitive(rowStride, buffer), width, height, cropRect, Runnable { Yuv.freeNativeBuffer(buffer) })
        }

        override fun wrap(buffer: ByteBuffer, width: Int, height: Int, cropRect: Rect): AbgrBuffer {
            val (capacity, rowStride) = calculate(width, height)
            val slice = buffer.sliceRange(0, capacity)
            return AbgrBuffer(slice, PlanePrimitive(rowStride, slice), width, height, cropRect, null)
        }
    }

    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int) = rowStride * top + left * 4

    fun asBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { it.copyPixelsFromBuffer(asBuffer()) }

    private fun pixel(x: Int, y: Int) = buffer.getInt(y * plane.rowStride.value + x * 4)

    private fun setPixel(x: Int, y: Int, value: Int) = buffer.putInt(y * plane.rowStride.value + x * 4, value)

    /** Rotates into [dst], whose size must be this size turned by [mode]. */
    fun rotate(dst: AbgrBuffer, mode: RotateMode) {
        for (y in 0 until height) for (x in 0 until width) {
            val value = pixel(x, y)
            when (mode) {
                RotateMode.ROTATE_0 -> dst.setPixel(x, y, value)
                RotateMode.ROTATE_90 -> dst.setPixel(height - 1 - y, x, value)
                RotateMode.ROTATE_180 -> dst.setPixel(width - 1 - x, height - 1 - y, value)
                RotateMode.ROTATE_270 -> dst.setPixel(y, width - 1 - x, value)
            }
        }
    }

    /** Scales into [dst]; every filter mode samples the nearest pixel. */
    fun scale(dst: AbgrBuffer, filterMode: FilterMode) {
        // libyuv filters for LINEAR, BILINEAR and BOX, so its scaled pixels can differ from these
        // point samples.
        for (y in 0 until dst.height) {
            val sy = (y * height / dst.height).coerceAtMost(height - 1)
            for (x in 0 until dst.width) {
                dst.setPixel(x, y, pixel((x * width / dst.width).coerceAtMost(width - 1), sy))
            }
        }
    }
}

/** Full Y plane followed by interleaved V and U at half resolution. */
class Nv21Buffer private constructor(
    buffer: ByteBuffer,
    val planeY: Plane,
    val planeVU: Plane,
    override val width: Int,
    override val height: Int,
    cropRect: Rect
) : AbstractBuffer(buffer, cropRect, arrayOf(planeY, planeVU), null) {

    companion object Factory : BufferFactory<Nv21Buffer> {
        override fun allocate(width: Int, height: Int, cropRect: Rect): Nv21Buffer {
            val buffer = createByteBuffer(listOf(Capacity(width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2))))[0]
            return wrap(buffer, width, height, cropRect)
        }

        override fun wrap(buffer: ByteBuffer, width: Int, height: Int, cropRect: Rect): Nv21Buffer {
            val ySize = width * height
            val y = buffer.sliceRange(0, Capacity(ySize))
            val vu = buffer.sliceRange(ySize, Capacity(buffer.limit() - ySize))
            return Nv21Buffer(buffer, PlanePrimitive(RowStride(width), y), PlanePrimitive(RowStride(width), vu), width, height, cropRect)
        }
    }

    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int) =
        if (planeIndex == 0) rowStride * top + left else rowStride * (top / 2) + (left / 2) * 2

    fun convertTo(dst: AbgrBuffer) {
        val (w, h) = calculateSize(this, dst)
        for (j in 0 until h) for (i in 0 until w) {
            val yValue = planeY.buffer.get(j * width + i).toInt() and 0xFF
            val vuIndex = (j / 2) * width + (i / 2) * 2
            val v = (planeVU.buffer.get(vuIndex).toInt() and 0xFF) - 128
            val u = (planeVU.buffer.get(vuIndex + 1).toInt() and 0xFF) - 128
            dst.buffer.putInt(j * dst.plane.rowStride.value + i * 4, Yuv.rgba(yValue, u, v))
        }
    }
}

/** Planar Y, U, V; U and V at half width and height. */
class I420Buffer(val planeY: Plane, val planeU: Plane, val planeV: Plane, override val width: Int, override val height: Int) :
    AbstractBuffer(planeY.buffer, Rect(0, 0, width, height), arrayOf(planeY, planeU, planeV), null) {
    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int) =
        if (planeIndex == 0) rowStride * top + left else rowStride * (top / 2) + left / 2
}

/** Planar Y, U, V; U and V at half width and full height. */
class I422Buffer(val planeY: Plane, val planeU: Plane, val planeV: Plane, override val width: Int, override val height: Int) :
    AbstractBuffer(planeY.buffer, Rect(0, 0, width, height), arrayOf(planeY, planeU, planeV), null) {
    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int) =
        if (planeIndex == 0) rowStride * top + left else rowStride * top + left / 2
}

/** Full Y plane followed by interleaved U and V at half resolution. */
class Nv12Buffer(val planeY: Plane, val planeUV: Plane, override val width: Int, override val height: Int) :
    AbstractBuffer(planeY.buffer, Rect(0, 0, width, height), arrayOf(planeY, planeUV), null) {
    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int) =
        if (planeIndex == 0) rowStride * top + left else rowStride * (top / 2) + (left / 2) * 2
}

/** 4 bytes per pixel in the order B, G, R, A (libyuv's "ARGB"). */
class ArgbBuffer(val plane: Plane, override val width: Int, override val height: Int) :
    AbstractBuffer(plane.buffer, Rect(0, 0, width, height), arrayOf(plane), null) {
    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int) = rowStride * top + left * 4
}

enum class RotateMode { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

enum class FilterMode { NONE, LINEAR, BILINEAR, BOX }
