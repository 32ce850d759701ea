package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel

/**
 * Runs the notifications indicator chain and then posts the page data.
 */
class NotificationsIndicatorChain<T>(
    private val curriedChain: (T) -> EventFiltersTabViewModel,
    private val viewModel: LiveEventPageViewModel,
) : (T) -> Unit {
    /**
     * The returned tab view model is not used; posting after the chain makes the indicator update
     * visible.
     */
    override fun invoke(value: T) {
        curriedChain(value)
        viewModel.postData()
    }
}
