/*
 * Periods a limit can cover, plus the none, system and no-limit values.
 */
package norbevel.novi.sportsbook.fragments.registration.models

enum class OptionLimitTimeSelection{
    NONE_LIMIT,
    DAILY,
    WEEKLY,
    MONTHLY,
    SYSTEM,
    NO_LIMIT,

}
