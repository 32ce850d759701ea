/*
 * Enumerates four location path item kinds, region through event history.
 */
package norbevel.novi.sportsbook.utils.extensions

enum class LocationPathItemsTypes{
    Region,
    Competition,
    CompetitionHistory,
    EventHistory
}
