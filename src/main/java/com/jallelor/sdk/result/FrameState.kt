/*
 * Groups several unrelated payloads under one sealed type, each variant wrapping a single kind of
 * value, so they can share one parameter or return type and be told apart by type checks. A when
 * over FrameState can be exhaustive without an else branch.
 */
package com.jallelor.sdk.result

import android.graphics.RectF
import com.jallelor.sdk.cameray.LensFacing
import com.jallelor.sdk.capture.SensorSample
import com.jallelor.sdk.codec.CaseConfig
import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.core.FrameType
import com.jallelor.sdk.core.SessionProvider
import com.jallelor.sdk.detector.SessionInfo
import com.jallelor.sdk.logging.LogEntry
import org.json.JSONObject

sealed interface FrameState {
    class SourceHolder(val source: EventListener.SensorSnapshot) : FrameState
    class LoggerHolder(val logger: LogEntry) : FrameState
    class JsonHolder(val json: JSONObject) : FrameState
    /**
     * The text may be null, so readers must handle a holder with no string.
     */
    class TextHolder(val text: String?) : FrameState
    class TimedValue(val value: Long, val count: Int) : FrameState

    class CharHolder(val chars: SessionInfo) : FrameState

    /**
     * Items, both bounds, timestamp and label may be null, but data never is.
     */
    class FrameResult(
        val name: String,
        val id: Int,
        val source: LensFacing,
        val count: Int,
        val mode: CaseConfig,
        val index: Int,
        val flag: Boolean,
        val items: List<SensorSample>?,
        val detector: FrameType,
        val boundsA: RectF?,
        val boundsB: RectF?,
        val timestamp: Long?,
        val label: String?,
        val data: ByteArray,
    ) : FrameState
    class SessionPayload(val core: SessionProvider, val json: JSONObject) : FrameState
}
