/*
 * Holds a market view's id, type, bet context id and caption as fixed default values.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class CouponMarketViewSelection {
    val marketViewId: Int = -1
    val marketViewType: String = ""
    val betContextId: Int? = -1
    val caption: String = ""
}
