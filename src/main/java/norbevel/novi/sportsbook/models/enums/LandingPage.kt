/*
 * Two constants naming the landing page: sportsbook or casino.
 */
package norbevel.novi.sportsbook.models.enums

enum class LandingPage {
    SPORTSBOOK,
    CASINO
}
