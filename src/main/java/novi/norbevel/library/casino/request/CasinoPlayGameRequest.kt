/*
 * Builds a GET request for a game's launch URL, with the path prefix chosen by a stored account
 * flag.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.NoviAccountStorage

class CasinoPlayGameRequest(sysname: String?, isdemo: Boolean) : NoviRequest() {
    /**
     * Read once, at construction. When casinoGateWay is set, the path starts with cas/game/, and
     * otherwise with casino/url/.
     */
    private var casinoRequestUrl =
        if (NoviAccountStorage.shared.casinoGateWay) "cas/game/" else "casino/url/"
    override var method: Method
        get() = Method.GET
        set(value) {}
    /**
     * For sysname x with demo off, this gives casino/url/x?isDemo=false.
     */
    override var path: String = "$casinoRequestUrl$sysname?isDemo=${if (isdemo) "true" else "false"}"
}
