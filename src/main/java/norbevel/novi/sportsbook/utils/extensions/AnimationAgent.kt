/*
 * Wraps an AnimatorSet in a fluent builder: callbacks, delay, duration and interpolator are set
 * through chained calls that each return the same agent, and start then runs the set. One listener
 * is added to the set when the agent is built. It forwards start, end, repeat and cancel events to
 * whichever callback is stored at that moment, so a callback set after start still gets later
 * events.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.Interpolator

class AnimationAgent(private val animatorSet: AnimatorSet) {

    private var onStartAction: (() -> Unit)? = null
    private var onEndAction: (() -> Unit)? = null
    private var onRepeatAction: (() -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null

    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            onRepeatAction?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEndAction?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            onCancelAction?.invoke()
        }

        override fun onAnimationStart(animation: Animator) {
            onStartAction?.invoke()
        }
    }.also { animatorSet.addListener(it) }

    /**
     * Each setter replaces the earlier callback rather than adding another one.
     */
    fun onEnd(onEnd: () -> Unit): AnimationAgent {
        onEndAction = onEnd
        return this
    }

    fun onStart(onEnd: () -> Unit): AnimationAgent {
        onStartAction = onEnd
        return this
    }

    fun onRepeat(onEnd: () -> Unit): AnimationAgent {
        onRepeatAction = onEnd
        return this
    }

    fun onCancel(onEnd: () -> Unit): AnimationAgent {
        onCancelAction = onEnd
        return this
    }

    /**
     * Listeners are removed first, so the zero-duration reverse fires no stored callbacks. After
     * clear, no callback set later on this agent is ever called.
     */
    fun clear() {
        animatorSet.removeAllListeners()
        animatorSet.setDuration(0L).reverse()
    }

    fun delay(timeInMillis: Long): AnimationAgent {
        animatorSet.startDelay = timeInMillis
        return this
    }

    fun duration(timeInMillis: Long): AnimationAgent {
        animatorSet.duration = timeInMillis
        return this
    }

    fun interpolate(interpolator: Interpolator): AnimationAgent {
        animatorSet.interpolator = interpolator
        return this
    }

    fun start() {
        animatorSet.start()
    }


}
