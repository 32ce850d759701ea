/*
 * Builds the codec names a session offers its server. A codec set on the device record wins
 * outright. Otherwise the result holds each CaseConfig entry whose MIME type some device encoder
 * supports, in declaration order, so h264 always comes before h265.
 */
package com.jallelor.sdk.codec

import android.media.MediaCodecList
import com.jallelor.sdk.config.Record

/** The video codecs a session can offer its server on this device. */
object CodecList {
    /**
     * A device record that names a codec offers only that one; otherwise every codec the SDK
     * knows for which the device has an encoder.
     */
    @JvmStatic
    fun getSupportedCodecs(record: Record?): Array<String> {
        // A non-null callback skips the encoder query and becomes the only entry.
        record?.callback?.let { return arrayOf(it.value) }
        val infos = try {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        } catch (e: RuntimeException) {
            // If the codec list cannot be read, the filter below matches nothing and an empty
            // array is returned rather than an error.
            emptyArray()
        }
        return CaseConfig.values()
            .filter { codec -> infos.any { it.isEncoder && it.supportedTypes.any { type -> type.equals(codec.mimeType, true) } } }
            .map { it.value }
            .toTypedArray()
    }
}
