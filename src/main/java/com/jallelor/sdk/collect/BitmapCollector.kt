/*
 * Forwards every bitmap received from a flow to the owning frame state, wrapped as a histogram
 * bitmap animation event, with one post per emitted value.
 */
package com.jallelor.sdk.collect

import android.graphics.Bitmap
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class BitmapCollector(
    private val scope: CoroutineScope,
    private val owner: FrameState
) : FlowCollector<Bitmap> {
    /**
     * Called once per upstream value; the handler it delegates to never suspends.
     */
    override suspend fun emit(value: Bitmap) {
        handleBitmap(value)
    }

    private fun handleBitmap(bitmap: Bitmap) {
        val t = AssuranceFormatter.format(
            scope
        )
        owner.post(Animations.ColorFlashBase.HistogramBitmap(bitmap))
    }
}
