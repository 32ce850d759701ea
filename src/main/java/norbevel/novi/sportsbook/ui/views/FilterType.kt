/*
 * Five plain filter kinds, with no data or behaviour attached.
 */
package norbevel.novi.sportsbook.ui.views

enum class FilterType {
    DAILY_COUPON,
    HORIZONTAL,
    VERTICAL,
    ONLY_TEXT,
    ONLY_IMAGE,
}
