/*
 * Pairs a bet context id with its display time string.
 */
package norbevel.novi.sportsbook.models.horses

class HorseRacingHeaderTimeModel(val betContextId: Int, val timeStr: String)
