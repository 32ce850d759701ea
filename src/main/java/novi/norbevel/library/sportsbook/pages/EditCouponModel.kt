/*
 * Shared type for the entries EditCouponPage groups; each entry exposes a timeSpan string.
 */
package novi.norbevel.library.sportsbook.pages

interface EditCouponModel {
    val timeSpan: String
}
