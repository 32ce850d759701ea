package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Runs the chained step and then reposts the view model data.
 */
class ShowMoreLessCurriedChain(
        private val curriedChain: (Any) -> Unit,
        private val viewModel: PreLiveCouponEventsV2ViewModel) : (Any) -> Unit {

    /**
     * The data is posted only after the chained step returns, so observers see its changes.
     */
    override fun invoke(item: Any) {
        curriedChain(item)
        viewModel.postData()
    }

}
