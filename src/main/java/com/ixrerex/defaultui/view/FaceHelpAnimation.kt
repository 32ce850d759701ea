/*
 * Runs a looping face-guidance animation on a MotionLayout through the start, appear, align and
 * success constraint sets. configure binds the container, looks up the face images and tints the
 * oval background with the theme background attribute; start then queues the first transition.
 * Each completed transition moves animationState on and runs the next one, wrapping from success
 * back to start, until stop resets the layout. destroy stops the loop and drops all view
 * references.
 */
package com.ixrerex.defaultui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.VectorDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.ixrerex.defaultui.R
import javax.security.auth.Destroyable
import ixrerex.dui.AnimationState

class FaceHelpAnimation constructor(
    var context: Context
) : MotionLayout.TransitionListener, Destroyable {
    // Animation
    private var animationContainer: MotionLayout? = null
    /**
     * Gates the loop: onTransitionCompleted only chains the next transition while this is true.
     */
    private var isActive = false
    private var isConfigured = false
    /**
     * Names the transition currently queued or running, not the last one finished, because each
     * step is set just before the transition it describes runs.
     */
    private var animationState: AnimationState = AnimationState.START

    // Views
    private var ivFace: ImageView? = null
    private var ivFaceOvalOutline: ImageView? = null
    private var ivFaceOvalSuccess: ImageView? = null
    private var ivFaceOvalBackground: ImageView? = null


    private fun adjustImageToAppBackgroundColor(imageView: ImageView) {
        val drawable = imageView.drawable
        // Only vector drawables get the filter; any other drawable yields null and is left
        // untinted.
        val vectorDrawable = when (drawable) {
            is VectorDrawableCompat -> drawable
            is VectorDrawable -> drawable
            else -> null
        }

        // Retrieve the app's current background color from the theme
        val typedValue = TypedValue()
        // With resolveRefs true, a color reference is followed to its final value, so data holds
        // the color itself.
        imageView.context?.theme?.resolveAttribute(R.attr.ixrerex_background, typedValue, true)
        val backgroundColor = typedValue.data

        // Apply a color filter to change the image color
        val colorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        vectorDrawable?.clearColorFilter()
        vectorDrawable?.colorFilter = colorFilter

        // Redraw the ImageView to apply changes
        imageView.invalidate()
    }


    @Synchronized
    private fun startAnimation() {
        // The state guard ensures only a reset loop starts again; stop's return to START is what
        // lets a later start pass it.
        if (animationState == AnimationState.START) {
            animationContainer?.setTransitionListener(this)
            // The state is set to APPEAR before this transition runs, so its completion moves
            // straight on to align.
            animationContainer?.setTransition(R.id.start, R.id.appear);
            animationState = AnimationState.APPEAR;
            isActive = true;

            // Trigger the first transition on the main thread after a short delay
            Handler(Looper.getMainLooper()).postDelayed({ animationContainer?.transitionToEnd() }, 50)
        }
    }

    @Synchronized
    fun configure(animationContainer: MotionLayout) {
        // Reconfiguring while running first resets the old container so its loop does not keep
        // chaining.
        if (isActive) {
            stop()
        }
        this.animationContainer = animationContainer

        this.ivFace = animationContainer.findViewById(R.id.iv_face)
        this.ivFaceOvalOutline = animationContainer.findViewById(R.id.iv_face_oval_outline)
        this.ivFaceOvalSuccess = animationContainer.findViewById(R.id.iv_face_oval_success)
        this.ivFaceOvalBackground = animationContainer.findViewById(R.id.iv_face_oval_background)
        this.ivFaceOvalBackground?.let {
           adjustImageToAppBackgroundColor(it)
        }

        isConfigured = true
    }

    override fun destroy() {
        // On an instance that was never configured, stop returns at once and only the references
        // are cleared.
        stop()
        this.animationContainer = null
        this.ivFace = null
        this.ivFaceOvalOutline = null
        this.ivFaceOvalSuccess = null
        this.ivFaceOvalBackground = null
    }

    override fun isDestroyed(): Boolean {
        // Reports destroyed whenever the loop is idle, even while views are still held.
        return !isActive
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        if (isActive) {
            when (animationState) {
                // A full cycle runs start to appear, align, success, back to start, then this
                // branch begins appear again.
                AnimationState.START -> {
                    animationState = AnimationState.APPEAR;
                    animationContainer?.setTransition(R.id.start, R.id.appear)

                }
                AnimationState.APPEAR -> {
                    animationState = AnimationState.ALIGN;
                    animationContainer?.setTransition(R.id.appear, R.id.align)
                }
                AnimationState.ALIGN -> {
                    animationState = AnimationState.SUCCESS;
                    animationContainer?.setTransition(R.id.align, R.id.success)
                }
                AnimationState.SUCCESS -> {
                    animationState = AnimationState.START;
                    animationContainer?.setTransition(R.id.success, R.id.start)
                }
                else -> {}
            }

            animationContainer?.transitionToEnd();
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    @Synchronized
    fun start() {
        // Calling start before configure does nothing, since there is no container to animate yet.
        if (!isConfigured) return;

        if (!isActive) {
            isActive = true
            startAnimation()
        }
    }

    @Synchronized
    fun stop() {
        if (!isConfigured) return;

        if (isActive) {
            animationState = AnimationState.START
            // Re-applies the start constraint set so transitionToStart lands on the initial
            // layout.
            animationContainer?.let {
                it.updateState(R.id.start, it.getConstraintSet(R.id.start))
            }

            animationContainer?.transitionToStart()
            // Cleared last so the completion of the reset transition is ignored and does not
            // restart the loop.
            isActive = false
        }
    }
}
