/*
 * Lists the screen origins that the request classes translate into path segments.
 */
package novi.norbevel.library.casino.request

enum class OriginRequest {
    Casino, LiveCasino, NoviLadies, Skillz, Bingo
}
