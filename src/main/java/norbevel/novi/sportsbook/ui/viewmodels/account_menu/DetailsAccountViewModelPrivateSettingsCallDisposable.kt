/*
 * Wraps an action and hands every invoked value to it unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class DetailsAccountViewModelPrivateSettingsCallDisposable<T>(val action: (T) -> Unit): (T) -> Unit {

    override fun invoke(p1: T) {
        action(p1);
    }
}
