/*
 * Declares two positions, OPEN and CLOSE, for the user-bets package.
 */
package norbevel.novi.sportsbook.fragments.userbets

enum class POSITION { OPEN, CLOSE }
