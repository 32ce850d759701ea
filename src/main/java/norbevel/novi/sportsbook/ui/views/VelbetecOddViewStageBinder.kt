/*
 * A variant of the odd-view binder used for a stage layout. After the base binding, it moves the
 * price so it starts at the parent's start. It also stretches the lock from the parent's start to
 * the parent's end, with no end margin.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.utils.extensions.setMargins

class VelbetecOddViewStageBinder : VelbetecOddViewBinders {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun bind(data: OddViewModel?, extra: OddViewModelExtra?) {
        // The base binding runs first, so the anchoring below is applied after it on every bind
        // call.
        super.bind(data, extra)

        binding.oddPrice.run {
            var constraintLayout = layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // Assigning layoutParams again makes the view request a layout, so the changed
            // constraints take effect.
            layoutParams = constraintLayout
        }

        binding.oddLock.run {
            var constraintLayout = layoutParams as ConstraintLayout.LayoutParams
            constraintLayout.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // -1 is UNSET. It clears the end-to-start link so that endToEnd alone pins the lock's
            // end to the parent.
            constraintLayout.endToStart = -1
            constraintLayout.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams = constraintLayout
            setMargins(end = 0F)
        }

    }
}
