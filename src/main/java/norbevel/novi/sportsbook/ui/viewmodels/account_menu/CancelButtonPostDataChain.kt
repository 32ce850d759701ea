/*
 * Wraps a handler so the view model posts its data after every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class CancelButtonPostDataChain<T>(private val curried: (T) -> Unit, private val model: DetailsAccountViewModel) : (T) -> Unit by { curried(it); model.postData() }
