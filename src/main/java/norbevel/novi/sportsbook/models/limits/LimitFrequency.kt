/*
 * Names the daily, weekly and monthly frequencies used for limits.
 */
package norbevel.novi.sportsbook.models.limits

enum class LimitFrequency {
    Daily,
    Weekly,
    Monthly;
}
