/*
 * Turns each collected triple of crop region, size and int into one crop animation sent to the
 * held FaceSession. emit hands the value to publishFrame, which converts the region to a Rect
 * before dispatching.
 */
package com.jallelor.sdk.collect

import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.events.CropRegion
import kotlin.Triple
import kotlinx.coroutines.flow.FlowCollector

class FrameCollector(
    private var target: FaceSession
) : FlowCollector<Triple<CropRegion, Size, Int>> {

    override suspend fun emit(value: Triple<CropRegion, Size, Int>) {
        publishFrame(value)
    }

    private fun publishFrame(triple: Triple<CropRegion, Size, Int>) {
        // Converts the crop region to a rect and dispatches it as a crop-area event
        val rect: Rect = triple.first.toRect()
        // The array holds one event, so each emitted triple causes exactly one dispatch.
        FaceSession.dispatch(
            target,
            arrayOf<Animations>(
                Animations.Animation2.Crop(
                    rect,
                    triple.second,
                    triple.third
                )
            )
        )
    }
}
