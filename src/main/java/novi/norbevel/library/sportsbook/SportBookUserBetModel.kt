/*
 * Marker type for user bet models; it declares no members.
 */
package novi.norbevel.library.sportsbook

interface SportBookUserBetModel
