/*
 * Abstract base for event header views: subclasses must react to a collapse ratio and to
 * notification state, while reset and pre-live notification handling default to doing nothing.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import norbevel.novi.app_hint.conformer.HintConformerImpl

abstract class BaseEventHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    abstract fun onCollapse(ratio: Float)
    abstract fun setHasActiveNotifications(hasActiveNotifications:Boolean)
    open fun onReset() {

    }


    open fun setHasActiveNotificationsForPreLive(
        hasActiveNotifications: Boolean,
        isSpecialMatch: Boolean
    ) {
    }

    /**
     * Created on first access and then shared by every later read on this header.
     */
    val hintConformer by lazy { HintConformerImpl() }
}
