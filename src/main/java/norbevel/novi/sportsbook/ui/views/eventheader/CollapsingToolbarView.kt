/*
 * Shrinks and fades a weakly held view by a collapse offset.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class CollapsingToolbarView(v: View) {

    private val viewWeakRef = WeakReference(v)
    /**
     * Fixed at the first bindCollapsing call, and 0 if the view is not laid out yet; with 200 px
     * and offset 0.5 the view becomes 100 px tall at alpha 0.5.
     */
    private val startingHeight: Int by lazy { v.height }

    fun bindCollapsing(offset: Float) {
        viewWeakRef.get()?.apply {
            layoutParams = layoutParams.apply {
                height = (startingHeight * offset).roundToInt()
            }
            alpha = offset
        }
    }

}
