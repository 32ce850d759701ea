/*
 * Short keyboard variant with extension functions that open or close it with a slide, using its
 * own private toggleKeyboard, which also accepts a callback that runs when the slide-in finishes.
 * handleKeyboard acts immediately. handleBetSlipKeyboard returns a lambda that toggles only when
 * it receives false, the reverse of the mid keyboard's handleKeyboard. toggleMax passes straight
 * through to the base class.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.slideInDownNoAlpha
import norbevel.novi.sportsbook.utils.extensions.slideOutUpNoAlpha

/**
 * Default slide duration in milliseconds, used when animationTime is null.
 */
private const val KEYBOARD_ANIM_TIME = 200L

class VelbetecShortKeyboard : VelbetecKeyboard {

    constructor(context: Context) : super(context) {
        val layout = LayoutInflater.from(context).inflate(getLayout(), this, true)
        initLayout(layout)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layout = LayoutInflater.from(context).inflate(getLayout(), this, true)
        initLayout(layout)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val layout = LayoutInflater.from(context).inflate(getLayout(), this, true)
        initLayout(layout)
    }

    override fun getLayout() = R.layout.view_short_keyboard
}

/**
 * Acts at once; triggerWhenIsVisible runs only after a slide-in completes, so it is never called
 * when closing or when the keyboard is already visible.
 */
fun VelbetecShortKeyboard.handleKeyboard(shouldOpen: Boolean, animationTime: Long? = null, triggerWhenIsVisible: (() -> Unit)? = null) =
    toggleKeyboard(shouldOpen, this, animationTime, triggerWhenIsVisible)

/**
 * Ignores its receiver and calls the base toggleMax on the keyboard passed in.
 */
fun VelbetecShortKeyboard.toggleMax(
    velbetecKeyboard: VelbetecKeyboard,
    shouldHide: Boolean
){
    velbetecKeyboard.toggleMax(shouldHide)
}

/**
 * For example, handleBetSlipKeyboard(true)(false) opens the keyboard, while passing true to the
 * lambda does nothing.
 */
fun VelbetecShortKeyboard.handleBetSlipKeyboard(shouldOpen: Boolean, animationTime: Long? = null): (Boolean) -> Unit = {
    if (it.not()) {
        toggleKeyboard(shouldOpen, this, animationTime)
    }
}

private fun toggleKeyboard(
    expand: Boolean,
    velbetecKeyboard: VelbetecKeyboard,
    animationTime: Long?,
    triggerWhenIsVisible: (() -> Unit)? = null
) {
    // A second open while VISIBLE neither replays the animation nor calls triggerWhenIsVisible;
    // closing always animates and sets GONE when the slide-out ends.
    if (expand && velbetecKeyboard.visibility != View.VISIBLE) {
        velbetecKeyboard.visibility = View.VISIBLE
        velbetecKeyboard.slideInDownNoAlpha()
            .duration(animationTime ?: KEYBOARD_ANIM_TIME)
            .onEnd {
                // update visibility
                velbetecKeyboard.visibility = View.VISIBLE
                // Runs in the end callback, so the caller is notified only once the slide-in has
                // finished.
                triggerWhenIsVisible?.invoke()
            }.start()
        // Focus is requested at once, before the slide-in has finished.
        velbetecKeyboard.requestFocus()
    } else if (expand.not()) {
        velbetecKeyboard.slideOutUpNoAlpha()
            .duration(animationTime ?: KEYBOARD_ANIM_TIME)
            .onEnd {
                // update visibility
                velbetecKeyboard.visibility = View.GONE
            }.start()
        velbetecKeyboard.clearFocus()
    }
}
