package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Runs the market arrow click chain and then posts the page data.
 */
class MarketArrowClickPost<T>(
    private val curriedChain: (T) -> List<*>,
    private val viewModel: LiveEventPageViewModel,
) : (T) -> Unit {
    /**
     * The returned list is ignored; posting after the chain makes the arrow change visible.
     */
    override fun invoke(value: T) {
        curriedChain(value)
        viewModel.postData()
    }
}
