/*
 * Contract for obtaining a poker lobby URL, which is handed back through a callback.
 */
package norbevel.novi.sportsbook.utils.delegates

interface ExternalVerificationConformer {
    fun fetchPokerUrl(lobby: String, onUrl: (String) -> Unit)
}
