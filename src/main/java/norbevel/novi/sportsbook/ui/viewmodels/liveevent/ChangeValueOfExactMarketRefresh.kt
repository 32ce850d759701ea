package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Refreshes the page after changing the value of the exact market.
 */
internal class ChangeValueOfExactMarketRefresh(private val viewModel: LiveEventPageViewModel) :
    () -> Unit {
    /**
     * Invoked as a plain function, so it can be passed wherever a no-argument callback is
     * expected.
     */
    override fun invoke() {
        viewModel.refresh()
    }
}
