/*
 * Callbacks a coupon floating button implements for size, margin, count text and visibility
 * changes.
 */
package norbevel.novi.sportsbook.utils.interfaces

interface CouponFabInterface {
	fun onExpand()
	fun onShrink()
	fun onBottomMarginChanged(hasBetslipOpen: Boolean)
	fun onTextChanged(number: Int?)
	fun onVisibilityChanged(isVisible: Int)
	fun isExtended(): Boolean
}
