/*
 * Wraps a TensorFlow Lite interpreter for camera images. convertBitmapToByteBuffer fills imgData,
 * and subclasses run the model on it in runInference. create reads a model from the CDN cache and
 * builds the matching subclass under a timeout.
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.content.Context
import android.graphics.Bitmap
import com.ixrerex.commons.log.Log
import com.ixrerex.core.cdn.CDNEncryptedEntry
import com.ixrerex.core.extraction.docfinder.DocFinderPlugin
import org.tensorflow.lite.Interpreter
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A TensorFlow Lite model that classifies camera images. The input image is scaled to the
 * model's input size and fed as normalised RGB floats.
 */
abstract class Classifier(
    tfliteModel: ByteBuffer,
    numThreads: Int,
    private val inputImageSizeX: Int,
    private val inputImageSizeY: Int
) {
    /** Where the model runs. */
    enum class Device { CPU, GPU, NNAPI }

    /** One output value of a model: its id (index), an optional title and the value. */
    data class Recognition(val id: String, val title: String?, val confidence: Float)

    /**
     * Nullable so destroy can drop the interpreter after closing it.
     */
    protected var tflite: Interpreter? = Interpreter(tfliteModel, Interpreter.Options().setNumThreads(numThreads))

    /**
     * Four bytes per float and three channels per pixel: a 224 by 224 input gives 602112 bytes.
     */
    protected val imgData: ByteBuffer =
        ByteBuffer.allocateDirect(4 * inputImageSizeX * inputImageSizeY * 3).order(ByteOrder.nativeOrder())

    private val pixels = IntArray(inputImageSizeX * inputImageSizeY)

    abstract val currentModelType: ModelType

    /** False once cancelled or destroyed. */
    @Volatile
    var isActive = true
        private set

    protected abstract fun runInference()

    protected fun convertBitmapToByteBuffer(bitmap: Bitmap) {
        val scaled = if (bitmap.width == inputImageSizeX && bitmap.height == inputImageSizeY) bitmap
        else Bitmap.createScaledBitmap(bitmap, inputImageSizeX, inputImageSizeY, true)
        scaled.getPixels(pixels, 0, inputImageSizeX, 0, 0, inputImageSizeX, inputImageSizeY)
        // Starts writing at the front again; without this, a second image would overflow the
        // buffer.
        imgData.rewind()
        for (pixel in pixels) {
            // Alpha is dropped. E.g. pixel 0xFF336699 gives 0.2, 0.4 and 0.6 for red, green and
            // blue.
            imgData.putFloat(((pixel shr 16) and 0xFF) / 255f)
            imgData.putFloat(((pixel shr 8) and 0xFF) / 255f)
            imgData.putFloat((pixel and 0xFF) / 255f)
        }
    }

    fun cancel() {
        isActive = false
    }

    fun destroy() {
        isActive = false
        tflite?.close()
        tflite = null
    }

    companion object {
        /**
         * Opens the model of [entry] and builds its classifier; gives up after [timeoutMs] ms.
         * Throws when the model is not available.
         */
        fun create(context: Context, entry: CDNEncryptedEntry, numThreads: Int, timeoutMs: Int): Classifier? {
            val bytes = entry.read() ?: throw IllegalArgumentException("Model ${entry.name} is not available")
            val buffer = ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder()).put(bytes)
            // put leaves the position at the end, so the buffer is rewound before the interpreter
            // reads it.
            buffer.rewind()
            // A fresh single-thread executor per call lets a slow load be abandoned once the
            // timeout passes.
            val executor = Executors.newSingleThreadExecutor()
            try {
                return executor.submit<Classifier> {
                    // The corner detection name picks the corner classifier; any other name gives
                    // a document classifier.
                    when (entry.name) {
                        DocFinderPlugin.CORNER_DETECTION_MODEL -> CornerDetectionClassifier(buffer, numThreads)
                        else -> DocumentClassifier(buffer, numThreads)
                    }
                }.get(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                // Timeouts and constructor failures (wrapped in ExecutionException) are logged and
                // rethrown.
                Log.w("Classifier", "Model ${entry.name} could not be opened", e)
                throw e
            } finally {
                // Runs on success and on failure, interrupting a worker that is still building the
                // classifier.
                executor.shutdownNow()
            }
        }
    }
}
