package com.jallelor.sdk.collect

import android.util.Size
import com.jallelor.sdk.events.CropRegion
import kotlin.Triple

/**
 * Triple order here (region, size, flag) is what FrameCollector reads back by position.
 */
internal object FrameLambda {
    // Suspending combiner that packs its three arguments into a Triple.
    suspend fun wrapTriple(
        stateMarker: CropRegion,
        size: Size,
        frameFlag: Int
    ): Triple<CropRegion, Size, Int> {
        return Triple(stateMarker, size, frameFlag)
    }
}
