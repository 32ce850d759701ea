/*
 * Wraps a one-argument action and forwards each invoked value to it unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class DetailsAccountViewModelCommunicationLanguageChangeCallDisposable<T>(val action: (T) -> Unit): (T) -> Unit {

    override fun invoke(p1: T) {
        action(p1);
    }
}
