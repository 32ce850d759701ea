package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.MutableState

/**
 * The expand flag lives in caller-owned state, and the toggle writes it directly.
 */
class ComplaintsExpandToggle(
    private val expandCollapse: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        expandCollapse.value = it
    }
}
