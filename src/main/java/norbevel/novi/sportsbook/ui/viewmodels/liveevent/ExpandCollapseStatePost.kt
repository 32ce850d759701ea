package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Runs the expand/collapse state chain and then posts the page data.
 */
class ExpandCollapseStatePost<T>(
    private val curriedChain: (T) -> Unit,
    private val viewModel: LiveEventPageViewModel,
) : (T) -> Unit {
    /**
     * Posting happens after every click, even when the chain changed nothing.
     */
    override fun invoke(value: T) {
        curriedChain(value)
        viewModel.postData()
    }
}
