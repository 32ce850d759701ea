package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel

/**
 * Runs the filter click chain and then posts the page data.
 */
class FilterClickChain<T>(
    private val curriedChain: (T) -> EventFiltersTabViewModel,
    private val viewModel: LiveEventPageViewModel,
) : (T) -> Unit {
    /**
     * The chain's result is discarded; it runs only for its side effects.
     */
    override fun invoke(value: T) {
        // The chain must run before posting, so the posted data includes the filter change.
        curriedChain(value)
        viewModel.postData()
    }
}
