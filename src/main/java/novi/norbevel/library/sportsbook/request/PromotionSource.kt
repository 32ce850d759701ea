/*
 * Chooses which promotion request ShortTermRequest.fetchRequest builds.
 */
package novi.norbevel.library.sportsbook.request

enum class PromotionSource {
    Casino,
    SportsBook
}
