/*
 * Pairs each price direction with an integer code, where None carries null.
 */
package novi.norbevel.library.account.models

enum class PriceChangeStatus(val priceChangeStatus:Int?) {
    Lower(0), Higher(1), None(null)
}
