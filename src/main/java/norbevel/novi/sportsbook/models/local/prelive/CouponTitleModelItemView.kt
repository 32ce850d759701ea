/*
 * Lists the display values a coupon title row reads. In the implementations shown, the Int
 * visibilities hold View constants, and stateDeleteBackground may be null when there is no delete
 * color.
 */
package norbevel.novi.sportsbook.models.local.prelive

interface CouponTitleModelItemView {
    val stateDisabledVisibility: Int
    val stateDeleteBackground: Int?
    val shouldShowXIcon: Int
    val alpha: Float
    val stateNormalVisibility: Int
    val stateDeleteVisibility: Int
    val countryLabelVisibility: Int
    val textSizeTitle: Float
    val textSizeSubTitle: Float
    val shouldShowCloseIcon: Int
    val backgroundColor: Int
    val cardElevation: Float
    val shouldShowRelated: Int
}
