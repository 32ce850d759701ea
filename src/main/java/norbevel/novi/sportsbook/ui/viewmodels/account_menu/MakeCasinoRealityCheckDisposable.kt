/*
 * Forwards each value to the wrapped action and adds no other behavior.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class MakeCasinoRealityCheckDisposable<T>(private val action: (T)->Unit) : (T) -> Unit by { action(it) }
