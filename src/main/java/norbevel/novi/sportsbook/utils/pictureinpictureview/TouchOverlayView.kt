/*
 * Inflates the PiP overlay layout into itself at construction. init must then be called to attach
 * the drag listener to the pipTouchOverlay child and the close action to pipCloseButton. Both
 * lookups expect those ids in layout_pip.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import norbevel.novi.sportsbook.R

class TouchOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    init {
        inflate(context, R.layout.layout_pip, this)
    }

    fun init(view: View, onTouchListener: OnTouchListener, onDismiss: (View) -> Unit) {
        setOnDismissListener(onDismiss, view)
        setOverlayOnTouchListener(onTouchListener)
    }

    private fun setOnDismissListener(onDismiss: (View) -> Unit, viewToDismiss: View) {
        findViewById<View>(R.id.pipCloseButton).setOnClickListener {
            // The view captured by init is passed back unchanged on each click.
            onDismiss(viewToDismiss)
        }
    }

    private fun setOverlayOnTouchListener(onTouchListener: OnTouchListener) {
        findViewById<View>(R.id.pipTouchOverlay).setOnTouchListener(onTouchListener)
    }
}
