package com.jallelor.sdk.capture

import com.jallelor.sdk.events.CaptureEngine
import com.jallelor.sdk.events.FeatureLoader
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.max
import android.os.Build
import kotlinx.coroutines.withContext

internal class SensorSampler(
    private val source: CaptureEngine,
    private val sampleFlow: SharedFlow<ShortKey>,
    private val rateFlow: MutableStateFlow<Long>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), FeatureLoader {
    private var sampleCounter = 0
    private var rateLevel = 5
    private var batchSize: Int? = null
    private var periodMillis = 0L
    private var samplingJob: Job? = null
    private var lastSampleTime = 0L
    private var windowStart = 0L
    private var pendingReadings: MutableMap<Int, ShortKey> = mutableMapOf()
    private var pendingCounts: MutableMap<Int, Int> = mutableMapOf()
    private val lock = Mutex()
    private val samples = mutableListOf<SensorSample>()

    override fun setFrameDelay(frameDelayMs: Long, rateLevel: Int) {
        periodMillis = frameDelayMs
        // Publishes the rate as 500 times the frame delay, e.g. 20 ms gives 10000.
        rateFlow.tryEmit(frameDelayMs * 500)
        this.rateLevel = rateLevel
        batchSize = 10 * rateLevel

        samplingJob = launch {
            sampleFlow.collect { sample ->
                addReading(sample)
            }
        }
    }

    override suspend fun loadFeatures(oldestFrameMillis: Long): List<SensorSample> = lock.withLock {
        samples.indexOfLast { it.firstTimeStampMs < oldestFrameMillis }
            .takeIf { it != -1 }
            ?.run {
                // Returns the last sample that started before the cutoff plus up to rateLevel
                // earlier ones; e.g. match at index 7 with rateLevel 5 returns indices 2..7.
                val startIndex = max(0, this - rateLevel)
                val results = samples.subList(startIndex, this + 1).toList()
                // Drops every sample up to and including the match, including older ones that were
                // not returned, so a later call never sees them again.
                repeat(this + 1) { samples.removeAt(0) }
                results
            }
            ?: listOf()
    }

    override fun doStop() {
        source.stop()
        super.doStop()
    }

    private suspend fun addReading(reading: ShortKey) {
        if (periodMillis == 0L) return
        lock.withLock {
            // A window closes only when a reading arrives more than periodMillis after its start;
            // that reading opens the next window.
            if (windowStart != 0L && reading.stamp - windowStart > periodMillis) {
                // Reached the end of the sampling window - add the sample and reset the window
                val sample = SensorSample(
                    ++sampleCounter,
                    windowStart,
                    lastSampleTime,
                    pendingReadings.toMap(),
                    pendingCounts.toMap()
                )
                pendingCounts = mutableMapOf()
                samples.add(sample)
                // Keeps at most 10 * rateLevel samples, dropping the oldest; e.g. rateLevel 5
                // keeps 50. Before setFrameDelay no readings are taken, since periodMillis is 0.
                if (samples.size > (batchSize ?: 0)) {
                    samples.removeAt(0)
                }
                pendingReadings = mutableMapOf()
                // Zero marks "no window open", so a reading with timestamp 0 cannot start a window
                // that is later recognised as open.
                windowStart = 0L
            }

            // Open a new sampling window if none is in progress
            if (windowStart == 0L) {
                windowStart = reading.stamp
            }
            lastSampleTime = reading.stamp
            pendingReadings[reading.code] = reading
            // Counts how many readings each id produced in this window, while pendingReadings
            // keeps only the latest reading per id.
            pendingCounts[reading.code] = (pendingCounts[reading.code] ?: 0) + 1
        }
    }
}

internal class DeviceInfoSampler {

    /**
     * Volatile so a value written from the IO dispatcher is seen by callers on other threads.
     */
    @Volatile private var pending: DeviceInfo? = null

    /**
     * <p>Records a sample unless one is already pending</p>
     */
    suspend fun recordSample(inVector: ShortArray) {
        // already recording
        if(pending != null) return

        // The SDK level is widened to Long to match the loadFeatures parameter.
        pending = withContext(Dispatchers.IO) { loadFeatures(Build.VERSION.SDK_INT.toLong()) }
    }

    /**
     * <p>Returns the pending [DeviceInfo], if any</p>
     */
    suspend fun loadFeatures(nanoFrom: Long): DeviceInfo? = withContext(Dispatchers.IO) {
        pending
    }
}
