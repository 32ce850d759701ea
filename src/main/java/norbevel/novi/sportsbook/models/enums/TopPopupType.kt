/*
 * Eight popup kinds, each with an Int value from 0 to 7 in declaration order.
 */
package norbevel.novi.sportsbook.models.enums

enum class TopPopupType(val value: Int) {
    DEPOSIT_LIMIT(0),
    STOP_LOSS_LIMIT(1),
    TIME_LIMIT(2),
    AVAILABILITY_LIMIT(3),
    TURNOVER_LIMIT(4),
    TIME_REACHED(5),
    FORCE_LOGOUT(6),
    CMS_WARNING(7)
}
