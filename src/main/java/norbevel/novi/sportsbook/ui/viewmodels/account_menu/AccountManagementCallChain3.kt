/*
 * Runs the wrapped handler on each value, then calls the view model's postData.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal class AccountManagementCallChain3<T>(
    private val handler: (T) -> Unit,
    private val viewModel: GamblingViewModel
) :
    (T) -> Unit {
    override fun invoke(p1: T) {
        handler.invoke(p1)
        // Ordering lets handler changes be posted.
        viewModel.postData()
    }

}
