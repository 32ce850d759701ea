/*
 * Runs first on the input, then calls the view model's postData and returns Unit.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class CurriedChainStartObservers4Post(
    private val first: Function1<Any?, Any?>, private val viewModel: DetailsAccountViewModel
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any {
        // The cast fails unless first returned Unit, so postData is then skipped.
        val value = first(p1) as Unit
        viewModel.postData()
        return Unit
    }
}
