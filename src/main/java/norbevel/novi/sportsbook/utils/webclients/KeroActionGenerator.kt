/*
 * Turns an action pair into callbacks. Only a flashbets action does anything: a close type closes,
 * and any other type refreshes open bets and then the wallet.
 */
package norbevel.novi.sportsbook.utils.webclients

import kotlin.Pair

class KeroActionGenerator {
    fun getAction(
        action: Pair<String, String>?,
        close: ((Unit) -> Unit)?,
        refreshWallet: ((Unit) -> Unit)?,
        refreshOpenbets: ((Unit) -> Unit)?,
    ): Unit? {
        val actionName = action?.first ?: ""
        val actionObjType = action?.second
        // A null action gets an empty name, so it falls through to Unit like any other name.
        if(actionName == "flashbets"){
            return if(actionObjType == "close"){
                close?.invoke(Unit)
            }else {
                refreshOpenbets?.invoke(Unit)
                refreshWallet?.invoke(Unit)
            }
        }
        return Unit
    }
}
