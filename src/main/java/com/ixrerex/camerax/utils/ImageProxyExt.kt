package com.ixrerex.camerax.utils

import androidx.camera.core.ImageProxy
import com.ixrerex.core.util.ReflectionUtil
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.experimental.inv

/**
 * Returns the native address of a direct buffer, or -1 when the buffer is heap backed or the field
 * can't be read, so callers must treat -1 as unknown.
 */
internal fun getDirectBufferAddress(buffer: ByteBuffer): Long {
    try {
        if (buffer.isDirect) {
            val member = ReflectionUtil.getMember(Buffer::class.java, "address", buffer, true)
            if (member is Number) {
                return member.toLong()
            }
        }
    } catch (ignored: Exception) {
    }
    return -1L
}

/**
 * Converts the Image in the YUV/3PLANAR_YCrCb color format to its NV21 representation.
 */
val ImageProxy.nv21Bytes: ByteArray
    get() {
        // NV21 layout: full Y plane, then one V and one U byte per 2x2 block. A 640x480 image
        // needs 307200 + 2*76800 = 460800 bytes; odd sizes round the chroma part down.
        val nv21 = ByteArray(width * height + 2 * (width * height / 4))

        val yBuffer = planes[0].buffer // Y
        val uBuffer = planes[1].buffer // U
        val vBuffer = planes[2].buffer // V

        val rowPadding = planes[0].rowStride
        var pos = if (rowPadding == width) {
            // Optimized for the case where row stride equals the width of the image
            yBuffer.get(nv21, 0, width * height)
            width * height
        } else {
            // The 'rowStride' may differ from the width.
            var currentRowOffset = -rowPadding
            // Loop through each row to remove the extra padding at the end of each row.
            var writePos = 0
            while (writePos < width * height) {
                // Starting at -rowPadding makes the first row begin at offset 0.
                currentRowOffset += rowPadding
                yBuffer.position(currentRowOffset)
                // Copy only the width count into the array
                yBuffer.get(nv21, writePos, width)
                writePos += width
            }

            writePos
        }

        val rowStrideU = planes[2].rowStride
        val pixelStrideU = planes[2].pixelStride

        var isVUInterleaved = false

        // Only a pixel stride of 2 with an unpadded row can be one shared VU plane, so other
        // layouts always take the per sample path.
        if (pixelStrideU == 2 && rowStrideU == width) {
            val vAddr = getDirectBufferAddress(vBuffer) // plane 2
            val uAddr = getDirectBufferAddress(uBuffer) // plane 1

            if (vAddr != -1L && uAddr != -1L) {
                // In NV21 order U sits one byte after V in the same memory.
                isVUInterleaved = (uAddr == vAddr + 1)
            } else {
                // Without addresses, flip a byte in V and read it back through U to see
                // whether both planes share the same memory. A read only buffer can't be tested.
                if (vBuffer.isReadOnly) {
                    isVUInterleaved = false
                } else {
                    val v = vBuffer.get(1)
                    // note: may get exception at this step if either vBuffer or uBuffer are read only
                    try {
                        // The byte is restored afterwards, so a successful probe leaves the image
                        // unchanged.
                        vBuffer.put(1, v.inv())
                        isVUInterleaved = (uBuffer.get(0) == v.inv())
                        vBuffer.put(1, v)
                    } catch (ex: Exception) {
                        isVUInterleaved = false
                    }
                }
            }
        }

        if (isVUInterleaved) {
            // V and U are interleaved
            vBuffer.position(0)
            uBuffer.position(0)
            // Copying one V byte and then all of U fills the interleaved VU run in one pass, since
            // U already starts at the second byte of the shared memory.
            vBuffer.get(nv21, pos, 1)
            uBuffer.get(nv21, pos + 1, uBuffer.remaining())
        } else {
            // U and V are separated.
            // Copy them sample by sample; the chroma planes have half the width and height of Y
            val srcRow = height / 2
            val srcCol = width / 2

            // Write a V byte followed by a U byte for each chroma sample
            for (i in 0 until srcRow) {
                for (j in 0 until srcCol) {
                    // Both planes are indexed with plane 2's strides, so this assumes U and V
                    // share the same row and pixel stride.
                    val srcIndex = i * rowStrideU + j * pixelStrideU
                    nv21[pos] = vBuffer[srcIndex]
                    nv21[pos + 1] = uBuffer[srcIndex]
                    pos += 2
                }
            }
        }

        return nv21
    }

val ImageProxy.singlePlaneByteArray: ByteArray
    get() = planes.firstOrNull()?.buffer?.let {
        // Copies the whole capacity from position 0, so bytes past the limit are included as well.
        val byteArray = ByteArray(it.capacity())
        it.rewind()
        it[byteArray]

        byteArray
    } ?: ByteArray(0)
