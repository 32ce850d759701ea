/*
 * Carries an integer id with two flags, one for live and one for horse event, as one immutable
 * value.
 */
package norbevel.novi.sportsbook.models

data class SearchSelection(val id: Int, val isLive: Boolean, val isHorseEvent: Boolean)
