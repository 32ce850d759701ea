/*
 * The two content kinds a tournaments response can declare: tournaments or roadmap.
 */
package novi.norbevel.library.casino.response

enum class CasinoTournamentResponse {
    TOURNAMENTS, ROADMAP
}
