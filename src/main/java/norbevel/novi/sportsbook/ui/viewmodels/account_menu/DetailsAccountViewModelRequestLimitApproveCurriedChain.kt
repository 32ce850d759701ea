/*
 * Runs the given Unit action and then asks the view model to fetch its data again. The action
 * finishes before the fetch starts.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal class DetailsAccountViewModelRequestLimitApproveCurriedChain(
    val source: Function1<Unit, Unit>,
    val viewModel: DetailsAccountViewModel
): Function1<Unit, Unit> {
    override fun invoke(input: Unit) {
        source(input)
        viewModel.fetchData()
    }
}
