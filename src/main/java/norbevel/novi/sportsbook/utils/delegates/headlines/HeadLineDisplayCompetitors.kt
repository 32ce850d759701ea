/*
 * Holds one constant, PreLive, carrying the string "Prelive".
 */
package norbevel.novi.sportsbook.utils.delegates.headlines

enum class HeadLineDisplayCompetitors(val value: String) {

    PreLive("Prelive")
}
