/*
 * View extension functions that animate height, rotation, position, alpha and background color.
 * Height changes use either a legacy Animation or a ValueAnimator that rewrites
 * layoutParams.height every frame and then calls requestLayout. The rotation, slide and background
 * builders put ObjectAnimators into an AnimatorSet and hand it, unstarted, to AnimationAgent.
 * fadeInOut and fadeOutInInfinite return their AnimatorSet for the caller to start, while fadeIn,
 * fadeOut and animateHeight start at once.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation

/**
 * Rotation angles in degrees for the semi-rotate functions: going from 180 to 360, or back, is a
 * half turn.
 */
const val ROTATE_START_RADIUS = 180f
const val ROTATE_END_RADIUS = 360f


fun View.collapseUp() {
    // Read once, so every frame shrinks from the starting size: with 200 px, interpolatedTime 0.25
    // gives 200 - 50 = 150.
    val initialHeight = measuredHeight
    val collapseAnim = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // On the last frame the view is hidden and its height is put back, so the layout
            // params keep their original size for a later show.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
                layoutParams.height = initialHeight
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Duration is the height in dp times 2 ms: 300 px at density 1.5 is 200 dp, which gives 400
    // ms. A view with zero height gets duration 0.
    collapseAnim.duration = (initialHeight / context.resources.displayMetrics.density).toInt().toLong() * 2
    collapseAnim.fillAfter = false
    startAnimation(collapseAnim)
}

fun View.expandDown(targetHeight: Float = 0f) {
    // Only a hidden view expands; a visible one returns at once without animating.
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    layoutParams.height = 1
    val expandAnim: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame switches to WRAP_CONTENT, so the view ends at its content height, not
            // at targetHeight. With the default 0, every earlier frame is 0 high and the duration
            // is 0, so the view jumps straight to its content height.
            layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return false
        }
    }
    expandAnim.duration = (targetHeight / context.resources.displayMetrics.density).toInt().toLong() * 2
    expandAnim.fillAfter = false
    startAnimation(expandAnim)
}

/**
 * Turns from -200 degrees back to 0; the set is built here but not started.
 */
fun View.rotateIn() = AnimationAgent(
    AnimatorSet().apply {
        playTogether(ObjectAnimator.ofFloat(this@rotateIn, "rotation", -200f, 0f))
    }
)

fun View.semiRotateClockWise() = AnimationAgent(
    AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(this@semiRotateClockWise, "rotation", ROTATE_START_RADIUS, ROTATE_END_RADIUS))
    }
)

fun View.semiRotateCounterClockWise() = AnimationAgent(
    AnimatorSet().apply {
        play(ObjectAnimator.ofFloat(this@semiRotateCounterClockWise, "rotation", ROTATE_END_RADIUS, ROTATE_START_RADIUS))
    }
)

fun View.slideInDown() = AnimationAgent(
    AnimatorSet().apply {
        // A start of -(top + height) puts the view's bottom edge on the parent's top edge: with
        // top 40 and height 60 it starts at -100, spanning -60 to 0.
        playTogether(
            ObjectAnimator.ofFloat(this@slideInDown, "alpha", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(this@slideInDown, "translationY", -(top + height).toFloat(), 0f)
        )
    }
)

fun View.slideInDownNoAlpha() = AnimationAgent(
    AnimatorSet().apply {
        play(
            ObjectAnimator.ofFloat(this@slideInDownNoAlpha, "translationY", -(top + height).toFloat(), 0f)
        )
    }
)


/**
 * Ending at -bottom moves the view's top to top - bottom = -height, so it finishes just above the
 * parent's top edge.
 */
fun View.slideOutUp() = AnimationAgent(
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideOutUp, "alpha", 1.0f, 0.0f),
            ObjectAnimator.ofFloat(this@slideOutUp, "translationY", 0f, -(bottom).toFloat())
        )
    }
)

fun View.slideOutDown() = AnimationAgent(
    AnimatorSet().apply {
        // Needs the view to sit in a ViewGroup parent. Moving by parentHeight - top puts the
        // view's top on the parent's bottom edge.
        val screenHeight: Int = (this@slideOutDown.parent as ViewGroup).height
        val bottomMargin = screenHeight - top
        playTogether(
            ObjectAnimator.ofFloat(this@slideOutDown, "alpha", 1.0f, 0.0f),
            ObjectAnimator.ofFloat(this@slideOutDown, "translationY", 0f, bottomMargin.toFloat())
        )
    }
)

fun View.slideOutUpNoAlpha() = AnimationAgent(
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@slideOutUpNoAlpha, "translationY", 0f, -(bottom).toFloat())
        )
    }
)

/**
 * ArgbEvaluator blends each color channel separately; plain int interpolation of packed colors
 * would pass through unrelated colors.
 */
fun View.fadeInBackgroundOpaque() = AnimationAgent(
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofObject(
                this@fadeInBackgroundOpaque,
                "backgroundColor",
                ArgbEvaluator(),
                0,
                0x61000000
            )
        )
    }
)

fun View.fadeInOut(): AnimatorSet = AnimatorSet().apply {
    ObjectAnimator.ofFloat(
        this@fadeInOut,
        "alpha",
        0f, 1f
    ).apply {
        // Two repeats in REVERSE mode play 0→1, 1→0, 0→1: three 1000 ms passes, about 3 s in all,
        // ending at full alpha.
        repeatCount = 2
        repeatMode = ValueAnimator.REVERSE
        duration = 1000
    }.also { play(it) }
    // The end listener hides the view, so it ends up gone even though alpha finishes at 1.
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            this@fadeInOut.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {}
    })
}

fun View.fadeOutInInfinite(): AnimatorSet = AnimatorSet().apply {
    ObjectAnimator.ofFloat(
        this@fadeOutInInfinite,
        "alpha",
        1f, 0f
    ).apply {
        // Never ends by itself; the caller has to cancel the returned set.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        duration = 2000
    }.also { play(it) }
}

fun View.fadeOut(duration: Long, onEnd: () -> Unit) {
    this.animate()?.alpha(0f)?.setDuration(duration)?.setListener(object : AnimatorListenerAdapter() {
        // A cancel is followed by an end callback, so this flag keeps onEnd to a single call.
        private var done = false

        override fun onAnimationEnd(animation: Animator) {
            if (!done) { done = true; onEnd() }
        }

        override fun onAnimationCancel(animation: Animator) {
            if (!done) { done = true; onEnd() }
        }
    })
}

fun View.fadeIn(duration: Long, onEnd: () -> Unit) {
    // Alpha is reset to 0 and the view made visible first, so the fade always starts from
    // transparent, even on a view that was hidden.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    this.animate()?.alpha(1f)?.setDuration(duration)?.setListener(object : AnimatorListenerAdapter() {
        private var done = false

        override fun onAnimationEnd(animation: Animator) {
            if (!done) { done = true; onEnd() }
        }

        override fun onAnimationCancel(animation: Animator) {
            if (!done) { done = true; onEnd() }
        }
    })
}

fun View.animateHeight(targetHeight: Int, duration: Long = 300) {
    // Starts from the last measured height, so the view should already have been measured. Each
    // update sets the height in pixels and lays the view out again.
    val animator = ValueAnimator.ofInt(this.measuredHeight, targetHeight)
    animator.addUpdateListener { valueAnimator ->
        this.layoutParams.height = valueAnimator.animatedValue as Int
        this.requestLayout()
    }
    animator.interpolator = DecelerateInterpolator()
    animator.duration = duration
    animator.start()
}
