/*
 * Draws a full-screen overlay from a State. update redraws the spinner, texts and retry button
 * only when the state changed or forceUpdate is set. show and hide fade the overlay in or drop it
 * at once, without touching the state. The overlay starts hidden and is clickable, so while shown
 * it takes the touches meant for the views below it.
 */
package com.ixrerex.defaultui.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton

/**
 * Covers the screen while the SDK loads, uploads or failed: a spinner (or nothing, on success or
 * error), a title, a description and, on a retryable error, a retry button.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class ViewState { PROGRESS, SUCCESS, ERROR }

    /** What the view shows; [forceUpdate] redraws it even when nothing changed. */
    data class State(
        val viewState: ViewState = ViewState.PROGRESS,
        val title: String? = null,
        val description: String? = null,
        val forceUpdate: Boolean = false
    )

    private val progress = ProgressBar(context)
    val titleView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }
    val descriptionView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Shown only on ERROR and only once a click listener has been set, so the owner must set the
     * listener before calling update.
     */
    val retryButton = MaterialButton(context).apply { visibility = GONE }

    var state: State = State()
        private set

    val isShowing: Boolean
        get() = visibility == VISIBLE

    init {
        isClickable = true
        visibility = GONE
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(progress)
            addView(titleView)
            addView(descriptionView)
            addView(retryButton)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun update(newState: State) {
        // Data class equality compares all four fields. A state equal to the current one with
        // forceUpdate false is skipped, while forceUpdate true always redraws, e.g. to show the
        // retry button after its listener was set.
        if (newState == state && !newState.forceUpdate) return
        state = newState
        progress.visibility = if (newState.viewState == ViewState.PROGRESS) VISIBLE else GONE
        titleView.text = newState.title ?: ""
        descriptionView.text = newState.description ?: ""
        // A null or empty description hides the line, so it takes no space under the title.
        descriptionView.visibility = if (newState.description.isNullOrEmpty()) GONE else VISIBLE
        retryButton.visibility = if (newState.viewState == ViewState.ERROR && retryButton.hasOnClickListeners()) VISIBLE else GONE
    }

    /** Fades the view in over [duration] ms. */
    fun show(duration: Long = 300L) {
        visibility = VISIBLE
        alpha = 0f
        animate().alpha(1f).setDuration(duration).setListener(null)
    }

    /** Fades the view in; [listener] hears when it is fully shown. */
    fun show(listener: Animator.AnimatorListener) {
        visibility = VISIBLE
        alpha = 0f
        animate().alpha(1f).setDuration(300L).setListener(listener)
    }

    fun hide() {
        // Stops a fade-in that is still running before hiding; the next show sets alpha back to 0
        // anyway.
        animate().cancel()
        visibility = View.GONE
    }
}
