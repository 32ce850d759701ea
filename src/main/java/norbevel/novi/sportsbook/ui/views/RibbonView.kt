/*
 * A ribbon badge inflated from a layout that holds a percentage text and a super-odds image. The
 * init block looks up both child views before any constructor body runs, so every constructor can
 * restyle the percent text right away.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R
import kotlin.Triple

class RibbonView : FrameLayout {

    private val percent: TextView

    private val imgSuperOdds: ImageView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_ribbon_new, this, true)
        percent = view.findViewById(R.id.percent)
        imgSuperOdds = view.findViewById(R.id.imgSuperOdds)
    }

    constructor(context: Context) : super(context) {
        setPercentBoldTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setPercentBoldTypeface()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setPercentBoldTypeface()
    }

    fun setPercentBoldTypeface() {
        // Keeps the current font family and changes only its style to bold italic.
        percent.setTypeface(percent.typeface, Typeface.BOLD_ITALIC)
    }

    /**
     * first goes straight to the visibility setter, so it must be a View visibility constant. A
     * non-null second is an image resource, and null keeps the current image.
     */
    fun setMarketTypeImage(showSuperOdds: Triple<Int, Int?, Int>) {
        imgSuperOdds.visibility = showSuperOdds.first
        showSuperOdds.second?.let { imgSuperOdds.setImageResource(it) }
    }
}
