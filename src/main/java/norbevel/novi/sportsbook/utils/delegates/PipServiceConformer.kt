package norbevel.novi.sportsbook.utils.delegates

import android.view.View

/**
 * Supplies the view used for picture-in-picture (null when it has none yet) and is given it back
 * on dismissal.
 */
interface PipServiceConformer {
    fun getPipView(): View?
    fun onPipDismiss(view: View)
}
