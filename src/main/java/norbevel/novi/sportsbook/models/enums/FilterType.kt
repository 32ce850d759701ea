/*
 * Five filter kinds: daily coupon, horizontal, vertical, text-only and image-only.
 */
package norbevel.novi.sportsbook.models.enums

enum class FilterType {
    DAILY_COUPON,
    HORIZONTAL,
    VERTICAL,
    ONLY_TEXT,
    ONLY_IMAGE

}
