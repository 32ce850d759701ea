/*
 * Mid-size keyboard variant plus extension functions that return Boolean callbacks. handleKeyboard
 * opens or closes it with a slide only when its callback receives true, and toggleKeyboardState
 * shows a loading overlay and dims an image while disabled. The private toggleKeyboard skips
 * opening when the keyboard is already visible, sets VISIBLE before the slide-in so it is drawn,
 * and sets GONE only after the slide-out ends.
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
 * Default slide duration in milliseconds, used when no animationTime is passed.
 */
private const val KEYBOARD_ANIM_TIME = 200L

class VelbetecMidKeyboard : VelbetecKeyboard {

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

    override fun getLayout() = R.layout.view_mid_keyboard

}

/**
 * Returns a lambda instead of acting at once; for example, handleKeyboard(true)(true) opens the
 * keyboard while handleKeyboard(true)(false) does nothing.
 */
fun VelbetecMidKeyboard.handleKeyboard(shouldOpen: Boolean, animationTime: Long? = null): (Boolean) -> Unit = {
    if (it) {
        toggleKeyboard(shouldOpen, this, animationTime)
    }
}

/**
 * When the lambda receives true and enabled is false, the loading view becomes VISIBLE and the
 * image drops to 0.5 alpha; a false input leaves both untouched.
 */
fun VelbetecMidKeyboard.toggleKeyboardState(enabled: Boolean): (Boolean) -> Unit = {
    if (it) {
        findViewById<View>(R.id.keyboardLoadingStateView).visibility = if (enabled) View.GONE else View.VISIBLE
        findViewById<View>(R.id.imagePolygon).alpha = if (enabled) 1f else 0.5f
    }
}

private fun toggleKeyboard(
    expand: Boolean,
    velbetecKeyboard: VelbetecKeyboard,
    animationTime: Long?
) {
    // Closing has no visibility check, so it replays the slide-out even when the keyboard is
    // already GONE.
    if (expand && velbetecKeyboard.visibility != View.VISIBLE) {
        velbetecKeyboard.visibility = View.VISIBLE
        velbetecKeyboard.slideInDownNoAlpha()
            .duration(animationTime ?: KEYBOARD_ANIM_TIME)
            .onEnd {
                // update visibility
                velbetecKeyboard.visibility = View.VISIBLE
            }.start()
        // Focus changes right away, not when the animation ends.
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
