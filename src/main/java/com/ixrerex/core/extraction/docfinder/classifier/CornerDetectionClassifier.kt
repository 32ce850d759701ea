/*
 * Runs a corner-detection model on an input sized 224 by 224 by default and returns its eight raw
 * output values. recognizeImage fills the base Classifier's image buffer from the bitmap and calls
 * runInference. That call writes into the single reused outputs array and logs the values as four
 * labelled pairs. recognizeImage then wraps each value in a Recognition whose id is its index, "0"
 * to "7".
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.ixrerex.commons.log.Log
import java.nio.ByteBuffer
import java.util.Locale

class CornerDetectionClassifier(
    tfliteModel: ByteBuffer,
    numThreads: Int,
    inputImageSizeX: Int = IMAGE_SIZE_X,
    inputImageSizeY: Int = IMAGE_SIZE_Y
) : Classifier(tfliteModel, numThreads, inputImageSizeX, inputImageSizeY) {

    companion object {
        const val IMAGE_SIZE_X = 224
        const val IMAGE_SIZE_Y = 224
        private val outputRange = 0..7
    }

    /**
     * One batch row of eight floats, overwritten on every run, so values must be copied out (as
     * recognizeImage does) before the next call.
     */
    private val outputs: Array<FloatArray> = arrayOf(FloatArray(8))

    override val currentModelType: ModelType = ModelType.CORNER_DETECTION

    /**
     * Synchronized because imgData and outputs are shared between calls; when isActive is false an
     * empty list is returned.
     */
    @Synchronized
    fun recognizeImage(bitmap: Bitmap): List<Recognition> {
        val results: MutableList<Recognition> = ArrayList()
        if (isActive) {
            convertBitmapToByteBuffer(bitmap)
            val startTime = System.currentTimeMillis()
            runInference()
            Log.v("CornerDetectionClassifier", "Running inference took " + (System.currentTimeMillis() - startTime) + "ms")

            for (i in outputRange) {
                results.add(Recognition(i.toString(), null, outputs[0][i]))
            }
        }
        return results
    }

    @SuppressLint("DefaultLocale")
    override fun runInference() {
        try {
            // If tflite is null nothing runs, and the log shows whatever outputs already held,
            // such as values from the previous run or the initial zeros.
            tflite?.run(imgData, outputs)
            val message = String.format(
                Locale.US,
                "TL(%f, %f), TR(%f, %f), BR(%f, %f), BL(%f, %f)",
                outputs[0][0],
                outputs[0][1],
                outputs[0][2],
                outputs[0][3],
                outputs[0][4],
                outputs[0][5],
                outputs[0][6],
                outputs[0][7]
            )
            Log.v("CornerDetectionClassifier", message)
        } catch (e: IllegalArgumentException) {
            Log.w("CornerDetectionClassifier", "Error on running inference", e)
        }
    }
}
