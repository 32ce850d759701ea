package com.jallelor.sdk.transport

import com.jallelor.sdk.network.model.proto.EnvelopeOuterClass
import com.jallelor.sdk.result.FrameState as Payload

/**
 * Maps a payload to the numeric code it is reported under, or null when it has none.
 */
class EventCodeMapper : FrameDecoder {
    /**
     * Only text payloads get a code, CLIENT_ABORT's number as decimal text; every other payload
     * returns null.
     */
    override fun decodeFrame(payload: Payload): String? = when (payload) {
        is Payload.TextHolder -> EnvelopeOuterClass.ErrorCode.CLIENT_ABORT.number.toString()
        else -> null
    }
}
