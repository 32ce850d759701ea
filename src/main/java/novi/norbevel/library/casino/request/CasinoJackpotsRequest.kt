/*
 * Describes a GET request to the fixed path cas/jackpots. Assigning method has no effect.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoJackpotsRequest(origin: OriginRequest?) : NoviRequest() {
    override var path: String  = "cas/jackpots"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
