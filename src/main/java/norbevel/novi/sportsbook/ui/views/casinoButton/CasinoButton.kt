/*
 * Inflates the casino button layout into this container and routes click listeners to its inner
 * card view, so taps register on the card rather than on the container itself.
 */
package norbevel.novi.sportsbook.ui.views.casinoButton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import com.google.android.material.card.MaterialCardView

class CasinoButton : ConstraintLayout {
    private val casinoCardView =
        LayoutInflater.from(context).inflate(R.layout.view_casino_button, this, true)
        .findViewById<MaterialCardView>(R.id.casinoCardView)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setOnClickListener(l: OnClickListener?) {
        // With the safe call, a card view that was not found leaves the listener unset instead of
        // throwing.
        casinoCardView?.setOnClickListener(l)
    }
}
