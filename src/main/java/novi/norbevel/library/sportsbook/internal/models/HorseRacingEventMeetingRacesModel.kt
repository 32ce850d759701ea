/*
 * Pairs a bet context id with a time string, and both must be non-null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingEventMeetingRacesModel(val betContextId: Int, val timeStr: String)
