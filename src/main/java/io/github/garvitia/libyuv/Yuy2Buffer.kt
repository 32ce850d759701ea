/*
 * Wraps a single packed YUY2 plane held in a direct ByteBuffer and converts it into I420, I422,
 * ARGB or NV12 destinations through native Yuv calls. The companion sizes the plane at two bytes
 * per pixel with no row padding. It then either allocates native memory that it frees on release,
 * narrows a caller's direct buffer, or adopts an existing Plane. Each conversion gets the byte
 * offset of its crop origin from getPlaneOffset through offset(0), and the pixel size shared by
 * source and destination from calculateSize.
 */
package io.github.garvitia.libyuv

import android.graphics.Rect
import java.nio.ByteBuffer

/**
 * YUY2(YUYV) Buffer.
 *
 * @property plane Plane data.
 */
public class Yuy2Buffer private constructor(
    buffer: ByteBuffer,
    public val plane: Plane,
    public override val width: Int,
    public override val height: Int,
    cropRect: Rect,
    releaseCallback: Runnable?
) : AbstractBuffer(buffer, cropRect, arrayOf(plane), releaseCallback) {
    /**
     * Factory.
     */
    public companion object Factory : BufferFactory<Yuy2Buffer>, CapacityCalculator<Plane1Capacities> {
        /**
         * Row stride is width doubled and capacity is stride times height; for example, 640x480
         * gives a stride of 1280 and a capacity of 1280 * 480 = 614400 bytes.
         */
        override fun calculate(width: Int, height: Int): Plane1Capacities {
            // YUY2 packs two bytes per pixel
            val stride = width shl 1
            val rowStride = RowStride(stride)
            val capacity = Capacity(height * stride)
            return Plane1Capacities(capacity, rowStride)
        }

        /**
         * The release callback passes the buffer to Yuv.freeNativeBuffer, so a buffer made here
         * owns its memory and frees it when released.
         */
        override fun allocate(width: Int, height: Int, cropRect: Rect): Yuy2Buffer {
            val (capacity, rowStride) = calculate(width, height)
            val buffer = createByteBuffer(listOf(capacity))[0]
            return Yuy2Buffer(
                buffer,
                PlanePrimitive(rowStride, buffer),
                width,
                height,
                cropRect,
                Runnable { Yuv.freeNativeBuffer(buffer) },
            )
        }

        /**
         * check throws IllegalStateException for a heap buffer. sliceRange(0, capacity) narrows
         * the view to the computed plane size, so bytes past it are ignored. With no release
         * callback, the caller keeps ownership of the memory.
         */
        override fun wrap(buffer: ByteBuffer, width: Int, height: Int, cropRect: Rect): Yuy2Buffer {
            check(buffer.isDirect) {
                "Unsupported non-direct ByteBuffer."
            }

            val (capacity, rowStride) = calculate(width, height)
            val splitBuffer = buffer.sliceRange(0, capacity)
            return Yuy2Buffer(
                splitBuffer,
                PlanePrimitive(rowStride, splitBuffer),
                width,
                height,
                cropRect,
                null,
            )
        }

        /**
         * Wrap [Plane].
         * Rectangle area is set from (0, 0) to (width, height).
         *
         * @param plane YUY2 plane.
         * @param width image width.
         * @param height image height.
         * @return Yuy2 buffer.
         */
        public fun wrap(plane: Plane, width: Int, height: Int): Yuy2Buffer {
            // The crop covers the whole frame, from (0, 0) to (width, height).
            return wrap(plane, width, height, Rect(0, 0, width, height))
        }

        /**
         * Wrap [Plane]
         *
         * @param plane YUY2 plane.
         * @param width image width.
         * @param height image height.
         * @param cropRect crop Rect.
         * @return Yuy2 buffer.
         */
        public fun wrap(plane: Plane, width: Int, height: Int, cropRect: Rect): Yuy2Buffer {
            // The plane's own buffer and row stride are used as given, with no size check against
            // width and height and no release callback.
            return Yuy2Buffer(
                plane.buffer,
                plane,
                width,
                height,
                cropRect,
                null,
            )
        }
    }

    /**
     * Each row is rowStride bytes and each pixel takes 2 bytes, so planeIndex plays no part; for
     * example, rowStride 1280, left 10 and top 4 give 1280 * 4 + 20 = 5140.
     */
    override fun getPlaneOffset(planeIndex: Int, rowStride: RowStride, left: Int, top: Int): Int {
        return rowStride * top + (left shl 1)
    }

    /**
     * Convert YUY2 to I420.
     *
     * @param dst [I420Buffer]
     */
    public fun convertTo(dst: I420Buffer) {
        // Both buffers pass their crop offsets, and the destination passes Y, U and V at plane
        // indexes 0, 1 and 2.
        val (w, h) = calculateSize(this, dst)
        Yuv.convertYUY2ToI420(
            plane.buffer,
            plane.rowStride,
            offset(0),
            dst.planeY.buffer,
            dst.planeY.rowStride,
            dst.offset(0),
            dst.planeU.buffer,
            dst.planeU.rowStride,
            dst.offset(1),
            dst.planeV.buffer,
            dst.planeV.rowStride,
            dst.offset(2),
            w,
            h,
        )
    }

    /**
     * Convert YUY2 to I422.
     *
     * @param dst [I422Buffer]
     */
    public fun convertTo(dst: I422Buffer) {
        val (w, h) = calculateSize(this, dst)
        // Takes the same argument layout as the I420 path; only the chroma plane sizes in the
        // destination differ.
        Yuv.planerYUY2ToI422(
            plane.buffer,
            plane.rowStride,
            offset(0),
            dst.planeY.buffer,
            dst.planeY.rowStride,
            dst.offset(0),
            dst.planeU.buffer,
            dst.planeU.rowStride,
            dst.offset(1),
            dst.planeV.buffer,
            dst.planeV.rowStride,
            dst.offset(2),
            w,
            h,
        )
    }

    /**
     * Convert YUY2 to ARGB.
     *
     * @param dst [ArgbBuffer]
     */
    public fun convertTo(dst: ArgbBuffer) {
        val (w, h) = calculateSize(this, dst)
        // ARGB has a single destination plane, so only offset(0) is passed on each side.
        Yuv.convertYUY2ToARGB(
            plane.buffer,
            plane.rowStride,
            offset(0),
            dst.plane.buffer,
            dst.plane.rowStride,
            dst.offset(0),
            w,
            h,
        )
    }

    /**
     * Convert YUY2 to NV12.
     *
     * @param dst [Nv12Buffer]
     */
    public fun convertTo(dst: Nv12Buffer) {
        val (w, h) = calculateSize(this, dst)
        // The NV12 destination takes Y at index 0 and the interleaved UV plane at index 1.
        Yuv.planerYUY2ToNV12(
            plane.buffer,
            plane.rowStride,
            offset(0),
            dst.planeY.buffer,
            dst.planeY.rowStride,
            dst.offset(0),
            dst.planeUV.buffer,
            dst.planeUV.rowStride,
            dst.offset(1),
            w,
            h,
        )
    }
}
