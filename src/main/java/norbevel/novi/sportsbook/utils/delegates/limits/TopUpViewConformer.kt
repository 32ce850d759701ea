package norbevel.novi.sportsbook.utils.delegates.limits

import android.view.ViewGroup
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.ui.TopPopUpView
import java.lang.ref.WeakReference

/**
 * Shows popups from the top of the screen
 * @property topUpViewContainerWeakRef weak reference to the container ViewGroup
 */
class TopUpViewConformer(topUpViewContainer: ViewGroup) {
    /**
     * Held weakly so a pending popup does not keep a destroyed screen's views alive.
     */
    private val topUpViewContainerWeakRef: WeakReference<ViewGroup> =
        WeakReference(topUpViewContainer)

    fun createTopUpView(data: TopPopUpModel) {
        // If the container was collected, the popup is silently dropped.
        topUpViewContainerWeakRef.get()?.let {
            val view = TopPopUpView(it.context).apply {
                // The model is set before show so the view displays the given data.
                setTopPopUpModel(data)
                show()
            }

            it.addView(view)
        }
    }
}
