package com.jallelor.sdk.ui2

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup

/**
 * Holds the face bounds, transition progress, mirroring, start and end shapes, and the paints for
 * the overlay around the detected face.
 */
class FaceOverlayView(context: Context) : ViewGroup(context) {
    private var faceBounds: RectF? = null
    private var isActive = false
    private var isPaused = false
    private var progress = 0.0f
    private var scale = 0.0f
    private var isMirrored = false
    private var shimmerView: ShimmerView? = null
    private var overlay: Overlay? = null
    private var frameRect: Rect? = null
    private var viewRect: Rect? = null
    /**
     * Stays true until a first layout pass has run.
     */
    private var isFirstLayout = true
    private var currentShape = PathShape()
    private var startShape: PathShape? = null
    private var endShape: PathShape? = null
    private var outerPath: Path? = null
    private var innerPath: Path? = null
    private val drawRect: Rect
    private var overlayWidth = 0
    private var overlayHeight = 0
    private val strokeColor: Int
    private val fillColor: Int
    private val outlinePaint: Paint
    private val fillPaint: Paint
    private val shadowPaint: Paint
    private val backgroundPaint: Paint
    private val textPaint: Paint
    private val linePaint: Paint
    private val maskPaint: Paint
    private var startPoints: FloatArray? = null
    private var endPoints: FloatArray? = null
    private var cornerRadius = 0.0f
    private var isStopped = false
    private val highlightPaint: Paint

    companion object {
        @JvmStatic
        private var counterSeed: Int = 1

        @JvmStatic
        private var counterValue: Int = 0

        // Obfuscation counter arithmetic run at class load.
        init {
            // With counterSeed at 1, this block sets counterValue to 120, because 1 and 119 is 1,
            // 1 xor 119 is 118, 118 or 1 is 119, and 1 + 119 is 120.
            val cachedKey = counterSeed
            val mask1 = cachedKey and 119
            val mask2 = (cachedKey xor 119) or mask1
            val negated = -(-mask2)
            val intersection = mask1 and negated
            val intervalHint = intersection + (negated or mask1)
            // The remainder keeps counterValue between 0 and 127 for non-negative sums.
            counterValue = intervalHint % 128
            val delay = intervalHint % 2
        }
    }

}
