/*
 * String codes for content update kinds; "EVENT" and "COMPETITION" match marketViewType values
 * that EditCouponPage handles.
 */
package novi.norbevel.library.sportsbook.request

enum class ContentUpdateTypes(val value: String?) {
    marketviewEvent("EVENT"),
    marketviewCompetition("COMPETITION"),
    location("LOCATION")
}
