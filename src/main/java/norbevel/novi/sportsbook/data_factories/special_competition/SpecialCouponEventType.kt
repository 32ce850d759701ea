/*
 * Maps coupon event kinds to the Int type codes that isEnriched compares.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

enum class SpecialCouponEventType(val type: Int) {
    PlainEvent(type = 0),
    SpecialEnrichedEvent(type = 1)
}
