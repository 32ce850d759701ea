/*
 * Runs first on the input, then invokes the data factory's postData with Unit and returns that
 * result as a DetailsAccountViewFactoryModel.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

class StartObserversPostDataChain(
    private val first: Function1<Any?, Any?>, private val viewModel: DetailsAccountViewModel
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The cast fails unless first returned Unit, so postData is then never reached.
        val value = first(p1) as Unit
        return viewModel.dataFactory.postData<Unit>()(Unit) as DetailsAccountViewFactoryModel
    }
}
