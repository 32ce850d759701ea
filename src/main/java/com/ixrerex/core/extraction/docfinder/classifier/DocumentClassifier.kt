/*
 * Runs a multi-head document classification model and reports, for each head, the best label, its
 * confidence and whether it beats a threshold. The constructor reads label lists and thresholds
 * from the model metadata and allocates one output buffer per head. recognizeMultiHeadOutput fills
 * the image buffer and runs all outputs at once into classificationResultMap. It then reads each
 * head back by the position of its key in labelsMap, which is used as the output tensor index.
 */
package com.ixrerex.core.extraction.docfinder.classifier

import android.graphics.Bitmap
import com.ixrerex.commons.log.Log
import java.nio.ByteBuffer
import org.json.JSONObject
import org.tensorflow.lite.support.metadata.MetadataExtractor

class DocumentClassifier(
    tfliteModel: ByteBuffer,
    numThreads: Int,
    inputImageSizeX: Int = IMAGE_SIZE_X,
    inputImageSizeY: Int = IMAGE_SIZE_Y
) : Classifier(tfliteModel, numThreads, inputImageSizeX, inputImageSizeY) {

    companion object {
        const val KEY_TYPE = "idtype"
        const val KEY_COUNTRY = "country"
        const val KEY_SIDE = "classifier"
        const val IMAGE_SIZE_X = 224
        const val IMAGE_SIZE_Y = 224
        private val CONFIDENCE_VALUE_FALLBACK = floatArrayOf()
    }

    private val labelsMap: MutableMap<String, Array<String>> = mutableMapOf()
    private val thresholdMap: MutableMap<String, Float> = mutableMapOf()
    private var classificationResultMap: MutableMap<Int, Any> = mutableMapOf()

    init {
        val signatures: Array<String> = tflite?.getSignatureOutputs("serving_default") ?: arrayOf()
        val outputTensorsFromSignature = signatures.mapIndexed { index, it ->
            tflite?.getOutputTensorFromSignature(it, "serving_default")
        }

        val outputSignatures = signatures.zip(outputTensorsFromSignature)
        val outputTensors =
            (0 until (tflite?.outputTensorCount ?: 0)).map { tflite?.getOutputTensor(it) }

        // Reorders signature output names into the interpreter's output tensor order by matching
        // tensor names, so the i-th name belongs to output tensor i; tensors with no matching
        // signature name are dropped.
        val orderedOutputSignatures = outputTensors.mapNotNull { ot ->
            outputSignatures.firstOrNull { it.second?.name() == ot?.name() }?.first
        }

        val extractor = MetadataExtractor(tfliteModel)
        if (extractor.hasMetadata()) {
            orderedOutputSignatures.forEach { label ->
                val labelFileName =
                    extractor.associatedFileNames.firstOrNull { it.contains(label) }
                if (!labelFileName.isNullOrEmpty()) {
                    val fileBuffer = extractor.getAssociatedFile(labelFileName)

                    // Outer whitespace is trimmed and runs of CR/LF split the lines, so blank
                    // lines give no labels; mutableMapOf keeps insertion order, so labelsMap keys
                    // stay in tensor order.
                    val content = fileBuffer.readBytes().toString(Charsets.UTF_8).trim()
                        .split("[\r\n]+".toRegex()).toTypedArray()

                    labelsMap[label] = content
                }
            }

            val namePrefix = "threshold"
            val fileName = extractor.associatedFileNames.firstOrNull { it.contains(namePrefix) }
            val thresholdString = fileName?.takeIf { it.isNotEmpty() }?.let {
                val fileBuffer = extractor.getAssociatedFile(it)
                fileBuffer.readBytes().toString(Charsets.UTF_8)
            } ?: ""
            // Thresholds are read from the sdk object in the first associated file whose name
            // contains threshold.
            val thresholdJson = JSONObject(thresholdString).get("sdk") as? JSONObject
                ?: JSONObject()

            labelsMap.keys.forEach { label ->
                val suffix = "_op_threshold"
                // E.g. a head named country reads the number under country_op_threshold.
                thresholdMap[label] = (thresholdJson.get("${label}$suffix") as Double?)?.toFloat() ?: 0f
            }
        } else {
            Log.d("DocumentClassifier", "Extractor doesn't have metadata")
        }

        // Each head gets a [1][labelCount] float buffer keyed by its position, matching the output
        // index that runForMultipleInputsOutputs writes to.
        val output = labelsMap.values.toTypedArray()

        val count = output.size
        (0 until count).forEach { i ->
            classificationResultMap[i] = arrayOf(FloatArray(output[i].size))
        }
    }

    override val currentModelType: ModelType = ModelType.CLASSIFICATION

    private fun getHighestConfidenceLabelFor(key: String): String {
        val outputKeys = getOutputMapFor(key)
        // Takes the first index holding the maximum, so ties go to the earlier label; e.g. scores
        // 0.1, 0.7, 0.2 pick index 1 and that label line, and with no match the result is "-".
        val largestIndex = outputKeys.indexOfFirst { it == getHighestConfidenceValueFor(key) }.let {
            if (it < 0) {
                null
            } else {
                it
            }
        }

        return largestIndex?.let { labelsMap[key]?.get(it) } ?: "-"
    }

    private fun getHighestConfidenceValueFor(key: String): Float {
        val outputKeys = getOutputMapFor(key)
        return outputKeys.max()
    }

    private fun getMultiHeadOutput(): MultiheadClassificationResult {
        return labelsMap.entries.associate { (k, _) ->
            k.run {
                k to DocumentClassifierResultEntry(
                    label = getHighestConfidenceLabelFor(k),
                    confidence = getHighestConfidenceValueFor(k),
                    aboveThreshold = isConfidenceValueAboveThresholdFor(k)
                )
            }
        }
    }

    private fun getOutputMapFor(key: String): FloatArray {
        return labelsMap.keys.indexOfFirst { it == key }.takeIf { it >= 0 }?.let { index ->
            if (classificationResultMap.size <= index) return CONFIDENCE_VALUE_FALLBACK
            val output = classificationResultMap[index] as? Array<FloatArray>
            output?.firstOrNull() ?: CONFIDENCE_VALUE_FALLBACK
        } ?: CONFIDENCE_VALUE_FALLBACK
    }

    private fun isConfidenceValueAboveThresholdFor(key: String): Boolean {
        // Strictly greater, so a confidence equal to the threshold counts as below it; a head with
        // no threshold is compared with 0.
        return getHighestConfidenceValueFor(key) > (thresholdMap[key] ?: 0f)
    }

    fun recognizeMultiHeadOutput(bitmap: Bitmap): MultiheadClassificationResult {
        convertBitmapToByteBuffer(bitmap)
        val startTime = System.currentTimeMillis()
        runInference()
        Log.v("DocumentClassifier", "Running inference took " + (System.currentTimeMillis() - startTime) + "ms")
        return getMultiHeadOutput()
    }

    override fun runInference() {
        try {
            // Results are written in place into the buffers allocated in init, which
            // getOutputMapFor then reads; the per-head log lines run only when this call does not
            // throw IllegalArgumentException.
            tflite?.runForMultipleInputsOutputs(arrayOf(imgData), classificationResultMap)
            val output = labelsMap.keys
            output.forEach { key ->
                Log.w(
                    "DocumentClassifier",
                    "$key: ${getHighestConfidenceLabelFor(key)}; conf: ${
                        getHighestConfidenceValueFor(
                            key
                        )
                    }"
                )
            }
        } catch (e: IllegalArgumentException) {
            Log.w("DocumentClassifier", "Error on running inference", e)
        }
    }
}
