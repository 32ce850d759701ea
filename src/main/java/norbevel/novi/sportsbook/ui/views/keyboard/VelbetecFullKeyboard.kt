/*
 * Concrete keyboard that inflates the full keyboard layout into itself in each constructor and
 * then hands the inflated root to the base class's initLayout to wire its keys; the three
 * constructors differ only in which super constructor they call.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import norbevel.novi.sportsbook.R

class VelbetecFullKeyboard : VelbetecKeyboard {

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

    /**
     * Read by the constructors after the base constructor has returned; it returns a constant, so
     * it needs no subclass state.
     */
    override fun getLayout() = R.layout.view_full_keyboard
}
