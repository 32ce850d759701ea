/*
 * Pairs an optional bet item with its required extra coupon information.
 */
package norbevel.novi.sportsbook.models.coupon

import novi.norbevel.library.sportsbook.internal.models.BetItem

class CouponExtraViewModel(val betItem: BetItem?, val extraInfo: CouponExtraInfoBetView)
