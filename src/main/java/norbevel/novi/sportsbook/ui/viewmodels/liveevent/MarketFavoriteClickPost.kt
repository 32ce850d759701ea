package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Runs the market favorite click chain and then posts the page data.
 */
class MarketFavoriteClickPost<T>(
    private val curriedChain: (T) -> List<*>,
    private val viewModel: LiveEventPageViewModel,
) : (T) -> Unit {
    /**
     * The chain must finish before postData so the favourite change is in what gets posted.
     */
    override fun invoke(value: T) {
        curriedChain(value)
        viewModel.postData()
    }
}
