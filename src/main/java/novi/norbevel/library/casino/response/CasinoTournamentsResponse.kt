/*
 * Pairs tournament content with its CasinoTournamentResponse kind, and both start null.
 */
package novi.norbevel.library.casino.response

class CasinoTournamentsResponse {
    var mainContent : MainContentTournaments? = null
    var mainContentType : CasinoTournamentResponse? = null
}
