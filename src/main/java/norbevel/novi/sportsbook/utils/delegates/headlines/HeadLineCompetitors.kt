/*
 * Holds one constant, HEADLINES, carrying the string "TwoCompetitors".
 */
package norbevel.novi.sportsbook.utils.delegates.headlines

enum class HeadLineCompetitors(val value: String) {
    HEADLINES("TwoCompetitors")
}
