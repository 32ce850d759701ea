/*
 * Wraps a non-null ArrayList of BingoOffers that callers can change in place.
 */
package novi.norbevel.library.casino.response

data class BingoOffersResponse(
    val offers: ArrayList<BingoOffers>
)
