/*
 * A small label that inflates view_free_bet into itself and fills its title from the free_bet
 * string resource. The title is then styled bold italic. All three constructors do the same three
 * steps, so the label looks the same however it is created.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import norbevel.novi.sportsbook.R

class FreeBetLabel : FrameLayout {

    /**
     * This is a val with no primary constructor, so every secondary constructor must assign it
     * before it is used.
     */
    private val title: TextView

    constructor(context: Context) : super(context) {
        title = LayoutInflater.from(context).inflate(R.layout.view_free_bet, this, true).findViewById<TextView>(R.id.title)

        title.text = setTextBasedOnAcceptHost()

        setPercentBoldTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        title = LayoutInflater.from(context).inflate(R.layout.view_free_bet, this, true).findViewById(R.id.title)
        title.text = setTextBasedOnAcceptHost()

        setPercentBoldTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        title = LayoutInflater.from(context).inflate(R.layout.view_free_bet, this, true).findViewById(R.id.title)
        title.text = setTextBasedOnAcceptHost()

        setPercentBoldTypeface()
    }

    /**
     * Returns the fixed free_bet string whatever the context, and takes no input.
     */
    private fun setTextBasedOnAcceptHost(): String {
        return resources.getString(R.string.free_bet)
    }

    /**
     * Public, so callers can apply it again; it keeps the title's current typeface family and only
     * sets its style to BOLD_ITALIC.
     */
    fun setPercentBoldTypeface() {
        title.setTypeface(title.typeface, Typeface.BOLD_ITALIC)
    }
}
