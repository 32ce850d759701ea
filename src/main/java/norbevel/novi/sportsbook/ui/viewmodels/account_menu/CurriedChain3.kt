package norbevel.novi.sportsbook.ui.viewmodels.account_menu

/**
 * Invokes the given first function and afterwards calls 'postData' on the given view model.
 * @param first The first function to be evaluated
 * @param viewModel The view model whose 'postData' is called after the first function
 */

private class CurriedChain3(
    private val first: (String) -> Unit,
    private val viewModel: DetailsAccountViewModel,
) : (String) -> Unit {

    /**
     * Invokes the first function with the given value, then posts the view model's data
     * @param value The value to be passed as an argument into the first function
     */
    override fun invoke(value: String) {
        // The order matters here. postData runs only after first returns, so it sees what first
        // changed. If first throws, postData is not called.
        first(value)
        viewModel.postData()
    }


}
