/*
 * Describes a GET for one poker game, with the lobby game code fixed into the path at
 * construction.
 */
package novi.norbevel.library.marketing.request

import novi.norbevel.library.NoviRequest

class PokerOnlineRequest(private val lobbyGameCode: String) : NoviRequest() {
    // Always GET; assignments are ignored.
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "cas/game/poker/$lobbyGameCode"
}
