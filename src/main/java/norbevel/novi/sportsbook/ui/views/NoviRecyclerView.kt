/*
 * A RecyclerView that turns off change animations in every constructor. It can also hand each
 * currently attached child's holder to the adapter's recycle callback.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

open class NoviRecyclerView : RecyclerView {

    constructor(context: Context): super(context){
        ( itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
    constructor(context: Context, attrs: AttributeSet?): super(context,attrs){
        ( itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context,attrs, defStyle){
        ( itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }



    /**
     * Calls onViewRecycled for every child now laid out, without detaching or actually recycling
     * it; with no adapter set nothing happens.
     */
    fun stopTimers() {
        for (i in 0 until childCount) {
            val viewHolder = getChildViewHolder(getChildAt(i))
            adapter?.onViewRecycled(viewHolder)
        }
    }
}
