/*
 * Carries one video frame's encoded bytes with its timestamp, optional sensor points, crop rects
 * and codec config, encoder and frame type, and an isFinal flag, exposing each through a fixed
 * Java getter name.
 */
package com.jallelor.sdk.events

import android.graphics.RectF
import com.jallelor.sdk.capture.SensorSample
import com.jallelor.sdk.codec.EncoderType
import com.jallelor.sdk.core.FrameType

/**
 * The generated equals and hashCode compare the ByteArray fields by reference, so copies holding
 * equal bytes count as different.
 */
data class VideoData(
    @get:JvmName("getPayload") val payload: ByteArray,
    @get:JvmName("getTimestamp") val timestamp: Long,
    @get:JvmName("getPoints") val points: List<SensorSample>?,
    @get:JvmName("getCropRectNormalised") val cropRectNormalised: RectF?,
    @get:JvmName("getCropRect") val cropRect: RectF?,
    @get:JvmName("getCodecConfig") val codecConfig: ByteArray?,
    @get:JvmName("getEncoderType") val encoderType: EncoderType,
    @get:JvmName("getFrameType") val frameType: FrameType,
    @get:JvmName("isFinal") val isFinal: Boolean
) {
    // Byte buffers, points and the plain crop rect are left out of the text form.
    override fun toString(): String =
        "VideoData(timestamp=$timestamp, cropRectFNormalised=$cropRectNormalised, encoderType=$encoderType, frameType=$frameType, isFinal=$isFinal)"
}
