package novi.norbevel.library.sportsbook.request.novileague_euro

import novi.norbevel.library.NoviRequest

/**
 * Fetches the leaderboard with GET; the empty setter keeps the method fixed.
 */
class MultipleTopPlayersRequest(): NoviRequest() {
    override var path: String = "challenge/getLeaderBoard"
    /**
     * Assignments are ignored, so this request is always a GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
