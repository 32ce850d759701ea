/*
 * Runs curriedChain on the input, then calls postData on the stored view model and returns Unit.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal class GamblingViewModelStartObservers9CurriedChain2(private val curriedChain: Function1<Any?, Any?>, private val viewModel: GamblingViewModel): Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        (this.curriedChain.invoke(it) as Unit?)
            .apply {
                // Also runs when curriedChain returns null, because apply accepts a nullable
                // receiver.
                this@GamblingViewModelStartObservers9CurriedChain2.viewModel
                    .postData()
            }
        return Unit
    }
}
