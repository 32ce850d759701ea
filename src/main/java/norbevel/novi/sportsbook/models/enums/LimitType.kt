/*
 * Five limit kinds, each with a string type. Only TURNOVER_LIMIT's string starts with a capital
 * letter.
 */
package norbevel.novi.sportsbook.models.enums

enum class LimitType(val type: String) {
    DEPOSIT_LIMIT("depositLimit"),
    STOP_LOSS_LIMIT("stopLossLimit"),
    TIME_LIMIT("timeLimit"),
    AVAILABILITY_LIMIT("availabilityLimit"),
    TURNOVER_LIMIT("TurnoverLimit")
}
