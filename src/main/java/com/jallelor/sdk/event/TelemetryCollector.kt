/*
 * Builds telemetry JSON for events by combining a fixed list of metric properties with an event
 * name and timestamp. Each dispatch first forwards the event to every EventForwarder property.
 * Only the first time a given event type is seen does it also collect, into a new JSONObject, the
 * values of all properties that accept that type. The metric properties read their flows from the
 * ComponentProvider held in tracker, so tracker must be initialized before reporter. config
 * exposes seven session handles, each built with this collector as its argument, and the set of
 * seen types is per instance and never cleared.
 */
package com.jallelor.sdk.event

import android.content.Context
import com.jallelor.sdk.callback.EventCallback
import com.jallelor.sdk.provider.ComponentProvider
import com.jallelor.sdk.dispatch.UtcClock
import com.jallelor.sdk.session.CameraConfig
import com.jallelor.sdk.session.EventListener
import com.jallelor.sdk.session.FrameCollector
import com.jallelor.sdk.session.FrameSink
import com.jallelor.sdk.session.FrameStats
import com.jallelor.sdk.session.LifecycleListener
import com.jallelor.sdk.session.ProgressTracker
import com.jallelor.sdk.session.SessionFacade
import com.jallelor.sdk.metrics.AggregateProperty
import com.jallelor.sdk.properties.BatteryChargingProperty
import com.jallelor.sdk.properties.BatteryLevelProperty
import com.jallelor.sdk.properties.BooleanProperty
import com.jallelor.sdk.properties.CacheSession
import com.jallelor.sdk.properties.EventForwarder
import com.jallelor.sdk.properties.FloatProperty
import com.jallelor.sdk.properties.LowRamProperty
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

internal class TelemetryCollector(context: Context) : EventDispatcher {

    /**
     * Forwarding happens before the duplicate check, so repeated events still reach EventForwarder
     * properties even when no JSON is returned. Example: calling dispatch(Connected) twice yields
     * a payload with event_type "connected" the first time and null the second.
     */
    override fun dispatch(eventType: CacheOption): JSONObject? {
        reporter.onEvent(eventType)

        if (dispatchedEvents.contains(eventType)) {
            return null
        }

        // The type is marked before the JSON is built, so if building throws, the type still
        // counts as dispatched.
        dispatchedEvents.add(eventType)

        return eventType.toJson()
    }

    /**
     * These fields are written after the property values, so these two keys replace any property
     * entry that used the same names; the name is lowercased, e.g. Streamed becomes "streamed".
     */
    private fun JSONObject.putEventFields(eventType: CacheOption) {
        put("event_type", eventType.name.lowercase())
        put("timestamp", UtcClock.dispatchUtc())
    }

    private fun JSONObject.populateEvent(eventType: CacheOption) {
        putEventFields(eventType)
    }

    /**
     * Starts from the merged property values for this event, then adds the event fields onto that
     * same object.
     */
    private fun CacheOption.buildEventJson() = reporter.convert(this).apply {
        populateEvent(this@buildEventJson)
    }

    private fun CacheOption.toJson() = buildEventJson()

    override val callback: ComponentProvider
        get() = tracker

    /**
     * Must stay declared above reporter: the properties list reads callback, which returns this
     * field, during reporter's construction, and a later declaration would leave it unassigned at
     * that point.
     */
    private val tracker = ProviderHandle()

    override val config: SessionFacade
        get() = factory

    /**
     * Anonymous SessionFacade whose getters return handles created once, when factory is built;
     * every handle receives the enclosing collector, not this facade.
     */
    private val factory = object : SessionFacade {
        override val frameSink: FrameSink
            get() = listenerRegistrarHandle
        override val progressTracker: ProgressTracker
            get() = indexSetterHandle
        override val cameraConfig: CameraConfig
            get() = cameraSettingsHandle
        override val frameCollector: FrameCollector
            get() = cameraPreviewHandle
        override val frameStats: FrameStats
            get() = stateHolderHandle
        override val eventListener: EventListener
            get() = secureEventCollectorHandle
        override val lifecycleListener: LifecycleListener
            get() = secureStateMachineHandle

        // These are constructed while TelemetryCollector is still initializing, ahead of reporter
        // and dispatchedEvents, which are declared later.
        private val listenerRegistrarHandle = ListenerRegistrar(this@TelemetryCollector)
        private val indexSetterHandle = IndexSetter(this@TelemetryCollector)
        private val cameraSettingsHandle = CameraSettings(this@TelemetryCollector)
        private val cameraPreviewHandle = CameraPreview(this@TelemetryCollector)
        private val stateHolderHandle = StateHolder(this@TelemetryCollector)
        private val secureEventCollectorHandle = SecureEventCollector(this@TelemetryCollector)
        private val secureStateMachineHandle = SecureStateMachine(this@TelemetryCollector)
    }

    /**
     * Owns the metric properties and implements both the event forwarding and the JSON assembly
     * used by dispatch.
     */
    private val reporter = object : EventCallback<JSONObject> {

        // The order of this list is the order in which values are written into each payload. The
        // fps and total_frame_count entries read the same frameCount flow and differ only in
        // aggregation.
        private val properties = listOf(
            // Client
            AggregateProperty(
                "fps",
                callback.frameStats.frameCount.asStateFlow(),
                AggregateProperty.Aggregation.Average,
                AggregateProperty.Measure.FPS
            ),
            AggregateProperty(
                "total_frame_count",
                callback.frameStats.frameCount.asStateFlow(),
                AggregateProperty.Aggregation.Count,
                AggregateProperty.Measure.FPS
            ),
            AggregateProperty(
                "frame_mean_encode_time",
                callback.encoder.meanEncodeTime.asStateFlow(),
                AggregateProperty.Aggregation.Average,
                AggregateProperty.Measure.MILLISECONDS
            ),
            BooleanProperty(
                "encoder_initialized",
                callback.encoder.initialized
            ),
            AggregateProperty(
                "fd_mean_detect_time",
                callback.detector.meanDetectTime.asStateFlow(),
                AggregateProperty.Aggregation.Average,
                AggregateProperty.Measure.MILLISECONDS
            ),
            BooleanProperty(
                "fd_initialized",
                callback.detector.initialized
            ),
            CacheSession(
                "fd_timestamp",
                callback.detector.timestamp
            ),
            CacheSession(
                "video_stream_ready_timestamp",
                callback.videoStream.readyTimestamp
            ),
            EventForwarder(
                "authentication_capture_time",
                callback.videoStream.captureTime
            ),
            EventForwarder(
                "face_align_to_stream_time",
                callback.videoStream.alignTime,
                endEvent = CacheOption.Streaming
            ),
            FloatProperty(
                "fd_success_rate",
                callback.detector.successRate
            ),
            (SupportedResolutions(callback.connection.statusFlowA, setOf(CacheOption.Connected))),
            (CameraSdkTask(callback.connection.statusFlowB, setOf(CacheOption.Connected))),
            (
                    TotalSentBytes(
                        callback.uploader.sentBytes
                    )
                    ),
            (StackTrace(setOf(CacheOption.Streamed))),
            (
                    RecentFrames(
                        callback.results.resultFlow,
                        setOf(CacheOption.Streamed)
                    )
                    ),
            CallbackFlagTask(setOf(CacheOption.Connected)),
            // System
            LowRamProperty(context),
            BatteryLevelProperty(context),
            BatteryChargingProperty(context)
        )

        // Only EventForwarder instances see raw events here; every other property contributes
        // solely through convert.
        override fun onEvent(eventType: CacheOption) {
            properties.filterIsInstance<EventForwarder>().forEach {
                it.onEvent(eventType)
            }
        }

        // Builds a fresh JSONObject on each call. Properties whose accepts returns false for this
        // event are skipped, and each remaining one writes its own entries via putValue, in list
        // order.
        override fun convert(eventType: CacheOption) =
            properties.filter { it.accepts(eventType) }.fold(JSONObject()) { acc, property ->
                acc.apply { property.putValue(this) }
            }
    }

    /**
     * Event types already dispatched; because entries are only ever added, each type produces JSON
     * at most once per collector.
     */
    private val dispatchedEvents: MutableSet<CacheOption> = hashSetOf()
}
