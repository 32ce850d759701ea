/*
 * A short-term promotion made of a main offer, opt-in details and an external code, all nullable.
 */
package novi.norbevel.library.casino.response

class CasinoShortTermPromResponse {
    var mainOffer: novi.norbevel.library.casino.response.MainOffer? = null
    var optIn: OptIn? = null
    var externalCode: String? = null
}
